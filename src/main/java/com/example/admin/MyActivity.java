/*
 * Login screen for the admin app. onCreate restores the remembered ID and password and the saved
 * display settings into the shared MyApp object, and computes screen-based sizes. The login button
 * runs memberlogin, which sends the credentials to the server and reads back a JSON array. It
 * copies each record's fields into MyApp and into MyUse's static fields, then compares the server
 * version with the installed one. If they match, it opens MyUse and closes this screen; if not, it
 * goes through UpdateVersion and Update to download, verify and install a new package.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also the click listener for the login button, so every registered view click arrives in onClick.
 */
public class MyActivity  extends Activity implements View.OnClickListener {
    /**
     * Installed versionName, read in onCreate; memberlogin compares it by exact string equality
     * with the server's "version" field.
     */
    private String appVersion = "";

    /**
     * Every KEY_ constant holds the same string. Stored values stay apart only because each is
     * read from a different preferences file ("Prefid", "Prefpwd", "PreSet" through "PreSet7").
     * Changing one of these public static values changes where that setting is looked up.
     */
    private String KEY_MY_PREFERENCE = "my_preference";     // 환경 설정
    private String KEY_MY_PREFERENCE1 = "my_preference";
    public static String KEY_fontsize = "my_preference";
    public static String KEY_orderbun = "my_preference";
    public static String KEY_color1 = "my_preference";
    public static String KEY_color2 = "my_preference";
    public static String KEY_color3 = "my_preference";
    public static String KEY_color4 = "my_preference";
    public static String KEY_color5 = "my_preference";
    public static String KEY_D = "my_preference";


    /**
     * Set in onCreate to 10% of the screen height in pixels.
     */
    public static int m_textheight;
    public static String v_url = "http://update-server.example/";
    /**
     * Package address that the update dialog passes to Update.
     */
    public static String v_update = "http://update-server.example/1644/ADMIN.apk";
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The permissive thread policy is installed only above API level 9. Without it, the
        // HttpURLConnection calls that memberlogin and Update make on the UI thread would be
        // rejected by StrictMode on later platform levels.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

