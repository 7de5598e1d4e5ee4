/*
 * Shows a dimmed popup without a title that lists fifteen vehicle and service-type labels, bound
 * to the buttons cmd through cmd14. Tapping a label stores it in the shared MyApp through
 * set_m_ETC2 and returns it as the "resultSetting" extra with RESULT_OK, then closes the popup.
 * The close button only finishes. The caller then gets RESULT_CANCELED with no data, and the ETC2
 * value keeps what it held before.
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

public class PopupActivity1 extends Activity implements OnClickListener {
	TextView textview;
	Intent intent;
	Bundle extraBundle;
	
	@SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {

		// Above API 9, every StrictMode thread check is lifted for the main thread. This replaces
		// whatever thread policy was set there before.
		if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        super.onCreate(savedInstanceState);
        
        // Must be requested before setContentView installs the popup1 layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Replacing the window attributes with FLAG_DIM_BEHIND and a dim amount of 0.7 darkens the
        // screen behind the popup.
        WindowManager.LayoutParams    layoutParams    = new WindowManager.LayoutParams();   
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount   = 0.7f;
        getWindow().setAttributes(layoutParams);

        setContentView(R.layout.popup1);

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
        ((Button) findViewById(R.id.cmd11)).setOnClickListener(this);
        ((Button) findViewById(R.id.cmd12)).setOnClickListener(this);
        ((Button) findViewById(R.id.cmd13)).setOnClickListener(this);
        // No cast is needed here because setOnClickListener is defined on View.
        findViewById(R.id.cmd14).setOnClickListener(this);
        
    }
    @Override
    public void onDestroy() {
    	
    	textview=null;
    	super.onDestroy();
    }
    

    /**
     * Every label case stores the label in MyApp and in the result intent before finishing, so
     * both hold the same value.
     */
    public void onClick(View v) {
            	
  
      MyApp myapp=(MyApp)getApplicationContext();
      Intent intent = new Intent();
    	
	   switch(v.getId()) {
	      // Finishes without calling setResult, so the caller sees RESULT_CANCELED and the stored
	      // ETC2 value is left unchanged.
	      case R.id.cmdpopupclose : 
	    	  finish();
	          break;
	          
	      // The first button returns the generic category label itself.
	      case R.id.cmd : // 차종
	          myapp.set_m_ETC2("차종");
	          intent.putExtra("resultSetting", "차종");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd1 : // 3밴
	          myapp.set_m_ETC2("3밴");
	          intent.putExtra("resultSetting", "3밴");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd2 : //6밴
	          myapp.set_m_ETC2("6밴");
	          intent.putExtra("resultSetting", "6밴");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd3 : //1톤
	          myapp.set_m_ETC2("1톤");
	          intent.putExtra("resultSetting", "1톤");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd4 : //1.4톤
	          myapp.set_m_ETC2("1.4톤");
	          intent.putExtra("resultSetting", "1.4톤");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd5 : //2.5톤
	          myapp.set_m_ETC2("2.5톤");
	          intent.putExtra("resultSetting", "2.5톤");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd6 : //5톤
	          myapp.set_m_ETC2("5톤");
	          intent.putExtra("resultSetting", "5톤");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd7 : //8톤
	          myapp.set_m_ETC2("8톤");
	          intent.putExtra("resultSetting", "8톤");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;          
	      case R.id.cmd8 : //11톤
	          myapp.set_m_ETC2("11톤");
	          intent.putExtra("resultSetting", "11톤");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd9 : //백화점
	          myapp.set_m_ETC2("백화점");
	          intent.putExtra("resultSetting", "백화점");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
  	      case R.id.cmd10 : //심부름
	          myapp.set_m_ETC2("심부름");
	          intent.putExtra("resultSetting", "심부름");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;	
	      case R.id.cmd11 : //대리
	          myapp.set_m_ETC2("대리");
	          intent.putExtra("resultSetting", "대리");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd12 : //승용차
	          myapp.set_m_ETC2("승용차");
	          intent.putExtra("resultSetting", "승용차");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd13 : //배달대행
	          myapp.set_m_ETC2("배달대행");
	          intent.putExtra("resultSetting", "배달대행");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;
	      case R.id.cmd14 : //자체배달
	          myapp.set_m_ETC2("자체배달");
	          intent.putExtra("resultSetting", "자체배달");
	          setResult(RESULT_OK, intent);
	          finish();
	          break;   	          	          
		   // Views with no case here leave the popup open and store nothing.
		   default : 
			   break;
	   }
    	
    }
}
