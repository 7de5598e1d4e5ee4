/*
 * Lets an admin look up stores: filter by a store type and a member branch, type a name, and see
 * the matches as a wide table with the store count on a button. onCreate sets the fixed type list,
 * then bran_search fills the branch spinner over HTTP on the main thread. order_search rebuilds
 * the table header and starts CheckTypesTask1. Its background step, order_asyncsearch, leaves raw
 * JSON in jsonString1. On the UI thread, order_asyncsearchend then turns that JSON into rows and
 * calls store_tot for the count. Phone cells start a call after a confirm dialog, and a row tap
 * opens the store's detail screen.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen popup over a dimmed window. The activity is its own click listener for the three
 * fixed buttons, while table rows and phone cells get anonymous listeners.
 */
public class Mystore2 extends Activity implements View.OnClickListener {

    TextView textview;
    Intent intent;

    Bundle extraBundle;
    ArrayList<String> arraylist;

    /**
     * Raw JSON from the last store search. It is reset to empty at the start of each background
     * fetch and stays empty if the request fails, which tells order_asyncsearchend to draw
     * nothing.
     */
    public String jsonString1 = "";
    /**
     * First holds the "number^company" tag of the tapped phone cell; call() then overwrites it
     * with just the number, which the dialog's Yes handler dials.
     */
    private String s_callbun = "";
    /**
     * Latest search task, kept so a row tap can be ignored while a search is still running.
     */
    private CheckTypesTask1 searchTask;
    /**
     * Static handle used by the static isOnline to reach a Context; it is set in onCreate and
     * cleared in onDestroy.
     */
    private static Activity AActivity;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {

        // permitAll lifts StrictMode's network-on-main-thread check, because bran_search and
        // store_tot make blocking HTTP calls on the UI thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // ~ 타이틀바를 만들지 않는다.
        WindowManager.LayoutParams layoutpa = new WindowManager.LayoutParams();
        layoutpa.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // ~ 뒤에 있는 화면을 어둡게 한다.
        layoutpa.dimAmount = 0.7f;
        // ~ dimAmout 의 값은 어둡게 되는 범위를 나타냄,. 0이면 안 어두어지고 1이면 확 어두어짐
        getWindow().setAttributes(layoutpa);
        setContentView(R.layout.mystore2);
        // Must be assigned before bran_search, because isOnline reads it; while it is null,
        // isOnline hits a NullPointerException and reports offline.
        AActivity = this;

        // The labels here must match the strings that store_tot and order_asyncsearch map to the
        // codes "", "1" to "4", and that order_search tests for "전체".
        arraylist = new ArrayList<String>();
        arraylist.add("전체");
        arraylist.add("개인");
        arraylist.add("법인");
        arraylist.add("과세");
        arraylist.add("상점");

        ArrayAdapter<String> adapters = new ArrayAdapter<String>(Mystore2.this, android.R.layout.simple_spinner_dropdown_item, arraylist);
        Spinner userJobLinesp = (Spinner)findViewById(R.id.mcmdinfo);
        userJobLinesp .setPrompt("구분");
        userJobLinesp .setAdapter(adapters);
        // Index 4 is "상점", so the type filter starts non-empty and the automatic search from
        // onResume runs even with a blank search box.
        userJobLinesp.setSelection(4);

        Button btn2;
        btn2 = (Button) findViewById(R.id.mcdmsearch);
        btn2.setOnClickListener(this);
        btn2 = (Button) findViewById(R.id.cmdpopupclose);
        btn2.setOnClickListener(this);
        btn2 = (Button) findViewById(R.id.storesave);
        btn2.setOnClickListener(this);

        // Fills the second spinner (mcmdinfo1), whose selected item supplies the branch code for
        // both the store list and the count requests.
        bran_search();

    }

