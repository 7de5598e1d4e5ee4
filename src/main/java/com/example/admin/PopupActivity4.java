/*
 * Shows one order's origin, destination, times and driver in a dimmed popup and turns action
 * buttons on or off from the order's status. All order data is read from, and passed on through,
 * the shared MyApp application object rather than Intent extras. Clicks go to one onClick switch,
 * which either opens another screen, asks before placing a phone call, or asks before sending a
 * status code. A confirmed status change runs CheckTypesTask1, which calls order_save on a worker
 * thread and then, on the main thread, closes the popup on success or shows a toast if saveFailed
 * was set.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Implements View.OnClickListener itself, so every button registered in onCreate is handled by the
 * single onClick switch below, keyed by view id.
 */
public class PopupActivity4 extends Activity implements View.OnClickListener{

    Intent intent;
    TextView textview;
    Bundle extraBundle;
    /**
     * Name and number for a pending call. kisacall and compcall both overwrite them, and the Yes
     * listener reads s_callbun only when tapped, so it dials whatever number was stored last.
     */
    private String s_name="";
    private String s_callbun="";
    private String jsonString1 = "";
    /**
     * Written by order_save on the AsyncTask worker thread and read by onPostExecute on the main
     * thread; volatile makes the write visible across those threads.
     */
    private volatile boolean saveFailed = false;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        // Replaces the main-thread StrictMode policy with one that permits every operation; it is
        // applied only on SDK levels above 9.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // super.onCreate runs first, and the no-title request that follows must come before
        // setContentView, because window features can no longer be changed once content is set.
        super.onCreate(savedInstanceState);

        //타이틀바 없애기
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //배경 검게 흐리게
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // dimAmount runs from 0 (no dimming) to 1 (fully black); 0.7 darkens the screen behind the
        // popup and takes effect only because FLAG_DIM_BEHIND is set on the line above.
        layoutParams.dimAmount = (float) 0.7;
        getWindow().setAttributes(layoutParams);

        //화면 레이아웃 설정
        setContentView(R.layout.popup4);

        //객체 생성
        final MyApp myApp = (MyApp) getApplicationContext();

        // Labels are filled from MyApp once, at creation, so later changes to those MyApp values
        // do not refresh this popup.
        Button title = (Button) findViewById(R.id.title);
        title.setOnClickListener(this);
        title.setText("출발지: "+myApp.get_m_CUST_ADDRDONGNM1());

        Button title1 = (Button) findViewById(R.id.title1);
        title1.setOnClickListener(this);
        title1.setText("도착지: "+myApp.get_m_CUST_ADDRDONGNM2());

        Button title2 = (Button) findViewById(R.id.title2);
        // title2 gets no click listener, unlike title and title1, so it only displays the two
        // times.
        title2.setText("접수시간: "+myApp.get_m_status()+" 완료시간: "+myApp.get_m_status1());

        Button cmdkisanm = (Button) findViewById(R.id.cmdkisanm);
        // The driver name button is display-only; it is never registered with a listener.
        cmdkisanm.setText(myApp.get_m_KISA_NM());

        //닫기버튼
        Button closepopup = (Button) findViewById(R.id.cmdpopupclose);
        closepopup.setOnClickListener(this);

        //접수이력버튼
        Button closepopuphis = (Button) findViewById(R.id.cmdpopuphis);
        closepopuphis.setOnClickListener(this);

        // Every action button starts enabled; the status checks below only ever disable buttons
        // and never re-enable them.
        Button cmd = (Button) findViewById(R.id.cmd);
        cmd.setOnClickListener(this);

        Button cmd1 = (Button) findViewById(R.id.cmd1);
        cmd1.setOnClickListener(this);

        Button cmd2 = (Button) findViewById(R.id.cmd2);
        cmd2.setOnClickListener(this);

        Button cmd3 = (Button) findViewById(R.id.cmd3);
        cmd3.setOnClickListener(this);

