/*
 * Shows a dimmed, title-less settings screen. It loads a branch list from a server, then fetches
 * and edits the order-delay, order-lock, progress and work-end settings of the branch picked in
 * the branch spinner. onCreate fills every spinner from fixed label lists and restores font size,
 * order sort and grid choice from MyApp. It then calls bran_search and order_search, in that
 * order, on the UI thread, and picking another branch reruns order_search. The save button runs
 * CheckTypesTask2, which sends the edited values through order_save and then stores local display
 * choices in SharedPreferences through CheckTypeTask2end.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the clicks of all seven buttons through one onClick switch on the view id.
 */
public class Myset extends Activity implements View.OnClickListener{

	/**
	 * Scratch list reused for every spinner; each block assigns a fresh list before filling it, so
	 * earlier adapters keep their own lists, and bran_search later points it at the branch list.
	 */
	ArrayList<String> arraylist;

	/** Set by order_save when the server answered the save request with HTTP OK. */
	private boolean saveOk;
	
    /**
     * The NewApi suppression covers the StrictMode calls, which the version check below guards.
     */
    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	// StrictMode does not exist before API 9; the permit-all thread policy lets bran_search
    	// and order_search open HTTP connections directly on the UI thread without a
    	// NetworkOnMainThreadException.
    	if (Build.VERSION.SDK_INT > 9) {
    		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    		StrictMode.setThreadPolicy(policy);
    	}
        super.onCreate(savedInstanceState);
       
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature (Window.FEATURE_NO_TITLE); //타이틀 바 제거
         
        //배경어두워지게
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        // Dims whatever lies behind this window by 0.7, giving the screen a dialog look over the
        // previous activity.
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.7f; 
        getWindow().setAttributes(lpWindow);
    
        
        setContentView(R.layout.myset);
      
        // The application object holds the shared values read throughout this class: server base
        // URL, branch code, type and call type, and the saved display choices.
        MyApp myapp = ((MyApp) getApplicationContext());
      
		//상점오더지연 
	    arraylist = new ArrayList<String>();
        // Index order matters: order_search maps the server's gbn field onto these positions, ""
        // to 0 and each multiple of five to value/5, so "15" selects index 3.
        arraylist.add("해지");
        arraylist.add("5분");
        arraylist.add("10분");
        arraylist.add("15분");
        arraylist.add("20분");
        arraylist.add("25분");
        arraylist.add("30분");
        arraylist.add("35분");
        arraylist.add("40분");
        arraylist.add("45분");
        arraylist.add("50분");
        arraylist.add("55분");
        arraylist.add("60분");
        
