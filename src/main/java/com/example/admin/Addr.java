/*
 * Shows a dimmed, titleless popup that loads two linked lists from a web endpoint and sends edits
 * back. Picking a spinner entry runs CheckTypesTask1. Its background step, order_asyncsearch,
 * fetches JSON into jsonString1, and its UI step, order_asyncsearchend, fills TableLayout1 and
 * then starts CheckTypesTask2 to fetch and fill TableLayout2 for the entry held in s_build. Both
 * fetch tasks share jsonString1, so each build step must run after its own fetch and before the
 * next fetch overwrites it. The save buttons flatten the visible rows into s_seq on the UI thread
 * and hand it to CheckTypesTask3 (GET) or CheckTypesTask4 (POST), which report failure through
 * v_save_ok.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.Toast;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick method serves all five buttons registered in onCreate, told apart by view id; rows
 * and buttons created at runtime get their own anonymous listeners instead.
 */
public class Addr extends Activity implements OnClickListener {

    Bundle extraBundle;
    TextView textview;
    Intent intent;

    /**
     * Raw body of the latest list fetch, written on a background thread and parsed on the UI
     * thread. It is reset to "" before each fetch and stays "" on any exception, which the build
     * methods read as "nothing to show".
     */
    private String jsonString1 = "";

    private String v_search = "";
    private String s_cmdinq = "";
    private String v_response = "";
    /**
     * Cleared at the start of each save and set to true only on a successful reply; the save
     * tasks' onPostExecute read it to decide whether to show the failure toast.
     */
    private boolean v_save_ok = false;

    /**
     * Rows flattened by onClick for the save tasks: fields joined by "^", each row closed by "|".
     * It is rebuilt from scratch on every save click.
     */
    private String s_seq = "";
    private String s_seq1 = "";
    /**
     * Code of the first-table entry whose detail rows are shown; set to the first row's s_code1
     * when that table is built and replaced when a row is clicked. It is the str value of the
     * detail query and a POST field in order_save1, and being static it outlives this instance.
     */
    public static String  s_build = "";
    /**
     * d_buildingbun of the detail row whose add button was last pressed, set just before Addradd
     * is started.
     */
    public static String  s_buildbun = "";

    /**
     * Spinner labels; order_asyncsearch, order_save and order_save1 each map these exact strings
     * to numeric codes, so a label added or renamed here must be changed in all three mapping
     * chains too.
     */
    ArrayList<String> arraylist;

    /**
     * Sets up the popup window, the spinner and the button listeners; no data is fetched here
     * directly.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Above API 9, installs a thread policy that permits everything, so StrictMode does not
        // flag disk or network calls made on the UI thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        super.onCreate(savedInstanceState);

        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fresh LayoutParams with only FLAG_DIM_BEHIND set, dimming whatever lies behind this
        // window by 70% (dimAmount 0.7).
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.7f;
        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.addr);

        arraylist = new ArrayList<String>();

        arraylist.add("서울");
        arraylist.add("경기");
        arraylist.add("인천");
        arraylist.add("부산");
        arraylist.add("대구");
        arraylist.add("광주");
        arraylist.add("대전");
        arraylist.add("울산");
        arraylist.add("강원");
        arraylist.add("경남");
        arraylist.add("경북");
        arraylist.add("전남");
        arraylist.add("전북");
        arraylist.add("충남");
        arraylist.add("충북");
        arraylist.add("세종");
        arraylist.add("제주");

        // The adapter shows the labels in list order, so spinner position 0 is the first label
        // added above.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Addr.this, android.R.layout.simple_spinner_dropdown_item, arraylist);
        Spinner s = (Spinner) findViewById(R.id.sp1);
        s.setPrompt("주소구분"); //스피너 제목
        s.setAdapter(adapter);
        // A Spinner reports its initial selection once laid out, so this listener also triggers
        // the first load without any user action.
        s.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every change of selection starts a new CheckTypesTask1, which in turn reloads
                // both tables.
                order_search();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // This button is registered but hidden, and its onClick case has no action.
        Button btnsearch = (Button)findViewById(R.id.cmdtotsave);
        btnsearch.setOnClickListener(this);
        btnsearch.setVisibility(View.GONE);
        Button cmdonesave = (Button)findViewById(R.id.cmdonesave);
        cmdonesave.setOnClickListener(this);
        Button cmdsave = (Button)findViewById(R.id.cmdsave);
        cmdsave.setOnClickListener(this);
        Button cmdcopy = (Button)findViewById(R.id.cmdcopy);
        cmdcopy.setOnClickListener(this);
        Button cmdpopupclose = (Button)findViewById(R.id.cmdpopupclose);
        cmdpopupclose.setOnClickListener( this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A new task object is needed per call because an AsyncTask instance can be executed only
     * once.
     */
    private void order_search(){
        new CheckTypesTask1().execute();
    }

