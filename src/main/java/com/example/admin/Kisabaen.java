/*
 * Shows a dimmed pop-up that lists records grouped by f_seq for a chosen branch, and refreshes the
 * list about every three seconds while not stopped. onCreate fills the branch spinner
 * synchronously from branch.php and prepares a Handler. onResume starts a CheckTypesTask1, whose
 * background step reads adminbaechan.php into jsonString1 and whose post step rebuilds the table
 * and posts a delayed message that starts the next fetch. isStop is the shared switch for that
 * loop. Tapping a row stores its sequence, name and coordinates in MyApp before Mymap opens.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener only for the close button; every other listener is an anonymous
 * class.
 */
public class Kisabaen extends Activity implements View.OnClickListener {
    /**
     * Static so the static isOnline can reach a Context; it is set in onCreate, so isOnline must
     * not run before then.
     */
    private static Activity AActivity;
    ArrayList<String> arraylist;
    /**
     * Raw body of the latest order fetch, written by order_asyncsearch on the task's worker thread
     * and read by order_asyncsearchend1 on the UI thread afterwards; empty means the fetch failed,
     * got a non-200 reply or returned nothing.
     */
    private String jsonString1 = "";
    Intent intent;
    private String s_callbun = "";
    private String s_kisa="";
    TextView textview;