        Button cmd4 = (Button) findViewById(R.id.cmd4);
        cmd4.setOnClickListener(this);

        Button cmd5 = (Button) findViewById(R.id.cmd5);
        cmd5.setOnClickListener(this);

        Button cmd6 = (Button) findViewById(R.id.cmd6);
        cmd6.setOnClickListener(this);

        Button cmd7 = (Button) findViewById(R.id.cmd7);
        cmd7.setOnClickListener(this);

        Button cmd8 = (Button) findViewById(R.id.cmd8);
        cmd8.setOnClickListener(this);

        Button cmd9 = (Button) findViewById(R.id.cmd9);
        cmd9.setOnClickListener(this);

        //예약버튼
        Button cmd88 = (Button) findViewById(R.id.cmd88);
        cmd88.setOnClickListener(this);

        //대기버튼
        Button cmd99 = (Button) findViewById(R.id.cmd99);
        cmd99.setOnClickListener(this);

        Button cmd10 = (Button) findViewById(R.id.cmd10);
        cmd10.setOnClickListener(this);

        //외부업체전화버튼
        Button cmd11 = (Button) findViewById(R.id.cmd11);
        cmd11.setOnClickListener(this);

        //공인도장버튼
        Button cmd12 = (Button) findViewById(R.id.cmd12);
        cmd12.setOnClickListener(this);

        Button cmdorderinfo = (Button) findViewById(R.id.cmdorderinfo);
        cmdorderinfo.setOnClickListener(this);

        //등록카드 보여주기
        Button cmdcardinfo = (Button) findViewById(R.id.cmdcardinfo);
        cmdcardinfo.setOnClickListener(this);

        //카드가 아닐경우 카드정보 비활성화
        if(!myApp.get_m_ETC4().equals("카드")){
            // The card button stays enabled only when ETC4 is exactly 카드. equals is called on the
            // getter's result, so that value must not be null here, or onCreate throws
            // NullPointerException.
            cmdcardinfo.setEnabled(false);
            cmdcardinfo.setBackgroundResource(R.drawable.rounded_corner9);
        }
        //대기select
        if(myApp.get_m_Status().equals("대기")){
            // Status strings are compared exactly and differ from one another, so at most one of
            // the status blocks runs. Each block pairs setEnabled(false) with the rounded_corner9
            // background, so both lists must be changed together. Here cmd1, cmd2, cmd3 and cmd7
            // stay usable.
            cmd.setEnabled(false);
            cmd4.setEnabled(false);
            cmd5.setEnabled(false);
            cmd6.setEnabled(false);
            //예약버튼
            cmd88.setEnabled(false);
            //대기버튼
            cmd99.setEnabled(false);
            cmd8.setEnabled(false);
            cmd9.setEnabled(false);
            cmd10.setEnabled(false);

            cmd.setBackgroundResource(R.drawable.rounded_corner9);
            cmd4.setBackgroundResource(R.drawable.rounded_corner9);
            cmd5.setBackgroundResource(R.drawable.rounded_corner9);
            cmd6.setBackgroundResource(R.drawable.rounded_corner9);
            //예약버튼
            cmd88.setBackgroundResource(R.drawable.rounded_corner9);
            //대기버튼
            cmd99.setBackgroundResource(R.drawable.rounded_corner9);
            cmd8.setBackgroundResource(R.drawable.rounded_corner9);
            cmd9.setBackgroundResource(R.drawable.rounded_corner9);
            cmd10.setBackgroundResource(R.drawable.rounded_corner9);
        }


