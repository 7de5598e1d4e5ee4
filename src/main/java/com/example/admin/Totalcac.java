/*
 * Shows a filterable list of orders with per-row fees and totals, inside a dimmed, title-less
 * window. At creation it fills the branch spinner with a blocking request and defaults both date
 * buttons to today. Searching, or resuming while the app holds a non-empty kisa_seq, starts
 * CheckTypesTask1. Its background step builds the query from the date buttons, the search text and
 * the spinner selection, and keeps the raw reply in jsonString1. Back on the UI thread,
 * order_asyncsearchend redraws the table from that reply and writes the count and sums to the info
 * button. The date buttons share s_gbn with the date-picker callback so the chosen date lands on
 * the right button.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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

public class Totalcac extends FragmentActivity implements OnClickListener
{
	Intent intent;	
	TextView textview;
    Bundle extraBundle;
    ArrayList<String> arraylist;
    /**
     * Raw JSON text of the last order query, written by order_asyncsearch in the background and
     * read by order_asyncsearchend on the UI thread; an empty string means no rows to draw.
     */
    private String jsonString1 = "";
    /**
     * Which date button opened the picker: "1" for txtdte1, anything else makes onDateSet write to
     * txtdte2.
     */
    private String s_gbn = "";
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Relaxing the thread policy lets bran_search run its HTTP request directly on the main
		// thread during onCreate.
		if (android.os.Build.VERSION.SDK_INT > 9) {
		    StrictMode.ThreadPolicy policy = 
		      new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy); 
         }
		
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this stays ahead of the
		// layout inflation below.
		requestWindowFeature(Window.FEATURE_NO_TITLE); //타이블안보이게
		 WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		 // Dims whatever is behind this activity to 70 percent, giving it a popup look.
		 lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		 lpWindow.dimAmount = 0.7f;
		 getWindow().setAttributes(lpWindow);

		setContentView(R.layout.tottalcac);
		MyApp app = (MyApp)getApplicationContext();
					
		long mNow = System.currentTimeMillis();
		Date mDate = new Date(mNow);
        SimpleDateFormat mFormat1 = new SimpleDateFormat("yyyy");
        SimpleDateFormat mFormat2 = new SimpleDateFormat("MM");
        SimpleDateFormat mFormat3 = new SimpleDateFormat("dd");
        // Builds today's date as yyyy-MM-dd; order_asyncsearch later sends the button texts
        // unchanged as s_dte1 and s_dte2, so both buttons must keep this format.
        String mFormatDate = mFormat1.format(mDate)+"-"+mFormat2.format(mDate)+"-"+mFormat3.format(mDate);
        		
		Button btn10 = (Button)findViewById(R.id.txtdte1);
		btn10.setOnClickListener(this);
				
		btn10.setText(mFormatDate);

		Button btn21 = (Button)findViewById(R.id.txtdte2);
		btn21.setOnClickListener(this);
		btn21.setText(mFormatDate);
			
		Button btn22 = (Button)findViewById(R.id.cmd1);
		btn22.setOnClickListener(this);
		
		Button btn23 = (Button)findViewById(R.id.cmd2);
		btn23.setOnClickListener(this);	
		
		Button btn47 = (Button)findViewById(R.id.cmdpopupclose);
		btn47.setOnClickListener(this);

		Button btn48 = (Button)findViewById(R.id.mcdmsearch);
		btn48.setOnClickListener(this);
		
		EditText txtdte52 = (EditText)findViewById(R.id.txtsearch1);		
		// Prefills the search text with the name held in MyApp; order_asyncsearch clears that
		// value after each query, so later screens start empty.
		txtdte52.setText(app.get_m_KISA_NM());	
			
	    // Must finish before any order search, because order_asyncsearch reads the spinner
	    // selection that this call fills.
	    bran_search(); //지점정보 조회 
	}
 	@Override
	protected void onResume() {
		MyApp app = (MyApp)getApplicationContext();
	 	// Auto-search runs only while kisa_seq is set, and order_asyncsearch resets it to "" after
	 	// every attempt, so one value triggers at most one automatic search.
	 	if (!app.get_m_kisa_seq().equals(""))order_search();
		super.onResume();
	}
    private void bran_search()  //지점정보 조회
    {
    	// The adapter wraps this same list, so items added in the loop below show up once it is
    	// attached to the spinner.
    	arraylist = new ArrayList<String>();
    	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,  android.R.layout.simple_spinner_dropdown_item,arraylist);
		String contentData = ""; 
		MyApp app = (MyApp)getApplicationContext();
		StringBuilder sbuf = new StringBuilder();
		try {  
			 URL url = new URL(app.get_v_url()+"admin/branch.php?bran_cd="+app.get_o_bran_cd()+"&bran_gb="+app.get_m_bran_gb()+"&bran_callgb="+app.get_m_bran_callgb());

        	// 데이터를 읽어온다.
		    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection(); 
		  
		    if( urlConnection != null ) { 
		           // The 10 second limit applies to connecting and to each read of the body.
		           urlConnection.setConnectTimeout(10000); 
		           urlConnection.setReadTimeout(10000);
		           urlConnection.setUseCaches(false);
		           try {
		           if( urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK ) {
		               BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
		               try {
		               for(;;) {
		            	   String line = br.readLine();
		                   if( line == null) break;
		                   // 텍스트 데이터 이면 append line 사용하면 된다.
		                   sbuf.append(line+"\n");
		               }
		               } finally {
		               br.close();
		               }
		           }
		           } finally {
		           urlConnection.disconnect();
		           }
		      } 
		} catch(Exception e) {
			 // Any network failure returns before the adapter is attached, leaving the spinner
			 // empty.
			 Toast.makeText(this, "" + e.toString(), Toast.LENGTH_SHORT).show();
			 return;			
		}	  	 
	    // A non-200 reply leaves sbuf empty, so the JSONArray parse below throws and is reported,
	    // again leaving the spinner without an adapter.
	    contentData = sbuf.toString(); 
 		try {	
		    	JSONArray jArray = new JSONArray(contentData);
		   		
				int iLen = jArray.length();				
 
				for (int i = 0; i < iLen; i++) {
					JSONObject json = jArray.getJSONObject(i);
							
		          	//이쪽에 해당데이터 추가한다.
					if (i == 0 && (app.get_o_bran_cd().equals("00001") || app.get_m_bran_callgb().equals("1")))arraylist.add("전체"+"\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\naaaaa");
				 	// Each entry is a visible name, a run of newlines, then the branch code;
				 	// order_asyncsearch recovers the code by taking the last five characters, so
				 	// any entry added here must end in exactly five meaningful characters.
				 	arraylist.add(json.getString("F_BRAN_COMPNM")+"\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"+json.getString("F_BRAN_CD"));
				}

				Spinner s = (Spinner) findViewById(R.id.mcmdinfo);
				s.setPrompt("회원사");
				s.setAdapter(adapter);
				// Selection changes do nothing on their own; the selected item is read only when a
				// search runs.
				s.setOnItemSelectedListener(new OnItemSelectedListener() {
					 
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {														
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				
		} catch (JSONException e) {
			Toast.makeText(this, "" + e.toString(), Toast.LENGTH_SHORT).show();
		}
				
    }
    private void order_search()  //주문정보 조회 
    {      	
    	CheckTypesTask1 task = new CheckTypesTask1();
		task.execute();
    }
    /**
     * Runs on the AsyncTask worker thread. It reads the current date texts, search text and
     * spinner item, calls kisapopinq.php, and leaves the body in jsonString1 for
     * order_asyncsearchend; it draws nothing itself.
     */
    private void order_asyncsearch()  //주문정보 조회 
    {   
    	// Cleared first so a failed request makes order_asyncsearchend draw only the header row.
    	jsonString1 = "";
		MyApp app = (MyApp)getApplicationContext();
        String contentData = "";
        String t_dte1 = "";
        String t_dte2 = "";
        String t_str1 = "";
        String t_str2 = "";
        t_dte1 = ((Button)findViewById(R.id.txtdte1)).getText().toString();
        t_dte2 = ((Button)findViewById(R.id.txtdte2)).getText().toString();
        t_str1 = String.valueOf(((EditText)findViewById(R.id.txtsearch1)).getText());
        t_str2 = "";
 		
        try{	    	
	       	 // Only the free-text search value is URL-encoded; the dates and app values are
	       	 // appended as they are.
	       	 t_str1 = URLEncoder.encode(t_str1,"UTF-8");
	       	 } catch(Exception e) { };					       
	     	 	 
        	 	Spinner s1 = (Spinner) findViewById(R.id.mcmdinfo);         	 	 
        	 	// With no item in the spinner there is no branch code, so the search is skipped.
        	 	if (s1.getSelectedItem() == null) {
        	 		app.set_m_kisa_seq("");
        	 		app.set_m_KISA_NM("");
        	 		return;
        	 	}
        	 	String str1 = s1.getSelectedItem().toString();
        	 	// For an entry built as name + newlines + "12345", this yields "12345", which is
        	 	// sent as str11.
        	 	t_str2 = str1.substring(str1.length()-5);		        	 		
        	 				 	          	 	 
		StringBuilder sbuf = new StringBuilder();
		try {  
			 URL url = new URL(app.get_v_url()+"admin/kisapopinq.php?bran_cd="+app.get_o_bran_cd()+"&str="+t_str1+"&str11="+t_str2+"&s_dte1="+t_dte1+"&s_dte2="+t_dte2+"&kisaseq="+app.get_m_kisa_seq());

        	// 데이터를 읽어온다.
		    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection(); 
		  
		    if( urlConnection != null ) { 
		           urlConnection.setConnectTimeout(10000); 
		           urlConnection.setUseCaches(false);
		           try {
		           if( urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK ) {
		               BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
		               try {
		               for(;;) {
		            	   String line = br.readLine();
		                   if( line == null) break;
		                   // 텍스트 데이터 이면 append line 사용하면 된다.
		                   sbuf.append(line+"\n");
		               }
		               } finally {
		               br.close();
		               }
		           }
		           } finally {
		           urlConnection.disconnect();
		           }
		      } 
		} catch(Exception e) {
			// Both app fields are cleared on failure as well as success, so onResume does not
			// retry with the same value.
			app.set_m_kisa_seq("");
			app.set_m_KISA_NM("");
			return;			
		}	
		app.set_m_kisa_seq("");
		app.set_m_KISA_NM("");

        contentData = sbuf.toString(); 
        jsonString1 = contentData;
	}
    /**
     * Runs on the UI thread after the background fetch. It rebuilds the whole table from scratch:
     * a header row first, then one row per JSON object, adding up fees as it goes.
     */
    private void order_asyncsearchend()  //주문정보 조회 
    { 

    	TableRow rowbu = null; // 행 선언

        TableLayout tablebu1 = (TableLayout) findViewById(R.id.TableLayout1);
        // Drops every existing row, header included, so repeated searches never stack results.
        tablebu1.removeViews(0, tablebu1.getChildCount());
        
        rowbu = new TableRow(this); // 행 생성
        rowbu.setLayoutParams(new LayoutParams( // 행에 대한 속성 지정.
                LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT,
                2));
         
        TextView ct = new TextView(this); // 번호 텍스트뷰 생성
        ct.setText("seq");
        ct.setBackgroundResource(R.drawable.rounded_corner6);                	
        ct.setTextAppearance(Totalcac.this, R.style.HeaderText);
        // The seq header cell uses a tiny text size so it takes little room, matching the hidden
        // seq cell in each data row.
        ct.setTextSize(5f);
        rowbu.addView(ct); // 행에 텍스트뷰 추가
     	
        TextView ct4 = new TextView(this); // 텍스트뷰 생성
        ct4.setText("접수일자");
        ct4.setBackgroundResource(R.drawable.rounded_corner6);                	
        ct4.setTextAppearance(Totalcac.this, R.style.HeaderText);
        ct4.setTextSize(16f);
	    ct4.setSingleLine(); //한라인에 출력해줌
	    // Header widths 400, 700, 1200, 300, 300 and 300 match the widths set on the data cells
	    // below, so the columns line up.
	    ct4.setWidth(400);
	    ct4.setGravity(Gravity.CENTER_VERTICAL);
        rowbu.addView(ct4); // 행에 텍스트뷰 추가
        
        TextView ct5 = new TextView(this); // 텍스트뷰 생성
        ct5.setText("상점명");
        ct5.setBackgroundResource(R.drawable.rounded_corner6);                	
        ct5.setTextAppearance(Totalcac.this, R.style.HeaderText);
        ct5.setTextSize(16f);
	    ct5.setSingleLine(); //한라인에 출력해줌
	    ct5.setWidth(700);
	    ct5.setGravity(Gravity.CENTER_VERTICAL);
        rowbu.addView(ct5); // 행에 텍스트뷰 추가

        TextView ct6 = new TextView(this); // 텍스트뷰 생성
        ct6.setText("도착주소");
        ct6.setBackgroundResource(R.drawable.rounded_corner6);                	
        ct6.setTextAppearance(Totalcac.this, R.style.HeaderText);
        ct6.setTextSize(16f);
	    ct6.setSingleLine(); //한라인에 출력해줌
	    ct6.setWidth(1200);
	    ct6.setGravity(Gravity.CENTER_VERTICAL);
        rowbu.addView(ct6); // 행에 텍스트뷰 추가

        TextView ct7 = new TextView(this); // 텍스트뷰 생성
        ct7.setText("결제");
        ct7.setBackgroundResource(R.drawable.rounded_corner6);                	
        ct7.setTextAppearance(Totalcac.this, R.style.HeaderText);
        ct7.setTextSize(16f);
	    ct7.setSingleLine(); //한라인에 출력해줌
	    ct7.setWidth(300);
	    ct7.setGravity(Gravity.CENTER_VERTICAL);
        rowbu.addView(ct7); // 행에 텍스트뷰 추가
        
        TextView ct8 = new TextView(this); // 텍스트뷰 생성
        ct8.setText("기사요금");
        ct8.setBackgroundResource(R.drawable.rounded_corner6);                	
        ct8.setTextAppearance(Totalcac.this, R.style.HeaderText);
        ct8.setTextSize(16f);
	    ct8.setSingleLine(); //한라인에 출력해줌
	    ct8.setWidth(300);
	    ct8.setGravity(Gravity.CENTER_VERTICAL);
        rowbu.addView(ct8); // 행에 텍스트뷰 추가
        
        TextView ct9 = new TextView(this); // 텍스트뷰 생성
        ct9.setText("수수료");
        ct9.setBackgroundResource(R.drawable.rounded_corner6);                	
        ct9.setTextAppearance(Totalcac.this, R.style.HeaderText);
        ct9.setTextSize(16f);
	    ct9.setSingleLine(); //한라인에 출력해줌
	    ct9.setWidth(300);
	    ct9.setGravity(Gravity.CENTER_VERTICAL);
        rowbu.addView(ct9); // 행에 텍스트뷰 추가
        
        tablebu1.addView(rowbu); // 테이블에 행 추가
        // With no reply the table shows only the header and the info button keeps its previous
        // text.
        if (jsonString1.equals(""))return;        
        //-------------------------------
        int i_rowcount = 0;
        int tot_fseq = 0;
        int tot_fsum = 0;
        try {
            JSONArray jsonaArray = new JSONArray(jsonString1);
          
            // The count shown in the info button is the array length, taken before any row is
            // built.
            i_rowcount = jsonaArray.length();
          	
            for(int i=0; i < jsonaArray.length(); i++) { //디자인
        	  final JSONObject json = jsonaArray.getJSONObject(i);
              
              TableRow row = new TableRow(this); // 행 생성
              row.setLayoutParams(new LayoutParams( // 행에 대한 속성 지정.
                      LayoutParams.FILL_PARENT,
                      LayoutParams.FILL_PARENT,
                      1));
              row.setClickable(true);
                  
              TextView tv1 = new TextView(this); // 번호 텍스트뷰 생성
              tv1.setText(String.valueOf(json.getString("f_seq")));
              // Zero width with zero weight and a 1-point text size keep f_seq in the row while it
              // takes no visible space.
              TableRow.LayoutParams params = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT);
              params.weight = 0;
              tv1.setLayoutParams(params);
              tv1.setTextSize(1f);

              row.addView(tv1); // 행에 텍스트뷰 추가

              TextView tv2 = new TextView(this); // 텍스트뷰 생성
              tv2.setText(String.valueOf(json.getString("f_order_dte")));
              tv2.setTextAppearance(Totalcac.this, R.style.HeaderText);
              tv2.setTextSize(16f);
              tv2.setBackgroundResource(R.drawable.border4);                
              tv2.setTextAppearance(Totalcac.this, R.style.HeaderText);
              tv2.setSingleLine(); //한라인에 출력해줌
              tv2.setWidth(400);
	    	  tv2.setGravity(Gravity.CENTER_VERTICAL);
              row.addView(tv2); //  행에 텍스트뷰 추가
              
        	  TextView tv3 = new TextView(this); // 텍스트뷰 생성
              tv3.setText(String.valueOf(json.getString("f_cust_compnm")));
              tv3.setBackgroundResource(R.drawable.border4);                
              tv3.setTextAppearance(Totalcac.this, R.style.HeaderText);
              tv3.setSingleLine(); //한라인에 출력해줌
              tv3.setWidth(700);
              tv3.setTextSize(16f);
              row.addView(tv3); // 행에 텍스트뷰 추가
              
        	  TextView tv4 = new TextView(this); // 텍스트뷰 생성
              tv4.setText(String.valueOf(json.getString("F_CUST_ADDR2")));
              tv4.setBackgroundResource(R.drawable.border4);                
              tv4.setTextAppearance(Totalcac.this, R.style.HeaderText);
              tv4.setSingleLine(); //한라인에 출력해줌
              tv4.setWidth(1200);
              tv4.setTextSize(16f);
              row.addView(tv4); // 행에 텍스트뷰 추가
              
        	  TextView tv5 = new TextView(this); // 텍스트뷰 생성
              tv5.setText(String.valueOf(json.getString("F_ETC4")));
              tv5.setBackgroundResource(R.drawable.border4);                
              tv5.setTextAppearance(Totalcac.this, R.style.HeaderText);
              tv5.setSingleLine(); //한라인에 출력해줌
              tv5.setWidth(300);
	    	  tv5.setGravity(Gravity.CENTER_HORIZONTAL);
              tv5.setTextSize(16f);
              row.addView(tv5); // 행에 텍스트뷰 추가
              
        	  TextView tv6 = new TextView(this); // 텍스트뷰 생성
              tv6.setText(String.valueOf(json.getString("F_KISA_FEE")));
              tv6.setBackgroundResource(R.drawable.border4);                
              tv6.setTextAppearance(Totalcac.this, R.style.HeaderText);
              tv6.setSingleLine(); //한라인에 출력해줌
              tv6.setWidth(300);
              tv6.setTextSize(16f);
              row.addView(tv6); // 행에 텍스트뷰 추가
              
        	  TextView tv7 = new TextView(this); // 텍스트뷰 생성
              tv7.setText(String.valueOf(json.getString("F_ORDER_RATE")));
              tv7.setBackgroundResource(R.drawable.border4);                
              tv7.setTextAppearance(Totalcac.this, R.style.HeaderText);
              tv7.setSingleLine(); //한라인에 출력해줌
              tv7.setWidth(300);            
              tv7.setTextSize(16f);
              row.addView(tv7); // 행에 텍스트뷰 추가
              
        	  TableLayout tablebu = (TableLayout) findViewById(R.id.TableLayout1);
              tablebu.addView(row); // 테이블에 행 추가
              // F_KISA_FEE and F_ORDER_RATE must be integer strings; for two rows with fees 3000
              // and 4500, tot_fsum ends at 7500.
              tot_fsum = tot_fsum + Integer.parseInt(json.getString("F_KISA_FEE"));
              tot_fseq = tot_fseq + Integer.parseInt(json.getString("F_ORDER_RATE"));
              
        	  // Rows are clickable but the listener is empty, so tapping a row has no effect.
        	  row.setOnClickListener(new OnClickListener() {
    				@Override
    				public void onClick(View v) {
    			 
    				}
    			});
          }
          
        } catch (JSONException e) { 
          // A malformed reply shows the parser message; rows built before the error stay in the
          // table.
          Toast.makeText(this, "" + e.toString(), Toast.LENGTH_SHORT).show();
        } 
        ((Button)findViewById(R.id.info)).setText("건수:"+makeStringComma(String.valueOf(i_rowcount))+"  합계:"+makeStringComma(String.valueOf(tot_fsum))+"  수수료:"+makeStringComma(String.valueOf(tot_fseq)));
        //------------------------------- 

	}    
    /**
     * Adds thousands separators to a whole-number string, e.g. "1234567" becomes "1,234,567"; an
     * empty string returns "" and non-numeric text throws NumberFormatException.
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
		textview = null;
		super.onDestroy();
	}
	@Override
	public void onClick(View v) 
	{
		 
		CheckTypesTask1 task = new CheckTypesTask1();
		// Dispatches on the tapped view's id; the two navigation buttons open another screen and
		// close this one, so going back does not return here.
		switch (v.getId()) {
		case R.id.cmd1:
			Intent intent = new Intent(this, Storecac.class);
			startActivity(intent);
			finish();
			break;	
		case R.id.cmd2:
			Intent intent5 = new Intent(this, Kisacac.class);
			startActivity(intent5);
			finish();
			break;		
		case R.id.mcdmsearch:
			order_search();              //기사검색 		  
			break;		
		case R.id.txtdte1:
			// Records which button asked before the picker opens, because onDateSet only learns
			// the chosen date, not the button.
			s_gbn = "1";
			showDatePicker();			
			break;
		case R.id.txtdte2:
			s_gbn = "2";
			showDatePicker();			
			break;
		case R.id.cmdpopupclose:
			finish();
			break;
		
		}
	}
	 /********************************************
	    * Async 스레드 구현
	    * 1. AsyncTask를 이용하여 쓰레드를 이용해보자.
	    * 2. AsyncTask<String, Integer, Double> 에서 인자는 3가지 형태를 가지고 있다. 
	    * 2-1. String : doInBackground() 호출시 파라미터 값
	    * 2-2. Integer : 진행 상황을 알려주는 parameter
	    * 2-3. Double : 진행상황이 끝나고 리턴해 주는 값
	    * 3. AsyncTask를 이용하는 쓰레드를 구현하기 위해서는 최소한 doInBackground() 만 구현 해주면 된다.
	    *********************************************/
	   private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {

	       /**
	        * Created with the task, so each search gets its own dialog, shown in onPreExecute and
	        * dismissed on completion or cancel.
	        */
	       ProgressDialog asyncDialog = new ProgressDialog(Totalcac.this);

	       // onPreExecute()는 해당 AsyncTask가 호출 된 후 가장 먼저 실행 됨.
	       // 일반적으로 onPreExecute()는 초기 작업에 많이 사용 됨.
	       @Override
	       protected void onPreExecute() {
			   asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); 
			   // A transparent background and no dimming keep the table visible behind the
			   // progress message.
			   asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));						     		 			
			   asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
		       // ProgressBar를 보여줌
	           asyncDialog.setMessage("조회중입니다...");
	           asyncDialog.show();
	           super.onPreExecute();
	       }

	       // doInBackground()는 onPreExecute() 다음에 백그라운드에서 실행 됨.
	       // 실제 쓰레드로 구현해야 할 내용 등을 적으면 된다.
	       @Override
	       protected Double doInBackground(String... params) { 
				order_asyncsearch(); //주문정보 조회
	             // The result type is unused; the fetched data travels through jsonString1
	             // instead.
	             return null;
	       }

	       // doInBackground()가 종료되면 마지막으로 실행 됨.
	       @Override
	       protected void onPostExecute(Double result) {           
	           // Dismissed before the redraw, which runs here because onPostExecute is on the UI
	           // thread and may touch views.
	           asyncDialog.dismiss();	
			   order_asyncsearchend();		   
	           super.onPostExecute(result);
	       }

	       

	       // cancle로 작업이 종료 되었을때 실행됨.
	       @Override
	       protected void onCancelled() {
	           asyncDialog.dismiss();
	           super.onCancelled();

	       }
   }   
			
	/**
	 * Opens the date picker preset to today, whatever the button currently shows, and routes the
	 * chosen date to ondate.
	 */
	private void showDatePicker() {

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
	 * Writes the picked date in yyyy-MM-dd form to whichever button s_gbn names.
	 */
	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			// monthOfYear counts from zero, so 2 becomes "3" and is padded to "03"; a day of 7
			// likewise becomes "07", keeping the format that order_asyncsearch sends.
			String t_m = String.valueOf(monthOfYear+1);
			if (t_m.length()==1)t_m = "0"+t_m;
			String t_d = String.valueOf(dayOfMonth);
			if (t_d.length()==1)t_d = "0"+t_d;
			if (s_gbn.equals("1"))
			((Button)findViewById(R.id.txtdte1)).setText(String.valueOf(year) + "-"
					+ (t_m) + "-"
					+ (t_d));
			else ((Button)findViewById(R.id.txtdte2)).setText(String.valueOf(year) + "-"
					+ (t_m) + "-"
					+ (t_d));			

		}
	};
}
