/*
 * Loads two spinners of F_CUST_COMPNM values from a server, each filtered by the text in its own
 * field, then asks for confirmation and sends both selected names to one of two server scripts.
 * onCreate wires the buttons and fills both spinners at once. The two inquiry buttons refill one
 * spinner each. The two save buttons open a Yes/No dialog, and Yes runs an AsyncTask that makes
 * the request off the main thread and shows a toast when it ends. Base URLs, the branch code and
 * v_ddos come from MyApp; a v_ddos of "2" moves lookups and the first save to the alternate base
 * URL and its .asp scripts.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on all five buttons itself, so onClick tells them apart by view id.
 */
public class Addrcopy extends FragmentActivity implements View.OnClickListener{
	Bundle extraBundle;
	private String jsonString1 = "";
    Intent intent;
    TextView textview;
    /**
     * Replaced by each search with a fresh list that its spinner's adapter keeps, so after
     * onCreate this field points to the second spinner's list.
     */
    ArrayList<String> arraylist;
  	private  String vinq_gbn = "";
  	private  String s_seq = "";
  	private  String s_seq1 = "";
  	private  String s_build = "";
  	private  String  v_search = "";
  	private  String  v_c_addr_code = "";
  	private  String  v_c_dong_name = "";
  	private  String  v_c_addr = "";
  	private  String  v_f_amt = "";
  	private  String  v_f_bunho = "";
  
    
    
    /**
     * Static reference to the live instance, read by the static isOnline to reach a Context;
     * onDestroy clears it.
     */
    private static Activity AActivity;
	 @SuppressLint("NewApi")
	@Override
		protected void onCreate(Bundle savedInstanceState) {
		// SDK_INT above 9 means API 10 and up. A permit-all thread policy lets bran_search and
		// bran_search1 do their blocking HTTP calls on the main thread, which the default policy
		// would stop with NetworkOnMainThreadException.
		if (Build.VERSION.SDK_INT > 9) {
    	    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    	    StrictMode.setThreadPolicy(policy);
		}
		super.onCreate(savedInstanceState);
    	 // requestWindowFeature must run before setContentView, or Android throws. The dim flag
    	 // and 0.7 dim amount darken whatever is behind this window.
    	 requestWindowFeature(Window.FEATURE_NO_TITLE);
         WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
         lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
         lpWindow.dimAmount = 0.7f;
         getWindow().setAttributes(lpWindow); 
    	 setContentView(R.layout.addrcopy);    
    	 AActivity = this;	

         Button ordersave = (Button) findViewById(R.id.cmdsave);
         ordersave.setOnClickListener(this);

         Button ordersave1 = (Button) findViewById(R.id.cmdsave1);
         ordersave1.setOnClickListener(this);

         Button cmdpopupclose = (Button) findViewById(R.id.cmdpopupclose);
         cmdpopupclose.setOnClickListener(this);
         
         Button cmdinq = (Button) findViewById(R.id.cmdinq);
         cmdinq.setOnClickListener(this);
         
         Button cmdinq1 = (Button) findViewById(R.id.cmdinq1);
         cmdinq1.setOnClickListener(this);
         
  		// Both spinners are filled once at start, using whatever text the two filter fields hold,
  		// possibly empty.
  		bran_search();
  		bran_search1();
     
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
  
    }
    
   
	