        //접수select
        if(myApp.get_m_Status().equals("접수")){
            // The 접수 block disables the same set as the 대기 block, except that cmd1 takes the place
            // of cmd, so cmd stays enabled here.
            cmd1.setEnabled(false);
            cmd4.setEnabled(false);
            cmd5.setEnabled(false);
            cmd6.setEnabled(false);
            //예약버튼
            cmd88.setEnabled(false);
            //대기버튼
            cmd99.setEnabled(false);
            cmd8.setEnabled(false);
            cmd9.setEnabled(false);
            cmd10.setEnabled(false);

            cmd1.setBackgroundResource(R.drawable.rounded_corner9);
            cmd4.setBackgroundResource(R.drawable.rounded_corner9);
            cmd5.setBackgroundResource(R.drawable.rounded_corner9);
            cmd6.setBackgroundResource(R.drawable.rounded_corner9);
            //예약버튼
            cmd88.setBackgroundResource(R.drawable.rounded_corner9);
            //대기버튼
            cmd99.setBackgroundResource(R.drawable.rounded_corner9);
            cmd8.setBackgroundResource(R.drawable.rounded_corner9);
            cmd9.setBackgroundResource(R.drawable.rounded_corner9);
            cmd10.setBackgroundResource(R.drawable.rounded_corner9);

        }

        //공유select
        if(myApp.get_m_Status().equals("공유")) {
            // Same set again, with cmd2 disabled in place of cmd1, so both cmd and cmd1 stay
            // enabled for a 공유 order.
            cmd2.setEnabled(false);
            cmd4.setEnabled(false);
            cmd5.setEnabled(false);
            cmd6.setEnabled(false);
            //예약버튼
            cmd88.setEnabled(false);
            //대기버튼
            cmd99.setEnabled(false);
            cmd8.setEnabled(false);
            cmd9.setEnabled(false);
            cmd10.setEnabled(false);

            cmd2.setBackgroundResource(R.drawable.rounded_corner9);
            cmd4.setBackgroundResource(R.drawable.rounded_corner9);
            cmd5.setBackgroundResource(R.drawable.rounded_corner9);
            cmd6.setBackgroundResource(R.drawable.rounded_corner9);
            //예약버튼
            cmd88.setBackgroundResource(R.drawable.rounded_corner9);
            //대기버튼
            cmd99.setBackgroundResource(R.drawable.rounded_corner9);
            cmd8.setBackgroundResource(R.drawable.rounded_corner9);
            cmd9.setBackgroundResource(R.drawable.rounded_corner9);
            cmd10.setBackgroundResource(R.drawable.rounded_corner9);

        }

        //배차select
        if(myApp.get_m_Status().equals("배차") || myApp.get_m_Status().equals("오더배차")){
            // Dispatched states disable only cmd4, the 오더배차 change. Every other button stays
            // enabled unless the BAECHA_YN check at the end also disables cmd5.
            cmd4.setEnabled(false);
            cmd4.setBackgroundResource(R.drawable.rounded_corner9);
        }

        //픽업select
        if(myApp.get_m_Status().equals("픽업") || myApp.get_m_Status().equals("오더픽업")){
            // Picked-up states disable cmd4 and cmd5, so the 오더배차 and 오더픽업 changes are both
            // unavailable.
            cmd4.setEnabled(false);
            cmd5.setEnabled(false);
            cmd4.setBackgroundResource(R.drawable.rounded_corner9);
            cmd5.setBackgroundResource(R.drawable.rounded_corner9);
        }

        //완료select
        if(myApp.get_m_Status().equals("완료") || myApp.get_m_Status().equals("배송완료")){
            // Completed states disable cmd through cmd6, while cmd7, cmd8, cmd9, cmd88, cmd99 and
            // cmd10 remain enabled.
            cmd.setEnabled(false);
            cmd1.setEnabled(false);
            cmd2.setEnabled(false);
            cmd3.setEnabled(false);
            cmd4.setEnabled(false);
            cmd5.setEnabled(false);
            cmd6.setEnabled(false);
            cmd.setBackgroundResource(R.drawable.rounded_corner9);
            cmd1.setBackgroundResource(R.drawable.rounded_corner9);
            cmd2.setBackgroundResource(R.drawable.rounded_corner9);
            cmd3.setBackgroundResource(R.drawable.rounded_corner9);
            cmd4.setBackgroundResource(R.drawable.rounded_corner9);
            cmd5.setBackgroundResource(R.drawable.rounded_corner9);
            cmd6.setBackgroundResource(R.drawable.rounded_corner9);
        }

