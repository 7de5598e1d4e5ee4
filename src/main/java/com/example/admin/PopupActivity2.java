/*
 * Shows a dimmed category picker popup for the caller. Each of the eleven category buttons writes
 * its label to MyApp through set_m_ETC3. It also returns that label as the "resultSetting" extra
 * with RESULT_OK, then finishes. The close button finishes without setting a result.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class PopupActivity2 extends Activity implements OnClickListener {
	Intent intent;
	Bundle extraBundle;
	TextView textview;
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		if (android.os.Build.VERSION.SDK_INT > 9) {
	         StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	         StrictMode.setThreadPolicy(policy);
		}
	    super.onCreate(savedInstanceState);
		
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	 
	    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
	    layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	    layoutParams.dimAmount = 0.7f;
	    getWindow().setAttributes(layoutParams);
	 
		setContentView(R.layout.popup2);
		
		//버튼설정
		Button cmdpopupclose=(Button)findViewById(R.id.cmdpopupclose);
	    // Every id handled in onClick must get a listener here; a button left out would do nothing
	    // when tapped.
	    cmdpopupclose.setOnClickListener(this);
	    Button cmd=(Button)findViewById(R.id.cmd);
	    cmd.setOnClickListener(this);
	    Button cmd1=(Button)findViewById(R.id.cmd1);
	    cmd1.setOnClickListener(this);
	    Button cmd2=(Button)findViewById(R.id.cmd2);
	    cmd2.setOnClickListener(this);
	    Button cmd3=(Button)findViewById(R.id.cmd3);
	    cmd3.setOnClickListener(this);
	    Button cmd4=(Button)findViewById(R.id.cmd4);
	    cmd4.setOnClickListener(this);
	    Button cmd5=(Button)findViewById(R.id.cmd5);
	    cmd5.setOnClickListener(this);
	    Button cmd6=(Button)findViewById(R.id.cmd6);
	    cmd6.setOnClickListener(this);
	    Button cmd7=(Button)findViewById(R.id.cmd7);
	    cmd7.setOnClickListener(this);
	    Button cmd8=(Button)findViewById(R.id.cmd8);
	    cmd8.setOnClickListener(this);
	    Button cmd9=(Button)findViewById(R.id.cmd9);
	    cmd9.setOnClickListener(this);
	    Button cmd10=(Button)findViewById(R.id.cmd10);
	    cmd10.setOnClickListener(this);
	}
	public void onDestroy()
	{
	    textview=null;
	    super.onDestroy();
	}
	
	public void onClick(View v) {
		// The chosen label is stored globally and also returned in the result intent, so the
		// caller can read it either way.
		MyApp myapp=(MyApp)getApplicationContext();// 글로벌변수설정
    	Intent intent=new Intent();
		switch(v.getId()) {
		case R.id.cmdpopupclose:
		    // No result is set here, so the caller receives the default RESULT_CANCELED with no
		    // data.
		    finish();
		    break;
		case R.id.cmd: //물품
			// The global value and the returned extra are always the same label. Adding a category
			// needs a layout button, a listener in onCreate and a matching case here.
			myapp.set_m_ETC3("물품");
			intent.putExtra("resultSetting", "물품");
			setResult(RESULT_OK, intent);
		    finish();
			break;
		case R.id.cmd1: //핸드폰
			myapp.set_m_ETC3("핸드폰");
			intent.putExtra("resultSetting", "핸드폰");
			setResult(RESULT_OK, intent);
		    finish();
			break;
		case R.id.cmd2: //케익
			myapp.set_m_ETC3("케익");
			intent.putExtra("resultSetting", "케익");
			setResult(RESULT_OK, intent);
		    finish();
			break;
		case R.id.cmd3: //꽃
			myapp.set_m_ETC3("꽃");
			intent.putExtra("resultSetting", "꽃");
			setResult(RESULT_OK, intent);
		    finish();
			break;
		case R.id.cmd4: //떡
			myapp.set_m_ETC3("떡");
			intent.putExtra("resultSetting", "떡");
			setResult(RESULT_OK, intent);
		    finish();
			break;
		case R.id.cmd5: //의류
			myapp.set_m_ETC3("의류");
			intent.putExtra("resultSetting", "의류");
			setResult(RESULT_OK, intent);
		    finish();
			break;
		case R.id.cmd6: //통닭
			myapp.set_m_ETC3("통닭");
			intent.putExtra("resultSetting", "통닭");
			setResult(RESULT_OK, intent);
		    finish();
			break;
		case R.id.cmd7: //피자
			myapp.set_m_ETC3("피자");
			intent.putExtra("resultSetting", "피자");
			setResult(RESULT_OK, intent);
		    finish();
			break;
		case R.id.cmd8: //족발
			myapp.set_m_ETC3("족발");
			intent.putExtra("resultSetting", "족발");
			setResult(RESULT_OK, intent);
		    finish();
			break;
		case R.id.cmd9: //화분
			myapp.set_m_ETC3("화분");
			intent.putExtra("resultSetting", "화분");
			setResult(RESULT_OK, intent);
		    finish();
			break;
		case R.id.cmd10: //푸드
			myapp.set_m_ETC3("푸드");
			intent.putExtra("resultSetting", "푸드");
			setResult(RESULT_OK, intent);
		    finish();
			break;
		}
	}
}
