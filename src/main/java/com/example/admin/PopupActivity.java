/*
 * Shows a dimmed popup without a title that offers a fixed list of label buttons. Tapping a label
 * stores it in the shared MyApp through set_m_ETC1 and also returns it to the caller as the
 * "resultSetting" extra with RESULT_OK. The popup then closes. The close button returns the same
 * label as the first button, so the caller always receives a result from it rather than a cancel.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class PopupActivity extends Activity implements OnClickListener {
	TextView textview;
	Intent intent;
	Bundle extraBundle;
	
	@SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {

		// Above API 9, every StrictMode thread check is lifted for the main thread. This replaces
		// any thread policy already set there, including one enabled by StrictMode.enableDefaults.
		if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        super.onCreate(savedInstanceState);
        
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A new LayoutParams with FLAG_DIM_BEHIND replaces the window attributes, so the screen
        // behind the popup is darkened to 70 percent.
        WindowManager.LayoutParams    layoutParams    = new WindowManager.LayoutParams();   

        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount   = 0.7f;
        getWindow().setAttributes(layoutParams);

        setContentView(R.layout.popup);

        ((Button) findViewById(R.id.cmdpopupclose)).setOnClickListener(this);  
        ((Button) findViewById(R.id.cmd)).setOnClickListener(this);
        ((Button) findViewById(R.id.cmd1)).setOnClickListener(this);
        ((Button) findViewById(R.id.cmd2)).setOnClickListener(this);
        ((Button) findViewById(R.id.cmd3)).setOnClickListener(this);
        ((Button) findViewById(R.id.cmd4)).setOnClickListener(this);
        ((Button) findViewById(R.id.cmd5)).setOnClickListener(this);
        ((Button) findViewById(R.id.cmd6)).setOnClickListener(this);
        ((Button) findViewById(R.id.cmd7)).setOnClickListener(this);
        ((Button) findViewById(R.id.cmd8)).setOnClickListener(this);
        ((Button) findViewById(R.id.cmd9)).setOnClickListener(this);
        ((Button) findViewById(R.id.cmd10)).setOnClickListener(this);
    }
    @Override
    public void onDestroy() {
    	
    	textview=null;
    	super.onDestroy();
    }
    

    /**
     * Each handled button writes the same label both to MyApp and to the result intent, so the
     * caller can read it from either place.
     */
    public void onClick(View v) {
            	
      MyApp myapp=(MyApp)getApplicationContext();
      Intent intent = new Intent();
    	
	   switch(v.getId()) {
	      case R.id.cmd : //구분
	          myapp.set_m_ETC1("구분");
	          intent.putExtra("resultSetting", "구분");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      // Close acts the same as the first button: it stores and returns that label with
	      // RESULT_OK.
	      case R.id.cmdpopupclose : //구분
	          myapp.set_m_ETC1("구분");
	          intent.putExtra("resultSetting", "구분");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd1 : //급송
	          myapp.set_m_ETC1("급송");
	          intent.putExtra("resultSetting", "급송");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd2 : //할증
	          myapp.set_m_ETC1("할증");
	          intent.putExtra("resultSetting", "할증");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd3 : //과적
	          myapp.set_m_ETC1("과적");
	          intent.putExtra("resultSetting", "과적");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd4 : //야간
	          myapp.set_m_ETC1("야간");
	          intent.putExtra("resultSetting", "야간");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd5 : //조조
	          myapp.set_m_ETC1("조조");
	          intent.putExtra("resultSetting", "조조");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd6 : //심야
	          myapp.set_m_ETC1("심야");
	          intent.putExtra("resultSetting", "심야");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd7 : //휴일
	          myapp.set_m_ETC1("휴일");
	          intent.putExtra("resultSetting", "휴일");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;          
	      case R.id.cmd8 : //택배
	          myapp.set_m_ETC1("택배");
	          intent.putExtra("resultSetting", "택배");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd9 : //당배
	          myapp.set_m_ETC1("당배");
	          intent.putExtra("resultSetting", "당배");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
  	      case R.id.cmd10 : //펑크
	          myapp.set_m_ETC1("펑크");
	          intent.putExtra("resultSetting", "펑크");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;	         
		   // Views with no case here leave the popup open and nothing is set.
		   default : 
			   break;
	   }
    	
    }
}
