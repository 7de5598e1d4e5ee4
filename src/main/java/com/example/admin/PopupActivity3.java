/*
 * Shows a dimmed, title-less popup with three choices and a close button. Picking a choice stores
 * a fixed label in the shared MyApp through set_m_ETC4, returns the same label to the calling
 * activity under the "resultSetting" extra with RESULT_OK, and then closes.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class PopupActivity3 extends Activity implements View.OnClickListener {
    TextView textview;
    android.content.Intent intent;
    Bundle extraBundle;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API levels above 9, allows all thread operations, including network or disk access on
        // the main thread, before super.onCreate runs.
        if (android.os.Build.VERSION.SDK_INT > 9)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        super.onCreate(savedInstanceState);

        // 액티비티 타이틀 감추기
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

        // 레이아웃 설정
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        // FLAG_DIM_BEHIND with dimAmount 0.7 darkens the activity underneath, so this window reads
        // as a dialog over it.
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.7f;
        getWindow().setAttributes(lpWindow);

        // 레이아웃 XML 읽기
        setContentView(R.layout.popup3);

        // 버튼 연결
        Button btn_back = (Button) findViewById(R.id.cmdpopupclose);
        btn_back.setOnClickListener(this);

        Button btn1 = (Button) findViewById(R.id.cmd1);
        btn1.setOnClickListener(this);

        Button btn2 = (Button) findViewById(R.id.cmd2);
        btn2.setOnClickListener(this);

        Button btn3 = (Button) findViewById(R.id.cmd3);
        btn3.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        textview = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The application context must be a MyApp instance, otherwise this cast throws
        // ClassCastException on every click.
        MyApp myApp = ((MyApp) getApplicationContext());
        String str = "";
        android.content.Intent intent = new android.content.Intent();

        switch (v.getId()) {

            // Finishing here sets no result, so the caller receives RESULT_CANCELED with no data.
            case R.id.cmdpopupclose:
                finish();
                break;

            // Each choice writes its label to MyApp before finishing, so the value is visible
            // app-wide even if the caller ignores the result.
            case R.id.cmd1:
                str = "결제";
                myApp.set_m_ETC4(str);
                intent.putExtra("resultSetting", str);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.cmd2:
                str = "캐시";
                myApp.set_m_ETC4(str);
                intent.putExtra("resultSetting", str);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.cmd3:
                str = "서비스";
                myApp.set_m_ETC4(str);
                intent.putExtra("resultSetting", str);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
