/*
 * Opens one of many screens per button and closes itself when a broadcast with action "Index"
 * arrives. onCreate relaxes the thread policy and makes the window untitled with the content
 * behind it dimmed. It then registers the finishing receiver and binds every button to onClick.
 * onClick maps each button id to a target activity, most of them launched with CLEAR_TOP and
 * SINGLE_TOP so that an existing instance is brought forward. The receiver registered in onCreate
 * is unregistered in onDestroy, and the two calls must stay paired.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class Index extends Activity implements View.OnClickListener {
	TextView textview; Intent intent; Bundle extraBundle;
	
	@SuppressLint("NewApi") @Override protected void onCreate(Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT > 9) {
			// permitAll lifts every StrictMode thread check, such as network or disk access on the
			// main thread, on API levels above 9.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
    	}
    	
		super.onCreate(savedInstanceState);
    	// requestWindowFeature has to run before setContentView, or Android throws an
    	// AndroidRuntimeException.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	// A new LayoutParams replaces the window's attributes; FLAG_DIM_BEHIND with dimAmount 0.7
    	// darkens whatever is behind this window by 70 percent.
    	WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
    	lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    	lpWindow.dimAmount = 0.7f;
    	getWindow().setAttributes(lpWindow);
        setContentView(R.layout.index);

        // Registered once per creation; the receiver stays active until onDestroy unregisters it.
        registerFinishedReceiver(); 

        Button cmd01;
        cmd01 = (Button) findViewById(R.id.cmd1);
		cmd01.setOnClickListener(this);
        cmd01 = (Button) findViewById(R.id.cmd2);
		cmd01.setOnClickListener(this);
        cmd01 = (Button) findViewById(R.id.cmd3);
		cmd01.setOnClickListener(this);
        cmd01 = (Button) findViewById(R.id.cmd4);
		cmd01.setOnClickListener(this);
        cmd01 = (Button) findViewById(R.id.cmd5);
		cmd01.setOnClickListener(this);
        cmd01 = (Button) findViewById(R.id.cmd6);
		cmd01.setOnClickListener(this);
        cmd01 = (Button) findViewById(R.id.cmd7);
		cmd01.setOnClickListener(this);
        cmd01 = (Button) findViewById(R.id.cmd8);
		cmd01.setOnClickListener(this);
        cmd01 = (Button) findViewById(R.id.cmd9);
		cmd01.setOnClickListener(this);
        cmd01 = (Button) findViewById(R.id.cmd10);
		cmd01.setOnClickListener(this);
        cmd01 = (Button) findViewById(R.id.cmd11);
		cmd01.setOnClickListener(this);
        cmd01 = (Button) findViewById(R.id.cmd12);
		cmd01.setOnClickListener(this);
        cmd01 = (Button) findViewById(R.id.cmd13);
		cmd01.setOnClickListener(this);
        cmd01 = (Button) findViewById(R.id.cmdaddr);
		cmd01.setOnClickListener(this);
        cmd01 = (Button) findViewById(R.id.cmdbae);
		cmd01.setOnClickListener(this);		
        cmd01 = (Button) findViewById(R.id.cmdorderinq);
		cmd01.setOnClickListener(this);	
    }

	@Override public void onDestroy() {
		textview = null;		
		// Must match the registration in onCreate; unregisterReceiver throws
		// IllegalArgumentException for a receiver that is not registered.
		unregisterFinishedReceiver();
        super.onDestroy();
    }
	
	@Override public void onClick(View v) {
		 MyApp appState;
		 Intent intent;
		   
		 appState = ((MyApp)getApplicationContext());	    		 
		 switch (v.getId()) {
         case R.id.cmd1:
        		// With CLEAR_TOP and SINGLE_TOP, if MyUse is already in the task, the activities
        		// above it are closed and that instance receives the intent through onNewIntent
        		// instead of being recreated.
        		intent = new Intent(this, MyUse.class);
        		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	  	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        		this.startActivity(intent);
       		break;
         case R.id.cmd2:
     		intent = new Intent(this, Mykisa.class);
	  	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	  	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
     		this.startActivity(intent);
       		break;
         case R.id.cmd3:
     		intent = new Intent(this, Mystore.class);
	  	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	  	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
     		this.startActivity(intent);
       		break;
         case R.id.cmd4:
     		intent = new Intent(this, Mystore1.class);
	  	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	  	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
     		this.startActivity(intent);
       		break;
         case R.id.cmdaddr:
      		intent = new Intent(this, Mystore2.class);
 	  	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
 	  	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      		this.startActivity(intent);
        	break;
         case R.id.cmdbae:
       		intent = new Intent(this, Kisabaen.class);
  	  	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  	  	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
       		this.startActivity(intent);
       		break;
         case R.id.cmd5:
         	// Both outcomes of the get_m_kisa_map() check start Mymap1 with the same flags.
         	if (appState.get_m_kisa_map().equals("1") ) { 
         	    intent = new Intent(this, Mymap1.class);
         	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
         	    this.startActivity(intent);
         	} else {
         	    intent = new Intent(this, Mymap1.class);
         	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
         	    this.startActivity(intent); 
         	}                       	
       		break;
        case R.id.cmd6:
     		    intent = new Intent(this, Kongi.class);
  	  	        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  	  	        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
     		    this.startActivity(intent);  
       		break;
       case R.id.cmd7:
        		intent = new Intent(this, Myamt.class);
     	  	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     	  	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        		this.startActivity(intent);
       		break;
       //문자
       case R.id.cmd8:
     		intent = new Intent(this, Sms.class);
  	  	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  	  	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
     		this.startActivity(intent);        	
    		break;
       //자세한정보
       case R.id.cmd9:
     		intent = new Intent(this, Mycid.class);
  	  	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  	  	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
     		this.startActivity(intent);        	
    		break;        		
        //집계
       case R.id.cmd10:
        		intent = new Intent(this, Totalcac.class);
     	  	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     	  	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        		this.startActivity(intent);
       		break;       		
        //설정
       case R.id.cmd11:
        		intent = new Intent(this, Myset.class);
     	  	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     	  	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        		this.startActivity(intent);
       		break;
        //창닫기
       case R.id.cmd12:
     		    // Closes only this menu; no other screen is started.
     		    finish();  
       		    break;                		
	    //출차정산
	    case R.id.cmd13:
	  		intent = new Intent(this, Storehal.class);
		  	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		  	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			this.startActivity(intent);	        	
	    	break;
	    case R.id.cmdorderinq:
	  		intent = new Intent(this, Orderinq.class);
		  	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		  	// Unlike the other targets, Orderinq gets NEW_TASK instead of SINGLE_TOP; with
		  	// CLEAR_TOP alone, an existing standard-mode instance is finished and recreated rather
		  	// than reused.
		  	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.startActivity(intent);	        	
	    	break;	
		}
	}   	

	//키를 누를시 주화면으로 바꾼다
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key, including back and volume keys, opens MyUse, and the event is then still passed
		// on to the default handler.
		Intent intent = new Intent(this, MyUse.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	  	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.startActivity(intent);
		return super.onKeyDown(keyCode, event);
	}

	private void registerFinishedReceiver() {
		// Any broadcast with action "Index" that reaches this receiver triggers finishedReceiver.
		IntentFilter filter = new IntentFilter("Index");
		registerReceiver(finishedReceiver, filter);	
	}
	
	private void unregisterFinishedReceiver() {
		unregisterReceiver(finishedReceiver);
	}
	
	private BroadcastReceiver finishedReceiver = new BroadcastReceiver() {
		@Override public void onReceive(Context context, Intent intent) {				 
			// Lets other components close this menu by broadcasting the "Index" action.
			finish();
			return;	
		}
	};
}
