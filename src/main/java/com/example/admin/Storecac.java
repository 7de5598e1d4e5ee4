/*
 * Lists stores for a chosen date range and member branch in a dimmed popup-style screen, and lets
 * the user mark stores to pass on to other screens. onCreate sets both date buttons to today,
 * copies the store name held in MyApp into the search box, fills the branch spinner with a
 * blocking request, and then starts CheckTypesTask1. That task fetches the store rows into
 * jsonString1 on a worker thread, and order_asyncsearchend turns them into table rows with a
 * totals line. Tapping a row toggles a hidden marker in column 6 that the cmd1 and cmd3 handlers
 * read back. A long press stores that one row's seq and name in MyApp and returns to Totalcac1.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Storecac extends FragmentActivity implements View.OnClickListener {

	/**
	 * Raw JSON from the last store query; the background step writes it and order_asyncsearchend
	 * reads it, and it is reset to empty before every query.
	 */
	private String jsonString1 = "";
	/**
	 * Marks which date button opened the picker: "1" means txtdte1, and any other value makes
	 * onDateSet write to txtdte2.
	 */
	private String s_gbn = "";
	/**
	 * Holds the marker text last read from a tapped row's column 6.
	 */
	private String vinq_gbn ="";
	TextView textview;
	ArrayList<String> arraylist;
	Intent intent;
    Bundle extraBundle;
    
	   @SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    // Allowing every thread operation lets bran_search open its HTTP connection on the main
	    // thread from onCreate.
	    if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

            StrictMode.setThreadPolicy(policy);

        }
		super.onCreate(savedInstanceState);
	       requestWindowFeature(Window.FEATURE_NO_TITLE);
	       
	        // Dims whatever lies behind this window by 0.7, so the screen looks like a popup over
	        // the previous activity.
	        WindowManager.LayoutParams params1 = new WindowManager.LayoutParams();
	        params1.flags=WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	        params1.dimAmount=0.7f;
	        getWindow().setAttributes((android.view.WindowManager.LayoutParams) params1);	       
	       
        setContentView(R.layout.storecac);

        MyApp mVar = (MyApp)getApplicationContext();

		 //현재날짜 셋팅
			long now = System.currentTimeMillis();
			final Date date = new Date(now);

		    SimpleDateFormat sdfy = new SimpleDateFormat("yyyy");
		    SimpleDateFormat sdfm = new SimpleDateFormat("MM");
		    SimpleDateFormat sdfd = new SimpleDateFormat("dd");
		    
		    // Builds today as yyyy-MM-dd, the same format onDateSet writes, so both date buttons
		    // always hold text in one shape for the query URL.
		    String s_dates = sdfy.format(date)+"-"+sdfm.format(date)+"-"+sdfd.format(date);	
			
			Button  txtday1 = (Button) findViewById(R.id.txtdte1);
	        txtday1.setOnClickListener(this);
			txtday1.setText(s_dates);
			Button  txtday2 = (Button) findViewById(R.id.txtdte2);
	        txtday2.setOnClickListener(this);
			txtday2.setText(s_dates);				    
		
        
         Button cmd1 = (Button) findViewById(R.id.cmd1);
         cmd1.setOnClickListener(this);
          
        
        TextView mcmd3 = (TextView) findViewById(R.id.cmd3);
        mcmd3.setOnClickListener(this);		
        
        Button close = (Button) findViewById(R.id.cmdpopupclose);
		       close.setOnClickListener(this);

        Button mcdmsearch = (Button) findViewById(R.id.mcdmsearch); //조회
        mcdmsearch.setOnClickListener(this);        
        
         // Starts the search text from the store name kept in MyApp; order_asyncsearch clears that
         // name after the first query.
         EditText txtsearch1 = (EditText) findViewById(R.id.txtsearch1);
        txtsearch1.setText(mVar.get_m_KISA_NM());
        		
         //회원사리스트
		 bran_search();

         //이용상점리스트
		 order_search();		 
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	   
	   /**
	    * Fills the branch spinner with a synchronous HTTP GET. Each entry is a display name, a
	    * long run of newlines, and a five-character code at the end, which order_asyncsearch later
	    * cuts out with substring.
	    */
	   private void bran_search(){

       MyApp mVar = (MyApp)getApplicationContext();
    		   
          // The adapter wraps arraylist itself, so items added to the list after this point still
          // show in the spinner.
          arraylist = new ArrayList<String>();
          ArrayAdapter<String> adp = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,arraylist);

          HttpURLConnection conn = null;

          StringBuilder mrespData = new StringBuilder();

        try {
 
        	URL url = new URL(mVar.get_v_url() + "admin/branch.php?"
        			              + "bran_cd="  +mVar.get_o_bran_cd()
        			              +"&bran_gb="+mVar.get_m_bran_gb()
        			              +"&bran_callgb="+mVar.get_m_bran_callgb());

                conn = (HttpURLConnection)url.openConnection();

                if (conn != null) {
                    // Connect and read timeouts of 10 seconds; any status other than 200 leaves the
                    // response empty.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setUseCaches(false);
            		int responseCode = conn.getResponseCode();
                    
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        BufferedReader br = new BufferedReader(new InputStreamReader(
                        		conn.getInputStream()));
                        for (;;) {
                            String line = br.readLine();
                            if (line == null) break;
                            mrespData.append(line+"\n");    
                        }
                        br.close();
                   }
                   conn.disconnect();
                }   
       }catch (Exception ex) {
       	 if (conn != null) conn.disconnect();
       	 // On a network error the spinner never gets an adapter, so it stays empty.
       	 return;
	 }
        
        String respData = mrespData.toString(); //json string
       
        try {
        	// An empty or non-array response throws JSONException, which the catch below swallows,
        	// and again no adapter is set.
        	JSONArray ja = new JSONArray(respData); //json array
        	final int n = ja.length();
        	
        	for (int i=0; i<n; i++){
                // 읽어올 Key 값을 설정하고 값을 읽어옵니다.
             	JSONObject order = ja.getJSONObject(i);
                // The 전체 entry is added only before the first row and only when the branch code is
                // "00001" or the call flag is "1". For example, branch "00002" with flag "0" gets
                // no 전체 entry, and its own branch is listed first.
                int i1 = 1;
           		if (i ==0){i1=1;} else {i1=0;}                 
                    	
           		if (mVar.get_o_bran_cd().equals("00001") || mVar.get_m_bran_callgb().equals("1")){
           			//
           		} else {
           			i1 = 0;
           		}
         if (i1 == 1){
			 // The five trailing characters "aaaaa" become the str11 value sent when 전체 is
			 // selected.
			 arraylist.add("전체\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"+"aaaaa");
		}           			
			// The newline padding keeps F_BRAN_CD as the last five characters of the entry; this
			// holds only while the codes are exactly five characters long.
			arraylist.add(order.getString("F_BRAN_COMPNM")+"\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"+order.getString("F_BRAN_CD")); 
        	}
			
			  final Spinner sp = (Spinner)findViewById(R.id.mcmdinfo);
			  sp.setPrompt("회원사");
			  sp.setAdapter(adp);
			  sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			  
			  public void onItemSelected(AdapterView<?> parent, View v, int position,long id) {
			  
			  }
  
			  public void onNothingSelected(AdapterView<?> parent) { 
			  } });	    	
        	
          	} catch (JSONException e) { 
          	}		
      }	   
	   
	
   /**
    * Each call starts a new task instance, because an AsyncTask can run only once.
    */
   private void order_search(){
	    new CheckTypesTask1().execute(new String[0]);
	}   
   
	/**
	 * The progress dialog is created with the task, so each search shows and dismisses its own
	 * dialog.
	 */
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {

	    ProgressDialog asyncDialog = new ProgressDialog(Storecac.this);

	    @Override
	    protected void onPreExecute() {
	    	   // Clears the dim and makes the background transparent, then places the dialog at
	    	   // the bottom so the activity's own dim is not doubled.
	    	   asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	           asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	           asyncDialog.getWindow().setGravity(Gravity.BOTTOM);	    	
	    	
	        asyncDialog.setMessage("조회중입니다...");	 
	        // show dialog
	        asyncDialog.show();
	        super.onPreExecute();

	    }
	    @Override
	    protected Double doInBackground(String... sg) {

	    	// Runs on the worker thread. The network result is handed to onPostExecute only
	    	// through the jsonString1 field, and the Double result is always null.
	    	order_asyncsearch(); //상태 비동기식 조회 

	        return null;
	    }
	    
	    @Override
	    protected void onPostExecute(Double result) {
	        // dialog dismiss
	        asyncDialog.dismiss();
	        
	        // Table building runs here on the UI thread, after the fetch has finished.
	        order_asyncsearchend(); //상태 비동기식 조회 끝
	        super.onPostExecute(result);
	    }
	    
	    @Override
	    protected void onCancelled() {
	        // dialog dismiss
	        asyncDialog.dismiss();
	        super.onCancelled();
	    }
	}    	
   
   
   /**
    * Reads the dates, search text and spinner selection from the views, fetches matching stores
    * from storepopinq1.php, and stores the body in jsonString1.
    */
   private void order_asyncsearch(){

    	   jsonString1 = "";
   
          MyApp mVar = (MyApp)getApplicationContext();
          
           TextView txtday1 = (TextView) findViewById(R.id.txtdte1);
           TextView txtday2 = (TextView) findViewById(R.id.txtdte2);
           
        EditText aa = (EditText) findViewById(R.id.txtsearch1);
	    String ser = String.valueOf(aa.getText());
	    String encode="";
         		   
		  try {
		   encode = URLEncoder.encode(ser, "UTF-8");
		  }catch (Exception e){
		  }         	   

         	Spinner sp = (Spinner)findViewById(R.id.mcmdinfo);
               if (sp.getSelectedItem() == null) return;
               String s = sp.getSelectedItem().toString();
               // Takes the last five characters of the selected entry, which is the branch code or
               // "aaaaa" for 전체.
               String s11 = s.substring(s.length()-5);      
        		   
          HttpURLConnection conn = null;

          StringBuilder mrespData = new StringBuilder();

        try {
 
        	// The search text is URL-encoded, but the dates, the codes and kisaseq are appended as
        	// they are.
        	URL url = new URL(mVar.get_v_url() + "admin/storepopinq1.php?"
        			           + "bran_cd="+mVar.get_o_bran_cd()
          			           +"&str=" +encode 
          			           +"&str11="+s11
          			           + "&s_dte1="+txtday1.getText().toString()
          			           + "&s_dte2="+txtday2.getText().toString()
          			           + "&kisaseq="+mVar.get_m_kisa_seq());

                conn = (HttpURLConnection)url.openConnection();

                if (conn != null) {
                    conn.setConnectTimeout(10000);
                    conn.setUseCaches(false);
            		int responseCode = conn.getResponseCode();
                    
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        BufferedReader br = new BufferedReader(new InputStreamReader(
                        		conn.getInputStream()));
                        for (;;) {
                            String line = br.readLine();
                            if (line == null) break;
                            mrespData.append(line+"\n");    
                        }
                        br.close();
                   }
                   conn.disconnect();
                }   
       }catch (Exception ex) {

	   if (conn != null) conn.disconnect();
	   // The preset store seq and name are cleared on both failure and success, so they narrow
	   // only the first search after this screen opens.
	   mVar.set_m_kisa_seq(""); //전체
	   mVar.set_m_KISA_NM("");
       	 return;
	 }

       mVar.set_m_kisa_seq(""); //전체
       mVar.set_m_KISA_NM("");       
       jsonString1 = mrespData.toString(); //json string       
       
   }
 
   
   /**
    * Rebuilds the table from jsonString1 and writes the count, fee and reserve totals into the
    * info view.
    */
   private void order_asyncsearchend(){
       MyApp mVar = (MyApp)getApplicationContext();
       TableLayout stk = (TableLayout) findViewById(R.id.TableLayout1);
       final TableLayout ty = stk;
		// The old rows are removed before the empty check, so a failed or empty fetch leaves a
		// blank table and an unchanged totals line.
		ty.removeViews(0, ty.getChildCount());
		TableRow tbrow0 = new TableRow(this);
		tbrow0.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT, 2.0f));
		
        int mcnt=0,mF_ORDER_TOTFEE=0, mF_CUST_AMT1 = 0;
            if (jsonString1.equals("")){
		return;
	    }   
		
		  try {
			final JSONArray ja = new JSONArray(jsonString1); 
			final int n = ja.length();
			
			for (int i1 = 0; i1 < n; i1++){
			final JSONObject order = ja.getJSONObject(i1);
						
			   final TableRow tbrowa = new TableRow(this);
			   tbrowa.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT, 1.0f));
			   tbrowa.setClickable(true);
			
		    TextView tvz = new TextView(this);
		    // Column 0 holds f_seq in a text size of 1 so it is nearly invisible. Long press and
		    // cmd1 read the seq back from this column.
		    tvz.setText(String.valueOf(order.getString("f_seq")));
		    tvz.setTextSize(1);
		    tbrowa.addView(tvz);				    						
							
			TextView tv7 = new TextView(this);
			tv7.setText(String.valueOf(order.getString("f_cust_compnm")));
			tv7.setTextAppearance(this, R.style.HeaderText);
			tv7.setTextSize(15);
		tv7.setBackgroundResource(R.drawable.border8);			
			TableRow.LayoutParams layoutParams70 = new TableRow.LayoutParams(
					0, LayoutParams.MATCH_PARENT);					
			layoutParams70.weight=1;
			tv7.setLayoutParams(layoutParams70);
			tv7.setGravity(Gravity.CENTER_VERTICAL);
			tbrowa.addView(tv7);	
			
			TextView tv11 = new TextView(this);
			tv11.setText(String.valueOf(order.getString("cnt")));
			tv11.setBackgroundResource(R.drawable.border8);
			tv11.setTextAppearance(this, R.style.HeaderText);
				      			
			TableRow.LayoutParams layoutParams11 = new TableRow.LayoutParams(
					0, LayoutParams.MATCH_PARENT);					
			layoutParams11.weight=(float) 0.4;			
			tv11.setLayoutParams(layoutParams11);
			tv11.setGravity(Gravity.CENTER_HORIZONTAL);
			tv11.setTextSize(15);
			tbrowa.addView(tv11);				
							
			TextView tv2 = new TextView(this);
			tv2.setText(makeStringComma(String.valueOf(order.getString("F_ORDER_TOTFEE"))));
			tv2.setBackgroundResource(R.drawable.border8);
			tv2.setTextAppearance(this, R.style.HeaderText);
				      			
			TableRow.LayoutParams layoutParams2 = new TableRow.LayoutParams(
					0, LayoutParams.MATCH_PARENT);					
			layoutParams2.weight=(float) 0.8;			
			tv2.setLayoutParams(layoutParams2);
			tv2.setTextSize(15);
			tbrowa.addView(tv2);				

			TextView tv25 = new TextView(this);
			// The reserve amount is shown only when the MyApp flag is "Y"; otherwise it is masked
			// with asterisks.
			if (mVar.get_mF_KISAAMT_YN().equals("Y")){
			  tv25.setText(makeStringComma(String.valueOf(order.getString("F_CUST_AMT1"))));
			} else {
			  tv25.setText("*****");
			}
			tv25.setBackgroundResource(R.drawable.border8);
			tv25.setTextAppearance(this, R.style.HeaderText);
				      			
			TableRow.LayoutParams layoutParams25 = new TableRow.LayoutParams(
					0, LayoutParams.MATCH_PARENT);					
			layoutParams25.weight=(float) 0.7;			
			tv25.setLayoutParams(layoutParams25);
			tv25.setGravity(Gravity.CENTER_HORIZONTAL);
			tv25.setTextSize(15);
			tbrowa.addView(tv25);	

			TextView tvx5 = new TextView(this);
			tvx5.setText(String.valueOf(order.getString("f_cust_telno")));
			tvx5.setBackgroundResource(R.drawable.border8);
			tvx5.setTextAppearance(this, R.style.HeaderText);
				      			
			TableRow.LayoutParams layoutParamsx5 = new TableRow.LayoutParams(
					0, LayoutParams.MATCH_PARENT);					
			layoutParamsx5.weight=(float) 1.2;			
			tvx5.setLayoutParams(layoutParamsx5);
			tvx5.setGravity(Gravity.CENTER_HORIZONTAL);
			tvx5.setTextSize(15);
			tbrowa.addView(tvx5);				
			
			// Column 6 is the selection marker: "1" means marked and an empty string means
			// unmarked. The row listeners and the cmd1 and cmd3 handlers all rely on it being at
			// index 6.
			TextView tv77 = new TextView(this);
			tv77.setText("");
			tbrowa.addView(tv77);					
				
			    ty.addView(tbrowa);				
			    // The totals use Integer.parseInt, so these fields must be whole numbers that fit
			    // in an int.
			    mcnt = mcnt+ Integer.parseInt((order.getString("cnt")));
			    mF_ORDER_TOTFEE = mF_ORDER_TOTFEE + Integer.parseInt((order.getString("F_ORDER_TOTFEE")));
			    mF_CUST_AMT1 = mF_CUST_AMT1 +Integer.parseInt((order.getString("F_CUST_AMT1")));
			    //row 이벤트
			    tbrowa.setOnClickListener (new View.OnClickListener() {
				    @Override
				    public void onClick(View v) {

				    	// Toggles the marker in column 6 and shades the row light grey when it is
				    	// marked, or transparent when it is not.
				    	TableRow row1 = (TableRow) v;
				    	TextView view11 = (TextView) row1.getChildAt(6);
						vinq_gbn =view11.getText().toString();
							
						if (vinq_gbn.equals("")) { 
								 
								view11.setText("1");
								v.setBackgroundColor(android.graphics.Color.LTGRAY); 
						} 		

						else {
								 
								view11.setText(""); 
								v.setBackgroundColor(android.graphics.Color.TRANSPARENT); 
							}						
					    }
					});
			    
			    //row 이벤트
			    tbrowa.setOnLongClickListener (new View.OnLongClickListener() {
				    @Override
				    public boolean onLongClick(View v) {
				    	// Passes the pressed row's seq (column 0) and name (column 1) through
				    	// MyApp. Totalcac1 is started with CLEAR_TOP, and this activity is then
				    	// finished.
				    	MyApp mv = (MyApp)getApplicationContext();
				    	
				    	TableRow row = (TableRow) v;
						TextView view1 = (TextView) row.getChildAt(0);
						TextView view2 = (TextView) row.getChildAt(1);

						mv.set_m_kisa_seq(view1.getText().toString());
						mv.set_m_KISA_NM(view2.getText().toString());
				    	
			            Intent intent = new Intent(Storecac.this, Totalcac1.class);
			            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			            startActivity(intent);	
			            finish();				    	

				    	
							return true;
						
					    }
					});
				}		
				  } 
			catch (JSONException e) { 
        Toast.makeText(Storecac.this, ""+e.toString(), Toast.LENGTH_SHORT).show();
    	}    
			


		  //합계
		    TextView aa = (TextView) findViewById(R.id.info);
		aa.setText("건수:"+makeStringComma(String.valueOf(mcnt))+"  합계:"+makeStringComma(String.valueOf(mF_ORDER_TOTFEE))
				             +"  적립금:"+(mVar.get_mF_KISAAMT_YN().equals("Y") ? makeStringComma(String.valueOf(mF_CUST_AMT1)) : "*****"));
      }
   
	/**
	 * Formats a whole number with thousands separators; for example, "1234567" becomes
	 * "1,234,567", and an empty string returns "". Text that is not a number makes Long.parseLong
	 * throw NumberFormatException.
	 */
	protected String makeStringComma(String str) {
		if (str.length() == 0)
			return "";
		long value = Long.parseLong(str);
		DecimalFormat format = new DecimalFormat("###,###");
		return format.format(value);
	}   

	@Override
	public void onDestroy() {   
		// 객체 초기화
		textview = null;
		super.onDestroy();
	}   

	@Override
	public void onClick(View view) {
		
     CheckTypesTask1 ss = new CheckTypesTask1();
	    
	     TableLayout stk = (TableLayout) findViewById(R.id.TableLayout1);
		 
	    // cmd1 joins the seq of every marked row with a "^" after each one, so marking seq 12 and
	    // seq 40 gives "12^40^". The result is put in MyApp before Storegongi is opened.
	    switch (view.getId()) {
	    case R.id.cmd1:
           String conn = ""; 
           String tt = "";
           
          for (int i=0; i<stk.getChildCount(); i++){
              TableRow row1 = (TableRow) stk.getChildAt(i);
              TextView view1 = (TextView) row1.getChildAt(6);
               tt = view1.getText().toString();
              if (tt.equals("1")){
            	  view1 = (TextView) row1.getChildAt(0);
				  conn = conn +view1.getText().toString()+"^";
              }
            	  
          }
          
          MyApp mv = (MyApp)getApplicationContext();
          // When nothing is marked, the seq list in MyApp is cleared and a toast is shown instead
          // of opening the next screen.
          if (conn.equals("")){
        	  mv.set_m_kisa_seqs("");
              Toast.makeText(Storecac.this, "상점을 선택하세요", Toast.LENGTH_SHORT).show();	        	  
          } else {
          mv.set_m_kisa_seqs(conn);
          startActivity(new Intent(Storecac.this, Storegongi.class));
          }
          
	      break;
	    case R.id.txtdte1:
	      	s_gbn = "1";
	    	showDatePicker();		
	      break;
	    case R.id.mcdmsearch: //조회
          order_search();	   
	      break;	      
	    case R.id.cmd3:
          // Inverts each row on its own, so marked rows become unmarked and the rest become
          // marked, rather than all rows being set one way.
          for (int i=0; i<stk.getChildCount(); i++){

        	  TableRow row1 = (TableRow) stk.getChildAt(i);
             TextView view2 = (TextView) row1.getChildAt(6);
             if (!view2.getText().toString().equals("1")){
            	  
            	  view2.setText("1");
                row1.setBackgroundColor(android.graphics.Color.LTGRAY);
             } else {
					view2.setText(""); 
					row1.setBackgroundColor(android.graphics.Color.TRANSPARENT); 
				
              }          	  
          }
	      break;
	    case R.id.txtdte2:
          	s_gbn = "2";
          	showDatePicker();
	      	break;	      
	    case R.id.cmdpopupclose: //닫기
	    	  Intent intent = new Intent(this, Totalcac1.class);
	             intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	             intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	             startActivity(intent);
	             finish();


	    	break;	      
	    }
	}
	//날짜 다이얼로그
	private void showDatePicker() {
	    // The picker always opens on today's date, not on the date already shown on the button.
	    DatePickerFragment date = new DatePickerFragment();
	    /**
	     * Set Up Current Date Into dialog
	     */
	    Calendar calender = Calendar.getInstance();
	    Bundle args = new Bundle();
	    args.putInt("year", calender.get(Calendar.YEAR));
	    args.putInt("month", calender.get(Calendar.MONTH));
	    args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
	    date.setArguments(args);
	    /**
	     * Set Call back to capture selected date
	     */
	    date.setCallBack(ondate);
	    date.show(getSupportFragmentManager(), "Date Picker");
	}

	/**
	 * Writes the picked date back as yyyy-MM-dd to the button chosen by s_gbn.
	 */
	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
	    @Override
	    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
	    	// The month arrives zero-based, so 1 is added, and one-digit values get a leading
	    	// zero; for example, month 2 and day 5 become "03" and "05".
	    	String smon = String.valueOf(monthOfYear+1);
	    	String sday = String.valueOf(dayOfMonth);

	    	if (smon.length()==1){
	    		smon="0"+smon;
	    	}

	    	if (sday.length()==1){
	    		sday="0"+sday;
	    	}
	        if (s_gbn.equals("1")){
	        	Button txtday1 = (Button)findViewById(R.id.txtdte1);
	        	txtday1.setText(String.valueOf(year)+"-"+smon+"-"+sday);
	        } else {
	        	Button txtday2 = (Button)findViewById(R.id.txtdte2);
	        	txtday2.setText(String.valueOf(year)+"-"+smon+"-"+sday);
	        }
	    }
	};
	//날짜 다이얼로그끝
}