	/**
	 * Fills the first spinner by a blocking GET filtered by txt1. On a malformed URL or any
	 * network exception it returns early and the spinner keeps its old adapter. A non-200 reply
	 * leaves the buffer empty, so new JSONArray("") throws JSONException, the catch swallows it,
	 * and again the spinner is unchanged.
	 */
	private void bran_search()  {
        MyApp myApp = (MyApp) getApplicationContext();
		String url = myApp.get_v_url();
    	String v_urlb = myApp.get_v_urlb();
      	String v_ddos = myApp.get_v_ddos();
        EditText edtText = (EditText) findViewById(R.id.txt1);
        String sgugun = edtText.getText().toString();		
    	String sgugun1 = "";
		// The filter is URL-encoded for either server.
		try {
			sgugun1 = URLEncoder.encode(sgugun,"UTF-8");
		} catch (Exception e1) {
		}

		// The adapter is bound to this new list now, but the spinner only gets it after every
		// element has been parsed.
		arraylist = new ArrayList<String>(); 
		ArrayAdapter<String> adspin = 
				new ArrayAdapter<String>(this, 
						android.R.layout.simple_spinner_dropdown_item, 
						arraylist);
      	StringBuilder str_buffer = new StringBuilder();	
      	String str = "";

     	URL aURL = null;
		try {
			// Example: filter text "a b" encodes to "a+b", giving f_addr=a+b; empty filter text
			// gives f_addr= with nothing after it.
			aURL = new URL(url+ "admin/addrcustinq.php?bran_cd="+myApp.get_o_bran_cd()+"&f_addr="+sgugun1);
			
		} catch (MalformedURLException e) {
			return;
		}
		// Any v_ddos other than "2" keeps the primary .php URL built above.
		if (v_ddos.equals("2")) {
			try {
				aURL = new URL(v_urlb+ "admin/addrcustinq.asp?bran_cd="+myApp.get_o_bran_cd()+"&f_addr="+sgugun1);
				
			} catch (MalformedURLException e) {
				return;
			}
		}

      	
	      	
      	try {
			HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
			if (conn != null) { 
            // Connecting and each read are bounded, to 10 seconds each.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setUseCaches(false);           
            // Only a 200 reply is read; the connection is disconnected either way.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) { 
            	BufferedReader br = new BufferedReader(           
            			    new InputStreamReader(conn.getInputStream()));
            	
            	while (true) { 
            		str = br.readLine();
            		if (str == null)break;
            		str_buffer.append(str + "\n"); 
            	}
            	br.close();      
            }
            conn.disconnect();         
            
			}

		} catch (Exception e) {
			return;
		}

     	// Empty when the request returned anything but 200.
     	String jsonData = str_buffer.toString();		

 		
		