    Bundle extraBundle;
    /**
     * When true, the Handler drops refresh messages; it is set on create and destroy, and cleared
     * on resume and after each redraw.
     */
    private boolean isStop=false; //자동 갱신 유무결정
    private Handler mHandler;
    /**
     * Message code of the refresh loop; removeMessages with it keeps at most one refresh pending.
     */
    private int what=0;
    /**
     * The fetch task started last, so the Handler can tell whether one is still running.
     */
    private CheckTypesTask1 mTask;
	@Override 
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState){
		// Permitting everything lets the synchronous network read in bran_search run on the main
		// thread during onCreate.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
	    } 
		
		super.onCreate(savedInstanceState);
			
		// Must come before setContentView, because a window feature can't be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        // dimAmount 0.7 darkens the screen behind this activity so it shows as an overlay.
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.7f;
        getWindow().setAttributes(lpWindow);
        setContentView(R.layout.kisabae);
        
        AActivity=this;
        
        ((Button) findViewById(R.id.cmdclose)).setOnClickListener(this);
        
        // Sort-order choices; order_asyncsearch maps the first label to 1 and anything else to 2.
        arraylist = new ArrayList<String>();
		   arraylist.add("번호순");
		   arraylist.add("오더순");  	
		   ArrayAdapter<String> a5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);
		   
   			Spinner spinner1 = (Spinner)findViewById(R.id.mcmdinfo1);
   			spinner1.setPrompt("조회순"); 
   			spinner1.setAdapter(a5);
   			spinner1.setSelection(0);
   			
   			// The branch spinner must be filled before onResume, because the first fetch reads its
   			// selected item.
   			bran_search();
 		
   			
   			// Keeps the Handler idle until onResume clears the flag; Init1 must run before any
   			// redraw, since order_asyncsearchend1 posts to mHandler.
   			isStop=true;
   			Init1();
	}
	
	private void bran_search() {
		if (!isOnline()) {
			Net_Fail();
			return;
		}
		
		// The adapter keeps this list, so items added below appear in the spinner once the adapter
		// is attached.
		arraylist = new ArrayList<String>();
		ArrayAdapter<String> a5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arraylist);
        MyApp globalVariable = (MyApp)getApplicationContext();
    	String test1="";
		StringBuilder sb = new StringBuilder();
		try {
			// Branch code, branch type and call type from MyApp decide which branches come back.
			URL url = new URL(globalVariable.get_v_url() + "admin/branch.php?bran_cd=" + globalVariable.get_o_bran_cd() + "&bran_gb=" + globalVariable.get_m_bran_gb()
					+ "&bran_callgb=" + globalVariable.get_m_bran_callgb());
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			if (con != null) {
				con.setConnectTimeout(10000);
				con.setReadTimeout(10000);
				con.setUseCaches(false);
				// A non-200 reply leaves sb empty, and parsing the empty text below then fails.
				if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
					while (true) {
						String line = br.readLine();
						if (line == null) {
							break;
						}
						sb.append(line + "\n");
					}
					br.close();
				}
				con.disconnect();
			}
		} catch (Exception ex) {
			// Any I/O failure leaves the branch spinner unset.
			return;
		}
		test1 = sb.toString();
		
		try {
			
			JSONArray jArray = new JSONArray(test1);
			int jArraylen=jArray.length();
			for (int i = 0; i < jArraylen; i++) {
       			JSONObject jObject=jArray.getJSONObject(i);
       			
				// The all-branches entry goes first only when the branch code is 00001 or the call
				// type is 1; its text ends in five characters like the real entries, so choosing
				// it makes the fetch send aaaaa as the branch.
				if(Boolean.valueOf(i==0) & Boolean.valueOf(globalVariable.get_o_bran_cd().equals("00001") || globalVariable.get_m_bran_callgb().equals("1"))){
					arraylist.add("전체\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\naaaaa");
    				
    			}	
				// Each label is the name, a run of newlines, then F_BRAN_CD; order_asyncsearch
				// recovers the code by taking the last five characters, so codes must be five
				// characters long.
				arraylist.add(jObject.getString("F_BRAN_COMPNM")
							 				    + "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"
							 				    + jObject.getString("F_BRAN_CD")); 
		    }
   			// Reached only if parsing succeeded; a JSONException skips attaching the adapter.
   			Spinner spinner = (Spinner)findViewById(R.id.mcmdinfo);
   			spinner.setPrompt("회원사");
   			
   			spinner.setAdapter(a5);
   			// A selection change starts nothing here; the new branch is used by the next periodic
   			// fetch.
   			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
   					public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
   						
   					}
   					public void onNothingSelected(AdapterView<?> adapterView) {

   					}
   				});
   			} catch (JSONException e) {
   			}
		
	}

    @Override
	protected void onResume() {
		// Clearing isStop before the fetch lets the Handler continue the loop after this first
		// redraw.
		isStop=false;
		order_search();			
		super.onResume();
	}

    private void order_search() {
    	if (!isOnline()) {
    		Net_Fail();
    	} else {
    		// A new task is built for every call, because an AsyncTask instance can execute only
    		// once.
    		mTask = new CheckTypesTask1();
    		mTask.execute();
    	}
       
    }
    
    
    private void Init1(){
        // Created on the UI thread, so handleMessage runs there and may start tasks.
        mHandler=new Handler(){
        	
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // isStop is set by onDestroy, so a pending refresh ends the loop instead of
                // fetching.
                if(isStop){
                	return;
                	
                }else{
                	//제이슨 코드 불러오기 기능코드 배치
                	
                	if(mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING){

            		}else{
            			// Reached only when the last started fetch is not running.
            			order_search();
                	}
                 }
                
               }
            };
        }     
    
    private void order_asyncsearchend1() {  

    	
    	// Set by onDestroy; a fetch that ends after it neither redraws nor reschedules.
    	if (isStop) {
    		return;
    	}
        MyApp globalVariable = (MyApp)getApplicationContext();
    	TableLayout dynamicTableView = (TableLayout) findViewById(R.id.TableLayout1);
    	dynamicTableView.removeViews(0, dynamicTableView.getChildCount());  //로케이션 소스 다지우무로 제거한다.
    	TableRow tableRows = new TableRow(this);
    	tableRows.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT,TableRow.LayoutParams.FILL_PARENT,2.0f));
     
    	// An empty response returns before the redraw, and the next fetch is still scheduled.
    	if (jsonString1.equals("")) {
    		mHandler.removeMessages(what);
    		mHandler.sendEmptyMessageDelayed(what, 3000);
    		return;
    	}
    		try {
    		JSONArray jArray = new JSONArray(jsonString1);
    	    
    		// The ss_ values hold the current f_seq group until a record with a new f_seq turns
    		// them into a row; inlen is the length of the name that is coloured red.
    		String ss_kisanm="";
    		String ss_kisa="";
    		String ss_seq="";
    		String ss_lat="";
    		String ss_lng="";
    		String ss_kisanm_new="";
    		
    		String s_seq="";
    		int inlen=0;
    		
			int jArraylen=jArray.length();
			// Example with f_seq A, A, B: i=0 starts A with its name, i=1 appends A's second
			// status line, and i=2 sees B, adds a row holding A's text, then starts B.
			for (int i = 0; i < jArraylen; i++) {
	       			JSONObject jObject=jArray.getJSONObject(i);
	       			
	       		    // A fresh row is made for each record, but it reaches the table only if this
	       		    // record flushes the previous group.
	       		    tableRows = new TableRow(this);
	       		    tableRows.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT,TableRow.LayoutParams.FILL_PARENT,2.0f));
	       		    tableRows.setClickable(true);
                     
	       		    //기사번호가 바뀌면 이전 기사의 정보를 한 줄로 추가한다.
		       		 if(Boolean.valueOf( String.valueOf(jObject.getString("f_seq")).equals(s_seq)==false) & Boolean.valueOf(i>0)){
		       			
		       			 // Cells 0, 2, 3 and 4 get weight 0 and text size 1, so they carry data
		       			 // for the click handler rather than show it; the addView order fixes the
		       			 // indexes read there.
		       			 TextView  dynamicTV1 = new TextView(this);
		       			 dynamicTV1.setText(ss_seq);
		       			 dynamicTV1.setBackgroundResource(R.drawable.border);
		       			 dynamicTV1.setTextAppearance(this, R.style.HeaderText);
		       			 TableRow.LayoutParams params = new TableRow.LayoutParams(0,android.view.ViewGroup.LayoutParams.FILL_PARENT);  //번호였는데 보이지않지만 그대로놓자
		       		 	 params.weight=0.0f;
		       			 dynamicTV1.setLayoutParams(params);
		       			 dynamicTV1.setTextSize(Float.valueOf(1));     
		       			 tableRows.addView(dynamicTV1);	
		       				
		       			 dynamicTV1 = new TextView(this);
		       			 dynamicTV1.setTextAppearance(this, R.style.HeaderText);
			   			 
			       	      SpannableStringBuilder builder = new SpannableStringBuilder(ss_kisa);
			       	      // Only the first inlen characters, the f_kisa_nm part, turn red; status
			       	      // lines after it keep the style colour.
			       	      builder.setSpan(new ForegroundColorSpan(Color.RED), 0, inlen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			       	      dynamicTV1.append(builder);
		       				
		       			 // The font size comes from MyApp as a string and must parse as an int.
		       			 dynamicTV1.setTextSize(Integer.parseInt(globalVariable.get_m_KEY_fontsize()));
		       			 dynamicTV1.setBackgroundResource(R.drawable.border41c);
		       		   
		       			 params = new TableRow.LayoutParams(0,android.view.ViewGroup.LayoutParams.FILL_PARENT);  //기사정보
		       			 params.weight=0.5f;
		       			 dynamicTV1.setLayoutParams(params);
		       			 dynamicTV1.setGravity(Gravity.LEFT);
		       			 tableRows.addView(dynamicTV1);	
		       			 
		       			 dynamicTV1 = new TextView(this);	
		       			
		       			 dynamicTV1.setText(ss_lat);
		       			 dynamicTV1.setBackgroundResource(R.drawable.border);
		       			 dynamicTV1.setTextAppearance(this, R.style.HeaderText);
		       			 params = new TableRow.LayoutParams(0,android.view.ViewGroup.LayoutParams.FILL_PARENT);  //위도  비고
		       			 params.weight=0.0f;
		       			 dynamicTV1.setLayoutParams(params);
		       			 dynamicTV1.setTextSize(Float.valueOf(1));     
		       			 tableRows.addView(dynamicTV1);	
		       			 
		       			 dynamicTV1 = new TextView(this);
		       			 dynamicTV1.setText(ss_lng);
		       			 dynamicTV1.setBackgroundResource(R.drawable.border);
		       			 dynamicTV1.setTextAppearance(this, R.style.HeaderText);
		       			 params = new TableRow.LayoutParams(0,android.view.ViewGroup.LayoutParams.FILL_PARENT);  //경도
		       			 params.weight=0.0f;
		       			 dynamicTV1.setLayoutParams(params);
		       			 dynamicTV1.setTextSize(Float.valueOf(1));     
		       			 tableRows.addView(dynamicTV1);	
		       			 
		       			 dynamicTV1 = new TextView(this); 		
		       			 dynamicTV1.setText(ss_kisanm_new);
		       			 dynamicTV1.setBackgroundResource(R.drawable.border);
		       			 dynamicTV1.setTextAppearance(this, R.style.HeaderText);
		       			 
		       			 params = new TableRow.LayoutParams(0,android.view.ViewGroup.LayoutParams.FILL_PARENT);  //기사이름
		       			 params.weight=0.0f;
		       			 dynamicTV1.setLayoutParams(params);
		       			 dynamicTV1.setTextSize(Float.valueOf(1));     
		       			 tableRows.addView(dynamicTV1);	
		       				
		       			 dynamicTableView.addView(tableRows);
		       			 
		       			 ss_kisa="";
		             	}
		       		 
	       			// First record of a group: the text restarts with the name.
	       			if(Boolean.valueOf(s_seq.equals(String.valueOf(jObject.getString("f_seq")))==false)){
	       				 ss_kisanm = jObject.getString("f_kisa_nm");
	       				 inlen = ss_kisanm.length();
	       		    	 ss_kisa = ss_kisanm;
	       			
						// A status line is added only when F_STATUSNM has more than one character,
						// and it joins durtime, status and customer with no separators.
						if(jObject.getString("F_STATUSNM").length() >1)	ss_kisa = ss_kisa + "\n"+jObject.getString("f_durtime") +jObject.getString("F_STATUSNM")+jObject.getString("F_CUST_COMPNM");
					 
					} else {
	       				
						if(jObject.getString("F_STATUSNM").length() >1)	ss_kisa = ss_kisa + "\n"+jObject.getString("f_durtime") +jObject.getString("F_STATUSNM")+jObject.getString("F_CUST_COMPNM");	
					    
					}
	          			 // Kept after every record so the next one can tell whether f_seq changed;
	          			 // the coordinates and name come from the group's last record.
	          			 s_seq = String.valueOf(jObject.getString("f_seq"));		 
	        		 	 ss_seq = String.valueOf(jObject.getString("f_seq")); 		    
	       		    	 ss_lat = String.valueOf(jObject.getString("f_lat"));
	       		    	 ss_lng = String.valueOf(jObject.getString("f_lng"));
	       		    	
		            	 ss_kisanm_new = String.valueOf(jObject.getString("f_kisa_nm"));
		            
	       			// Index and last index are compared as strings; on the last record, bigo and
	       			// bigo1 fill the two total buttons.
	       			if(Boolean.valueOf(String.valueOf(jArray.length()-1).equals(String.valueOf(i)))){
	       				((Button)findViewById(R.id.total)).setText(String.valueOf(jObject.getString("bigo")));
	       				((Button)findViewById(R.id.totalcnt)).setText(String.valueOf(jObject.getString("bigo1")));
	       			}
	       			
	       			
	       			// The listener reads back from the row's own cells, so it depends on no loop
	       			// variables.
	       			tableRows.setOnClickListener(new View.OnClickListener() {
	       				public void onClick(View v) {
	       						
	       		            MyApp globalVariable = (MyApp)getApplicationContext();
	       					
	       					  TableRow row = (TableRow) v;
		                      
		                      TextView cell1 = (TextView) row.getChildAt(0);
		                  	
		                      globalVariable.set_m_kisa_seq(cell1.getText().toString());//ss_seq
		                      cell1 = (TextView) row.getChildAt(4);
		                      globalVariable.set_m_KISA_NM(cell1.getText().toString());//ss_kisanm_new
		                      
		                   	  cell1 = (TextView) row.getChildAt(2);
		                      TextView cell2 = (TextView) row.getChildAt(3);
		                  	 
		                   	  globalVariable.set_m_lat(cell1.getText().toString());//ss_lat
		                   	  globalVariable.set_m_lng(cell2.getText().toString());//ss_lng
		                   	  
		                   	  // Only the latitude cell is checked, against blank or 0.
		                   	  if(cell1.getText().toString().equals("") |cell1.getText().toString().equals("0")){
		                   		  
		                   		 Toast.makeText(Kisabaen.this, "좌표가 잡히지않았습니다", Toast.LENGTH_SHORT).show(); //좌표가 안잡혔을경우 지도 이동 하지 않는다.
		                   		 return;
		                   	}

							// Mymap gets no extras and relies on the MyApp values set above;
							// CLEAR_TOP with SINGLE_TOP reuses a Mymap already in this task
							// instead of stacking another.
							Intent mapShotInent = new Intent(Kisabaen.this,Mymap.class);
								mapShotInent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								mapShotInent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); 
								startActivity(mapShotInent);
		       				}
	       			});
	       			// A long press opens that driver's orders.
	       			tableRows.setOnLongClickListener(new View.OnLongClickListener() {
	       				public boolean onLongClick(View v) {
	       					MyApp globalVariable = (MyApp)getApplicationContext();
	       					globalVariable.set_kisa_seq(((TextView) ((TableRow) v).getChildAt(0)).getText().toString());
	       					startActivity(new Intent(Kisabaen.this, Mykisaorderlist.class));
	       					return true;
	       				}
	       			});
	       			
				}
       			
			} catch (JSONException e) {
				// A parse error shows as a toast and still falls through to the reschedule below.
				Toast.makeText(Kisabaen.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
			}
    	
    	isStop=false;
        // Removing first leaves one pending message, so redraws are spaced by fetch time plus
        // three seconds.
        mHandler.removeMessages(what);
        mHandler.sendEmptyMessageDelayed(what, 3000);
    	
    }    
	@Override
	public void onDestroy(){
		// Stops the loop; messages already queued see this flag and return.
		isStop=true;
		if (AActivity == this) AActivity = null;
		super.onDestroy();
		
	} 
    
    private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
    	
    	/**
    	 * Built along with the task, so each order_search call makes its own dialog.
    	 */
    	ProgressDialog asyncDialog = new ProgressDialog(
    			Kisabaen.this);

    	@Override
    	protected void onPreExecute() {   		

    		
    		asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //흐린화면제거
    		asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    	    // Transparent, undimmed and at the bottom, so the table stays visible during a
    	    // refresh.
    	    asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
    		asyncDialog.setMessage("조회중입니다..."); // 프로그레스 다이얼로그 메세지

    		// show dialog
    		asyncDialog.show();
    		super.onPreExecute();
    	}

    	@Override
    	protected Double doInBackground(String... values) {	
    		// Network read only; UI changes wait for onPostExecute on the main thread.
    		order_asyncsearch();
    		return null;

    	}

    	@Override
    	protected void onPostExecute(Double result) {
    		// The dialog is dismissed here and in onCancelled, so it closes whether the task
    		// finishes or is cancelled.
    		asyncDialog.dismiss();
    		order_asyncsearchend1();
    		super.onPostExecute(result);
    	}

    	@Override
    	protected void onCancelled() {
    		asyncDialog.dismiss();
    		super.onCancelled();
    	}

    }
    
    
    
    private void order_asyncsearch() {

    	// Reset first so any early return leaves an empty string, which skips the redraw.
    	jsonString1 = "";
    	MyApp globalVariable = (MyApp)getApplicationContext();

        Spinner s5 = (Spinner) findViewById(R.id.mcmdinfo);
        // Runs on the worker thread and expects mcmdinfo to hold an item built by bran_search,
        // ending in a five-character code.
        if (s5.getSelectedItem() == null) {
        	return;
        }
        String  us_bran_nm=s5.getSelectedItem().toString();
        us_bran_nm = us_bran_nm.substring(us_bran_nm.length()-5);


        Spinner s6 = (Spinner) findViewById(R.id.mcmdinfo1);
        String  spinner = s6.getSelectedItem().toString();
        
        String s_spinner="";
        // Example: 번호순 sends str1=1, 오더순 sends str1=2.
        if(spinner.equals("번호순")){
        	s_spinner = "1"; //번호순
        }else{
        	s_spinner = "2"; //오더순
        }
        
    	StringBuilder sb1 = new StringBuilder();  
		try {
			// str carries the branch code and str1 the sort order.
			URL url1 = new URL(globalVariable.get_v_url() + "admin/adminbaechan.php?o_bran_cd=" + globalVariable.get_o_bran_cd() + "&str=" + us_bran_nm+ "&str1=" + s_spinner );
			HttpURLConnection con1 =   (HttpURLConnection) url1.openConnection();
			if (con1 != null) {
				try {
				con1.setConnectTimeout(10000); //연결 대기는 최대 10초
				con1.setUseCaches(false);

				if (con1.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader br = new BufferedReader(new InputStreamReader(con1.getInputStream()));
					try {
					while (true) {
						String line = br.readLine();
						if (line == null) {
							break;
						}
						sb1.append(line + "\n");
					}
					} finally {
					br.close();
					}
				}
				} finally {
				con1.disconnect();
				}
			}
		} catch (Exception ex) {
			// On failure jsonString1 stays empty.
			return;
		}
		jsonString1 = sb1.toString();
    	
    	
    }
    @Override
    public void onClick(View v) {

        // Only the close button is registered with this listener.
        switch (v.getId()) {
 
		case R.id.cmdclose:
			finish();
			return;
		}

    }

    
    /**
     * Online when Wi-Fi or mobile is connected or connecting; any NullPointerException, such as a
     * network type with no info or AActivity not yet set, gives false.
     */
    private static boolean isOnline() {
	    try {
	    	ConnectivityManager cm = (ConnectivityManager) AActivity .getSystemService(Context.CONNECTIVITY_SERVICE);
	        if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ||
	        	cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING)) return true;	   	    
	        if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
	        	cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING ) return true;	 	
	   
	    } catch (NullPointerException e) {
	    	return false;
	    }
	    return false;
	}
    
    private void Net_Fail() {

	    // Not cancelable, so only the confirm button closes it; that button's handler adds nothing
	    // to the dialog's own dismissal, and the fetch that called it has already been skipped.
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage("네트워크 미접속 상태입니다")
	           .setCancelable(false)
	           .setPositiveButton("확인", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {

	               }
	           });
	    AlertDialog alert = builder.create();
	    alert.setTitle("네트워크 접속상태");
	    alert.show();
	}
    
    /**
     * Example: 1234567 becomes 1,234,567; empty input gives empty, and non-digits make parseLong
     * throw NumberFormatException.
     */
    protected String makeStringComma(String str){
		if (str.length() == 0)
			return "";
		long value = Long.parseLong(str);
		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value);
 }

}
