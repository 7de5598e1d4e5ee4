/*
 * Shows, for the current store, a table of address rows fetched as JSON from a server, and lets
 * the user delete checked rows, save one edited row, apply the checked rows, or query again. Every
 * server call is an HTTP GET made in the background by an AsyncTask. On the UI thread,
 * onPostExecute then calls the matching *end method to show the result. The background and UI
 * steps hand data through fields. s_seq holds the checked rows' keys, set in onClick. v_fail holds
 * the failure flag, and jsonString1 holds the search response. v_c_bun and v_f_bunho are copied
 * from the last tapped row and used by the save request. After a delete or save succeeds, the
 * table is queried again so it matches the server.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Addrdongadd extends FragmentActivity implements View.OnClickListener{
    /**
     * Raw body of the latest search response. It is reset to empty before each request and stays
     * empty on failure or a non-200 status, which order_asyncsearchend treats as "no rows".
     */
    private String jsonString1 = "";
    private String vinq_gbn = "";
    Bundle extraBundle;
    Intent intent;
    /**
     * Keys of the checked rows, each followed by a caret, read from column 4 of each row. For
     * example, checked rows holding 7 and 9 give "7^9^". The delete and apply requests send this
     * string as it is.
     */
    private String s_seq = "";
    private String s_seq1 = "";
    private String s_build = "";
    private String v_search = "";
    /**
     * v_c_bun through v_f_bunho are copied from the cells of the last row the user tapped. They
     * stay empty until some row is tapped.
     */
    private String v_c_bun = "";
    private String v_c_dong_name = "";
    private String v_c_addr = "";
    private String v_f_amt = "";
    private String v_f_bunho = "";
    /**
     * Set only by the background request methods. Each one resets it to false first and sets it
     * true only when an exception escapes the request; a non-200 status leaves it false.
     */
    private boolean v_fail = false;
    /**
     * Static reference set in onCreate so the static isOnline can reach a Context; onDestroy
     * clears it.
     */
    private static Activity AActivity;
    ArrayList<String> arraylist;
    TextView textview;

    /**
     * Called when the activity is first created.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // StrictMode exists from API level 9 on. On newer levels this installs a thread policy
        // that permits every operation on this thread.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Dims whatever lies behind this window to 70%, so the activity appears as a popup over
        // the previous screen.
        WindowManager.LayoutParams Params = new WindowManager.LayoutParams();
        Params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        Params.dimAmount = 0.7f;
        getWindow().setAttributes( (android.view.WindowManager.LayoutParams)Params );

        setContentView(R.layout.addrdongadd);
        // Stored before any task runs, so the static isOnline has a Context for the life of this
        // instance.
        AActivity = Addrdongadd.this;
        Button yesButton = (Button) findViewById(R.id.cmdamtdel);
        yesButton.setOnClickListener(this);
        Button yesButton2 = (Button) findViewById(R.id.cmdpopupclose);
        yesButton2.setOnClickListener(this);
        Button yesButton3 = (Button) findViewById(R.id.cmdamtsave);
        yesButton3.setOnClickListener(this);
        Button yesButton4 = (Button) findViewById(R.id.cmdsavetot);
        yesButton4.setOnClickListener(this);
        Button yesButton5 = (Button) findViewById(R.id.cmdinq);
        yesButton5.setOnClickListener(this);
        // The first load uses whatever text the search field holds when the layout is inflated.
        new CheckTypesTask1().execute();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    public void onClick(View V2) {
        // Each row built by order_asyncsearchend has six children in this order: 0 c_bun, 1
        // CheckBox labelled c_dong_name, 2 c_addr, 3 f_amt, 4 c_bunho, 5 c_bungi.
        TableLayout tl = (TableLayout) findViewById(R.id.TableLayout1);
        switch(V2.getId()){
            case R.id.cmdamtdel:
                s_seq = "";
                // Rows come back from the server already checked when c_chk is "1", so such rows
                // are included here unless the user unchecks them.
                for(int j = 0; j < tl.getChildCount(); j++) {
                    TableRow row = (TableRow) tl.getChildAt(j);
                    CheckBox checkbox1 = (CheckBox) row.getChildAt(1);
                    TextView txtView10 = (TextView) row.getChildAt(0);
                    TextView Seq1 = (TextView) row.getChildAt(4);
                    if (checkbox1.isChecked()) {
                        String s_seq2 = Seq1.getText().toString();
                        s_seq = s_seq + s_seq2 + '^' ;
                    }
                }

                // With nothing checked, only a toast is shown and no request is made.
                if (s_seq.equals("")) {
                    Toast message = Toast.makeText(this, "삭제할 건을 선택하세요", Toast.LENGTH_SHORT);
                    message.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("현재 선택한 건을 삭제하시겠습니까 ?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                               		// The task reads s_seq in the background when it runs, so it
                               		// sends the selection built by this click.
                               		new CheckTypesTask5().execute();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // 아니오 일때 닫기
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.setTitle("동삭제");
                    alert.show();
                }
                break;
            case R.id.cmdpopupclose:
                finish();
                break;
            case R.id.cmdamtsave:
                // Unlike delete and apply, saving needs no checked row. It sends the edit fields
                // together with the key values from the last tapped row.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("저장하시겠습니까 ?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                              	new CheckTypesTask6().execute();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // 아니오 일때 닫기
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setTitle("동저장");
                alert.show();
                break;
            case R.id.cmdinq:
				new CheckTypesTask1().execute();
				break;
            case R.id.cmdsavetot:
                // The selection is built exactly as for delete, but here it is sent to the apply
                // endpoint.
                s_seq = "";
                for(int j = 0; j < tl.getChildCount(); j++) {
                    TableRow row = (TableRow) tl.getChildAt(j);
                    CheckBox checkbox1 = (CheckBox) row.getChildAt(1);
                    TextView txtView10 = (TextView) row.getChildAt(0);
                    TextView Seq1 = (TextView) row.getChildAt(4);
                    if (checkbox1.isChecked()) {
                        String s_seq2 = Seq1.getText().toString();
                        s_seq = s_seq + s_seq2 + '^' ;
                    }
                }

                if (s_seq.equals("")) {
                    Toast message = Toast.makeText(this, "적용할 건을 선택하세요", Toast.LENGTH_SHORT);
                    message.show();
                } else {
                    AlertDialog.Builder buildertot = new AlertDialog.Builder(this);
                    buildertot.setMessage("현재 선택한 건을 적용하시겠습니까 ?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                	new CheckTypesTask9().execute();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // 아니오 일때 닫기
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alerttot = buildertot.create();
                    alerttot.setTitle("동전체적용");
                    alerttot.show();
                }
                break;
        }
    }

    /**
     * Runs on the background thread of CheckTypesTask1. It sends the URL-encoded text of txt5 and
     * the store seq to addrdonginq.php. The response lines are joined with "\n" and stored in
     * jsonString1 only if no exception occurred. Because jsonString1 is cleared first, a failed
     * call leaves it empty.
     */
    private void order_asyncsearch() {
        jsonString1 = "";
        StringBuilder jsonHtml = new StringBuilder();
        EditText txtdate1 = (EditText) findViewById(R.id.txt5);
        // This local shadows the field of the same name, so the field is not changed here.
        String v_search = txtdate1.getText().toString();
        String v_dong = "";
        try {
            // If encoding throws, v_dong stays empty and the query goes out with an empty f_addr.
            v_dong = java.net.URLEncoder.encode(v_search,"UTF-8");
        } catch(Exception e){
        }
        MyApp acepp = (MyApp) getApplicationContext();
        try{
            String Url = acepp.get_v_url() + "admin/addrdonginq.php?f_seq=" + acepp.get_m_store_seq()+ "&f_addr=" + v_dong;
            URL serverUrl = new URL(Url);
            HttpURLConnection urlConnection = (HttpURLConnection) serverUrl.openConnection();
            if (urlConnection != null) {
                // Only the connect phase is bounded here, at 10 000 ms.
                urlConnection.setConnectTimeout(10000);
                urlConnection.setUseCaches(false);
                // On any other status the body is skipped and jsonHtml stays empty, so jsonString1
                // ends up "".
                if (urlConnection.getResponseCode() == 200) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    while (true) {
                        String line = br.readLine();
                        if (line == null) break;
                        jsonHtml.append(line + "\n");
                    }
                    br.close();
                }
                urlConnection.disconnect();

            } else {
                return;
            }
        }catch(Exception e){
            return;
        }
        jsonString1 = jsonHtml.toString();
    }

    /**
     * Runs on the UI thread after the search finishes. It removes every row first, so an empty or
     * failed response leaves the table empty. Each array element must have the keys c_bun, c_chk,
     * c_dong_name, c_addr, f_amt, c_bunho and c_bungi. A missing key throws JSONException, which
     * stops the loop, but the rows already added stay in the table.
     */
    private void order_asyncsearchend() {
        TableLayout tl = (TableLayout) findViewById(R.id.TableLayout1);
        tl.removeViews(0, tl.getChildCount());
        if (jsonString1.equals("")) {
            return;
        } else {
            try {
                JSONArray jsonArray1 = new JSONArray(jsonString1);
                for (int i = 0; i < jsonArray1.length(); i++) {

                    JSONObject jsonObject = jsonArray1.getJSONObject(i);
                    TableRow tr = new TableRow(Addrdongadd.this);
                    // The row fills the table width. Each cell's weight below sets its share of
                    // the row: 0.2 for the checkbox, 0.4 for the address and 0.1 for the amount.
                    TableRow.LayoutParams llp = new TableRow.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    tr.setLayoutParams(llp);
                    tr.setClickable(true);
                    TextView view = new TextView(this);
                    view.setText(String.valueOf(jsonObject.getString("c_bun")));
                    view.setBackgroundResource(R.drawable.border);
                    view.setTextAppearance(this, R.style.HeaderText);
                    // The c_bun cell is drawn at 5 sp, much smaller than the other cells at 15 sp.
                    view.setTextSize(5);
                    tr.addView(view);

                    final CheckBox checkbox = new CheckBox(this);
                    String v_chk = String.valueOf(jsonObject.getString("c_chk"));
                    // The server marks a row as already selected with the string "1"; any other
                    // value leaves the box unchecked.
                    if (v_chk.equals("1")) {
                        checkbox.setChecked(true);
                    } else {
                        checkbox.setChecked(false);
                    }
                    TableRow.LayoutParams llp2 = new TableRow.LayoutParams(
                            0, ViewGroup.LayoutParams.FILL_PARENT);
                    llp2.weight = 0.2f;
                    checkbox.setTextAppearance(this, R.style.HeaderText);
                    // The checkbox carries the c_dong_name text itself, which is why it sits in
                    // the cell at index 1.
                    checkbox.setText(String.valueOf(jsonObject.getString("c_dong_name")));
                    checkbox.setBackgroundResource(R.drawable.border);
                    checkbox.setLayoutParams(llp2);
                    checkbox.setTextSize(15);
                    checkbox.setSingleLine();
                    checkbox.setGravity(Gravity.CENTER_VERTICAL);
                    tr.addView(checkbox);

                    view = new TextView(this);
                    view.setText(String.valueOf(jsonObject.getString("c_addr")));
                    view.setTextAppearance(this, R.style.HeaderText);
                    view.setTextSize(15);
                    view.setBackgroundResource(R.drawable.border);
                    view.setSingleLine();
                    TableRow.LayoutParams llp3 = new TableRow.LayoutParams(
                            0, ViewGroup.LayoutParams.FILL_PARENT);
                    llp3.weight = 0.4f;
                    view.setLayoutParams(llp3);
                    view.setGravity(Gravity.CENTER_VERTICAL);
                    tr.addView(view);

                    // add table cell
                    view = new TextView(this);
                    view.setText(String.valueOf(jsonObject.getString("f_amt")));
                    view.setTextAppearance(this, R.style.HeaderText);
                    view.setTextSize(15);
                    view.setBackgroundResource(R.drawable.border);
                    view.setSingleLine();
                    TableRow.LayoutParams llp4 = new TableRow.LayoutParams(
                            0, ViewGroup.LayoutParams.FILL_PARENT);
                    llp4.weight = 0.1f;
                    view.setLayoutParams(llp4);
                    view.setGravity(Gravity.CENTER_VERTICAL);
                    tr.addView(view);

                    // add table cell
                    view = new TextView(this);
                    view.setText(String.valueOf(jsonObject.getString("c_bunho")));
                    view.setTextAppearance(this, R.style.HeaderText);
                    view.setTextSize(15);
                    view.setSingleLine();
                    TableRow.LayoutParams llp5 = new TableRow.LayoutParams(
                            0, ViewGroup.LayoutParams.FILL_PARENT);
                    llp5.weight = 0.0f;
                    view.setLayoutParams(llp5);
                    view.setGravity(Gravity.CENTER_VERTICAL);
                    tr.addView(view);

                    // add table cell
                    view = new TextView(this);
                    view.setText(String.valueOf(jsonObject.getString("c_bungi")));
                    view.setTextAppearance(this, R.style.HeaderText);
                    view.setTextSize(15);
                    view.setSingleLine();
                    TableRow.LayoutParams llpb = new TableRow.LayoutParams(
                            0, ViewGroup.LayoutParams.FILL_PARENT);
                    llpb.weight = 0.0f;
                    view.setLayoutParams(llpb);
                    view.setGravity(Gravity.CENTER_VERTICAL);
                    tr.addView(view);

                    // add table row
                    tl.addView(tr);

                    // Tapping a row copies its cells into the fields and the edit boxes. Casting
                    // child 1 to TextView works because CheckBox is a subclass of TextView, so its
                    // label is read. txt1 gets c_bungi from column 5, txt2 gets the address and
                    // txt3 gets the amount. v_c_bun and v_f_bunho are kept for the save URL.
                    tr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            TableRow tabclick = (TableRow) v;

                            TextView v_cell1 = (TextView) tabclick.getChildAt(0);
                            TextView v_cell2 = (TextView) tabclick.getChildAt(1);
                            TextView v_cell3 = (TextView) tabclick.getChildAt(2);
                            TextView v_cell4 = (TextView) tabclick.getChildAt(3);
                            TextView v_cell5 = (TextView) tabclick.getChildAt(4);
                            TextView v_cell6 = (TextView) tabclick.getChildAt(5);


                            v_c_bun = v_cell1.getText().toString();
                            v_c_dong_name = v_cell2.getText().toString();
                            v_c_addr = v_cell3.getText().toString();
                            v_f_amt = v_cell4.getText().toString();
                            v_f_bunho = v_cell5.getText().toString();
                            EditText txt1 = (EditText) findViewById(R.id.txt1);
                            EditText txt2 = (EditText) findViewById(R.id.txt2);
                            EditText txt3 = (EditText) findViewById(R.id.txt3);
                            txt1.setText(v_cell6.getText().toString());
                            txt2.setText(v_c_addr);
                            txt3.setText(v_f_amt);


                        }
                    });
                }
            } catch (JSONException e) {
            }
            // This is reached even after a JSONException, because the catch sits inside the else
            // branch.
            v_search = "";
        }
    }

    /**
     * Called after the delete request: the toast and reload run only if the server call did not
     * throw.
     */
    private void order_saveend3() {
        if (v_fail) {
            Toast.makeText(this, "처리에 실패했습니다", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast message = Toast.makeText(this, "삭제되었습니다", Toast.LENGTH_SHORT);
        message.show();
		// The reload uses the current text of txt5, so the filter the user typed is kept.
		new CheckTypesTask1().execute();
    }

    /**
     * Runs on the background thread of CheckTypesTask5. It sends s_seq and the store seq to
     * addrdongdel.php. The response body is read but not used, so only an exception marks the call
     * as failed.
     */
    private void order_save3() {
        v_fail = false;
        StringBuilder jsonHtml = new StringBuilder();
        MyApp acepp = (MyApp) getApplicationContext();
        try {
            String Url = acepp.get_v_url() + "admin/addrdongdel.php?s_seq=" + s_seq + "&f_seq=" + acepp.get_m_store_seq();
            URL serverUrl = new URL(Url);
            HttpURLConnection urlConnection = (HttpURLConnection) serverUrl.openConnection();
            if (urlConnection != null) {
                urlConnection.setConnectTimeout(10000);
                urlConnection.setUseCaches(false);
                if (urlConnection.getResponseCode() == 200) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    while (true) {
                        String line = br.readLine();
                        if (line == null) break;
                        jsonHtml.append(line + "\n");
                    }
                    br.close();
                }
                urlConnection.disconnect();
            } else {
                return;
            }
        } catch (Exception e) {
            v_fail = true;
            return;
        }
    }

    /**
     * On success the table is queried again, so the saved values and c_chk states come from the
     * server.
     */
    private void order_saveend4() {
        if (v_fail) {
            Toast.makeText(this, "처리에 실패했습니다", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast message = Toast.makeText(this, "저장되었습니다", Toast.LENGTH_SHORT);
        message.show();
		new CheckTypesTask1().execute();
	}

    /**
     * Only bungi, addr and f_amt are URL-encoded; f_bunho and f_bun go into the URL as read.
     */
    private void order_save4() {
        // Runs on the background thread of CheckTypesTask6. It reads the three edit boxes each
        // time it runs, so any edits made after tapping a row are what get sent.
        v_fail = false;
        EditText txtbun = (EditText) findViewById(R.id.txt1);
        EditText txtaddr1 = (EditText) findViewById(R.id.txt2);
        EditText txtbf = (EditText) findViewById(R.id.txt3);
        String v_bungi = txtbun.getText().toString();
        String v_c_addr = txtaddr1.getText().toString();
        String v_f_amt = txtbf.getText().toString();
        String v_bun = "";
        String v_addr = "";
        try {
            v_bun = java.net.URLEncoder.encode(v_bungi,"UTF-8");
            v_addr = java.net.URLEncoder.encode(v_c_addr,"UTF-8");
            // This reassigns the local v_f_amt, which shadows the field, so the field still holds
            // the tapped row's unencoded amount.
            v_f_amt = java.net.URLEncoder.encode(v_f_amt,"UTF-8");
        } catch(Exception e){
            // If encoding fails, v_addr may stay empty too, since the encodes share this catch.
            v_bun = "";
        }
        StringBuilder jsonHtml = new StringBuilder();
        MyApp acepp = (MyApp) getApplicationContext();
        try {
            // bungi comes from txt1, addr from txt2 and f_amt from txt3. f_bunho and f_bun come
            // from the last tapped row and are empty if no row was tapped since the activity
            // started.
            String Url = acepp.get_v_url() + "admin/addrdongstoresave1.php?f_seq=" +acepp.get_m_store_seq()+ "&bungi="+v_bun+"&addr="+v_addr+"&f_amt="+v_f_amt+"&f_bunho="+v_f_bunho+"&f_bun="+v_c_bun;
            URL serverUrl = new URL(Url);
            HttpURLConnection urlConnection = (HttpURLConnection) serverUrl.openConnection();
            if (urlConnection != null) {
                urlConnection.setConnectTimeout(10000);
                urlConnection.setUseCaches(false);
                if (urlConnection.getResponseCode() == 200) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    while (true) {
                        String line = br.readLine();
                        if (line == null) break;
                        jsonHtml.append(line + "\n");
                    }
                    br.close();
                }
                urlConnection.disconnect();
            } else {
                return;
            }
        } catch (Exception e) {
            v_fail = true;
            return;
        }
    }

    /**
     * Unlike delete and save, a successful apply does not reload. The checkboxes keep the state
     * the user left them in.
     */
    private void order_saveend5() {
        if (v_fail) {
            Toast.makeText(this, "처리에 실패했습니다", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast message = Toast.makeText(this, "적용되었습니다", Toast.LENGTH_SHORT);
        message.show();
    }

    /**
     * Runs on the background thread of CheckTypesTask9. It sends the store seq and the
     * caret-joined s_seq to addrdongstoretotsave.php. As with the other requests, only an
     * exception sets v_fail.
     */
    private void order_save5() {
        v_fail = false;
        StringBuilder jsonHtml = new StringBuilder();
        MyApp acepp = (MyApp) getApplicationContext();
        try {
            String Url = acepp.get_v_url() + "admin/addrdongstoretotsave.php?f_seq=" +acepp.get_m_store_seq()+ "&s_seq="+s_seq;
            URL serverUrl = new URL(Url);
            HttpURLConnection urlConnection = (HttpURLConnection) serverUrl.openConnection();
            if (urlConnection != null) {
                urlConnection.setConnectTimeout(10000);
                urlConnection.setUseCaches(false);
                if (urlConnection.getResponseCode() == 200) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    while (true) {
                        String line = br.readLine();
                        if (line == null) break;
                        jsonHtml.append(line + "\n");
                    }
                    br.close();
                }
                urlConnection.disconnect();
            } else {
                return;
            }
        } catch (Exception e) {
            v_fail = true;
            return;
        }
    }

    /**
     * Parses the whole string as a long and groups its digits by thousands. For example, "1234567"
     * becomes "1,234,567" in a locale whose grouping separator is a comma. An empty string returns
     * "". Non-numeric text throws NumberFormatException.
     */
    protected String makeStringComma(String str) {
        if (str.length() == 0)
            return "";
        long value = Long.parseLong(str);
        DecimalFormat format = new DecimalFormat("###,###");
        return format.format(value);
    }

    @Override
    public void onDestroy() {
        // The static is cleared only if it still points to this instance, so it is not wiped if a
        // newer instance has already replaced it.
        textview = null;
        if (AActivity == this) AActivity = null;
        super.onDestroy();
    }

    /**
     * Wi-Fi that is connected or connecting counts as online; otherwise the mobile network
     * decides. If AActivity is null or there is no mobile NetworkInfo, the NullPointerException is
     * caught and the result is false.
     */
    private static boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) AActivity
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ninfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            State state_wifi = ninfo != null ? ninfo.getState() : null;
            if (state_wifi == State.CONNECTED || state_wifi == State.CONNECTING) {
                return true;
            }
            ninfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            State state_mobile = ninfo.getState();
            return state_mobile == State.CONNECTED
                    || state_mobile == State.CONNECTING;
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Shows a spinner while order_save5 runs in the background, then closes it and calls
     * order_saveend5 on the UI thread. The Double result is always null; only the ordering of the
     * calls matters.
     */
    private class CheckTypesTask9 extends AsyncTask<String, Integer, Double> {
        ProgressDialog asyncDialog = new ProgressDialog(Addrdongadd.this);

        @Override
        protected void onPreExecute() {
            asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            asyncDialog.setMessage("처리중입니다...");
            // show dialog
            asyncDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Double doInBackground(String... arg0) {
            order_save5();
            return null;
        }

        @Override
        protected void onPostExecute(Double result) {
            asyncDialog.dismiss();
            super.onPostExecute(result);
            order_saveend5();
        }
    }

    /**
     * Same structure as CheckTypesTask9, but it pairs order_save4 in the background with
     * order_saveend4 afterwards.
     */
    private class CheckTypesTask6 extends AsyncTask<String, Integer, Double> {
        ProgressDialog asyncDialog = new ProgressDialog(Addrdongadd.this);

        @Override
        protected void onPreExecute() {
            asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            asyncDialog.setMessage("처리중입니다...");
            // show dialog
            asyncDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Double doInBackground(String... arg0) {
            order_save4();
            return null;
        }

        @Override
        protected void onPostExecute(Double result) {
            asyncDialog.dismiss();
            super.onPostExecute(result);
            order_saveend4();
        }
    }

    /**
     * Same structure as CheckTypesTask9, but it pairs order_save3 in the background with
     * order_saveend3 afterwards.
     */
    private class CheckTypesTask5 extends AsyncTask<String, Integer, Double> {
        ProgressDialog asyncDialog = new ProgressDialog(Addrdongadd.this);

        @Override
        protected void onPreExecute() {
            asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            asyncDialog.setMessage("처리중입니다...");
            // show dialog
            asyncDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Double doInBackground(String... arg0) {
            order_save3();
            return null;
        }

        @Override
        protected void onPostExecute(Double result) {
            asyncDialog.dismiss();
            super.onPostExecute(result);
            order_saveend3();
        }
    }

    /**
     * The search task. Its progress dialog stays at the bottom of the screen with no dim, so the
     * current table remains visible while the query runs. The dialog is built when the task is
     * constructed, so the task must be created on the UI thread, as every caller does.
     */
    private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
        ProgressDialog asyncDialog = new ProgressDialog(Addrdongadd.this);

        @Override
        protected void onPreExecute() {
            asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //Dim 제거
            asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); //투명 백그라운드
            asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
            asyncDialog.setMessage("조회중입니다...");
            // show dialog
            asyncDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Double doInBackground(String... arg0) {
            order_asyncsearch();
            return null;
        }

        @Override
        protected void onPostExecute(Double result) {
            asyncDialog.dismiss();
            // This must follow doInBackground. AsyncTask runs onPostExecute on the UI thread after
            // the background step, so the jsonString1 written there is visible here.
            order_asyncsearchend();
            super.onPostExecute(result);
        }

        @Override
        protected void onCancelled() {
            // Closes the dialog if the task is cancelled; onPostExecute and its table rebuild do
            // not run in that case.
            asyncDialog.dismiss();
            super.onCancelled();
        }
    }
}