		try {
			// Expects a top-level JSON array; each element must have F_CUST_COMPNM, or getString
			// throws and the spinner is not updated.
			JSONArray jObject = new JSONArray(jsonData);
			int length = jObject.length();
			for ( int i = 0, n = length; i < n ; i++ ) {
				JSONObject jsonData0 = jObject.getJSONObject(i);

				arraylist.add(String.valueOf(jsonData0.getString("F_CUST_COMPNM")));
			}
			// setAdapter runs only after the loop finishes, so a parse failure partway leaves the
			// spinner showing its previous list rather than a partial one.
			final Spinner spinner1 = (Spinner)findViewById(R.id.mcmdinfo1);
			spinner1.setPrompt("원고객");
			
			spinner1.setAdapter(adspin);

			spinner1.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener () {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
									
				}

				@Override
				
				public void onNothingSelected(AdapterView<?> parent) {					
					
				}
			});	
			
		} catch (JSONException e1) {
		}		
	}	
	
	/**
	 * Same flow as bran_search, but filtered by txt2 and filling the second spinner with its own
	 * prompt.
	 */
	private void bran_search1()  {
        MyApp myApp = (MyApp) getApplicationContext();
		String url = myApp.get_v_url();
      	String v_ddos = myApp.get_v_ddos();
      	String v_urlb = myApp.get_v_urlb();
        EditText edtText = (EditText) findViewById(R.id.txt2);
        String sgugun = edtText.getText().toString();		
        
     	String sgugun1 = "";
		try {
			sgugun1 = URLEncoder.encode(sgugun,"UTF-8");
		} catch (Exception e1) {
		}
		
		
		// Overwrites the shared field; the first spinner's adapter still holds its own list, so
		// neither refresh disturbs the other.
		arraylist = new ArrayList<String>(); 
		ArrayAdapter<String> adspin = 
				new ArrayAdapter<String>(this, 
						android.R.layout.simple_spinner_dropdown_item, 
						arraylist);
      	StringBuilder str_buffer = new StringBuilder();	
      	String str = "";

     	URL aURL = null;
		try {
			aURL = new URL(url+ "admin/addrcustinq.php?bran_cd="+myApp.get_o_bran_cd()+"&f_addr="+sgugun1);
			
		} catch (MalformedURLException e) {
			return;
		}
		if (v_ddos.equals("2")) {
			try {
				aURL = new URL(v_urlb+ "admin/addrcustinq.asp?bran_cd="+myApp.get_o_bran_cd()+"&f_addr="+sgugun1);
				
			} catch (MalformedURLException e) {
				return;
			}
		}

      	
      	try {
			HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
			if (conn != null) { 
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setUseCaches(false);           
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) { 
            	BufferedReader br = new BufferedReader(           
            			    new InputStreamReader(conn.getInputStream()));
            	
            	while (true) { 
            		str = br.readLine();
            		if (str == null)break;
            		str_buffer.append(str + "\n"); 
            	}
            	br.close();      
            }
            conn.disconnect();         
            
			}

		} catch (Exception e) {
			return;
		}

     	String jsonData = str_buffer.toString();		

 		
		

		try {
			JSONArray jObject = new JSONArray(jsonData);
			int length = jObject.length();
			for ( int i = 0, n = length; i < n ; i++ ) {
				JSONObject jsonData0 = jObject.getJSONObject(i);

				arraylist.add(String.valueOf(jsonData0.getString("F_CUST_COMPNM")));
			}
			final Spinner spinner1 = (Spinner)findViewById(R.id.mcmdinfo2);
			spinner1.setPrompt("대상고객");
			spinner1.setAdapter(adspin);

			spinner1.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener () {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
									
				}

				@Override
				
				public void onNothingSelected(AdapterView<?> parent) {					
					
				}
			});	
			
		} catch (JSONException e1) {
		}		
	}	
		
    /**
     * Both spinners are read before the button is identified, so every button, close included,
     * needs each spinner to hold a selected item.
     */
    public void onClick(View v) {
        
  		Spinner spinner1 = (Spinner)findViewById(R.id.mcmdinfo1);
  		final String  spinnerText1 = spinner1.getSelectedItem().toString();

  		spinner1 = (Spinner)findViewById(R.id.mcmdinfo2);
  		final String  spinnerText3 = spinner1.getSelectedItem().toString();
		try {
			URLEncoder.encode(spinnerText1,"UTF-8");
		} catch (Exception e1) {
		}
		
		try {
			URLEncoder.encode(spinnerText3,"UTF-8");
		} catch (Exception e1) {
		}

	  	// The two save buttons only open a dialog; the request starts from the dialog's Yes
	  	// button, never from the click itself.
	  	switch (v.getId()) { 
		  case R.id.cmdsave:
	    	final AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
	     	builder1.setMessage(spinnerText1+"에서 "+ spinnerText3+" 상점에 거리별요금을 적용하시겠습니까 ?")
	     	       .setCancelable(false)
	     	       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	     	           public void onClick(DialogInterface dialog, int id) {
	     	  	  	// A new task object is made for each Yes, since an AsyncTask instance can be
	     	  	  	// executed only once.
	     	  	  	CheckTypesTask5 task = new CheckTypesTask5();
	     	  	  	task.execute();	
	     	           }
	     	       })
	     	       .setNegativeButton("No", new DialogInterface.OnClickListener() {
	     	           public void onClick(DialogInterface dialog, int id) {
	     	                dialog.cancel();
	     	           }
	     	       });
	     	final AlertDialog alert1 = builder1.create();
	     	alert1.setTitle("거리별요금적용");
	     	alert1.show();
	       break;		  		  		  
		  case R.id.cmdsave1:
		    final AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
		     builder2.setMessage(spinnerText1+"에서 "+ spinnerText3+" 상점에 동별요금을 적용하시겠습니까 ?")
		            .setCancelable(false)
		            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int id) {
		           	  	  	CheckTypesTask6 task = new CheckTypesTask6();
		           	  	  	task.execute();		                }
			                
		            })
		            .setNegativeButton("No", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int id) {
		                     dialog.cancel();
		                }
		            });
		     final AlertDialog alert2 = builder2.create();
		     alert2.setTitle("동별요금적용");
		     alert2.show();
		       break;
		  // The inquiry buttons rerun a search with the current filter text, blocking the main
		  // thread until it returns.
		  case R.id.cmdinq:
		         
			    bran_search();
		       break;
	  		  
		  case R.id.cmdinq1:
		         
				bran_search1();
	       break;	  		  
			       
	  		  // Closes the popup with no result sent back to the caller.
	  		  case R.id.cmdpopupclose:
	  			  finish();
	  			  break;
	  			  

	  		 }

	}

    private void  order_saveend3() {
		// Duration 0 is Toast.LENGTH_SHORT.
		Toast.makeText(this, "거리별 요금이 적용되었습니다", 0).show();
    }   	
    /**
     * Runs inside CheckTypesTask5.doInBackground. Sends the two selected names as comp and comp1
     * to addrdongcopy1 and reads the reply, but returns nothing, so the caller cannot tell success
     * from failure.
     */
    private void order_save3() {
    		                                                               

         MyApp myApp = (MyApp) getApplicationContext();
    	  String spinnerText1 = "";
      	  String spinnerText2 = "";
    		Spinner spinner1 = (Spinner)findViewById(R.id.mcmdinfo1);
    		spinnerText1 = spinner1.getSelectedItem().toString();
        	String v_ddos = myApp.get_v_ddos();

    		spinner1 = (Spinner)findViewById(R.id.mcmdinfo2);
    		spinnerText2 = spinner1.getSelectedItem().toString();
        	String spinnerText3 = "";
        	String spinnerText4 = "";
    		// Names are URL-encoded only when v_ddos is "1"; for other values comp and comp1 keep
    		// the empty strings set above.
    		if (v_ddos.equals("1")) {
    			try {
    				spinnerText3 = URLEncoder.encode(spinnerText1,"UTF-8");
    			} catch (Exception e1) {
    			}
    		}
    		
    		if (v_ddos.equals("1")) {
    			try {
    				spinnerText4 = URLEncoder.encode(spinnerText2,"UTF-8");
    			} catch (Exception e1) {
    			}
    		}
	      	     	  	
    	StringBuilder str_buffer = new StringBuilder();
    	     	  	
       	String str = "";
     	URL aURL =null;
     	// The .php URL is built first; the v_ddos "2" check below may replace it with the .asp URL
     	// on the alternate base.
     	try {
    			aURL = new URL(myApp.get_v_url()+ "admin/addrdongcopy1.php?comp="+spinnerText3+"&comp1="+spinnerText4);
    			
    			
    		} catch (MalformedURLException e) {
    			
    			return;
    		}
    		
    		if (v_ddos.equals("2")) {
    			try {
    				aURL = new URL(myApp.get_v_urlb()+ "admin/addrdongcopy1.asp?comp="+spinnerText3+"&comp1="+spinnerText4);
    				
    			} catch (MalformedURLException e) {
    				return;
    			}
    		}

     	
      	
    	try {
    			// Every exception here, including a failed connect, is caught and ends the method
    			// quietly, so the task always reaches onPostExecute.
    			HttpURLConnection conn1 = (HttpURLConnection) aURL.openConnection();
    			if (conn1 != null) { 
    	
	    			conn1.setConnectTimeout(10000);
	    			conn1.setUseCaches(false);           
	    			if (conn1.getResponseCode() == HttpURLConnection.HTTP_OK) { 
	    			
	    			BufferedReader br1 = new BufferedReader(           
	    					new InputStreamReader(conn1.getInputStream()));
	            	             	
	            	while (true) { 
	            		str = br1.readLine();
	            		if (str == null)break;
	            		str_buffer.append(str + "\n"); 
	            	}
	            	br1.close();      
	            }
	            conn1.disconnect();         
	            
    			}

    		} catch (Exception e) {
    			return;
    		}
    	
    }	

	/**
	 * Runs order_save3 off the main thread while a spinner progress dialog blocks the screen.
	 * Nothing is passed in or returned; the Double result is always null.
	 */
	private class CheckTypesTask5 extends AsyncTask<String, Integer, Double>{
		
		/**
		 * Built when the task is constructed in the dialog's Yes handler, so it is tied to this
		 * activity instance.
		 */
		ProgressDialog asyncDialog = new ProgressDialog(Addrcopy.this);
		
		@Override
		protected void onPreExecute() {
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			
			asyncDialog.setMessage("처리중입니다...");
			asyncDialog.show();
			super.onPreExecute();
			
			
		}
		@Override
		protected Double doInBackground(String... params) {
			
			
			// Blocks the worker thread until the HTTP exchange in order_save3 ends or fails.
			order_save3();
			
			return null;
		}
		

		@Override
		protected void onPostExecute(Double result) {
			// The progress dialog is dismissed before the confirmation toast is shown.
			asyncDialog.dismiss();
			super.onPostExecute(result);	
			order_saveend3();			
		}
		
		
	}     	
  
	
    private void  order_saveend4() {
		Toast.makeText(this, "동별 요금이 적용되었습니다", 0).show();
    }   	
	/**
	 * Runs inside CheckTypesTask6.doInBackground. Encodes both selected names regardless of v_ddos
	 * and sends them to addrdongcopy2; only the primary base URL is used, since v_ddos is never
	 * read here.
	 */
	private void order_save4() {
    		                                                               

		Spinner spinner1 = (Spinner)findViewById(R.id.mcmdinfo1);
  		final String  spinnerText1 = spinner1.getSelectedItem().toString();

  		spinner1 = (Spinner)findViewById(R.id.mcmdinfo2);
  		final String  spinnerText2 = spinner1.getSelectedItem().toString();

  		String spinnerText3 = "";
		try {
			spinnerText3 = URLEncoder.encode(spinnerText1,"UTF-8");
		} catch (Exception e1) {
		}

  		String spinnerText4 = "";
		try {
			spinnerText4 = URLEncoder.encode(spinnerText2,"UTF-8");
		} catch (Exception e1) {
		}
        
      	StringBuilder str_buffer = new StringBuilder();
      	        MyApp myApp = (MyApp) getApplicationContext();
      	         	  	
        	String str = "";
      	URL aURL =null;
      	try {
    		// A malformed URL returns early; the catch below swallows all other failures, so the
    		// caller always sees a normal return.
    		aURL = new URL(myApp.get_v_url()+ "admin/addrdongcopy2.php?comp="+spinnerText3+"&comp1="+spinnerText4);
    		
    		
    	} catch (MalformedURLException e) {
    		
    		return;
    	}
      	
    	try {
    		HttpURLConnection conn1 = (HttpURLConnection) aURL.openConnection();
    		if (conn1 != null) { 
	            conn1.setConnectTimeout(10000);
	            conn1.setUseCaches(false);           
	            if (conn1.getResponseCode() == HttpURLConnection.HTTP_OK) { 
            	BufferedReader br1 = new BufferedReader(           
    			    new InputStreamReader(conn1.getInputStream()));
            	
            	while (true) { 
            		str = br1.readLine();
            		if (str == null)break;
            		str_buffer.append(str + "\n"); 
            	}
            	br1.close();      
            }
            conn1.disconnect();         
            
    		}
    	} catch (Exception e) {
    	}  
	}
	/**
	 * Same progress-dialog flow as CheckTypesTask5, but runs order_save4 and ends with the second
	 * toast.
	 */
	private class CheckTypesTask6 extends AsyncTask<String, Integer, Double>{
		
		ProgressDialog asyncDialog = new ProgressDialog(Addrcopy.this);
		
		@Override
		protected void onPreExecute() {
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			
			asyncDialog.setMessage("처리중입니다...");
			asyncDialog.show();
			super.onPreExecute();
			
			
		}
		@Override
		protected Double doInBackground(String... params) {
			
			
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
     * Groups a whole number string by thousands, for example "1234567" gives "1,234,567" and
     * "-1234" gives "-1,234".
     */
    protected String makeStringComma(String str) {

   	  // An empty string returns "" without parsing; a null string throws from length().
   	  if (str.length() == 0)

   	   return "";

   	  // Text that is not a whole number, or that falls outside the long range, throws
   	  // NumberFormatException to the caller.
   	  long value = Long.parseLong(str);

   	  // The comma in the pattern sets a grouping size of three, with no decimal places.
   	  DecimalFormat format = new DecimalFormat("###,###");

   	  return format.format(value);

   	 }   
    
	@Override
	public void onDestroy() {
		textview = null;

		// Cleared only when it still points at this instance, so a newer instance's reference
		// survives this one's destroy.
		if (AActivity == this) AActivity = null;
		super.onDestroy();
	}   	

    /**
     * Reports whether Wi-Fi or mobile data is connected or connecting, using the static AActivity
     * as its Context.
     */
    private static boolean isOnline() {
        try {
                // If AActivity is null, the NullPointerException is caught below and the method
                // returns false.
                ConnectivityManager cm = 
                    (ConnectivityManager) AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

                // A null NetworkInfo for Wi-Fi gives a null state, which matches neither check, so
                // control falls through to mobile.
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
                if (wifiState == NetworkInfo.State.CONNECTED
                       ||
                        wifiState == NetworkInfo.State.CONNECTING
                        ) {
                        return true;
                }
                // fall back to the mobile network when wifi is not up
                NetworkInfo.State mobileState = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
                // CONNECTING counts as online for mobile too, the same as for Wi-Fi.
                return mobileState == NetworkInfo.State.CONNECTED
                        || mobileState == NetworkInfo.State.CONNECTING;
        } catch (NullPointerException e) {
                // Also reached when getNetworkInfo(TYPE_MOBILE) returns null, as on a device
                // without a mobile radio, so such a device is online only through Wi-Fi.
                return false;
        }
    }	
}