    /**
     * Builds the branch spinner from branch.php, adding one entry per JSON object with the branch
     * code hidden at the end of the item text. On a network or parse failure it returns quietly,
     * leaving the spinner empty. Later searches then stop early at their null-selection check.
     */
    private void bran_search() {
        if (isOnline() == false) { Net_Fail(); return; } //네트워크에 연결되어있는지 체크

        // Assigning a new list leaves the type spinner's adapter on its old list. The adapter made
        // next wraps this same list object, so items added in the loop below show up once it is
        // attached.
        arraylist = new ArrayList<String>();
        ArrayAdapter<String> adapters = new ArrayAdapter<String>(Mystore2.this, android.R.layout.simple_spinner_dropdown_item, arraylist);	//DropDown목록 Item형태

        MyApp globalValue = (MyApp) getApplicationContext();
        StringBuilder sb = new StringBuilder();

        try {

            // The branch code, branch kind and call kind come from the shared MyApp values and are
            // placed into the query string unencoded.
            String se = globalValue.get_v_url()   // 주소
                    + "admin/branch.php?bran_cd=" + globalValue.get_o_bran_cd()+"&bran_gb="+globalValue.get_m_bran_gb()+"&bran_callgb="+globalValue.get_m_bran_callgb();
            URL url = new URL(se);
            // URL 설정

            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();

            if (conn != null) {
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setUseCaches(false);
                // Any status other than 200 leaves sb empty. The JSONArray parse then throws, and
                // the spinner is never given its adapter.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(conn.getInputStream()));
                    for (;;) {
                        String line = br.readLine();
                        if (line == null)
                            break;
                        sb.append(line + "\n");
                    }
                    br.close();
                }
                conn.disconnect();
            }
        } catch (Exception ex) {
            // A connection or read error drops the whole refresh, so the spinner keeps whatever
            // adapter it had before.
            return;
        }

        String jsonString = sb.toString();

        JSONArray jsonArray = null;
        JSONObject jsonObj = null;

        try {
            jsonArray = new JSONArray(jsonString);
            boolean b1;
            int len = jsonArray.length();

            for (int i = 0; i < len; i++) {

                jsonObj = jsonArray.getJSONObject(i);

                // 첫 항목 앞에 "전체"를 넣을지 결정
                b1 = (i==0);
                // The combined test is true only for i == 0 and only when the branch code is
                // "00001" or the call kind is "1". In that case one "전체" entry is placed before
                // the first branch; an empty array adds nothing at all.
                if (globalValue.get_o_bran_cd().equals("00001") || globalValue.get_m_bran_callgb().equals("1")) {
                    b1=(b1&true);
                } else {
                    b1=(b1&false);
                }

                if (b1) {
                    // The "aaaaa" tail takes the place of a branch code. When "전체" is picked, the
                    // searches send str1=aaaaa.
                    arraylist.add("전체"  + "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n" + "aaaaa");
                }

                // The item text is the company name, a run of newlines, then F_BRAN_CD. Readers
                // recover the code with the last five characters, so every F_BRAN_CD must be
                // exactly five characters long.
                arraylist.add(jsonObj.getString("F_BRAN_COMPNM") + "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"
                        + jsonObj.getString("F_BRAN_CD"));

            }

            // The adapter is attached only after the loop has finished. A parse error partway
            // through skips this, and the entries already collected are never shown.
            Spinner userJobLinesp = (Spinner)findViewById(R.id.mcmdinfo1);
            userJobLinesp .setPrompt("회원사");
            userJobLinesp .setAdapter(adapters);
            userJobLinesp .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (JSONException e) {
        }

    }