        //배차여부 N이면 오더픽업버튼 비활성화
        if(myApp.get_m_BAECHA_YN().equals("N")){
            // Runs after the status checks, whatever the status. For example, status 배차 with
            // BAECHA_YN N ends with cmd4 and cmd5 disabled; with status 픽업, cmd5 is already
            // disabled and nothing changes.
            cmd5.setEnabled(false);
            cmd5.setBackgroundResource(R.drawable.rounded_corner9);
        }

    }

    @Override
    public void onDestroy() {
        textview =null;
        super.onDestroy();
    }
    @Override
    public void onClick(View v)
    {
        // MyApp is fetched once per click. Several cases write values into it just before starting
        // the next screen, which is how they hand data over.
        MyApp myApp = (MyApp) getApplicationContext();
        switch(v.getId()) {
            case R.id.cmdpopupclose:
                //닫기버튼
                finish();
                break;
            case R.id.cmdpopuphis:
                //접수이력확인버튼
                Intent i4 = new Intent(this, Orderhis.class);
                startActivity(i4);
                break;
            case R.id.title:
                //출발지버튼 선택시 지도 보이기
                myApp.set_m_addr(myApp.get_m_CUST_ADDRDONGNM1());
                // The origin goes into m_addr with m_lat cleared. The cmd9 case opens the same
                // Mymap with both values cleared, so the two cases differ only in m_addr.
                myApp.set_m_lat("");
                Intent i = new Intent(this, Mymap.class);
                startActivity(i);
                break;
            case R.id.title1:
                //도착지버튼 선택시 지도 보이기
                //global변수에 담아놓기
                myApp.set_m_cust_addr1(myApp.get_m_CUST_ADDRDONGNM1());
                // Origin and destination are copied into separate MyApp fields before Mymaparrive
                // starts.
                myApp.set_m_cust_addr2(myApp.get_m_CUST_ADDRDONGNM2());
                Intent i1 = new Intent(this, Mymaparrive.class);
                startActivity(i1);
                break;
            // The *_save cases only show a confirmation dialog; no request is sent until the user
            // taps Yes.
            case R.id.cmd:
                //대기버튼
                cmd_save();
                break;
            case R.id.cmd1:
                //접수버튼
                cmd1_save();
                break;
            case R.id.cmd2:
                //공유버튼
                cmd2_save();
                break;
            case R.id.cmd3:
                //담당기사정보
                Intent i2 = new Intent(this, Mykisapop.class);
                startActivity(i2);
                // finish right after startActivity removes this popup from the back stack, so
                // returning from Mykisapop does not show it again.
                finish();
                break;
            case R.id.cmd4:
                //오더배차버튼
                cmd4_save();
                break;
            case R.id.cmd5:
                //오더픽업버튼
                cmd5_save();
                break;
            case R.id.cmd6:
                //배송완료버튼
                cmd6_save();
                break;
            case R.id.cmd7:
                //취소버튼
                cmd7_save();
                break;
            case R.id.cmd8:
                //기사서명버튼
                Intent i3 = new Intent(this, WebSign.class);
                startActivity(i3);
                break;
            case R.id.cmd9:
                //기사위치 버튼
                myApp.set_m_addr("");
                myApp.set_m_lat("");
                Intent i6 = new Intent(this, Mymap.class);
                startActivity(i6);
                // As with cmd3, the popup closes after the map opens. The other navigation cases
                // leave it open underneath.
                finish();
                break;
            case R.id.cmd88:
                //예약버튼
                cmd88_save();
                break;
            case R.id.cmd99:
                //대기버튼 화면
                Intent i5 = new Intent(this, Kongik1.class);
                startActivity(i5);
                break;
            case R.id.cmd10:
                //기사전화버튼
                kisacall();
                break;
            case R.id.cmd11:
                //외부업체전화버튼
                compcall();
                break;
            case R.id.cmd12:
                //공인도장버튼
                Intent i12 = new Intent(this, Kongis1.class);
                startActivity(i12);
                break;
            //주문상세정보
            case R.id.cmdorderinfo:
                Intent io = new Intent(this, Orddetail.class);
                startActivity(io);
                break;
            //등록카드보여주기
            case R.id.cmdcardinfo:
                Intent ic = new Intent(this, Cardinfo.class);
                startActivity(ic);
                break;
        }
    }

    //기사전화버튼
    private void kisacall()
    {
        // Stores the driver's name and phone number in the shared fields; the dialog message uses
        // the name, and the Yes listener dials the number.
        MyApp myApp = (MyApp) getApplicationContext();
        s_name = myApp.get_m_KISA_NM();
        s_callbun = myApp.get_m_KISA_HPNO();

        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
        alert_confirm.setMessage(s_name+" 전화 하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        //'Yes' 버튼 클릭시 이벤트
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + s_callbun));
                        // ACTION_CALL dials immediately and needs the CALL_PHONE permission,
                        // without which startActivity throws SecurityException. An empty number
                        // yields the URI tel: with no digits.
                        startActivity(callIntent);

                    }
                }).setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //'No' 버튼 클릭시 팝업창 사라지게 하는 이벤트
                        dialog.cancel();
                    }
                });

        // The title is set on the created dialog, after create, and the dialog is then shown.
        AlertDialog alert = alert_confirm.create();
        alert.setTitle("전화걸기");
        alert.show();
    }

    //외부업체전화버튼
    private void compcall()
    {
        MyApp myApp = (MyApp) getApplicationContext();
        // The prompt names the value of CUST_ADDRDONGNM1, the same text shown on the origin
        // button, and dials CUST_HPNO.
        s_name = myApp.get_m_CUST_ADDRDONGNM1();
        s_callbun = myApp.get_m_CUST_HPNO();

        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
        alert_confirm.setMessage(s_name+" 전화 하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        //'Yes' 버튼 클릭시 이벤트
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + s_callbun));
                        startActivity(callIntent);

                    }
                }).setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //'No' 버튼 클릭시 팝업창 사라지게 하는 이벤트
                        dialog.cancel();
                    }
                });

        AlertDialog alert = alert_confirm.create();
        alert.setTitle("전화걸기");
        alert.show();
    }

    private void cmd_save() {
        // setCancelable(false) keeps Back and outside taps from closing the dialog, so the user
        // has to pick Yes or No.
        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
        alert_confirm.setMessage("대기로 변경하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An AsyncTask can be executed only once, so each Yes builds a fresh task.
                        // Its status is still PENDING at this point, so execute runs and sends
                        // code 00.
                        final CheckTypesTask1 task1 = new CheckTypesTask1();
                        if (task1.getStatus() != AsyncTask.Status.RUNNING) {
                            task1.execute("00");
                        }

                    }
                }).setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //'No' 버튼 클릭시 팝업창 사라지게 하는 이벤트
                        dialog.cancel();
                    }
                });

        AlertDialog alert = alert_confirm.create();
        alert.setTitle("대기");
        alert.show();
    }

    private void cmd1_save() {
        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
        alert_confirm.setMessage("접수로 변경하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same flow as cmd_save, but sends code 01 after the 접수 confirmation.
                        final CheckTypesTask1 task1 = new CheckTypesTask1();
                        if (task1.getStatus() != AsyncTask.Status.RUNNING) {
                            task1.execute("01");
                        }
                    }
                }).setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //'No' 버튼 클릭시 팝업창 사라지게 하는 이벤트
                        dialog.cancel();
                    }
                });

        AlertDialog alert = alert_confirm.create();
        alert.setTitle("접수");
        alert.show();
    }

    private void cmd2_save() {
        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
        alert_confirm.setMessage("공유로 변경하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same flow as cmd_save, sending code 02 for 공유.
                        final CheckTypesTask1 task1 = new CheckTypesTask1();
                        if (task1.getStatus() != AsyncTask.Status.RUNNING) {
                            task1.execute("02");
                        }
                    }
                }).setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //'No' 버튼 클릭시 팝업창 사라지게 하는 이벤트
                        dialog.cancel();
                    }
                });

        AlertDialog alert = alert_confirm.create();
        alert.setTitle("공유");
        alert.show();
    }

    private void cmd4_save() {
        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
        alert_confirm.setMessage("오더배차로 변경하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same flow as cmd_save, sending code 03 for 오더배차.
                        final CheckTypesTask1 task1 = new CheckTypesTask1();
                        if (task1.getStatus() != AsyncTask.Status.RUNNING) {
                            task1.execute("03");
                        }
                    }
                }).setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //'No' 버튼 클릭시 팝업창 사라지게 하는 이벤트
                        dialog.cancel();
                    }
                });

        AlertDialog alert = alert_confirm.create();
        alert.setTitle("오더배차");
        alert.show();
    }

    private void cmd5_save() {
        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
        alert_confirm.setMessage("오더픽업으로 변경하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same flow as cmd_save, sending code 04 for 오더픽업.
                        final CheckTypesTask1 task1 = new CheckTypesTask1();
                        if (task1.getStatus() != AsyncTask.Status.RUNNING) {
                            task1.execute("04");
                        }
                    }
                }).setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //'No' 버튼 클릭시 팝업창 사라지게 하는 이벤트
                        dialog.cancel();
                    }
                });

        AlertDialog alert = alert_confirm.create();
        alert.setTitle("오더픽업");
        alert.show();
    }

    private void cmd6_save() {
        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
        alert_confirm.setMessage("배달완료로 변경하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same flow as cmd_save, sending code 16 for 배달완료.
                        final CheckTypesTask1 task1 = new CheckTypesTask1();
                        if (task1.getStatus() != AsyncTask.Status.RUNNING) {
                            task1.execute("16");
                        }
                    }
                }).setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //'No' 버튼 클릭시 팝업창 사라지게 하는 이벤트
                        dialog.cancel();
                    }
                });

        AlertDialog alert = alert_confirm.create();
        alert.setTitle("배달완료");
        alert.show();
    }

    //예약버튼
    private void cmd88_save() {
        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
        alert_confirm.setMessage("예약으로 변경하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same flow as cmd_save, sending code 05 for 예약. Codes are not in numeric
                        // order across the buttons.
                        final CheckTypesTask1 task1 = new CheckTypesTask1();
                        if (task1.getStatus() != AsyncTask.Status.RUNNING) {
                            task1.execute("05");
                        }
                    }
                }).setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //'No' 버튼 클릭시 팝업창 사라지게 하는 이벤트
                        dialog.cancel();
                    }
                });

        AlertDialog alert = alert_confirm.create();
        alert.setTitle("예약");
        alert.show();
    }

    private void cmd7_save() {
        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
        alert_confirm.setMessage("취소로 변경하시겠습니까 ?").setCancelable(false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same flow as cmd_save, sending code 18 for 취소. cmd7 is never disabled in
                        // onCreate, so this dialog can be reached in every status.
                        final CheckTypesTask1 task1 = new CheckTypesTask1();
                        if (task1.getStatus() != AsyncTask.Status.RUNNING) {
                            task1.execute("18");
                        }
                    }
                }).setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //'No' 버튼 클릭시 팝업창 사라지게 하는 이벤트
                        dialog.cancel();
                    }
                });

        AlertDialog alert = alert_confirm.create();
        alert.setTitle("취소");
        alert.show();
    }

    /**
     * Sends one status change as a GET request built from MyApp values. The response is read into
     * output but never used. A failure sets saveFailed, so the popup stays open and reports it.
     */
    private void order_save(String para) {
        // Reset at the start of each call, so a failure from an earlier attempt does not carry
        // into this one.
        saveFailed = false;
        StringBuilder output = new StringBuilder();
        MyApp myApp = (MyApp) getApplicationContext();
        // If encoding throws, couponValue stays empty and the request is still sent, with an empty
        // kisa_nm parameter.
        String couponValue = "";
        try{
            couponValue = URLEncoder.encode(myApp.get_m_KISA_NM(), "UTF-8");
        }catch (Exception e){}
        HttpURLConnection conn = null;
        BufferedReader br = null;
        try {
            // Only the driver name is URL-encoded; the other values are inserted as they are. For
            // example, para 03 produces
            // statussave1.php?f_seq=<v_seq>&gbn=03&recv_seq=<recv_seq>&kisa_seq=<kisa_seq>&kisa_nm=<encoded
            // name>, sent as a GET request, the default method.
            String url_addr = myApp.get_v_url()+"admin/statussave1.php?f_seq="+myApp.get_v_seq()+"&gbn="+para+"&recv_seq="+myApp.get_m_recv_seq()+"&kisa_seq="+myApp.get_m_kisa_seq()+"&kisa_nm="+couponValue;
            URL url = new URL(url_addr);
            conn = (HttpURLConnection) url.openConnection();
            if (conn != null) {
                // Both connecting and reading the response are bounded by a timeout.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                // With caches off, each status change is requested from the server rather than
                // answered from a stored response.
                conn.setUseCaches(false);
                // getResponseCode is where the request is actually sent. Any status other than
                // 200, including other 2xx codes, sets saveFailed.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    // Reads line by line until readLine returns null at the end of the stream,
                    // appending a newline after each line.
                    for (; ; ) {
                        String line = br.readLine();
                        if (line == null) break;
                        output.append(line + "\n");
                    }
                    br.close();
                } else {
                    saveFailed = true;
                }
                conn.disconnect();
            }
        } catch (Exception ex) {
            // The reader and connection are released below, and onPostExecute reports the failure.
            saveFailed = true;
            // The return still runs the finally block, so the reader and connection are released
            // on this path too.
            return;
        } finally {
            // On the success path the reader is already closed and the connection already
            // disconnected. Closing a BufferedReader a second time has no effect, so this cleanup
            // only matters after an exception.
            if (br != null) {
                try { br.close(); } catch (Exception e) {}
            }
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Runs order_save off the main thread with a spinner showing meanwhile, then finishes the
     * activity on success. The type parameters Integer and Double go unused; doInBackground always returns
     * null.
     */
    public class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
        /**
         * The ProgressDialog is created when the task is constructed, which happens on the main
         * thread inside a dialog listener, and it is tied to this activity.
         */
        ProgressDialog asyncDialog = new ProgressDialog(PopupActivity4.this);

        @Override
        protected void onPreExecute() { //작업 시작전
            asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            asyncDialog.setMessage("처리중입니다...");
            // Runs on the main thread before doInBackground starts, so the spinner is visible
            // during the whole request.
            asyncDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Double doInBackground(String... strings) {
            // Uses only the first argument. Every caller passes exactly one two-digit code;
            // calling execute with no arguments would throw ArrayIndexOutOfBoundsException.
            order_save(strings[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Double result) { //작업 끝난 후
            // Runs on the main thread after doInBackground returns. The spinner is dismissed
            // first, so it is gone before either the toast or finish.
            asyncDialog.dismiss();
            super.onPostExecute(result);
            if (saveFailed) {
                // On failure the popup stays open with its buttons unchanged, so the user can
                // confirm the same change again.
                Toast.makeText(PopupActivity4.this, "처리에 실패했습니다. 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
                return;
            }
            //현재 Activity 종료
            finish();
        }
    }
}
