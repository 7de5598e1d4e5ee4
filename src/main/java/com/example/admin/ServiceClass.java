/*
 * Polls a server every twelve seconds and, for each returned item of a recognised kind, stores its
 * fields in the application object, opens the matching reply screen and posts a notification.
 * onStart posts a Runnable to a main-thread Handler, and each run starts a background task and
 * then re-posts itself, so the loop keeps going. KongInq runs on the worker thread and fills
 * jsonString over HTTP. onPostExecute then calls konginqend on the main thread to parse that
 * string. jsonString and the s_ fields are shared between these steps, so konginqend relies on
 * KongInq having finished.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class ServiceClass extends Service {
	/**
	 * Main-thread handler that drives the polling loop; it is created in onStart, so it is null
	 * until the service has been started.
	 */
	private Handler mHandler;
	private Runnable mRunnable; 
	private AsyncTask<String, Integer,  Double> mCheckTask;
	int cancel_cnt =0;
	double latitude, longitude, latitudep, longitudep;
	/**
	 * Raw response body, written by KongInq on the worker thread and read by konginqend on the
	 * main thread; it is reset to empty at the start of each fetch.
	 */
	private String jsonString = "";
	/**
	 * Used as the notification's content text; konginqend clears it before each parse.
	 */
	private String s_bigo = "";
	/**
	 * Fields of the row being parsed, overwritten on every loop iteration in konginqend.
	 */
	private String s_f_seq = "";
	private String s_s_seq = "";
	private String s_gbn = "";
	
	public void onCreate() {
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
		// Each run calls Init, which posts this same Runnable again, giving a repeating cycle.
		mRunnable = new Runnable() {
			  @Override
			  public void run() {
				  Init();
			  }
		};
			
		mHandler = new Handler();
		// The first poll happens 12 * 1000 = 12000 ms after start. Each onStart call stops any
		// earlier loop, then builds its own Handler and Runnable and starts a new loop.
		mHandler.postDelayed(mRunnable, 12 * 1000);
	}
	
	@SuppressLint("SimpleDateFormat")
	private void Init() {
		  
	   // A new task object is built on every tick because an AsyncTask instance can be executed
	   // only once.
	   AsyncTask<String, Integer,  Double> checkUpdate = new CheckTypesTask1();                	 	   
		  if(mCheckTask == null || mCheckTask.getStatus() == AsyncTask.Status.FINISHED) { 
		  				mCheckTask = checkUpdate;
		  				checkUpdate.execute(); 
		   }
		  
	   // Posting again here, whatever the task's outcome, schedules the next poll 12 seconds
	   // later.
	   mHandler.postDelayed(mRunnable, 12 * 1000);
	}
	
	private class CheckTypesTask1 extends AsyncTask<String, Integer,  Double> {
	      @Override
	      protected void onPreExecute() { super.onPreExecute(); }

	      @Override
	      protected Double doInBackground(String... params){
				// Any exception from the fetch is swallowed, and jsonString stays empty because
				// KongInq clears it first.
				try {
				  	KongInq();
			   	 	} catch (Exception e) {
			   			}
				  	 
	         return null;
	      }

	      @Override
	      protected void onPostExecute(Double aDouble) {
	         super.onPostExecute(aDouble);	        
	     	 			// Runs on the main thread after the fetch, so the parsing, the activity
	     	 			// launches and the notifications all happen outside the worker.
	     	 			konginqend();
	      }

	  @Override
	  protected void onCancelled() { 
		  super.onCancelled(); 
	  }	
	  
}
	
	/**
	 * Builds the query from the application's base URL, branch code and receiver sequence. It
	 * reads the whole body line by line, appending a newline after each line. A non-200 reply or
	 * an exception leaves jsonString empty.
	 */
	private void KongInq() {
		jsonString = "";
		StringBuilder json = new StringBuilder();
		MyApp zgsh = (MyApp) getApplicationContext();
	        String url_str =  "";
	        url_str =  zgsh.get_v_url() + "admin/kongInq.php?" + "brancd=" + zgsh.get_m_bran_cd()+  "&my_seq=" +zgsh.get_m_recv_seq();
		    HttpURLConnection conn = null;
		    BufferedReader br = null;
		    try {
	        		URL url = new URL(url_str);
	        		conn = (HttpURLConnection) url.openConnection();
			 if(conn!=null){
				 	  conn.setConnectTimeout(10000);
				 	  conn.setReadTimeout(10000);
				 	  conn.setUseCaches(false);
				 
				 if(conn.getResponseCode()==200){
				 	br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				 	while(true) {
				 			String line = br.readLine();
				 			if(line ==null) break;
				 			json.append(line + "\n");		
	        			}
			       			br.close();
	        			}
				 		conn.disconnect();
	        		}		   			    			
	   				} catch(Exception ex) { return; }
		    finally {
		    	if (br != null) {
		    		try { br.close(); } catch (IOException e) { }
		    	}
		    	if (conn != null) conn.disconnect();
		    }
		    
		    	   jsonString = json.toString();
	}
	
	/**
	 * Clears the three application fields first, so they stay empty when no row matches. Each row
	 * is classified by gubun: "1" together with s_seq "0", "2" or "3". A match overwrites the
	 * fields, launches that kind's screen and notifies, and ends the loop: the screen reads the
	 * fields when it opens, so the other matches wait, unread, for the next polls.
	 * Empty or malformed JSON, or a row missing a key, throws JSONException and silently ends the
	 * loop.
	 */
	private void konginqend() {
		 try {
			s_bigo = "";
			MyApp zgsh = (MyApp) getApplicationContext();
    		 zgsh.set_m_k_seq("");
    		 zgsh.set_m_title("");
    		 zgsh.set_m_bigo("");
			 JSONArray jarr = new JSONArray(jsonString);
			 	 int len = jarr.length();
			 		for (int i = 0; i < len; ++i) {
			 		JSONObject c = jarr.getJSONObject(i);		    
					 	s_f_seq = c.getString("f_seq").toString();
				 	  s_s_seq = c.getString("s_seq").toString();
				 	  s_gbn = c.getString("gubun").toString();
				 	  s_bigo = c.getString("f_bigo").toString();
				 	
				 	 if(s_gbn.equals("1") && s_s_seq.equals("0"))  {
					 	zgsh.set_m_k_seq(c.getString("f_seq").toString());
					 	zgsh.set_m_title(c.getString("f_title").toString());
					 	zgsh.set_m_bigo(c.getString("f_bigo").toString());
					 	movewebkong();
					 	NotificationSomethins1();
				 	}
				 	
				 	 if(s_gbn.equals("2"))  {
					 	zgsh.set_m_k_seq(c.getString("f_seq").toString());
					 	zgsh.set_m_title(c.getString("f_title").toString());
					 	zgsh.set_m_bigo(c.getString("f_bigo").toString());
					 	movewebkong1();
					 	NotificationSomethins1();
				 	}
				 	 
				 	if(s_gbn.equals("3"))  {
					 	zgsh.set_m_k_seq(c.getString("f_seq").toString());
					 	zgsh.set_m_title(c.getString("f_title").toString());
					 	zgsh.set_m_bigo(c.getString("f_bigo").toString());
					 	movewebkong2();
					 	NotificationSomethins1();
				 	}
				 	if (!zgsh.get_m_k_seq().equals("")) break;
			 		 } 
		 	} catch (JSONException e) {
		 	}
	   }
	  

	/**
	 * Launches the activity by sending a PendingIntent at once. The three movewebkong methods
	 * differ only in their target class.
	 */
	private void movewebkong() {
		Intent intent11 = new Intent(this, Kongreply.class); 
		PendingIntent pIntent11 = PendingIntent.getActivity(this, 0, intent11, 0);	
		try {
			pIntent11.send();							
			} catch(PendingIntent.CanceledException e) {
			e.printStackTrace();
			}
		}
	private void movewebkong1() {
		Intent intent11 = new Intent(this, Kisareply.class); 
		PendingIntent pIntent11 = PendingIntent.getActivity(this, 0, intent11, 0);	
		try {
			pIntent11.send();							
			} catch(PendingIntent.CanceledException e) {
			e.printStackTrace();
			}
		}
	private void movewebkong2() {
		Intent intent11 = new Intent(this, Custreply.class); 
		PendingIntent pIntent11 = PendingIntent.getActivity(this, 0, intent11, 0);	
		try {
			pIntent11.send();							
			} catch(PendingIntent.CanceledException e) {
			e.printStackTrace();
			}
		}
	private void NotificationSomethins1() {
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Resources res1 = getResources();
		// Tapping the notification opens MyActivity; FLAG_UPDATE_CURRENT updates any existing
		// PendingIntent that has request code 0.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, MyActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new NotificationCompat.Builder(this)          
		     .setContentTitle("공지알림")
		     .setContentText(s_bigo)
		     .setTicker("배달대학교")
		     .setSmallIcon(R.drawable.ic_quick111)
		     .setLargeIcon(BitmapFactory.decodeResource(res1, R.drawable.ic_quick111))
		     .setContentIntent(pendingIntent)
		     .setAutoCancel(true)
		     .setWhen(System.currentTimeMillis())
		     .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
		     .setNumber(13)
		     .build();     
		 
		// The fixed id 1234 makes each new notification replace the previous one rather than
		// stack.
		notificationManager.notify(1234, notification); //설정해준 값들을 실제로 반영하기 		
	}

	@Override
	public void onDestroy() {
	mHandler.removeMessages(0);
	super.onDestroy();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
	// Returning null means the service can be started but not bound.
	return null;
	}
}