    @Override
    protected void onResume() {
        // Runs a search each time the screen comes back, and order_search first clears the table,
        // so rows always show fresh data after returning from a detail screen.
        order_search();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        textview = null;
        // The check keeps a newer instance's reference intact if an older instance is destroyed
        // after the new one was created.
        if (AActivity == this) AActivity = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        MyApp globalValue = (MyApp) getApplicationContext();
        switch (v.getId()) {
            case R.id.mcdmsearch:
                order_search();
                break;
            case R.id.cmdpopupclose:
                finish();
                break;
            case R.id.storesave:
                // Clears the shared store sequence before opening Storedetail, so the empty value
                // replaces any sequence a row tap stored earlier.
                globalValue.set_m_store_seq("");
                Intent intent = new Intent(Mystore2.this, Storedetail.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 현재 액티비티의 위에 존재하는 모든 액티비티 제거
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 새로운 태스트 생성
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks adminstorelisttot.php for the store count under the current type and branch filters,
     * and writes it on the storecnt button as "<type label>: <cnt>". It runs synchronously on the
     * UI thread at the end of order_asyncsearchend.
     */
    private void store_tot() {
        if (isOnline() == false) {
            Toast.makeText(getApplicationContext(), "네트워크 미접속 ", Toast.LENGTH_LONG).show();
            return;
        }

        MyApp globalValue = (MyApp) getApplicationContext();
        StringBuilder sb = new StringBuilder();

        String strName = ((Spinner) findViewById(R.id.mcmdinfo)).getSelectedItem().toString();
        String str = strName;

        // Chained ifs are safe here because a mapped value such as "1" never equals a later label.
        // Example: "법인" becomes "2", and "전체" becomes an empty parameter.
        if (str.equals("전체")) str="";
        if (str.equals("개인")) str="1";
        if (str.equals("법인")) str="2";
        if (str.equals("과세")) str="3";
        if (str.equals("상점")) str="4";

        // With no branch selected (for instance, when bran_search failed), no request is made and
        // the button keeps its old text.
        if (((Spinner) findViewById(R.id.mcmdinfo1)).getSelectedItem() == null) return;
        String str2 = ((Spinner) findViewById(R.id.mcmdinfo1)).getSelectedItem().toString();
        // Takes the five-character branch code from the end of the spinner text, for example
        // "…\n\nB0001" gives "B0001". A text shorter than five characters would throw
        // StringIndexOutOfBoundsException.
        String str4 = str2.substring(str2.length() - 5);

        try {

            String addr = globalValue.get_v_url()   // 주소
                    + "admin/adminstorelisttot.php?o_bran_cd="+globalValue.get_o_bran_cd()+"&str=" + str+"&str1="+str4;
            URL url1 = new URL(addr);
            HttpURLConnection conn1 = (HttpURLConnection) url1.openConnection();

            if (conn1 != null) {
                conn1.setConnectTimeout(10000);
                conn1.setReadTimeout(10000);
                conn1.setUseCaches(false);
                if (conn1.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(conn1.getInputStream()));
                    for (; ; ) {
                        String line = br.readLine();
                        if (line == null)
                            break;
                        sb.append(line + "\n");
                    }
                    br.close();
                }
                conn1.disconnect();
            }
        } catch (Exception ex) {
            return;
        }


        String jsonString = sb.toString();

        JSONArray jsonArray = null;
        JSONObject jsonObj = null;

        try {
            // Each array element overwrites the button text, so only the last element's cnt
            // remains; an empty array leaves the text unchanged.
            jsonArray = new JSONArray(jsonString);

            int len = jsonArray.length();

            for (int i = 0; i < len; i++) {
                jsonObj = jsonArray.getJSONObject(i);
                Button btn1 = (Button) findViewById(R.id.storecnt);
                btn1.setText(strName+": "+jsonObj.getString("cnt"));
            }
        } catch (JSONException e) {
        }
    }


    /**
     * Runs on the UI thread. It clears the table, adds an 11-column header row, checks that a
     * filter or search text is present, and then starts the background search. The header is
     * rebuilt even when the check fails, so the table is left holding just the header.
     */
    private void order_search() {

        if (isOnline() == false) { Net_Fail(); return; } //네트워크 체크

        TableLayout tableLayout = (TableLayout) findViewById(R.id.TableLayout1);
        // Removing every child also drops the previous header, which is added again below.
        tableLayout.removeViews(0, tableLayout.getChildCount());    // 테이블 Row Clear

        // Each header cell's width matches the width given to the same column in
        // order_asyncsearchend, so headers line up with the data cells.
        TableRow tableRowTitle = new TableRow(this);
        tableRowTitle.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.FILL_PARENT,
                TableRow.LayoutParams.FILL_PARENT, 2.0f));

        TextView textView = new TextView(this);
        textView.setText("seq");
        textView.setBackgroundResource(R.drawable.rounded_corner6);
        textView.setTextAppearance(this, R.style.HeaderText);
        textView.setTextSize(5);
        tableRowTitle.addView(textView);

        textView = new TextView(this);
        textView.setText("회사명");
        textView.setBackgroundResource(R.drawable.rounded_corner6);
        textView.setTextAppearance(this, R.style.HeaderText);
        textView.setWidth(700);
        textView.setTextSize(16);
        textView.setSingleLine();
        textView.setGravity(Gravity.CENTER_VERTICAL);
        tableRowTitle.addView(textView);

        textView = new TextView(this);
        textView.setText("ID");
        textView.setBackgroundResource(R.drawable.rounded_corner6);
        textView.setTextAppearance(this, R.style.HeaderText);
        textView.setSingleLine();
        // The ID and password columns are set to zero pixels wide. Row clicks still read their
        // text by child index 2 and 3.
        textView.setWidth(0);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        tableRowTitle.addView(textView);

        textView = new TextView(this);
        textView.setText("비밀번호");
        textView.setBackgroundResource(R.drawable.rounded_corner6);
        textView.setTextAppearance(this, R.style.HeaderText);
        textView.setTextSize(16);
        textView.setSingleLine();
        textView.setWidth(0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        tableRowTitle.addView(textView);

        textView = new TextView(this);
        textView.setText("휴대폰");
        textView.setBackgroundResource(R.drawable.rounded_corner6);
        textView.setTextAppearance(this, R.style.HeaderText);
        textView.setWidth(500);
        textView.setTextSize(16);
        tableRowTitle.addView(textView);

        textView = new TextView(this);
        textView.setText("전화번호");
        textView.setBackgroundResource(R.drawable.rounded_corner6);
        textView.setTextAppearance(this, R.style.HeaderText);
        textView.setWidth(400);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine();
        tableRowTitle.addView(textView);

        textView = new TextView(this);
        textView.setText("결제");
        textView.setBackgroundResource(R.drawable.rounded_corner6);
        textView.setTextAppearance(this, R.style.HeaderText);
        textView.setWidth(300);
        textView.setTextSize(16);
        tableRowTitle.addView(textView);

        textView = new TextView(this);
        textView.setText("적립금");
        textView.setBackgroundResource(R.drawable.rounded_corner6);
        textView.setTextAppearance(this, R.style.HeaderText);
        textView.setWidth(300);
        textView.setTextSize(17);
        tableRowTitle.addView(textView);

        textView = new TextView(this);
        textView.setText("주소동");
        textView.setBackgroundResource(R.drawable.rounded_corner6);
        textView.setTextAppearance(this, R.style.HeaderText);
        textView.setWidth(1000);
        textView.setTextSize(16);
        tableRowTitle.addView(textView);

        textView = new TextView(this);
        textView.setText("주소");
        textView.setBackgroundResource(R.drawable.rounded_corner6);
        textView.setTextAppearance(this, R.style.HeaderText);
        textView.setWidth(1000);
        textView.setTextSize(16);
        tableRowTitle.addView(textView);

        textView = new TextView(this);
        textView.setText("메모");
        textView.setBackgroundResource(R.drawable.rounded_corner6);
        textView.setTextAppearance(this, R.style.HeaderText);
        textView.setWidth(1000);
        textView.setTextSize(16);
        tableRowTitle.addView(textView);

        tableLayout.addView(tableRowTitle);// 테이블

        // Only the "전체" label counts as an empty filter here. Any other type label is enough to
        // search with a blank text box.
        String sear = ((Spinner) findViewById(R.id.mcmdinfo)).getSelectedItem().toString();

        if (sear.equals("전체")) sear="";

        String sear1 = ((EditText) findViewById(R.id.txtsearch1))
                .getText().toString();

        // Example: type "전체" with an empty box shows the toast and no request is sent. Type "상점"
        // with an empty box goes ahead and lists stores of that type.
        if (sear.equals("") && sear1.equals("")) {
            Toast.makeText(this,"회사/상점명을 입력하세요",Toast.LENGTH_SHORT).show();
            return;
        }

        // A fresh task is needed on every search, because an AsyncTask instance can be executed
        // only once.
        searchTask = new CheckTypesTask1();
        searchTask.execute();

    }

    /**
     * Runs on the task's background thread. It reads the search text and both spinners, calls
     * adminstorelist.php, and stores the body in jsonString1. It touches no views except to read
     * them, and all drawing is left to order_asyncsearchend.
     */
    private void order_asyncsearch() {
        jsonString1 = "";

        String sear1 = ((EditText) findViewById(R.id.txtsearch1))
                .getText().toString();

        // 한글 변환
        try{
            // Percent-encodes the typed text as UTF-8 so that Korean names survive the query
            // string. If encoding fails, the raw text is sent instead.
            sear1=URLEncoder.encode(sear1, "UTF-8");
        } catch(Exception e) {
        }

        String str = ((Spinner) findViewById(R.id.mcmdinfo)).getSelectedItem().toString();

        if (str.equals("전체")) str="";
        if (str.equals("개인")) str="1";
        if (str.equals("법인")) str="2";
        if (str.equals("과세")) str="3";
        if (str.equals("상점")) str="4";

        MyApp globalValue = (MyApp) getApplicationContext();

        // A null branch selection leaves jsonString1 empty, so the post-execute step draws
        // nothing.
        if (((Spinner) findViewById(R.id.mcmdinfo1)).getSelectedItem() == null) return;
        String str2 = ((Spinner) findViewById(R.id.mcmdinfo1)).getSelectedItem().toString();
        String str4 = str2.substring(str2.length() - 5);

        StringBuilder sb = new StringBuilder();

        try {
            String addr = globalValue.get_v_url()   // 주소
                    + "admin/adminstorelist.php?s1=" + sear1+"&str=" + str+"&str1="+str4+"&o_bran_cd="+globalValue.get_o_bran_cd();
            URL url1 = new URL(addr);
            HttpURLConnection conn1 = (HttpURLConnection) url1.openConnection();

            if (conn1 != null) {
                conn1.setConnectTimeout(10000);
                conn1.setUseCaches(false);
                if (conn1.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(conn1.getInputStream()));
                    for (; ; ) {
                        String line = br.readLine();
                        if (line == null)
                            break;
                        sb.append(line + "\n");
                    }
                    br.close();
                }
                conn1.disconnect();
            }
        } catch (Exception ex) {
            return;
        }

        // This is set only after the full body has been read. An exception returns before this
        // line, keeping the empty string from the start of the method.
        jsonString1 = sb.toString();

    }