            StrictMode.setThreadPolicy(policy);

        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.myactivity);
        // If the package lookup fails, appVersion falls back to a fixed string. The version check
        // in memberlogin then compares against that string.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appVersion = "3.4";
        }

        DisplayMetrics  dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float x2 = width;
        float y2 = height;
        x2 = dm.density;
        y2 = dm.density;
        // The sizes are integer-truncated fractions of the pixel width. A 1080-pixel-wide screen
        // gives (int)205.2 = 205 for m_buttonsize and (int)(205 * 0.7) = (int)143.5 = 143 for
        // m_buttonsize1. A 1920-pixel height gives m_textheight 192.
        m_buttonsize = (int)(width * 0.19);
        m_buttonsize1 = (int)(m_buttonsize * 0.7);
        m_textheight = (int)(height * 0.10);

        Button loginbtn;
        loginbtn = (Button ) findViewById(R.id.btnlogin);
        loginbtn.setOnClickListener(this);

        // A remembered ID is restored into the field, and its check box is ticked only when the
        // stored text is non-empty. memberlogin writes "" when the box is unticked, so on the next
        // start the box comes back unticked.
        SharedPreferences m_pref = getSharedPreferences("Prefid", MODE_PRIVATE);
        String temp = m_pref.getString(KEY_MY_PREFERENCE, "");
        EditText logid = (EditText) findViewById(R.id.loginemail);
        logid.setText(temp);
        CheckBox chkbox = (CheckBox) findViewById(R.id.chkid);

        if (temp!= null && temp.length()!= 0)
        {
            chkbox.setChecked(true);
        }
        else
        {
            chkbox.setChecked(false);
        }
        // Same restore for the password, kept in its own "Prefpwd" file under KEY_MY_PREFERENCE1.
        m_pref = getSharedPreferences("Prefpwd", MODE_PRIVATE);
        temp = m_pref.getString(KEY_MY_PREFERENCE1, "");
        EditText logpassword = (EditText) findViewById(R.id.loginhpno);
        logpassword.setText(temp);
        chkbox = (CheckBox) findViewById(R.id.chkpwd);

        if (temp!= null && temp.length()!= 0)
        {
            chkbox.setChecked(true);
        }
        else
        {
            chkbox.setChecked(false);
        }

        // getString returns the default only when the key is absent. A stored empty string comes
        // back as "", so the next line also maps "" to "18" before it reaches MyApp.
        SharedPreferences pref = getSharedPreferences("PreSet", MODE_PRIVATE);
        String pref_value = pref.getString(KEY_fontsize, "18");
        if (pref_value.equals(""))  pref_value ="18";
        MyApp m_myapp = (MyApp)getApplicationContext();
        m_myapp.set_m_KEY_fontsize(pref_value);
        // The grid flag defaults to "N" and, unlike font size and order, gets no empty-string
        // replacement.
        pref = getSharedPreferences("PreSet7", MODE_PRIVATE);
        pref_value = pref.getString(KEY_MY_PREFERENCE, "N");
        m_myapp.set_v_gridyn(pref_value);

        // Sort order defaults to "0", with "" also mapped to "0". The five colour settings below
        // default to "0" but pass an empty stored value through unchanged.
        pref = getSharedPreferences("PreSet1", MODE_PRIVATE);
        pref_value = pref.getString(KEY_orderbun, "0");
        if (pref_value.equals(""))  pref_value ="0";
        m_myapp.set_m_order_bun(pref_value);
        pref = getSharedPreferences("PreSet2", MODE_PRIVATE);
        pref_value = pref.getString(KEY_color1, "0");
        m_myapp.set_m_colorgbn1(pref_value);
        pref = getSharedPreferences("PreSet3", MODE_PRIVATE);
        pref_value = pref.getString(KEY_color2, "0");
        m_myapp.set_m_colorgbn2(pref_value);
        pref = getSharedPreferences("PreSet4", MODE_PRIVATE);
        pref_value = pref.getString(KEY_color3, "0");
        m_myapp.set_m_colorgbn3(pref_value);
        pref = getSharedPreferences("PreSet5", MODE_PRIVATE);
        pref_value = pref.getString(KEY_color4, "0");
        m_myapp.set_m_colorgbn4(pref_value);
        pref = getSharedPreferences("PreSet6", MODE_PRIVATE);
        pref_value = pref.getString(KEY_color5, "0");
        m_myapp.set_m_colorgbn5(pref_value);
    }
    /**
     * Shows a non-cancelable dialog with a single Yes button. Back or an outside tap cannot
     * dismiss it, so the only way out is to start the download through Update.
     */
    public void UpdateVersion() {//업데이트 버전이 있습니다
        AlertDialog.Builder alterDialog = new AlertDialog.Builder(this);
        alterDialog.setMessage("업데이트버전이 있습니다").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                String update_text = "";
                update_text = v_update;
                Update(update_text);
            }
        });


        AlertDialog alert = alterDialog.create();
        alert.setTitle("업데이트");

        alert.show();
    }
    /**
     * Downloads the package over a GET with 10-second connect and read timeouts and writes it to
     * download/ADMIN.apk under external storage. It checks the file's signer and package name, and
     * only then starts the installer. Any IOException on the way shows the exception text and a
     * generic error toast.
     */
    public void Update(String strURL)
    {
        try {
                URL url = new URL(strURL);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.setDoOutput(false);
                //연결
                urlConnection.connect();
                //저장할 File Directory설정 - SDcard 파일경로
                String PATH = Environment.getExternalStorageDirectory() + "/download/";
                // mkdirs creates the download folder if needed; its return value is not checked,
                // and a failure surfaces as an IOException when the stream is opened.
                File file = new File(PATH);
                file.mkdirs();
                File outputFile = new File(file, "ADMIN.apk");
                // A FileOutputStream truncates any earlier ADMIN.apk, so each download replaces
                // the previous one.
                FileOutputStream fos = new FileOutputStream(outputFile);
                InputStream is = urlConnection.getInputStream();
                //설치파일 다운로드 진행
                byte[] buffer = new byte[1024];
                int len = 0;
                // Copies in 1024-byte chunks until read returns -1 at end of stream. Only len
                // bytes are written each time, so a short last read (say 300 bytes) does not
                // append stale buffer contents.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.close();
                is.close();

                // GET_SIGNATURES fills in the archive's signatures. getPackageArchiveInfo gives
                // null for a file it cannot parse, and isSignedLikeThisApp treats that as a
                // failure.
                PackageInfo archiveInfo = getPackageManager().getPackageArchiveInfo(outputFile.getPath(), PackageManager.GET_SIGNATURES);
                // A package that fails the check is deleted and the installer never starts.
                if (!isSignedLikeThisApp(archiveInfo)) {
                    outputFile.delete();
                    Toast.makeText(getApplicationContext(), "Update error!", Toast.LENGTH_LONG).show();
                    return;
                }

                // 다운로드 된 파일 설치 시작.
                Intent intent = new Intent(Intent.ACTION_VIEW);

                // Points at the same file as outputFile. The data type marks it as a package
                // archive so the system installer handles the view intent.
                intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/download/ADMIN.apk")), "application/vnd.android.package-archive");
                // NEW_TASK launches the installer in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

        } catch (IOException exception) {
            Toast.makeText(getApplicationContext(), exception.toString(), Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(), "Update error!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only when the archive has a non-empty signature list, carries this app's
     * package name, and its signature array equals the installed app's. Arrays.equals requires the
     * same count and order. A lookup failure for the installed package returns false.
     */
    private boolean isSignedLikeThisApp(PackageInfo archiveInfo) {
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo own = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && Arrays.equals(own.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Public static sizes derived from screen width in onCreate; they hold 0 until this activity
     * has been created.
     */
    public static int m_buttonsize;
    public static int m_buttonsize1;

    @Override
    public void onClick(View view) {
        // Only the login button is acted on; clicks from any other view are ignored.
        if(view.getId() == R.id.btnlogin){
            memberlogin();
        }
    }
    /**
     * Validates the two fields and saves or clears the remembered values. It then calls the login
     * service, parses the reply and either opens MyUse or starts the update flow. Any error path
     * shows a toast or dialog and leaves this screen open.
     */
    private void memberlogin() {
        StringBuilder stringbuilder = new StringBuilder();
        EditText loginemail = (EditText) findViewById(R.id.loginemail);
        String f_loginemail = loginemail.getText().toString();
        EditText loginpassword = (EditText) findViewById(R.id.loginhpno);
        String f_loginhpno = loginpassword.getText().toString();
        // The ID is checked before the password, so with both fields empty only the ID dialog
        // appears. Its Yes button moves focus back to the empty field.
        if (f_loginemail.equals("")) {
            AlertDialog.Builder alter = new AlertDialog.Builder(this);
            alter.setMessage("아이디를 입력하세요").setCancelable(false).
                    setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    EditText loginemail1 = (EditText) findViewById(R.id.loginemail);
                    loginemail1.requestFocus();
                }
            });

            AlertDialog alert = alter.create();
            alert.setTitle("로그인 실패");
            alert.show();
            return;
        }
        if (f_loginhpno.equals("")) {
            AlertDialog.Builder alter = new AlertDialog.Builder(this);
            alter.setMessage("비밀번호를 입력하세요").setCancelable(false).
                    setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            EditText loginhpno1 = (EditText) findViewById(R.id.loginhpno);
                            loginhpno1.requestFocus();
                        }
                    });

            AlertDialog alert = alter.create();
            alert.setTitle("로그인 실패");
            alert.show();
            return;
        }
        EditText logid = (EditText) findViewById(R.id.loginemail);
        String KEY_ID = logid.getText().toString();
        CheckBox chkbox = (CheckBox) findViewById(R.id.chkid);
        // A ticked box stores the current ID; an unticked one overwrites it with "", which
        // onCreate reads as "nothing remembered". commit writes synchronously before the network
        // call below.
        if (chkbox.isChecked() == true)
        {
            SharedPreferences pref = getSharedPreferences("Prefid", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(KEY_MY_PREFERENCE, KEY_ID);
            editor.commit();
        }
        else
        {
            SharedPreferences pref = getSharedPreferences("Prefid", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(KEY_MY_PREFERENCE, "");
            editor.commit();
        }
        EditText logpassword = (EditText) findViewById(R.id.loginhpno);
        // KEY_ID is reused here to hold the password text, which is saved under the same rule in
        // "Prefpwd".
        KEY_ID = logpassword.getText().toString();
        chkbox = (CheckBox) findViewById(R.id.chkpwd);
        if (chkbox.isChecked() == true)
        {
            SharedPreferences pref = getSharedPreferences("Prefpwd", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(KEY_MY_PREFERENCE1, KEY_ID);
            editor.commit();
        }
        else
        {
            SharedPreferences pref = getSharedPreferences("Prefpwd", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(KEY_MY_PREFERENCE1, "");
            editor.commit();
        }
        MyApp m_myapp = (MyApp)getApplicationContext();

        // Builds today's date as year-month-day from three separate patterns. Month and day are
        // zero-padded, so month 3, day 7 gives "03" and "07" joined by hyphens. The result is
        // stored in MyApp.
        long mNow = System.currentTimeMillis();
        Date mReDate = new Date(mNow);
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy");
        SimpleDateFormat mFormat1 = new SimpleDateFormat("MM");
        SimpleDateFormat mFormat2 = new SimpleDateFormat("dd");
        String getTime = mFormat.format(mReDate);
        String getTime1 = mFormat1.format(mReDate);
        String getTime2 = mFormat2.format(mReDate);
        getTime = getTime+ "-"+getTime1+"-"+getTime2;
        m_myapp.set_m_log_dd(getTime);
        getHanGul(f_loginemail);
        try {
            // URL-encoding keeps spaces, '&' and '=' from breaking the query string; "a b&c"
            // becomes "a+b%26c". If encoding throws, a toast is shown and the raw values are sent.
            f_loginemail = URLEncoder.encode(f_loginemail, "UTF-8");
            f_loginhpno = URLEncoder.encode(f_loginhpno, "UTF-8");
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();}
        try
        {
            // The base address comes from MyApp rather than from this class's v_url, and f_hp is
            // always sent empty.
            String urlStr = m_myapp.get_v_url() +
                    "admin/memberloginok.php?f_loginemail=";
            URL myUrl= new URL(urlStr + f_loginemail +"&f_loginhpno="+f_loginhpno + "&f_hp=");
            HttpURLConnection conn5 = ((HttpURLConnection)myUrl.openConnection());
            if (conn5 != null) {
                conn5.setConnectTimeout(10000);
                conn5.setReadTimeout(10000);
                conn5.setUseCaches(false);
                // getResponseCode performs the request. Only a 200 response is read; any other
                // code leaves stringbuilder empty.
                if (conn5.getResponseCode() == 200) {
                    BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(conn5.getInputStream()));
                    while (true)
                    {
                        String strLine = localBufferedReader.readLine();
                        if (strLine == null) {
                            break;
                        }
                        // Lines are re-joined with "\n" because readLine drops the line ends.
                        stringbuilder.append(strLine + "\n");
                    }
                    localBufferedReader.close();
                }
                else
                {
                    Toast.makeText(this, "로그인에러", Toast.LENGTH_SHORT).show();
                }
                conn5.disconnect();
            }
        }
        catch (Exception localMalformedURLException) {
            // Catches any exception from the connection, not only malformed URLs. It stops before
            // parsing, so nothing in MyApp changes.
            Toast.makeText(this, localMalformedURLException.toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        // After a non-200 reply the text is empty; new JSONArray("") throws JSONException, which
        // the catch below reports as a toast.
        String JsonPaser = stringbuilder.toString();
        try {
            JSONArray jsonarray = new JSONArray(JsonPaser);

            String child_length = String.valueOf(jsonarray.length());
            // An empty array means no matching account: a message is shown and the user stays on
            // this screen.
            if (child_length.equals("0")) {
                Toast.makeText(this, " 정보가 없습니다 \n 다시 확인해주십시오",Toast.LENGTH_SHORT).show();
                return;
            }
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                // A negative f_bran_amt blocks login. The dialog shows the record's F_BRAN_BANKNM
                // and f_bran_depno values, and its confirm button only closes it.
                if (Long.parseLong(jsonObject.getString("f_bran_amt")) < 0)
                {
                    AlertDialog.Builder alter = new AlertDialog.Builder(this);
                    alter.setMessage("적립금이 부족합니다\n"+
                            jsonObject.getString("F_BRAN_BANKNM") +
                            "\n"+jsonObject.getString("f_bran_depno")
                            ).setCancelable(false).
                            setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                    AlertDialog alert = alter.create();
                    alert.setTitle("로그인 실패");
                    alert.show();


                    return;
                }

                // getString throws JSONException when a key is missing. Fields set before the
                // missing key stay written in MyApp, and the rest of the method is skipped.
                m_myapp.set_mF_STOREAMTYN(String.valueOf(jsonObject.getString("F_STOREAMTYN")));
                m_myapp.set_mF_vocieyn(String.valueOf(jsonObject.getString("F_VOICEYN")));
                m_myapp.set_mF_ADMIN_DEGREE(String.valueOf(jsonObject.getString("F_ADMIN_DEGREE")));
                m_myapp.set_mF_GP_SECOND3(String.valueOf(jsonObject.getString("F_GP_SECOND3")));
                m_myapp.set_mF_GP_SECOND2(String.valueOf(jsonObject.getString("F_GP_SECOND2")));

                // Admin degree "2" copies GP_SECOND2 into mF_SECOND and "3" copies GP_SECOND3. Any
                // other degree leaves mF_SECOND as it was.
                if (m_myapp.get_mF_ADMIN_DEGREE().equals("2"))
                    m_myapp.set_mF_SECOND(m_myapp.get_mF_GP_SECOND2());

                if (m_myapp.get_mF_ADMIN_DEGREE().equals("3"))
                    m_myapp.set_mF_SECOND(m_myapp.get_mF_GP_SECOND3());

                m_myapp.set_mF_KISAAMT_YN(String.valueOf(jsonObject.getString("F_KISAAMT_YN")));
                m_myapp.set_mF_STOREAMT_YN(String.valueOf(jsonObject.getString("F_STOREAMT_YN")));
                m_myapp.set_m_admin_timeyn(String.valueOf(jsonObject.getString("F_ADMIN_TIMEYN")));
                m_myapp.set_m_BAECHA_YN(String.valueOf(jsonObject.getString("F_BAECHA_YN")));
                m_myapp.set_m_adim_inqgbn(String.valueOf(jsonObject.getString("F_ADMIN_INQGBN")));
                m_myapp.set_m_BRAN_CARDGB(String. valueOf(jsonObject.getString("F_BRAN_CARDGB")));
                m_myapp.set_m_kisa_map(String. valueOf(jsonObject.getString("F_KISA_MAP")));
                m_myapp.set_o_bran_cd(String. valueOf(jsonObject.getString("F_BRAN_CD")));
                m_myapp.set_c_bran_cd(String. valueOf(jsonObject.getString("CALLCENTERCD")));
                m_myapp.set_m_bran_cd(String. valueOf(jsonObject.getString("F_BRAN_CD")));
                m_myapp.set_m_bran_compnm(String. valueOf(jsonObject.getString("F_BRAN_COMPNM")));
                m_myapp.set_m_bran_depnm(String. valueOf(jsonObject.getString("F_BRAN_DEPNM")));
                m_myapp.set_v_version(String. valueOf(jsonObject.getString("version")));
                m_myapp.set_m_bran_gb(String. valueOf(jsonObject.getString("f_bran_gb")));
                m_myapp.set_m_bran_callgb(String. valueOf(jsonObject.getString("f_BRAN_CALLGB")));
                m_myapp.set_m_bran_feeopt(String. valueOf(jsonObject.getString("F_BRAN_FEEOPT")));
                m_myapp.set_m_bran_addr(String. valueOf(jsonObject.getString("f_bran_addr")));
                m_myapp.set_m_bran_areanm(String. valueOf(jsonObject.getString("AREANM")));
                m_myapp.set_m_kisa_amtyn(String. valueOf(jsonObject.getString("F_KISA_AMTYN")));
                m_myapp.set_v_madmin_yn(String. valueOf(jsonObject.getString("F_MADMIN_YN")));
                m_myapp.set_m_bran_addr(String.valueOf(jsonObject.getString("f_bran_addr")));
                m_myapp.set_AMT_MODYN(String.valueOf(jsonObject.getString("f_amtmodyn")));
                // The twenty f_comp values go into MyUse's static fields, so they are set before
                // MyUse is started below.
                MyUse.v_f_commp1 = String.valueOf(jsonObject.getString("f_comp1"));
                MyUse.v_f_commp2 = String.valueOf(jsonObject.getString("f_comp2"));
                MyUse.v_f_commp3 = String.valueOf(jsonObject.getString("f_comp3"));
                MyUse.v_f_commp4 = String.valueOf(jsonObject.getString("f_comp4"));
                MyUse.v_f_commp5 = String.valueOf(jsonObject.getString("f_comp5"));
                MyUse.v_f_commp6 = String.valueOf(jsonObject.getString("f_comp6"));
                MyUse.v_f_commp7 = String.valueOf(jsonObject.getString("f_comp7"));
                MyUse.v_f_commp8 = String.valueOf(jsonObject.getString("f_comp8"));
                MyUse.v_f_commp9 = String.valueOf(jsonObject.getString("f_comp9"));
                MyUse.v_f_commp10 = String.valueOf(jsonObject.getString("f_comp10"));
                MyUse.v_f_commp11 = String.valueOf(jsonObject.getString("f_comp11"));
                MyUse.v_f_commp12 = String.valueOf(jsonObject.getString("f_comp12"));
                MyUse.v_f_commp13 = String.valueOf(jsonObject.getString("f_comp13"));
                MyUse.v_f_commp14 = String.valueOf(jsonObject.getString("f_comp14"));
                MyUse.v_f_commp15 = String.valueOf(jsonObject.getString("f_comp15"));
                MyUse.v_f_commp16 = String.valueOf(jsonObject.getString("f_comp16"));
                MyUse.v_f_commp17 = String.valueOf(jsonObject.getString("f_comp17"));
                MyUse.v_f_commp18 = String.valueOf(jsonObject.getString("f_comp18"));
                MyUse.v_f_commp19 = String.valueOf(jsonObject.getString("f_comp19"));
                MyUse.v_f_commp20 = String.valueOf(jsonObject.getString("f_comp20"));

                //버전 체크
                if (!String. valueOf(jsonObject.getString("version")).equals(appVersion.toString())) {
                    // Reached when the server's version string differs in any way from appVersion,
                    // for example "3.4" against "3.40". All MyApp and MyUse values are already
                    // written, but MyUse is not started.
                    UpdateVersion();//업데이트 버전이 있습니다
                    return;


                }



                // Only a record that passes the balance and version checks sets the receiver
                // sequence and name and opens MyUse.
                m_myapp.set_m_recv_seq(String.valueOf(jsonObject.getString("f_seq")));
                m_myapp.set_m_recv_nm(String.valueOf(jsonObject.getString("f_recv_nm")));
                // finish removes the login screen from the back stack, so going back from MyUse
                // does not return here.
                Intent localIntent = new Intent(this, MyUse.class);
                startActivity(localIntent);
                finish();
            }

        } catch (JSONException e) { Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show(); return;}

    }

    /**
     * Returns a new string keeping, in order, only the characters that checkHan accepts. Mixed
     * input such as "ab" plus two in-range characters returns just those two; input with none
     * returns "".
     */
    public static String getHanGul(String engKor){
        StringBuffer ret = new StringBuffer();
        for( int i = 0 ; i < engKor.length() ; i++ ){
            if( checkHan(engKor.charAt(i)) ){
                ret.append(engKor.charAt(i));
            }
        }
        String passwd = ret.toString();
        return passwd;
    }

    private static boolean checkHan(char c) {
        // Inclusive range test on the char code: 0xAC00 and 0xD743 both pass, while 'a' (0x61)
        // fails.
        if ((int)c >= 0xAC00 && (int)c <= 0xD743 ) {return true; }
        return false;
    }
}