    /**
     * Runs on CheckTypesTask1's background thread and leaves its result in jsonString1 for
     * order_asyncsearchend.
     */
    private void order_asyncsearch(){
        int v_err = 0;
        v_err = 0;
        jsonString1 = "";
        MyApp appState_1 = ((MyApp)getApplicationContext());

        Spinner s = (Spinner) findViewById(R.id.sp1);

        // getSelectedItem returns the adapter entry, which is one of the labels in arraylist.
        String object = s.getSelectedItem().toString();

        // Each label is compared in turn and replaced by its code; after a match the new value
        // equals no later label. For example, the first label becomes "1", the tenth "10", the
        // sixteenth "36" and the last "50". A label with no match would be sent unchanged.
        if ( object.equals("서울") ) { object= "1"; }
        if ( object.equals("경기") ) { object= "2"; }
        if ( object.equals("인천") ) { object= "3"; }
        if ( object.equals("부산") ) { object= "4"; }
        if ( object.equals("대구") ) { object= "5"; }
        if ( object.equals("광주") ) { object= "6"; }
        if ( object.equals("대전") ) { object= "7"; }
        if ( object.equals("울산") ) { object= "8"; }
        if ( object.equals("강원") ) { object= "9"; }
        if ( object.equals("경남") ) { object= "10"; }
        if ( object.equals("경북") ) { object= "11"; }
        if ( object.equals("전남") ) { object= "12"; }
        if ( object.equals("전북") ) { object= "13"; }
        if ( object.equals("충남") ) { object= "14"; }
        if ( object.equals("충북") ) { object= "15"; }
        if ( object.equals("세종") ) { object= "36"; }
        if ( object.equals("제주") ) { object= "50"; }

        StringBuilder output = new StringBuilder();
        try {
            // Query values are concatenated as they are, without URL encoding.
            URL url = new URL(appState_1.get_v_url()+"admin/sigu.php?seq="+appState_1.get_m_store_seq()+"&bran_cd="+appState_1.get_m_bran_cd()+"&str="+object);
            // When the flag is "2", the same query goes to the alternate base URL and the .asp
            // script instead.
            if  (appState_1.get_v_ddos().equals("2")) {
                url = new URL(appState_1.get_v_urlb() +"admin/sigu.asp?seq="+appState_1.get_m_store_seq()+"&bran_cd="+appState_1.get_m_bran_cd()+"&str="+object);
            }
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            if (conn == null) { v_err = 1; }
            if ( v_err == 0 ) {
                // Only a 10-second connect timeout is set; reading the body has no timeout set
                // here.
                conn.setConnectTimeout(10000);
                conn.setUseCaches(false);
                // A non-200 status reads nothing but leaves v_err at 0, so jsonString1 becomes the
                // empty body and the first table is simply cleared.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    while (true) {
                        String line = br.readLine();
                        if (line == null) { break; }
                        // Lines are rejoined with "\n"; the trailing newline is whitespace the
                        // JSON parser ignores.
                        output.append(line + "\n");
                    }
                    br.close();
                }
                conn.disconnect();
            }
        } catch (Exception ex) {
            // Any failure, from a malformed URL to a read error, keeps jsonString1 at "".
            v_err = 1;
        }
        if ( v_err == 0 ) {
            jsonString1 = output.toString();
        }

    }

    /**
     * Runs on the UI thread from CheckTypesTask1.onPostExecute, turning jsonString1 into rows of
     * TableLayout1 and then chaining the detail load.
     */
    private void order_asyncsearchend(){

        JSONArray jsonArray = null;

        // Rows are always removed first, so a failed or empty fetch leaves the first table empty
        // rather than stale.
        TableLayout tl1 = (TableLayout) findViewById(R.id.TableLayout1);
        int aCount1 = tl1.getChildCount();
        tl1.removeViews(0, aCount1);

        // On an empty body the method returns before CheckTypesTask2 is started, so TableLayout2
        // keeps whatever rows it had.
        if ( jsonString1.equals("") ) { return; }

        try {
            // Expects a JSON array of objects with s_code1, s_chk1 and s_gu. A missing key or bad
            // element throws and ends the loop; rows already added stay, and the code after the
            // catch still runs.
            jsonArray = new JSONArray(jsonString1);
            for(int i=0; i < jsonArray.length(); i++) {
                JSONObject listJson = jsonArray.getJSONObject(i);
                TableRow aRow = new TableRow(this);
                aRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT, 1.0f));
                aRow.setClickable(true);

                // Child order in each row is fixed: 0 is the s_code1 text, 1 the checkbox, 2 the
                // s_gu text. The row click listener and the cmdsave case read children by these
                // indexes.
                TextView tvx1 = new TextView(this);
                tvx1.setText(String.valueOf(listJson.getString("s_code1")));
                tvx1.setBackgroundResource(R.drawable.border);
                tvx1.setTextAppearance(this, R.style.HeaderText);
                tvx1.setTextSize(5);
                aRow.addView(tvx1);


                // The first row's code becomes s_build, so the detail load at the end of this
                // method shows the first entry by default.
                if ( i  == 0 ) { s_build = listJson.getString("s_code1"); }

                CheckBox chx1 = new CheckBox(this);
                // Only the exact string "1" checks the box; any other value leaves it unchecked.
                if ( String.valueOf(listJson.getString("s_chk1")).equals("1") ) {
                    chx1.setChecked(true);
                } else {
                    chx1.setChecked(false);
                }
                TableRow.LayoutParams param1 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT  );
                param1.weight = (float) 0.1;
                chx1.setLayoutParams(param1);
                chx1.setGravity(Gravity.CENTER_VERTICAL);
                aRow.addView(chx1);

                TextView tvx2 = new TextView(this);
                tvx2.setText(String.valueOf(listJson.getString("s_gu")));
                tvx2.setTextAppearance(this, R.style.HeaderText);
                tvx2.setTextSize(15);
                tvx2.setBackgroundResource(R.drawable.rounded_corner6);
                tvx2.setSingleLine();
                param1 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT  );
                param1.weight = (float) 0.2;
                tvx2.setLayoutParams(param1);
                tvx2.setGravity(Gravity.CENTER_VERTICAL);
                aRow.addView(tvx2);

                tl1.addView(aRow);

                // Clicking a row takes the code from its child 0 and reloads TableLayout2 for it
                // through CheckTypesTask2.
                aRow.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        MyApp appState_1 = ((MyApp)getApplicationContext());
                        TableRow tr = (TableRow)v;
                        TextView tvv1 = (TextView)tr.getChildAt(0);
                        s_build = tvv1.getText().toString();
                        v_search = "";
                        new CheckTypesTask2().execute();
                    }
                });

            }

        } catch (JSONException e) {
        }

        // Reached after the loop and also after a JSON error. With an empty array, s_build keeps
        // its previous value, so the detail table reloads for the earlier entry.
        v_search = "";
        new CheckTypesTask2().execute();

    }



    /**
     * Background step of CheckTypesTask2: the same fetch pattern as order_asyncsearch, but for the
     * detail script keyed by s_build and without a spinner code; the result again lands in
     * jsonString1.
     */
    private void order_asyncsearch1(){
        int v_err = 0;
        v_err = 0;
        jsonString1 = "";
        MyApp appState_1 = ((MyApp)getApplicationContext());

        StringBuilder output = new StringBuilder();

        try {
            // s_build is set on the UI thread, by the first-table build or a row click, before
            // this task starts, so the query uses that entry's code.
            URL url = new URL(appState_1.get_v_url()+"admin/sigudong.php?seq="+appState_1.get_m_store_seq()+"&str="+s_build+"&bran_cd="+appState_1.get_m_bran_cd());
            if  (appState_1.get_v_ddos().equals("2")) {
                url = new URL(appState_1.get_v_urlb() + "admin/sigudong.asp?seq="+appState_1.get_m_store_seq()+"&str="+s_build+"&bran_cd="+appState_1.get_m_bran_cd());
            }
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            if (conn == null) { v_err = 1; }
            if ( v_err == 0 ) {
                conn.setConnectTimeout(10000);
                conn.setUseCaches(false);
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    while (true) {
                        String line = br.readLine();
                        if (line == null) { break; }
                        output.append(line + "\n");
                    }
                    br.close();
                }
                conn.disconnect();
            }
        } catch (Exception ex) {
            v_err = 1;
        }
        if ( v_err == 0 ) {
            s_cmdinq = "";
            jsonString1 = output.toString();
        }

    }

    /**
     * UI step of CheckTypesTask2: clears TableLayout2 and adds one row per JSON object with eleven
     * children in fixed order: 0 d_bun, 1 checkbox labelled d_dong_name, 2 d_addr_code, 3
     * d_addr_code_1, 4 d_addr_code_2, 5 d_lat, 6 d_lng, 7 editable f_addamt, 8 d_buildingbun, 9 an
     * empty text, 10 the add button. The cmdonesave case reads these by index.
     */
    private void order_asyncsearchend1(){

        JSONArray jsonArray = null;

        TableLayout tl2 = (TableLayout) findViewById(R.id.TableLayout2);
        int aCount2 = tl2.getChildCount();
        tl2.removeViews(0, aCount2);

        if ( jsonString1.equals("") ) { return; }

        try {
            jsonArray = new JSONArray(jsonString1);
            for(int i=0; i < jsonArray.length(); i++) {
                JSONObject listJson = jsonArray.getJSONObject(i);
                TableRow aRow = new TableRow(this);
                aRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT, 2.0f));
                aRow.setClickable(true);

                // Zero width, zero weight and text size 1 keep this column practically invisible
                // while it still carries the value read back on save; the other weight-0 columns
                // below work the same way.
                TextView tvx1 = new TextView(this);
                tvx1.setText(String.valueOf(listJson.getString("d_bun")));
                TableRow.LayoutParams param5 = new TableRow.LayoutParams(0,  LayoutParams.MATCH_PARENT  );
                param5.weight = (float) 0.0;
                tvx1.setLayoutParams(param5);
                tvx1.setTextSize(1);
                aRow.addView(tvx1);

                CheckBox chx1 = new CheckBox(this);
                // Only f_chk equal to "1" checks the box; the box's label shows d_dong_name, which
                // the save reads back through getText.
                if ( String.valueOf(listJson.getString("f_chk")).equals("1") ) { chx1.setChecked(true); } else { chx1.setChecked(false); }
                chx1.setText(String.valueOf(listJson.getString("d_dong_name")));
                chx1.setTextAppearance(this, R.style.HeaderText);
                chx1.setTextSize(15);
                chx1.setBackgroundResource(R.drawable.rounded_corner1);
                chx1.setSingleLine();
                TableRow.LayoutParams param1 = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT  );
                param1.weight = (float) 0.7;
                chx1.setLayoutParams(param1);
                chx1.setGravity(Gravity.CENTER_VERTICAL);
                aRow.addView(chx1);


                TextView tvx2 = new TextView(this);
                tvx2.setText(String.valueOf(listJson.getString("d_addr_code")));
                TableRow.LayoutParams param2 = new TableRow.LayoutParams(0,  LayoutParams.MATCH_PARENT  );
                param2.weight = (float) 0.0;
                tvx2.setLayoutParams(param2);
                tvx2.setTextSize(1);
                aRow.addView(tvx2);

                TextView tvx3 = new TextView(this);
                tvx3.setText(String.valueOf(listJson.getString("d_addr_code_1")));
                TableRow.LayoutParams param3 = new TableRow.LayoutParams(0,  LayoutParams.MATCH_PARENT  );
                param3.weight = (float) 0.0;
                tvx3.setLayoutParams(param3);
                tvx3.setTextSize(1);
                aRow.addView(tvx3);

                TextView tvx4 = new TextView(this);
                tvx4.setText(String.valueOf(listJson.getString("d_addr_code_2")));
                TableRow.LayoutParams param4 = new TableRow.LayoutParams(0,  LayoutParams.MATCH_PARENT  );
                param4.weight = (float) 0.0;
                tvx4.setLayoutParams(param4);
                tvx4.setTextSize(1);
                aRow.addView(tvx4);

                TextView tvx8 = new TextView(this);
                tvx8.setText(String.valueOf(listJson.getString("d_lat")));
                TableRow.LayoutParams param8 = new TableRow.LayoutParams(0,  LayoutParams.MATCH_PARENT  );
                param8.weight = (float) 0.0;
                tvx8.setLayoutParams(param8);
                tvx8.setTextSize(1);
                aRow.addView(tvx8);

                TextView tvx9 = new TextView(this);
                tvx9.setText(String.valueOf(listJson.getString("d_lng")));
                TableRow.LayoutParams param9 = new TableRow.LayoutParams(0,  LayoutParams.MATCH_PARENT  );
                param9.weight = (float) 0.0;
                tvx9.setLayoutParams(param9);
                tvx9.setTextSize(1);
                aRow.addView(tvx9);

                // The amount column is an EditText, so the user can change f_addamt before saving;
                // its current text, not the fetched value, is what gets sent.
                EditText tvx5 = new EditText(this);
                tvx5.setText(String.valueOf(listJson.getString("f_addamt")));
                TableRow.LayoutParams param6 = new TableRow.LayoutParams(0,  LayoutParams.MATCH_PARENT  );
                param6.weight = (float) 0.3;
                tvx5.setLayoutParams(param6);
                tvx5.setTextSize(15);
                aRow.addView(tvx5);



                TextView tvx6 = new TextView(this);
                tvx6.setText(String.valueOf(listJson.getString("d_buildingbun")));
                TableRow.LayoutParams param7 = new TableRow.LayoutParams(0,  LayoutParams.MATCH_PARENT  );
                param7.weight = (float) 0.0;
                tvx6.setLayoutParams(param7);
                tvx6.setTextSize(1);
                aRow.addView(tvx6);

                TextView tvx7 = new TextView(this);
                tvx7.setText("");
                TableRow.LayoutParams param77 = new TableRow.LayoutParams(0,  LayoutParams.MATCH_PARENT  );
                param77.weight = (float) 0.0;
                tvx7.setLayoutParams(param77);
                tvx7.setTextSize(1);
                aRow.addView(tvx7);



                Button btnx1 = new Button(this);
                btnx1.setText("추가");
                // The tag keeps this row's d_buildingbun, so the click handler needs only the
                // button itself.
                btnx1.setTag(String.valueOf(listJson.getString("d_buildingbun")));
                TableRow.LayoutParams param10 = new TableRow.LayoutParams(0,  LayoutParams.MATCH_PARENT  );
                param10.weight = (float) 0.3;
                btnx1.setLayoutParams(param10);
                btnx1.setTextSize(15);
                aRow.addView(btnx1);

                tl2.addView(aRow);



                btnx1.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Button extends TextView, so the cast holds; the tag string goes into the
                        // static s_buildbun before Addradd is opened.
                        s_buildbun =  String.valueOf(((TextView)v).getTag().toString());
                        Intent intent = new Intent(Addr.this, Addradd.class);
                        // Flags here are CLEAR_TOP with NEW_TASK, unlike the CLEAR_TOP with
                        // SINGLE_TOP pair used for Addrcopy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK );
                        startActivity(intent);

                    }



                });


            }

        } catch (JSONException e) {
        }



    }







    @Override
    public void onDestroy() {
        // CleanUp View references.
        textview=null;

        // ALWAYS call superclass
        super.onDestroy();
    }

    /**
     * Dispatches the fixed buttons by id; both tables are looked up up front though only the two
     * save cases use them.
     */
    @Override
    public void onClick(View v) {

        TableLayout tl1 = (TableLayout) findViewById(R.id.TableLayout1);
        TableLayout tl2 = (TableLayout) findViewById(R.id.TableLayout2);



        switch(v.getId()) {
            case R.id.cmdpopupclose : {

                finish();
                break;
            }
            case R.id.cmdsave : {

                s_seq = "";
                s_seq1 = "";
                // For each first-table row, appends the checked flag, the code and the s_gu text.
                // A checked row with code "11" and text "X" yields "1^11^X|", and two rows yield
                // two such records back to back.
                for (int i =0;i < tl1.getChildCount();i++) {
                    TableRow tr = (TableRow)tl1.getChildAt(i);
                    CheckBox chx1 = (CheckBox)tr.getChildAt(1);
                    TextView tv1 = (TextView)tr.getChildAt(0);
                    TextView tv2 = (TextView)tr.getChildAt(2);
                    if ( chx1.isChecked() ) {
                        s_seq = s_seq + "1^"; } else { s_seq = s_seq + "0^"; }
                    s_seq = s_seq + tv1.getText().toString() + "^";
                    s_seq = s_seq + tv2.getText().toString() + "|";
                }

                // order_save reads s_seq on the background thread, so the string must be complete
                // before execute is called.
                new CheckTypesTask3().execute();
                break;
            }
            case R.id.cmdonesave : {

                s_seq = "";
                s_seq1 = "";
                // For each detail row, appends ten fields in this order: checked flag, d_bun,
                // d_addr_code, d_addr_code_1, d_addr_code_2, checkbox label, d_buildingbun (child
                // 8), d_lat (5), d_lng (6), then the edited amount (7). The empty text at child 9
                // and the button are not read.
                for (int i =0;i < tl2.getChildCount();i++) {
                    TableRow tr = (TableRow)tl2.getChildAt(i);
                    CheckBox chx1 = (CheckBox)tr.getChildAt(1);
                    TextView tv1 = (TextView)tr.getChildAt(0);
                    TextView tv2 = (TextView)tr.getChildAt(2);
                    TextView tv3 = (TextView)tr.getChildAt(3);
                    TextView tv4 = (TextView)tr.getChildAt(4);
                    TextView tv5 = (TextView)tr.getChildAt(5);
                    TextView tv6 = (TextView)tr.getChildAt(6);
                    TextView tv7 = (TextView)tr.getChildAt(7);
                    TextView tv8 = (TextView)tr.getChildAt(8);
                    if ( chx1.isChecked() ) {
                        s_seq = s_seq + "1^"; } else { s_seq = s_seq + "0^"; }
                    s_seq = s_seq + tv1.getText().toString() + "^";
                    s_seq = s_seq + tv2.getText().toString() + "^";
                    s_seq = s_seq + tv3.getText().toString() + "^";
                    s_seq = s_seq + tv4.getText().toString() + "^";
                    s_seq = s_seq + chx1.getText().toString() + "^";
                    s_seq = s_seq + tv8.getText().toString() + "^";
                    s_seq = s_seq + tv5.getText().toString() + "^";
                    s_seq = s_seq + tv6.getText().toString() + "^";
                    // The last field ends with "|" instead of "^", closing the record; an empty
                    // table leaves s_seq as "".
                    s_seq = s_seq + tv7.getText().toString() + "|";
                }


                new CheckTypesTask4().execute();
                break;
            }
            case R.id.cmdtotsave : {


                break;
            }
            case R.id.cmdcopy : {
                // If an Addrcopy is already in the task, the activities above it are cleared and
                // that instance receives the intent instead of a new one being created.
                Intent intent = new Intent(this, Addrcopy.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            }



        }
    }

    /**
     * Fetch-and-show task for the first table: order_asyncsearch off the UI thread, then
     * order_asyncsearchend on it. The dialog field is created when the task is constructed, on the
     * UI thread in order_search.
     */
    private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
        ProgressDialog asyncDialog = new ProgressDialog(Addr.this);
        @Override
        protected void onPreExecute() {

            // The progress dialog neither dims the screen nor draws a background and sits at the
            // bottom, so the popup stays visible while loading.
            asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            asyncDialog.getWindow().setGravity(Gravity.BOTTOM);


            asyncDialog.setMessage("조회중입니다..."); // 메세지
            asyncDialog.show();// 프로그레스바 보여줌
            super.onPreExecute();
        }
        @Override
        protected Double doInBackground(String... strings) {

            order_asyncsearch();

            return null;
        }

        @Override
        protected void onPostExecute(Double result) {
            // When the activity is finishing, the method returns before touching the dialog or the
            // views.
            if (Addr.this.isFinishing()) return;
            asyncDialog.dismiss();
            // The table build runs after the dialog is gone and itself starts CheckTypesTask2, so
            // a completed load reloads both tables unless the body was empty.
            order_asyncsearchend();

            super.onPostExecute(result);
        }
        @Override
        protected void onCancelled() {
            asyncDialog.dismiss();
            super.onCancelled();
        }
    }

    /**
     * Detail task: order_asyncsearch1 in the background, then order_asyncsearchend1 on the UI
     * thread; started by order_asyncsearchend and by first-table row clicks.
     */
    private class CheckTypesTask2 extends AsyncTask<String, Integer, Double> {
        ProgressDialog asyncDialog = new ProgressDialog(Addr.this);
        @Override
        protected void onPreExecute() {

            asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            asyncDialog.getWindow().setGravity(Gravity.BOTTOM);


            asyncDialog.setMessage("조회중입니다..."); // 메세지
            asyncDialog.show();// 프로그레스바 보여줌
            super.onPreExecute();
        }
        @Override
        protected Double doInBackground(String... strings) {

            order_asyncsearch1();

            return null;
        }

        @Override
        protected void onPostExecute(Double result) {
            asyncDialog.dismiss();
            order_asyncsearchend1();

            super.onPostExecute(result);
        }
        @Override
        protected void onCancelled() {
            asyncDialog.dismiss();
            super.onCancelled();
        }
    }

    /**
     * Save task for the first table: sends s_seq through order_save on a background thread.
     */
    private class CheckTypesTask3 extends AsyncTask<String, Integer, Double> {
        ProgressDialog asyncDialog = new ProgressDialog(Addr.this);
        @Override
        protected void onPreExecute() {
            asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            asyncDialog.setMessage("처리중입니다..."); // 메세지

            asyncDialog.show();// 프로그레스바 보여줌
            super.onPreExecute();
        }

        @Override
        protected Double doInBackground(String... strings) {

            order_save();

            return null;
        }

        /**
         * After saving, only the dialog is dismissed, and a failed save is told. The tables are
         * not reloaded and the server's reply is not shown.
         */
        @Override
        protected void onPostExecute(Double result) {
            asyncDialog.dismiss();
            if (!v_save_ok) Toast.makeText(Addr.this, "처리에 실패했습니다", Toast.LENGTH_SHORT).show();


            super.onPostExecute(result);
        }
    }

    /**
     * Save task for the detail table: posts s_seq through order_save1 on a background thread.
     */
    private class CheckTypesTask4 extends AsyncTask<String, Integer, Double> {
        ProgressDialog asyncDialog = new ProgressDialog(Addr.this);
        @Override
        protected void onPreExecute() {
            asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            asyncDialog.setMessage("처리중입니다..."); // 메세지

            asyncDialog.show();// 프로그레스바 보여줌
            super.onPreExecute();
        }

        @Override
        protected Double doInBackground(String... strings) {

            order_save1();

            return null;
        }

        @Override
        protected void onPostExecute(Double result) {
            asyncDialog.dismiss();
            // On success nothing is shown and neither table is reloaded.
            if (!v_save_ok) Toast.makeText(Addr.this, "처리에 실패했습니다", Toast.LENGTH_SHORT).show();


            super.onPostExecute(result);
        }
    }

    /**
     * This sends the region-level selection as a GET query, with s_seq as the "|"-separated list
     * URL-encoded, and S_SIDO as the region code. The response is read but discarded.
     * v_save_ok records whether an OK response came back.
     */
    private void order_save(){
        // Background step of CheckTypesTask3. The spinner is read again here, so the code sent is
        // the current selection.
        int v_err = 0;
        v_save_ok = false;
        Spinner s = (Spinner) findViewById(R.id.sp1);

        String object = s.getSelectedItem().toString();

        if ( object.equals("서울") ) { object= "1"; }
        if ( object.equals("경기") ) { object= "2"; }
        if ( object.equals("인천") ) { object= "3"; }
        if ( object.equals("부산") ) { object= "4"; }
        if ( object.equals("대구") ) { object= "5"; }
        if ( object.equals("광주") ) { object= "6"; }
        if ( object.equals("대전") ) { object= "7"; }
        if ( object.equals("울산") ) { object= "8"; }
        if ( object.equals("강원") ) { object= "9"; }
        if ( object.equals("경남") ) { object= "10"; }
        if ( object.equals("경북") ) { object= "11"; }
        if ( object.equals("전남") ) { object= "12"; }
        if ( object.equals("전북") ) { object= "13"; }
        if ( object.equals("충남") ) { object= "14"; }
        if ( object.equals("충북") ) { object= "15"; }
        if ( object.equals("세종") ) { object= "36"; }
        if ( object.equals("제주") ) { object= "50"; }


        StringBuilder output = new StringBuilder();
        MyApp appState_1 = ((MyApp)getApplicationContext());

        try {
            // Encoding keeps the separators intact in the query: "1^11^X|" is sent as
            // "1%5E11%5EX%7C".
            String seq = URLEncoder.encode(s_seq, "UTF-8");
            URL url = new URL(appState_1.get_v_url()+"admin/storesigu.php?s_seq="+seq+"&f_seq="+appState_1.get_m_store_seq()+"&S_SIDO="+object);
            if  (appState_1.get_v_ddos().equals("2")) {
                url = new URL(appState_1.get_v_urlb() + "admin/storesigu.asp?s_seq="+seq+"&f_seq="+appState_1.get_m_store_seq()+"&S_SIDO="+object);
            }
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            if (conn == null) { v_err = 1; }
            if ( v_err == 0 ) {
                conn.setConnectTimeout(10000);
                conn.setUseCaches(false);
                // The flag is set as soon as the status is 200, before the body is read, so a
                // later read error still counts as success.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    v_save_ok = true;
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    while (true) {
                        String line = br.readLine();
                        if (line == null) { break; }
                        output.append(line + "\n");
                    }
                    br.close();
                }
                conn.disconnect();
            }
        } catch (Exception ex) {
            v_err = 1;
        }
    }

    /**
     * Background step of CheckTypesTask4; it maps the spinner label as order_save does, then puts
     * s_seq unencoded into a form body, since the form entity does the encoding.
     */
    private void order_save1(){
        Spinner s = (Spinner) findViewById(R.id.sp1);

        String object = s.getSelectedItem().toString();

        if ( object.equals("서울") ) { object= "1"; }
        if ( object.equals("경기") ) { object= "2"; }
        if ( object.equals("인천") ) { object= "3"; }
        if ( object.equals("부산") ) { object= "4"; }
        if ( object.equals("대구") ) { object= "5"; }
        if ( object.equals("광주") ) { object= "6"; }
        if ( object.equals("대전") ) { object= "7"; }
        if ( object.equals("울산") ) { object= "8"; }
        if ( object.equals("강원") ) { object= "9"; }
        if ( object.equals("경남") ) { object= "10"; }
        if ( object.equals("경북") ) { object= "11"; }
        if ( object.equals("전남") ) { object= "12"; }
        if ( object.equals("전북") ) { object= "13"; }
        if ( object.equals("충남") ) { object= "14"; }
        if ( object.equals("충북") ) { object= "15"; }
        if ( object.equals("세종") ) { object= "36"; }
        if ( object.equals("제주") ) { object= "50"; }

        MyApp appState_1 = ((MyApp)getApplicationContext());


        // Four form fields: the flattened rows, the store sequence, the mapped code, and s_build,
        // the first-table entry the detail rows belong to.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("s_seq", s_seq));
        params.add(new BasicNameValuePair("f_seq", appState_1.get_m_store_seq()));
        params.add(new BasicNameValuePair("S_SIDO", object));
        params.add(new BasicNameValuePair("s_build", s_build));

        // This client uses 5-second connect and socket timeouts, unlike the 10-second connect
        // timeout of the GET requests.
        HttpClient client = new DefaultHttpClient();
        HttpParams httpParams = client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
        HttpConnectionParams.setSoTimeout(httpParams, 5000);

        // Same base-URL switch as the GET calls: flag "2" selects the alternate base and the .asp
        // script.
        HttpPost httppost = new HttpPost(appState_1.get_v_url()+"admin/storesigudong.php");
        if  (appState_1.get_v_ddos().equals("2")) {
            httppost = new HttpPost(appState_1.get_v_urlb() + "admin/storesigudong.asp");
        }


        // Reset just before the try, so a protocol error, a rejected status or an I/O error leaves
        // it false, since all are caught below with no further action. CheckTypesTask4 then shows
        // the failure toast.
        v_save_ok = false;
        try {
            // UTF-8 form encoding escapes "^" and "|" as %5E and %7C, the same result URLEncoder
            // gives in order_save.
            UrlEncodedFormEntity entityRequest = new UrlEncodedFormEntity(params, "UTF-8");
            httppost.setEntity(entityRequest);

            // Create a response handler
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            // BasicResponseHandler throws on non-2xx statuses, so only a taken post sets v_save_ok.
            v_response = client.execute(httppost, responseHandler);
            v_save_ok = true;

        }   catch (ClientProtocolException e) {
        } catch (IOException e) {
        }


    }




}