    /**
     * Runs on the UI thread after the background fetch. It appends one clickable row per JSON
     * object under the header, in the same column order, and then refreshes the count. A missing
     * key throws JSONException partway through, so the rows built so far stay and store_tot still
     * runs.
     */
    private void order_asyncsearchend() {

        // An empty body means the fetch failed or was skipped, so the table keeps only its header
        // and the count is not refreshed.
        if (jsonString1.equals("")) return;

        MyApp globalValue = (MyApp) getApplicationContext();

        TableLayout tableLayout = (TableLayout) findViewById(R.id.TableLayout1);

        JSONArray jsonArray = null;
        JSONObject jsonObj = null;

        try {
            jsonArray = new JSONArray(jsonString1);

            int len = jsonArray.length();

            for (int i = 0; i < len; i++) {
                jsonObj = jsonArray.getJSONObject(i);
                // Each row's child order (seq, company, ID, password, mobile, phone, …) is fixed,
                // because the row click handler below reads children 0, 2 and 3 by position.
                final TableRow tableRow = new TableRow(this);
                tableRow.setLayoutParams(new TableRow.LayoutParams(
                        TableRow.LayoutParams.FILL_PARENT,
                        TableRow.LayoutParams.FILL_PARENT, 2.0f));
                tableRow.setClickable(true);

                TextView textView = new TextView(this);
                textView.setText(jsonObj.getString("F_SEQ"));
                textView.setBackgroundResource(R.drawable.border);
                textView.setTextAppearance(this, R.style.HeaderText);
                textView.setTextSize(5);
                tableRow.addView(textView);

                textView = new TextView(this);
                textView.setText(String.valueOf(jsonObj.getString("F_CUST_COMPNM")));
                textView.setBackgroundResource(R.drawable.border);
                textView.setTextAppearance(this, R.style.HeaderText);
                textView.setWidth(700);
                textView.setTextSize(15);
                textView.setSingleLine();
                textView.setTextColor(Color.BLUE);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                tableRow.addView(textView);

                textView = new TextView(this);
                textView.setText(String.valueOf(jsonObj.getString("F_CUST_ID")));
                textView.setBackgroundResource(R.drawable.border);
                textView.setTextAppearance(this, R.style.HeaderText);
                textView.setSingleLine();
                textView.setWidth(0);
                textView.setTextSize(15);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                tableRow.addView(textView);

                textView = new TextView(this);
                textView.setText(String.valueOf(jsonObj.getString("F_CUST_PWD")));
                textView.setBackgroundResource(R.drawable.border);
                textView.setTextAppearance(this, R.style.HeaderText);
                textView.setTextSize(15);
                textView.setSingleLine();
                textView.setWidth(0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                tableRow.addView(textView);

                textView = new TextView(this);
                textView.setText(String.valueOf(jsonObj.getString("F_CUST_HPNO")));
                // The tag joins the number and the company name with '^' so that call() can show
                // the name and dial the number, for example "123^Alpha".
                textView.setTag(jsonObj.getString("F_CUST_HPNO") + '^' + jsonObj.getString("F_CUST_COMPNM"));
                textView.setBackgroundResource(R.drawable.border);
                textView.setTextAppearance(this, R.style.HeaderText);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setWidth(500);
                textView.setTextSize(15);
                textView.setSingleLine();
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the shared s_callbun just before call() splits it, so each tap uses
                        // the tag of the cell that was tapped.
                        s_callbun = String.valueOf(((TextView) v).getTag().toString());
                        call();
                    }
                });
                tableRow.addView(textView);

                textView = new TextView(this);
                textView.setText(jsonObj.getString("F_CUST_TELNO"));
                textView.setTag(jsonObj.getString("F_CUST_TELNO") + '^' + jsonObj.getString("F_CUST_COMPNM"));
                textView.setBackgroundResource(R.drawable.border);
                textView.setTextAppearance(this, R.style.HeaderText);
                textView.setWidth(400);
                textView.setTextSize(15);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setSingleLine();
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        s_callbun = String.valueOf(((TextView) v).getTag().toString());
                        call();
                    }
                });
                tableRow.addView(textView);

                textView = new TextView(this);
                textView.setText(String.valueOf(jsonObj.getString("F_PAY_GBNNM")));
                textView.setBackgroundResource(R.drawable.border);
                textView.setTextAppearance(this, R.style.HeaderText);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setWidth(300);
                textView.setTextSize(15);
                textView.setSingleLine();
                tableRow.addView(textView);

                textView = new TextView(this);
                // The amount is comma-formatted only when the shared flag is "Y"; otherwise it is
                // masked with asterisks.
                if (globalValue.get_mF_STOREAMT_YN().equals("Y"))
                    textView.setText(makeStringComma(String.valueOf(jsonObj.getString("F_CUST_AMT"))));
                else
                    textView.setText("*****");

                textView.setBackgroundResource(R.drawable.border);
                textView.setTextAppearance(this, R.style.HeaderText);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setWidth(300);
                textView.setTextSize(15);
                textView.setTextColor(Color.RED);
                textView.setSingleLine();
                tableRow.addView(textView);

                textView = new TextView(this);
                textView.setText(String.valueOf(jsonObj.getString("F_CUST_ADDRDONGNM")));
                textView.setBackgroundResource(R.drawable.border);
                textView.setTextAppearance(this, R.style.HeaderText);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setWidth(1000);
                textView.setTextSize(15);
                textView.setSingleLine();
                tableRow.addView(textView);

                textView = new TextView(this);
                textView.setText(String.valueOf(jsonObj.getString("F_CUST_ADDR")));
                textView.setBackgroundResource(R.drawable.border);
                textView.setTextAppearance(this, R.style.HeaderText);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setWidth(1000);
                textView.setTextSize(15);
                textView.setSingleLine();
                tableRow.addView(textView);

                textView = new TextView(this);
                textView.setText(String.valueOf(jsonObj.getString("F_CUST_BIGO")));
                textView.setBackgroundResource(R.drawable.border);
                textView.setTextAppearance(this, R.style.HeaderText);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setWidth(1000);
                textView.setTextSize(15);
                textView.setSingleLine();
                tableRow.addView(textView);

                tableLayout.addView(tableRow);

                tableRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Ignores taps while a search is running, because that search is about to
                        // replace the table.
                        AsyncTask.Status stus1 = searchTask.getStatus();
                        if (stus1== AsyncTask.Status.RUNNING) return;

                        MyApp globalValue = (MyApp) getApplicationContext();

                        if (isOnline() == false) { Net_Fail(); return; }
                        TableRow row = (TableRow) v;
                        // Index 2 is the zero-width ID cell, 0 is the sequence and 3 is the
                        // password cell, matching the order the cells were added above.
                        TextView textView1 = (TextView) row.getChildAt(2);
                        String uid = textView1.getText().toString();
                        TextView textView2 = (TextView) row.getChildAt(0);
                        String str = textView2.getText().toString();
                        TextView textView3 = (TextView) row.getChildAt(3);
                        String pwd = textView3.getText().toString();

                        // The shared store sequence is how the opened Addr screen is given the
                        // chosen store; only str is passed on.
                        globalValue.set_m_store_seq(str);
                        Intent intent = new Intent(Mystore2.this, Addr.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // 현재
                        // 액티비티의
                        // 위에
                        // 존재하는
                        // 모든
                        // 액티비티
                        // 제거
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 새로운
                        // 태스트
                        // 생성
                        startActivity(intent);
                    }
                });
            }

        } catch (JSONException e) {
        }

        // Counts use the same type and branch filters as the list but not the search text, so the
        // button shows the total for the filters rather than the number of rows.
        store_tot();

        return;
    }

    /**
     * Splits the tapped cell's tag into number and company, asks for confirmation, and on Yes
     * starts an ACTION_CALL intent for that number.
     */
    private void call() {

        // A limit of -1 keeps trailing empty parts, so "123^" still gives two elements and index 1
        // exists (here empty). A tag with no '^' would leave only one element.
        String pwd1[] = s_callbun.split("\\^", -1);

        String aDialogMessage = pwd1[1];

        // Reassigning the field is what the Yes handler later reads, since the listener reads
        // s_callbun when it is tapped, not when the dialog is built.
        s_callbun = pwd1[0];

        AlertDialog.Builder alert = new AlertDialog.Builder(Mystore2.this);
        alert.setMessage(aDialogMessage + " 전화 하시겠습니까 ?").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+s_callbun));
                        startActivity(intent);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                dialog.cancel();
            }
        });

        AlertDialog dialog = alert.create();
        dialog.setTitle("전화걸기");
        dialog.show();
    }

    /**
     * Opens the URL in the Chrome package when it resolves to an activity, and otherwise opens the
     * store listing for that package.
     */
    protected void callBrowser(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        intent.setData(Uri.parse(url));


        // An empty result means no installed activity in that package can handle the intent, which
        // leads to the market branch.
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, -1);
        if (list.size() > 0 ){
            startActivity(intent);
        } else {
            final String packagename = "com.android.chrome";
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id="+packagename));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Runs one search. It shows a bottom progress dialog, fetches in the background, then
     * dismisses the dialog and draws the rows on the UI thread. The type parameters are unused;
     * doInBackground always returns null.
     */
    private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
        /**
         * The dialog is built when the task is created, inside order_search on the UI thread,
         * which is why it can be shown from onPreExecute.
         */
        ProgressDialog asyncDialog = new ProgressDialog(Mystore2.this);

        @Override
        protected void onPreExecute() {
            // Removes the dim and the dialog background so that only the message box shows at the
            // bottom, over the already dimmed popup.
            asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
            asyncDialog.setMessage("조회중입니다...");
            // show dialog
            asyncDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Double doInBackground(String... params) {
            // The network work is kept here, off the UI thread. The result travels to
            // onPostExecute through the jsonString1 field rather than the return value.
            order_asyncsearch();

            return null;
        }

        @Override
        protected void onPostExecute(Double result) {
            asyncDialog.dismiss();
            // The dialog is dismissed first so it never stays up if drawing the rows throws.
            order_asyncsearchend();
            super.onPostExecute(result);
        }

        @Override
        protected void onCancelled() {
            // A cancelled task skips onPostExecute, so the dialog has to be dismissed here as
            // well.
            asyncDialog.dismiss();
            super.onCancelled();
        }

    }

    /**
     * Reports a connection when Wi-Fi is connected or connecting, and otherwise checks the mobile
     * network the same way. A null AActivity or a missing mobile NetworkInfo throws
     * NullPointerException, which is caught and reported as offline.
     */
    private static boolean isOnline() {
        ConnectivityManager cm = null;
        try {
            Activity activity = AActivity;
            cm = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
            // CONNECTING counts as online, so a request may start before the link is actually up
            // and then hit the 10-second connect timeout.
            if(wifi==NetworkInfo.State.CONNECTED||wifi==NetworkInfo.State.CONNECTING) {
                return true;
            }else {
                NetworkInfo.State mobile=cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
                return mobile==NetworkInfo.State.CONNECTED||mobile==NetworkInfo.State.CONNECTING;
            }
        } catch (NullPointerException ne) {
            return false;
        }
    }

    /**
     * Shows a modal "no network" alert whose single button only closes it; callers return right
     * after showing it.
     */
    private void Net_Fail() {
        AlertDialog.Builder alert = new AlertDialog.Builder(Mystore2.this);
        alert.setMessage("네트워크 미접속 상태입니다").setCancelable(false)
                .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(
                            @SuppressWarnings("unused") final DialogInterface dialog,
                            @SuppressWarnings("unused") final int id) {
                    }

                });

        AlertDialog dialog = alert.create();
        dialog.setTitle("네트워크 접속상태");
        dialog.show();
    }

    /**
     * Formats a whole number with thousands separators, for example "1234567" becomes "1,234,567".
     * An empty string gives "". Any other text must parse as a long, or parseLong throws
     * NumberFormatException.
     */
    protected String makeStringComma(String str) {
        if (str.length() == 0)
            return "";
        long value = Long.parseLong(str);

        // The pattern prints no decimal part, and grouping happens every three digits from the
        // right, so 1000 becomes "1,000" and 0 becomes "0".
        DecimalFormat format = new DecimalFormat("###,###");
        return format.format(value);

    }
}