        ArrayAdapter<String> adapter1;
 	    // With no separate dropdown resource set, this layout is used both for the closed spinner
 	    // and for its dropdown rows.
 	    adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);
 	    Spinner sp1 = (Spinner)findViewById(R.id.cmd1);
 	    sp1.setPrompt("상점오더지연공지");
        sp1.setAdapter(adapter1);  
        
        //요청시간
		arraylist = new ArrayList<String>();
        // Same position scheme as the delay list: gbn1 "" selects 즉시 at 0 and "30" selects index
        // 6; order_save turns 즉시 back into an empty value.
        arraylist.add("즉시");
        arraylist.add("5분");
        arraylist.add("10분");
        arraylist.add("15분");
        arraylist.add("20분");
        arraylist.add("25분");
        arraylist.add("30분");
        
        ArrayAdapter<String> adapter2;
 	    adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);
 	    Spinner sp2 = (Spinner)findViewById(R.id.cmd2);
 	    sp2.setPrompt("요청시간");
     	sp2.setAdapter(adapter2);
     	
     	//글자크기
     	arraylist = new ArrayList<String>();
        // The labels are the numbers 5 to 35, so a stored size s sits at index s - 5.
        arraylist.add("5");
        arraylist.add("6");
        arraylist.add("7");
        arraylist.add("8");
        arraylist.add("9");
        arraylist.add("10");
        arraylist.add("11");
        arraylist.add("12");
        arraylist.add("13");
        arraylist.add("14");
        arraylist.add("15");
        arraylist.add("16");
        arraylist.add("17");
        arraylist.add("18");
        arraylist.add("19");
        arraylist.add("20");
        arraylist.add("21");
        arraylist.add("22");
        arraylist.add("23");
        arraylist.add("24");
        arraylist.add("25");
        arraylist.add("26");
        arraylist.add("27");
        arraylist.add("28");
        arraylist.add("29");
        arraylist.add("30");
        arraylist.add("31");
        arraylist.add("32");
        arraylist.add("33");
        arraylist.add("34");
        arraylist.add("35");
        
        ArrayAdapter<String> adapter3;
 	    adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);
 	    Spinner sp3 = (Spinner)findViewById(R.id.cmd3);
 	    sp3.setPrompt("글자크기");
     	sp3.setAdapter(adapter3);
     	
     	// An empty stored size falls back to 35, the last entry at index 30; parseInt would throw
     	// NumberFormatException on a non-numeric value.
     	String bun = myapp.get_m_KEY_fontsize();
     	if(bun.equals("")){
     		bun="35";
     	}
     	
     	sp3.setSelection(Integer.parseInt(bun)-5);
     	
     	//오더조회
     	arraylist = new ArrayList<String>();
        // The leading digit is what CheckTypeTask2end stores as the sort choice, so a stored "2"
        // maps back to 접수순.
        arraylist.add("1.처리순");
        arraylist.add("2.접수순");

        ArrayAdapter<String> adapter4;
 	    adapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);
 	    Spinner sp4 = (Spinner)findViewById(R.id.cmd4);
 	    sp4.setPrompt("오더조회");
     	sp4.setAdapter(adapter4);
     	
     	String bun2 = myapp.get_m_order_bun();
     	if(bun2.equals("")){
     		bun2="1";
     	}
     	
     	// Stored sort values 1 and 2 map to the zero-based indexes 0 and 1.
     	sp4.setSelection(Integer.parseInt(bun2)-1);
     	
     	//오더잠금 orderyn 
     	arraylist = new ArrayList<String>();
        // The N/Y order matches order_search, which selects 0 for F_ORDERYN "N" and 1 for "Y";
        // order_save sends the selected label itself as str5.
        arraylist.add("N");
        arraylist.add("Y");

        ArrayAdapter<String> adapter5;
 	    adapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);
 	    Spinner sp5 = (Spinner)findViewById(R.id.cmdorderyn);
 	    sp5.setPrompt("오더잠금");
     	sp5.setAdapter(adapter5);
     	// Starts at N; order_search overwrites this once the branch's settings arrive.
     	sp5.setSelection(0);
     	
     	if (myapp.get_v_gridyn().equals("Y")) {
     	}
     	
     	//진행변경
     	arraylist = new ArrayList<String>();
        // Positions 0 to 2 pair with the codes 1 to 3 that order_save sends as str6 and
        // order_search reads from F_CHG.
        arraylist.add("대기");
        arraylist.add("접수");
        arraylist.add("공유");

        ArrayAdapter<String> adapter6;
 	    adapter6 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);
 	    Spinner sp6 = (Spinner)findViewById(R.id.cmdchg);
 	    sp6.setPrompt("진행변경");
     	sp6.setAdapter(adapter6);
     	sp6.setSelection(0);
     	
     	//요청시간증가
     	arraylist = new ArrayList<String>();
        // The empty first entry means no increase; entry n is F_ORDERDELAY_ADD code n, which
        // order_search selects and order_save sends.
        arraylist.add("");
        arraylist.add("5분");
        arraylist.add("10분");
        arraylist.add("15분");
        arraylist.add("20분");

        ArrayAdapter<String> adapter7;
 	    adapter7 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);
 	    Spinner sp7 = (Spinner)findViewById(R.id.cmdreqtime);
 	    sp7.setPrompt("요청시간증가");
     	sp7.setAdapter(adapter7);
     	sp7.setSelection(0);

     	//그리드더보기
     	arraylist = new ArrayList<String>();
        arraylist.add("N");
        arraylist.add("Y");

        ArrayAdapter<String> adapter8;
 	    adapter8 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);
 	    Spinner sp8 = (Spinner)findViewById(R.id.cmdgridyn);
 	    sp8.setPrompt("그리드더보기");
     	sp8.setAdapter(adapter8);
     	sp8.setSelection(0);
     	
     	// Only the grid choice is restored from MyApp here; a value of Y moves the spinner to
     	// index 1.
     	if (myapp.get_v_gridyn().equals("Y")) {
     		sp8.setSelection(1);
     	}
     	
        // All buttons share this activity as their listener, and onClick tells them apart by id.
        Button cmdexit = (Button) findViewById(R.id.cmdexit); 
        cmdexit.setOnClickListener(this);
        Button btnout = (Button) findViewById(R.id.btnout); 
        btnout.setOnClickListener(this);  
       
        Button color1 = (Button) findViewById(R.id.color1); 
        color1.setOnClickListener(this); 
        
        Button color2 = (Button) findViewById(R.id.color2); 
        color2.setOnClickListener(this);
        
        Button color3 = (Button) findViewById(R.id.color3); 
        color3.setOnClickListener(this);
        
        Button color4 = (Button) findViewById(R.id.color4); 
        color4.setOnClickListener(this);
        
        Button color5 = (Button) findViewById(R.id.color5); 
        color5.setOnClickListener(this);
        
     	// bran_search must run first, because order_search reads the branch spinner it fills and
     	// returns at once while no branch is selected.
     	bran_search();	
     	order_search();	
        
    } 
    
    /**
     * Runs after onCreate and again on return from Mycolor, so each color button shows the code
     * MyApp holds at that moment; codes 1 to 7 pick a border drawable, and any other value leaves
     * the background unchanged.
     */
    @Override
   	protected void onResume(){
   		
   		Button color1 = (Button) findViewById(R.id.color1); 
   	    Button color2 = (Button) findViewById(R.id.color2); 
   	    Button color3 = (Button) findViewById(R.id.color3); 
   	    Button color4 = (Button) findViewById(R.id.color4); 
   	    Button color5 = (Button) findViewById(R.id.color5); 

   	 	MyApp myapp = ((MyApp) getApplicationContext());
   	 	
   	    if (myapp.get_m_colorgbn1().equals("1")) { color1.setBackgroundResource(R.drawable.border4); }
		if (myapp.get_m_colorgbn1().equals("2")) { color1.setBackgroundResource(R.drawable.border41c); }
		if (myapp.get_m_colorgbn1().equals("3")) { color1.setBackgroundResource(R.drawable.border42c); }
		if (myapp.get_m_colorgbn1().equals("4")) { color1.setBackgroundResource(R.drawable.border43c); }
		if (myapp.get_m_colorgbn1().equals("5")) { color1.setBackgroundResource(R.drawable.border44c); }
		if (myapp.get_m_colorgbn1().equals("6")) { color1.setBackgroundResource(R.drawable.border44c1); }
		if (myapp.get_m_colorgbn1().equals("7")) { color1.setBackgroundResource(R.drawable.border44c2); }
		
	    if (myapp.get_m_colorgbn2().equals("1")) { color2.setBackgroundResource(R.drawable.border4); }
		if (myapp.get_m_colorgbn2().equals("2")) { color2.setBackgroundResource(R.drawable.border41c); }
		if (myapp.get_m_colorgbn2().equals("3")) { color2.setBackgroundResource(R.drawable.border42c); }
		if (myapp.get_m_colorgbn2().equals("4")) { color2.setBackgroundResource(R.drawable.border43c); }
		if (myapp.get_m_colorgbn2().equals("5")) { color2.setBackgroundResource(R.drawable.border44c); }
		if (myapp.get_m_colorgbn2().equals("6")) { color2.setBackgroundResource(R.drawable.border44c1); }
		if (myapp.get_m_colorgbn2().equals("7")) { color2.setBackgroundResource(R.drawable.border44c2); }
	   	
	    if (myapp.get_m_colorgbn3().equals("1")) { color3.setBackgroundResource(R.drawable.border4); }
		if (myapp.get_m_colorgbn3().equals("2")) { color3.setBackgroundResource(R.drawable.border41c); }
		if (myapp.get_m_colorgbn3().equals("3")) { color3.setBackgroundResource(R.drawable.border42c); }
		if (myapp.get_m_colorgbn3().equals("4")) { color3.setBackgroundResource(R.drawable.border43c); }
		if (myapp.get_m_colorgbn3().equals("5")) { color3.setBackgroundResource(R.drawable.border44c); }
		if (myapp.get_m_colorgbn3().equals("6")) { color3.setBackgroundResource(R.drawable.border44c1); }
		if (myapp.get_m_colorgbn3().equals("7")) { color3.setBackgroundResource(R.drawable.border44c2); }
	    
	    if (myapp.get_m_colorgbn4().equals("1")) { color4.setBackgroundResource(R.drawable.border4); }
		if (myapp.get_m_colorgbn4().equals("2")) { color4.setBackgroundResource(R.drawable.border41c); }
		if (myapp.get_m_colorgbn4().equals("3")) { color4.setBackgroundResource(R.drawable.border42c); }
		if (myapp.get_m_colorgbn4().equals("4")) { color4.setBackgroundResource(R.drawable.border43c); }
		if (myapp.get_m_colorgbn4().equals("5")) { color4.setBackgroundResource(R.drawable.border44c); }
		if (myapp.get_m_colorgbn4().equals("6")) { color4.setBackgroundResource(R.drawable.border44c1); }
		if (myapp.get_m_colorgbn4().equals("7")) { color4.setBackgroundResource(R.drawable.border44c2); }
	    
	    
	    if (myapp.get_m_colorgbn5().equals("1")) { color5.setBackgroundResource(R.drawable.border4); }
		if (myapp.get_m_colorgbn5().equals("2")) { color5.setBackgroundResource(R.drawable.border41c); }
		if (myapp.get_m_colorgbn5().equals("3")) { color5.setBackgroundResource(R.drawable.border42c); }
		if (myapp.get_m_colorgbn5().equals("4")) { color5.setBackgroundResource(R.drawable.border43c); }
		if (myapp.get_m_colorgbn5().equals("5")) { color5.setBackgroundResource(R.drawable.border44c); }
		if (myapp.get_m_colorgbn5().equals("6")) { color5.setBackgroundResource(R.drawable.border44c1); }
		if (myapp.get_m_colorgbn5().equals("7")) { color5.setBackgroundResource(R.drawable.border44c2); }
		
		super.onResume();
	 }
    
    
    
    /**
     * Loads the branches for the current branch code, type and call type, and installs one label
     * per branch in the branch spinner. A network exception returns before the spinner gets its
     * adapter or listener, and a malformed reply is swallowed by the JSON catch, so in either case
     * the branch spinner stays empty.
     */
    private void bran_search(){

       	   // The adapter wraps this list by reference, so the items added in the loop below appear
       	   // once the adapter is set on the spinner.
       	   arraylist = new ArrayList<String>();
       	   ArrayAdapter<String> adp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);	   
          	 
   		   MyApp myapp = ((MyApp) getApplicationContext());
   		   
   		   StringBuilder sb = new StringBuilder();   	      
   	   	   HttpURLConnection urlConnection = null;
   	   	   String urlStr = "";
   	   	   BufferedReader bufferedReader = null;
   	   	   
   	       try {
   	    	  // Builds a GET request from the base URL in MyApp plus three branch parameters; the
   	    	  // reply is expected to be a JSON array of objects carrying F_BRAN_COMPNM and
   	    	  // F_BRAN_CD.
   	    	  urlStr = myapp.get_v_url() + "admin/branch.php?bran_cd=" + myapp.get_o_bran_cd() +  "&bran_gb="+ myapp.get_m_bran_gb() + "&bran_callgb=" + myapp.get_m_bran_callgb();
   	          URL url = new URL(urlStr);
   	          
   	          urlConnection = (HttpURLConnection) url.openConnection();
   	          if (urlConnection != null) {
   	            // Connecting and reading are each limited to 10 seconds; getResponseCode sends the
   	            // request and waits for the status line.
   	            urlConnection.setConnectTimeout(10000);
   	            urlConnection.setReadTimeout(10000);
   	            urlConnection.setUseCaches(false);
   	            // A non-200 status leaves sb empty, and parsing an empty string throws
   	            // JSONException, which the catch below ignores.
   	            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
   	              bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
   	              for(;;) {
   	                String line = bufferedReader.readLine();
   	                if (line == null) break;
   	                // Lines are joined again with newlines so the body reaches the JSON parser
   	                // intact.
   	                sb.append(line + "\n");
   	              }
   	              bufferedReader.close();
   	            }
   	            urlConnection.disconnect();
   	            
   	          }
   	        
   	        } catch (Exception e) {
   	    		try { if (bufferedReader != null) bufferedReader.close(); } catch (Exception ignored) { }
   	    		if (urlConnection != null) urlConnection.disconnect();
   	    		return;
   	        }
   	        String jsonString = sb.toString();
   	        
   	        try {
   		    	// Every object becomes one spinner label, and the items keep the server's order.
   		    	JSONArray jsonArray = new JSONArray(jsonString);
   		        final int n = jsonArray.length();
   		    	for (int i = 0; i < n; ++i) {
   		    		JSONObject jsonObj = jsonArray.getJSONObject(i);
   		    		
   		    		// the branch code is kept at the end of the item, pushed out of view by the newlines
   		    		arraylist.add(jsonObj.getString("F_BRAN_COMPNM")+"\n\n\n\n\n\n\n\n\n\n"
   		    				  					 +"\n\n\n\n\n\n\n\n\n\n"
   		    				  					 +"\n\n\n\n\n\n\n\n\n\n"
   		    				  					 +"\n\n\n\n\n\n\n\n\n\n"
   		    				  					 +"\n\n\n\n\n\n\n\n\n\n"
   		    				  					 +"\n\n\n\n\n\n\n\n\n\n"
   		    				  	  + jsonObj.getString("F_BRAN_CD"));
   		          }
   		        
   	            Spinner sp = (Spinner)findViewById(R.id.mcmdinfo1);
   		  		 sp.setPrompt("회원사");
   		  	     sp.setAdapter(adp);
   		  		   
				// Each branch selection reloads that branch's settings into the other controls
				// through order_search.
				sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						order_search();	
					}
					
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
				});

   	        } catch (JSONException e) {

   	        }

	  }
    
    /**
     * Fetches the selected branch's stored settings and moves the controls to match, one field at
     * a time. If the reply holds several objects, the loop applies each in turn, so the last one
     * wins. A missing field throws JSONException, which stops the loop and keeps whatever was
     * already applied.
     */
    private void order_search(){
    	Spinner spin=(Spinner)findViewById(R.id.mcmdinfo1);
    	 Object selected = spin.getSelectedItem();
    	 // The selection is null when the branch list is empty, for example after bran_search
    	 // failed, so nothing is requested.
    	 if (selected == null) return;
    	 String str1 =  selected.toString();
    	 // The last five characters of the label are the branch code that bran_search appended: a
    	 // label ending in 10001 yields "10001". This assumes codes of exactly five characters.
    	 str1 = str1.substring(str1.length()-5) ;
    	 StringBuilder sb = new StringBuilder();
      	 
    	MyApp myapp = ((MyApp) getApplicationContext());
		   
	   	 HttpURLConnection urlConnection = null;
	   	 String urlStr = "";
	   	 BufferedReader bufferedReader = null;
   	   
   	     try {
   	    	 // The branch code is the only parameter, and the reply is parsed as a JSON array.
   	    	 urlStr = myapp.get_v_url() +  "admin/orderdelayinq.php?str1=" + str1;
   	          URL url = new URL(urlStr);
   	          
   	          urlConnection = (HttpURLConnection) url.openConnection();
   	          if (urlConnection != null) {
   	            urlConnection.setConnectTimeout(10000);
   	            urlConnection.setReadTimeout(10000);
   	            urlConnection.setUseCaches(false);
   	            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
   	              bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
   	              for(;;) {
   	                String line = bufferedReader.readLine();
   	                if (line == null) break;
   	                sb.append(line + "\n");
   	              }
   	              bufferedReader.close();
   	            }
   	            urlConnection.disconnect();
   	            
   	          }
   	        
   	        } catch (Exception e) {
   	        	return;
   	        }
   	        String jsonString = sb.toString();
   	
   	        try {
   		    	// An empty body from a failed status throws here and is ignored, leaving every
   		    	// control as onCreate set it.
   		    	JSONArray jsonArray = new JSONArray(jsonString);
   		        final int n = jsonArray.length();
   		        for (int i = 0; i < n; ++i) {
   		    		JSONObject jsonObj = jsonArray.getJSONObject(i);
   		    		
   		    		Spinner sp = (Spinner)findViewById(R.id.cmdchg);
   		    		
   		    		// F_CHG codes map to index code - 1, so "2" selects 접수.
   		    		if(jsonObj.getString("F_CHG").toString().equals("1")){
   		    			sp.setSelection(0) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("F_CHG").toString().equals("2")){
   		    			sp.setSelection(1) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("F_CHG").toString().equals("3")){
   		    			sp.setSelection(2) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("F_CHG").toString().equals("4")){
   		    			sp.setSelection(3) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("F_CHG").toString().equals("5")){
   		    			sp.setSelection(4) ;
   		    		}
   		    		
   		    		// Values other than N or Y leave the lock spinner unchanged.
   		    		Spinner sp2 = (Spinner)findViewById(R.id.cmdorderyn);
   		    		if(jsonObj.getString("F_ORDERYN").toString().equals("N")){
   		    			sp2.setSelection(0) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("F_ORDERYN").toString().equals("Y")){
   		    			sp2.setSelection(1) ;
   		    		}
   		    		
   		    		// gbn holds the delay in minutes as text: "" selects 해지, and "45" selects
   		    		// index 9.
   		    		Spinner sp1 = (Spinner)findViewById(R.id.cmd1);
   		    		if(jsonObj.getString("gbn").toString().equals("")){
   		    			sp1.setSelection(0) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("gbn").toString().equals("5")){
   		    			sp1.setSelection(1) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("gbn").toString().equals("10")){
   		    			sp1.setSelection(2) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("gbn").toString().equals("15")){
   		    			sp1.setSelection(3) ;
   		    		}
   		    	
   		    		if(jsonObj.getString("gbn").toString().equals("20")){
   		    			sp1.setSelection(4) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("gbn").toString().equals("25")){
   		    			sp1.setSelection(5) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("gbn").toString().equals("30")){
   		    			sp1.setSelection(6) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("gbn").toString().equals("35")){
   		    			sp1.setSelection(7) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("gbn").toString().equals("40")){
   		    			sp1.setSelection(8) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("gbn").toString().equals("45")){
   		    			sp1.setSelection(9) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("gbn").toString().equals("50")){
   		    			sp1.setSelection(10) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("gbn").toString().equals("55")){
   		    			sp1.setSelection(11) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("gbn").toString().equals("60")){
   		    			sp1.setSelection(12) ;
   		    		}
   		    		
   		    		// F_ORDERDELAY_ADD is a step code, not minutes: "3" selects 15분 at index 3.
   		    		Spinner sp3 = (Spinner)findViewById(R.id.cmdreqtime);
   		    		if(jsonObj.getString("F_ORDERDELAY_ADD").toString().equals("")){
   		    			sp3.setSelection(0) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("F_ORDERDELAY_ADD").toString().equals("1")){
   		    			sp3.setSelection(1) ;
   		    		}

   		    		if(jsonObj.getString("F_ORDERDELAY_ADD").toString().equals("2")){
   		    			sp3.setSelection(2) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("F_ORDERDELAY_ADD").toString().equals("3")){
   		    			sp3.setSelection(3) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("F_ORDERDELAY_ADD").toString().equals("4")){
   		    			sp3.setSelection(4) ;
   		    		}
   		    		
   		    		// gbn1 is the request time in minutes, with "" meaning 즉시; any other value
   		    		// leaves the spinner as it was.
   		    		Spinner sp4 = (Spinner)findViewById(R.id.cmd2);
   		    		if(jsonObj.getString("gbn1").toString().equals("")){
   		    			sp4.setSelection(0) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("gbn1").toString().equals("5")){
   		    			sp4.setSelection(1) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("gbn1").toString().equals("10")){
   		    			sp4.setSelection(2) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("gbn1").toString().equals("15")){
   		    			sp4.setSelection(3) ;
   		    		}
   		    	
   		    		if(jsonObj.getString("gbn1").toString().equals("20")){
   		    			sp4.setSelection(4) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("gbn1").toString().equals("25")){
   		    			sp4.setSelection(5) ;
   		    		}
   		    		
   		    		if(jsonObj.getString("gbn1").toString().equals("30")){
   		    			sp4.setSelection(6) ;
   		    		}
 
   		    	    // The free-text fields are filled verbatim, and order_save reads them back
   		    	    // verbatim.
   		    	    EditText txt = (EditText)findViewById(R.id.orderyncnt); 
   		    	    txt.setText(jsonObj.getString("f_orderyncnt").toString());
   		    	
   		    	    txt = (EditText)findViewById(R.id.txtworkend); 
   		    		txt.setText(jsonObj.getString("F_WORK_END").toString());
   		    		
   		    		// Only "1" checks the box and any other value clears it, matching the 1/0 that
   		    		// order_save sends.
   		    		CheckBox tv3 = (CheckBox)findViewById(R.id.chke);     
   		 	     	if(jsonObj.getString("F_WORK_ENDCHK").toString().equals("1")){
   		 	     		tv3.setChecked(true);
   		 	     	}else{
   		 	     		tv3.setChecked(false);
   		 	     	}
   		    		
   		    		txt = (EditText)findViewById(R.id.txtdelaykongi); 
   		    		txt.setText(jsonObj.getString("F_ADD_DELAY").toString());
   		    		
   		    		
   		          }
 
   	        } catch (JSONException e) {

   	        }
   	     
    }
    
    @Override
 	public void onDestroy()
 	{
 		super.onDestroy();
 	
 	}
 	
    /**
     * Routes the buttons by id; the exit button closes the screen without saving anything.
     */
    @Override
    public void onClick(View v) {
    	Intent it;
    	
    	 switch(v.getId()) {   	   
    	    	case R.id.cmdexit:   		
		    		finish();
		    		break;
    	    		
		    	case R.id.btnout:
				  	 // A new task is made per click because an AsyncTask instance can execute only
				  	 // once.
				  	 CheckTypesTask2 task1 = new CheckTypesTask2();
				     if (task1.getStatus() != AsyncTask.Status.RUNNING)
		    	     task1.execute();
				     
				    break;
				    
    	    	// The button number goes into the static Mycolor.s_status before the activity
    	    	// starts, since nothing is put on the Intent.
    	    	case R.id.color1:
    	    	        Mycolor.s_status = "1";
    	    	        it = new Intent(this, Mycolor.class); 
    			        startActivity(it);	      	
    			        break;
    			        
    			    case R.id.color2:
    	    	        Mycolor.s_status = "2";
    	    	        it = new Intent(this, Mycolor.class); 
    			        startActivity(it);
    			        break;
    			        
    			    case R.id.color3:
    	    	        Mycolor.s_status = "3";
    	    	        it = new Intent(this, Mycolor.class); 
    			        startActivity(it);
    			        break;
    			        
    			    case R.id.color4:
    	    	        Mycolor.s_status = "4";
    	    	        it = new Intent(this, Mycolor.class); 
    			        startActivity(it);
    			        break;
    			        
    			    case R.id.color5:
    	    	        Mycolor.s_status = "5";
    	    	        it = new Intent(this, Mycolor.class); 
    			        startActivity(it);
    			        break;
    	    }
    }
    
    /**
     * Runs order_save off the UI thread behind a spinner dialog, then saves the local choices back
     * on the UI thread. Its parameter and result types carry nothing, and doInBackground always
     * returns null.
     */
    private class CheckTypesTask2 extends AsyncTask<String, Integer, Double> {

		   /**
		    * The dialog is created with the activity as context when the task is constructed,
		    * which happens on the UI thread in onClick.
		    */
		   ProgressDialog asyncDialog = new ProgressDialog(Myset.this);
		    
		   @Override
		   protected void onPreExecute() {
		  	asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		  	asyncDialog.setMessage("처리중입니다...");
		  	asyncDialog.show();
		  	super.onPreExecute();
		   }
		    
		   @Override
		   protected Double doInBackground(String... params) {
			    
				order_save();
				
				return null;
		   }
		    
		   /**
		    * Dismisses the dialog first, then stores the local settings; this runs whether or not
		    * the server call succeeded, because order_save catches every exception.
		    */
		   @Override
		   protected void onPostExecute(Double result) {
		  	asyncDialog.dismiss();
		  	CheckTypeTask2end();
		  	super.onPostExecute(result);
		   }
		}
    
    /**
     * Collects every edited control, converts the labels to server codes and sends them all in one
     * GET request, reading the reply into sb.
     */
    private void order_save(){
   	     
 		// Stripping 분 and the none labels turns 25분 into 25, and 해지 or 즉시 into an empty value, the
 		// same forms order_search reads in gbn and gbn1.
 		String textsp1 = ((Spinner) findViewById(R.id.cmd1)).getSelectedItem().toString().replace("분","").replace("해지","");
 	    String textsp2 = ((Spinner) findViewById(R.id.cmd2)).getSelectedItem().toString().replace("분","").replace("즉시","");
 	    	    
 	    // Uses the same five-character branch-code extraction as order_search; getSelectedItem
 	    // returns null when the branch list is empty, so nothing is sent without a loaded branch list.
 	    saveOk = false;
 	    Object selected = ((Spinner) findViewById(R.id.mcmdinfo1)).getSelectedItem();
 	    if (selected == null) return;
 	    String str1 = selected.toString();
 	    str1 = str1.substring(str1.length()-5);
 	    
 	    String str5 = ((Spinner) findViewById(R.id.cmdorderyn)).getSelectedItem().toString();
 	    
 	    // The progress label becomes its code: 1, 2 or 3.
 	    String str6 = ((Spinner) findViewById(R.id.cmdchg)).getSelectedItem().toString();
 	    if (str6.equals("대기")) { str6 = "1"; } 
	    if (str6.equals("접수")) { str6 = "2"; } 
	    if (str6.equals("공유")) { str6 = "3"; } 
	    
	    String strreqadd = String.valueOf(((Spinner) findViewById(R.id.cmdreqtime)).getSelectedItemPosition()).replace("0", "");
	    if (strreqadd.equals("")) { strreqadd = ""; } 
       
	    // These text fields are sent as typed, so they are the only values passed through
	    // URLEncoder below.
	    String s_workend  = String.valueOf(((EditText)findViewById(R.id.txtworkend)).getText());
	    String s_txtd  = String.valueOf(((EditText)findViewById(R.id.txtdelaykongi)).getText());
	    String orderyncnt  = String.valueOf(((EditText)findViewById(R.id.orderyncnt)).getText());
	    
        // The checkbox goes out as 1 or 0.
        String s_workendc = "";
	    if(((CheckBox) findViewById(R.id.chke)).isChecked()==true){
		   s_workendc = "1";
	    }else{
		   s_workendc = "0";
	    }
	 
		StringBuilder sb = new StringBuilder();
		
		HttpURLConnection urlConnection = null;
		String urlStr = "";
		BufferedReader bufferedReader1 = null;
		
		MyApp myapp = ((MyApp) getApplicationContext());
		
        try {
     	   // textsp1, textsp2 and strreqadd may be empty strings; they still appear in the query,
     	   // with empty values.
     	   urlStr = myapp.get_v_url() +  "admin/orderdelay0613.php?textsp1=" + textsp1 + "&str1=" + str1 + "&textsp2=" + textsp2 + "&s_workend=" + URLEncoder.encode(s_workend, "UTF-8") + "&s_workendc=" +s_workendc + "&str5=" +str5+"&str6=" + str6 + "&s_txtd=" + URLEncoder.encode(s_txtd, "UTF-8")  + "&strreqadd=" + strreqadd + "&orderyncnt=" + URLEncoder.encode(orderyncnt, "UTF-8") + "";
           URL url = new URL(urlStr);
           urlConnection = (HttpURLConnection) url.openConnection();
           if (urlConnection != null) {
             urlConnection.setConnectTimeout(10000);
             urlConnection.setUseCaches(false);
             if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
               bufferedReader1 = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
               for(;;) {
                 String line = bufferedReader1.readLine();
                 if (line == null) break;
                 sb.append(line + "\n");
               }
               bufferedReader1.close();
               saveOk = true;
             }
             urlConnection.disconnect();
           }
         } catch (Exception e) {
         }
	    }
    
    /**
     * Saves the display choices that are kept only on this device. Each goes into its own
     * SharedPreferences file under a key from MyActivity, and commit writes synchronously before
     * the toast reports whether the server save succeeded.
     */
    private void CheckTypeTask2end(){
    	
    	MyApp myapp = ((MyApp) getApplicationContext());
    	
		//글자크기 저장
        final Spinner spBranch = (Spinner) findViewById(R.id.cmd3);
        String sSweetTypeSeq = spBranch.getSelectedItem().toString();
        
        SharedPreferences preSet = getSharedPreferences("PreSet", 0);
    	SharedPreferences.Editor ed = preSet.edit();
     	ed.putString(MyActivity.KEY_fontsize, sSweetTypeSeq);
     	ed.commit();
     	myapp.set_m_KEY_fontsize(sSweetTypeSeq);
     	
     	//오더조회 저장
        final Spinner spBranch2 = (Spinner) findViewById(R.id.cmd4);
        String sSweetTypeSeq2 = spBranch2.getSelectedItem().toString();
        // Only the leading digit of the label is kept, so 2.접수순 is stored as 2, which onCreate
        // turns back into index 1.
        String gb = sSweetTypeSeq2.substring(0,1);
        
        preSet = getSharedPreferences("PreSet1", 0);
    	ed = preSet.edit();
     	ed.putString(MyActivity.KEY_orderbun, gb);
     	ed.commit();
     	
     	// Also updates MyApp, which onCreate reads the next time this screen opens.
     	myapp.set_m_order_bun(gb);
     	
     	//btncolor 저장
    	preSet = getSharedPreferences("PreSet2", 0);
     	ed = preSet.edit();
     	// The color codes are not chosen here; whatever MyApp holds after Mycolor returns is
     	// persisted, one file per button.
     	ed.putString(MyActivity.KEY_color1, myapp.get_m_colorgbn1());
     	ed.commit();
     	
    	preSet = getSharedPreferences("PreSet3", 0);
     	ed = preSet.edit();
     	ed.putString(MyActivity.KEY_color2, myapp.get_m_colorgbn2());
     	ed.commit();
    	
    	preSet = getSharedPreferences("PreSet4", 0);
     	ed = preSet.edit();
     	ed.putString(MyActivity.KEY_color3, myapp.get_m_colorgbn3());
     	ed.commit();
    	
    	preSet = getSharedPreferences("PreSet5", 0);
     	ed = preSet.edit();
     	ed.putString(MyActivity.KEY_color4, myapp.get_m_colorgbn4());
     	ed.commit();
    	
    	preSet = getSharedPreferences("PreSet6", 0);
     	ed = preSet.edit();
     	ed.putString(MyActivity.KEY_color5, myapp.get_m_colorgbn5());
     	ed.commit();
    	
     //그리드더보기 저장
        final Spinner spBranch3 = (Spinner) findViewById(R.id.cmdgridyn);
        // The grid choice is saved as the label N or Y.
        String sSweetTypeSeq3 = spBranch3.getSelectedItem().toString();
        
        preSet = getSharedPreferences("PreSet7", 0);
    	ed = preSet.edit();
     	ed.putString(MyActivity.KEY_fontsize, sSweetTypeSeq3);
     	ed.commit();
     	myapp.set_v_gridyn(sSweetTypeSeq3);
     	
     	
		
  	    Toast.makeText( this, saveOk ? "저장되었습니다" : "서버 저장에 실패했습니다", Toast.LENGTH_SHORT).show();
    	
    } 
}
