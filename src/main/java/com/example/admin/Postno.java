/*
 * Looks up postal addresses and returns the chosen one through static fields. On start it fills a
 * table with a recent list from postno2.php. A search from the Enter key, the search button, the
 * prev and next buttons or a voice result calls order_search. It builds a query from the road-name
 * and lot-number fields, reads a JSON array and rebuilds the table with one row per entry. Tapping
 * a row's address cell copies that row's hidden cells into the static m_ fields and closes the
 * screen. Tapping its last cell opens Mymap for that address.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Postno extends Activity implements View.OnClickListener {
	/**
	 * Paging cursors for order_search: after each non-empty result f_code holds the first row's
	 * f_code and s_code the last row's, and both go into the next query.
	 */
	public static String s_code;
	public static String f_code;
	/**
	 * Paging direction sent to the server: "" for a new search, "P" for previous and "N" for next.
	 */
	public static String s_gubun;
	/**
	 * Address text of the row whose map cell was tapped, handed to mapmove.
	 */
	public static String txtmap;
	/**
	 * The m_ fields hold the columns of the row picked in tablerowclick, read by other screens
	 * after this one finishes.
	 */
	public static String m_addr_code;
	public static String m_postno;
	public static String m_dong_name;
	public static String m_addr_name_2;
	public static String m_buildingb;
	public static String m_bupjungupdong;
	/**
	 * First candidate from the last speech recognition result.
	 */
	public static String p_voice;
	public static Context mContext;
    /**
     * Request code that onActivityResult matches to tell speech recognition results from other
     * results.
     */
    private final int GOOGLE_STT=500;
	ScrollView list1;
	EditText edittext,edittext1;
	
	private ArrayList<String> mResult;
    
	@SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// On API levels above 10 StrictMode's default detection is switched on for this process.
		if (Build.VERSION.SDK_INT > 10) {
		    StrictMode.enableDefaults();
		}
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.postno);
		// Static reference to the live activity. It is cleared when the activity is destroyed.
		mContext = this;
        
    	edittext = (EditText)findViewById(R.id.txtpdong);
    	edittext.setOnKeyListener(new View.OnKeyListener(){
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					  // Enter on key-down starts a new search from page one; returning false lets
					  // the key event continue to the field.
					  if((keyCode == KeyEvent.KEYCODE_ENTER)&&(!edittext.equals(""))){
						  s_gubun = "";
						  order_search();
					  } 
				}  
				return false;
			}});
		edittext1 = (EditText)findViewById(R.id.txtpbungi);
		edittext1.setOnKeyListener(new View.OnKeyListener(){
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					  if((keyCode == KeyEvent.KEYCODE_ENTER)&&(!edittext1.equals(""))){
						  s_gubun = "";
						  order_search();
					  } 
				}  
				return false;
			}});
		Button cmdclose;
		cmdclose = (Button)findViewById(R.id.cmdpopupclose);
		cmdclose.setOnClickListener(this); 
		cmdclose = (Button)findViewById(R.id.cmdprev);
		cmdclose.setOnClickListener(this);
		// Prev and next start disabled and are enabled by order_search once it adds at least one
		// row.
		cmdclose.setEnabled(false);
		cmdclose = (Button)findViewById(R.id.cmdnext);
		cmdclose.setOnClickListener(this); 
		cmdclose.setEnabled(false);
		
		ImageButton cmdclose1;
		cmdclose1 = (ImageButton)findViewById(R.id.pcmdaddr);
		cmdclose1.setOnClickListener(this);
		edittext.setFocusable(true);
		edittext.setCursorVisible(true);
		edittext.requestFocus();
		
		// The recent list is loaded synchronously during onCreate, before the screen is first
		// drawn.
		order_searchrecent("1");		
	}
    /**
     * Rebuilds the table from a server list: gbn "1" reads postno2.php and any other value
     * postno3.php. Rows get the same seven-column layout as order_search so tablerowclick can read
     * them the same way.
     */
    private void order_searchrecent(String gbn) {
        TableLayout tableLayout;
        tableLayout = (TableLayout) findViewById( R.id.TableLayout1 );
        int j = tableLayout.getChildCount();
        // All existing rows are removed first so a row's index in the table matches its index in
        // the JSON array.
        tableLayout.removeViews(0, j);
        StringBuilder jsonHtml = new StringBuilder();
        try{
           HttpURLConnection conn;
           if(gbn.equals("1")) {
        	   conn = (HttpURLConnection) (new URL(MyActivity.v_url + "cust/postno2.php?f_seq=&f_gbn=" + gbn)).openConnection();
           } else {
        	   conn = (HttpURLConnection) (new URL(MyActivity.v_url + "cust/postno3.php?f_seq=&f_gbn=" + gbn)).openConnection();
           }
             if( conn != null ) {
           	  	conn.setConnectTimeout(10000);
           	  	conn.setReadTimeout(10000);
                conn.setUseCaches( false );
                // A non-200 response shows a toast and leaves the buffer empty.
                if( conn.getResponseCode() == HttpURLConnection.HTTP_OK ) {
                     BufferedReader br = new BufferedReader( new InputStreamReader( conn.getInputStream() ) );
                     for (;;) { 
                         String line = br.readLine();
                         if (line == null) { 
                              break; 
                         }
                         jsonHtml.append(line + "\n");    
                     }
                     br.close();
                } else {
                	Toast.makeText(this,"bbb",Toast.LENGTH_SHORT).show();
                }
                conn.disconnect(); 
            }
        } catch( Exception ex ) {
        	Toast.makeText(this,"zzz"+ex.toString(),Toast.LENGTH_SHORT).show();
        	return;
        }
        String listva = jsonHtml.toString();
        JSONArray listValuejson;
	        try {
	            listValuejson = new JSONArray( listva );
				for (int i = 0; i < listValuejson.length(); i++) {
					JSONObject listvalueobject = listValuejson.getJSONObject(i);
	
					// Cell order is fixed: address code, postcode, dong name, address name,
					// building, legal dong, then the map cell; tablerowclick reads cells 0 to 5 by
					// this position.
					TableRow row = new TableRow(this);
			        TableRow.LayoutParams param = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1);  
			        row.setLayoutParams(param);
			  
			        row.setClickable(true);
					TextView add1 = new TextView(this);
	
					add1.setText(String.valueOf(listvalueobject.getString("f_addr_code")));
					add1.setBackgroundResource(R.drawable.border);
					add1.setTextAppearance(this, R.style.HeaderText); 
					// Sizes 5 and 0 make the code, postcode and extra columns tiny or invisible
					// while keeping their text for tablerowclick.
					add1.setTextSize(5);
					row.addView(add1);
	
					TextView add2 = new TextView(this);
					add2.setText(String.valueOf(listvalueobject.getString("f_postno")));
					add2.setBackgroundResource(R.drawable.border);
					add2.setTextAppearance(this, R.style.HeaderText); 
					add2.setTextSize(0);
					row.addView(add2);
	
					TextView add3 = new TextView(this);
					add3.setText(String.valueOf(listvalueobject.getString("f_dong_name")));
					add3.setBackgroundResource(R.drawable.border);
					add3.setTextAppearance(this, R.style.HeaderText); 
					add3.setTextSize(17);
					add3.setGravity(Gravity.CENTER_VERTICAL);
					row.addView(add3);
	
					TextView txtdata4 = new TextView(this);
					String site1 = String.valueOf(listvalueobject.getString("f_addr_name_2"));
					// The row index i is stored as the tag so the click handler can find this
					// row's position in the table.
					txtdata4.setId(i);
					txtdata4.setTag(String.valueOf(i));
					txtdata4.setText(site1);
					txtdata4.setBackgroundResource(R.drawable.border);
					txtdata4.setTextAppearance(this, R.style.HeaderText); 
					txtdata4.setTextSize(17);
					txtdata4.setSingleLine();
					TableRow.LayoutParams param4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
					param4.weight =  0.9F;
					txtdata4.setLayoutParams(param4);
					txtdata4.setGravity(Gravity.CENTER_VERTICAL);
					row.addView(txtdata4);
	
	
					TextView add5 = new TextView(this);
					add5.setText(String.valueOf(listvalueobject.getString("f_buildingb")));
					add5.setBackgroundResource(R.drawable.border);
					add5.setTextAppearance(this, R.style.HeaderText); 
					add5.setTextSize(5);
					row.addView(add5);
	
					TextView add6 = new TextView(this);
					add6.setText(String.valueOf(listvalueobject.getString("f_bupjungupdong")));
					add6.setBackgroundResource(R.drawable.border);
					add6.setTextAppearance(this, R.style.HeaderText); 
					add6.setTextSize(5);
					row.addView(add6);
					
					
					// The map cell shows no text; its tag carries the address name that mapmove
					// will use.
					TextView add7 = new TextView(this);
					add7.setTag(String.valueOf(listvalueobject.getString("f_addr_name_2")));
					add7.setId(7);
					add7.setText("");
					add7.setBackgroundResource(R.drawable.show);
					add7.setTextAppearance(this, R.style.HeaderText); 
					add7.setTextSize(17);
					add7.setSingleLine();
					TableRow.LayoutParams param7 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
					param7.weight =  0.1F;
					add7.setLayoutParams(param7);
					add7.setGravity(Gravity.CENTER_VERTICAL);
					
					row.addView(add7);
					tableLayout.addView(row);
					add7.setOnClickListener(new View.OnClickListener() {
				        public void onClick(View view) {
							txtmap = String.valueOf(((TextView) view).getTag().toString());
				        	// 주소찾기
	                     	mapmove();
				        }
				    });
		
					// Parses the index tag back to an int and selects the row at that position.
					txtdata4.setOnClickListener(new View.OnClickListener() {
				        public void onClick(View view) {
							String site1 = String.valueOf(((TextView) view).getTag().toString());
							tablerowclick(Integer.parseInt(site1));
				        }
				    });
		        
				}
	        } catch( JSONException ex ) {
	        	  Toast.makeText(this,ex.toString(),Toast.LENGTH_SHORT).show();
	              return;
	        } 		
	}
    /**
     * Passes the tapped address to the map screen through the application object and clears the
     * stored latitude. This screen stays open underneath.
     */
    public void mapmove() {   
	    
		((MyApp) getApplicationContext()).set_m_addr(txtmap);
		((MyApp) getApplicationContext()).set_m_lat("");
		Intent anIntent; 
		anIntent = new Intent(this, Mymap.class);
	    startActivity(anIntent);    	
     }
	/**
	 * Reads the row at index data from the table, so the table must hold exactly the rows built in
	 * array order. For example, tapping the third address sets data to 2 and reads child 2.
	 */
	public void tablerowclick(int data) {
		TableLayout tableLayout;
		tableLayout = (TableLayout) findViewById( R.id.TableLayout1 );
	     TableRow row = (TableRow) tableLayout.getChildAt(data);
		//addr_code 0   
		//m_postno  1   
		//dong_name 2   
		//addr_name_2 3 
		//buildingb 4   
		//bupjungupdong 5 
	     m_addr_code = ((TextView) row.getChildAt(0)).getText().toString();   
	     m_postno = ((TextView) row.getChildAt(1)).getText().toString();      
	     m_dong_name = ((TextView) row.getChildAt(2)).getText().toString();   
	     m_addr_name_2 = ((TextView) row.getChildAt(3)).getText().toString(); 
	     m_buildingb = ((TextView) row.getChildAt(4)).getText().toString();   
	     m_bupjungupdong = ((TextView) row.getChildAt(5)).getText().toString(); 
	     
	     // After the m_ fields are set this screen closes, so the caller sees the chosen row's
	     // values.
	     PostReturn();
	     finish();
    }
    
	 @Override
	 protected void onDestroy() {
		 // Only clears the static reference if it still points at this instance, so a newer Postno
		 // that has already set mContext keeps it.
		 if (mContext == this) {
			 mContext = null;
		 }
		 super.onDestroy();
	 }
	 private void PostReturn() {
	 }	
	 @Override
	 protected void onActivityResult(int requestCode,
             int resultCode,
             Intent intent) {
    	// A successful result for the speech request fills the search field and searches; every
    	// other result goes to the message lookup below.
    	if (resultCode == Activity.RESULT_OK && (requestCode == GOOGLE_STT ) ) {
            showSelectDialog(requestCode,intent);
    	}else{
    		String message = null;
            // The result code is matched against SpeechRecognizer error codes to pick a message. A
            // cancelled result (RESULT_CANCELED, 0) matches none, so no toast appears.
            switch (resultCode) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
            case SpeechRecognizer.ERROR_NETWORK:
                    message = "네트워크 오류가 발생했습니다.";
                    break;
            case SpeechRecognizer.ERROR_AUDIO:
                    message = "오디오 입력 중 오류가 발생했습니다.";
                    break;
            case SpeechRecognizer.ERROR_SERVER:
                    message = "서버에서 오류가 발생했습니다.";
                    break;
            case SpeechRecognizer.ERROR_CLIENT:
                    message = "단말에서 오류가 발생했습니다.";
                    break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                    message = "입력이 없습니다.";
                    break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                    message = "일치하는 항목이 없습니다.";
                    break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                    message = "음성인식 서비스가 과부하 되었습니다.";
                    break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                    message = "권한이 없습니다.";
                    break;
            }
            if(message != null){
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
	    }
	}
	
	/**
	 * Takes the recognizer's list of candidate strings and keeps the first as p_voice before
	 * searching with it.
	 */
	private void showSelectDialog(int item,Intent data) {
	    String[] resultArray = null;
	    
	    
	    mResult = data.getStringArrayListExtra(item==GOOGLE_STT?
	    RecognizerIntent.EXTRA_RESULTS:"");
	    resultArray = new String[mResult.size()];
	    mResult.toArray(resultArray);
	    p_voice = "" + resultArray[0];
	    voiceinq();
	}
	/**
	 * Puts the recognized text into the road-name field, then starts a new search, since
	 * order_search reads its terms from that field.
	 */
	public void voiceinq() {
		EditText editTextf;
		editTextf = (EditText)findViewById(R.id.txtpdong);
		editTextf.setText(p_voice);
		
		s_gubun = "";
		order_search();
		
	}

	/**
	 * Close finishes the screen. The search button starts a new search, and prev and next page
	 * through results by setting s_gubun before calling order_search.
	 */
	public void onClick(View v) {
		edittext = (EditText)findViewById(R.id.txtpdong);
		 Editable eText = edittext.getText();
		switch (v.getId()) {
	    case R.id.cmdpopupclose:
	    	finish();
	        break;
	    case R.id.pcmdaddr:
	    	if((!eText.equals(""))) {
	    		s_gubun = "";
	    		order_search();
	    	}
	    	break;
	    case R.id.cmdprev:
    		if((!eText.equals(""))) {
    			s_gubun = "P";
    			order_search();
    		}
	    	break;
	    case R.id.cmdnext:
	    	if(eText.equals(""))
	    		return;
	    	s_gubun = "N";
    		order_search();
	    	break;

		}
		}
    /**
     * Rebuilds the table from postno1.php using the two input fields, s_gbn and the paging
     * cursors. It runs on the calling (UI) thread and blocks it until the response is read or the
     * 10000 ms timeouts expire.
     */
    private void order_search() {
        TableLayout tableLayout;
        
        tableLayout = (TableLayout) findViewById( R.id.TableLayout1 );
        int j = tableLayout.getChildCount();
        tableLayout.removeViews(0, j);
		EditText editTextf;
		editTextf = (EditText)findViewById(R.id.txtpdong);
        String f_dong_i = editTextf.getText().toString();

		EditText editTextf1;
		editTextf1 = (EditText)findViewById(R.id.txtpbungi);
        String f_dong_i1 = editTextf1.getText().toString();
        
        // An empty road name stops the search after the old rows have already been cleared.
        if(f_dong_i.equals("")) {
			Toast.makeText(this, "도로명을 입력하세요", Toast.LENGTH_SHORT).show();
			return;
        }
        
        // road names ending in "로" are searched with s_gbn=1
        String f_gbn="2";
        // The check above guarantees at least one character, so taking the last one is in range;
        // an input ending in "로" gives f_gbn "1", anything else "2".
        String lastWord = f_dong_i.substring( f_dong_i.length() - 1 ); 
		if(lastWord.equals("로")) {
			f_gbn="1";
		}
        
        try {
			// Only the two typed fields are URL-encoded; the cursor and paging values are added to
			// the URL as they are.
			f_dong_i = URLEncoder.encode(f_dong_i, "utf-8");
			f_dong_i1 = URLEncoder.encode(f_dong_i1, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        StringBuilder jsonHtml = new StringBuilder();
        HttpURLConnection conn = null;
        BufferedReader br = null;
        try{
            // 연결 url 설정
             URL url = new URL(MyActivity.v_url + "cust/postno1.php?f_dong=" + f_dong_i + "&s_bungi=" + f_dong_i1 + "&s_gbn=" + f_gbn + "&s_code=" + s_code + "&f_code=" +  f_code + "&s_gubun=" + s_gubun);
             // 커넥션 객체 생성
             conn = (HttpURLConnection)url.openConnection();
             // The connection is set up and read, then closed both here and in the finally block;
             // a second close or disconnect has no further effect.
             if( conn != null ) {
           	  	conn.setConnectTimeout(10000);
           	  	conn.setReadTimeout(10000);
                conn.setUseCaches( false );
                if( conn.getResponseCode() == HttpURLConnection.HTTP_OK ) {
                     br = new BufferedReader( new InputStreamReader( conn.getInputStream() ) );
                     for (;;) { 
                         String line = br.readLine();
                         if (line == null) { 
                              break; 
                         }
                         jsonHtml.append(line + "\n");    
                     }
                     br.close();
                } else {
                	Toast.makeText(this,"bbb"+f_dong_i,Toast.LENGTH_SHORT).show();
                }
                conn.disconnect(); 
            }
        } catch( Exception ex ) {
        	Toast.makeText(this,"zzz"+ex.toString(),Toast.LENGTH_SHORT).show();
        	return;
        } finally {
        	if( br != null ) {
        		try { br.close(); } catch( IOException e ) { }
        	}
        	if( conn != null ) {
        		conn.disconnect();
        	}
        }
        String listva = jsonHtml.toString();
        JSONArray listValuejson;
        TextView data1,data2,data3,data4,data5,data6,data7;
        TableRow row;
	        try {
	            listValuejson = new JSONArray( listva );
				for (int i = 0; i < listValuejson.length(); i++) {
					JSONObject listvalueobject = listValuejson.getJSONObject(i);
	
					row = new TableRow(this);
			        TableRow.LayoutParams param = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1);  
			        row.setLayoutParams(param);
			  
			        row.setClickable(true);
			        // Only the first row sets f_code, while every row overwrites s_code below, so
			        // rows with f_code 10, 11 and 12 leave f_code "10" and s_code "12".
			        if(i==0) {
				        f_code = String.valueOf(listvalueobject.getString("f_code"));
			        }	        
					data1 = new TextView(this);
					data1.setText(String.valueOf(listvalueobject.getString("f_addr_code")));
	
					data1.setBackgroundResource(R.drawable.border);
					data1.setTextAppearance(this, R.style.HeaderText); 
					data1.setTextSize(5);
					row.addView(data1);
	
					data2 = new TextView(this);
					data2.setText(String.valueOf(listvalueobject.getString("f_postno")));
					data2.setBackgroundResource(R.drawable.border);
					data2.setTextAppearance(this, R.style.HeaderText); 
					// Heights are in pixels, so each row is 200 px tall whatever the screen
					// density.
					data2.setHeight(200);
					data2.setTextSize(0);
					row.addView(data2);
	
					data3 = new TextView(this);
					data3.setText(String.valueOf(listvalueobject.getString("f_dong_name")));
					data3.setBackgroundResource(R.drawable.border);
					data3.setTextAppearance(this, R.style.HeaderText); 
					data3.setTextSize(17);
					data3.setHeight(200);
					data3.setGravity(Gravity.CENTER_VERTICAL);
					row.addView(data3);
	
					data4 = new TextView(this);
					String site = String.valueOf(listvalueobject.getString("f_addr_name_2"));
					data4.setId(i);
					data4.setTag(String.valueOf(i));
					data4.setText(site);
					data4.setBackgroundResource(R.drawable.border);
					data4.setTextAppearance(this, R.style.HeaderText); 
					data4.setTextSize(17);
					data4.setSingleLine();
					TableRow.LayoutParams param4 = new TableRow.LayoutParams(0, 200);
					param4.weight =  0.9F;
					data4.setLayoutParams(param4);
					data4.setHeight(200);
					data4.setGravity(Gravity.CENTER_VERTICAL);
					row.addView(data4);
	
	
					data5 = new TextView(this);
					data5.setText(String.valueOf(listvalueobject.getString("f_buildingb")));
					data5.setBackgroundResource(R.drawable.border);
					data5.setTextAppearance(this, R.style.HeaderText); 
					data5.setHeight(200);
					data5.setTextSize(5);
					row.addView(data5);
	
					data6 = new TextView(this);
					data6.setText(String.valueOf(listvalueobject.getString("f_bupjungupdong")));
					data6.setBackgroundResource(R.drawable.border);
					data6.setTextAppearance(this, R.style.HeaderText); 
					data6.setHeight(200);
					data6.setTextSize(5);
					row.addView(data6);
					
					
					data7 = new TextView(this);
					data7.setTag(String.valueOf(listvalueobject.getString("f_addr_name_2")));
					data7.setId(7);
					data7.setText("");
					data7.setBackgroundResource(R.drawable.show);
					data7.setTextAppearance(this, R.style.HeaderText); 
					data7.setTextSize(17);
					data7.setSingleLine();
					TableRow.LayoutParams param7 = new TableRow.LayoutParams(0, 200);
					param7.weight =  0.1F;
					data7.setLayoutParams(param7);
					data7.setHeight(200);
					data7.setGravity(Gravity.CENTER_VERTICAL);
					s_code = String.valueOf(listvalueobject.getString("f_code"));
					
					row.addView(data7);
					tableLayout.addView(row);
					data7.setOnClickListener(new View.OnClickListener() {
				        public void onClick(View view) {
							txtmap = String.valueOf(((TextView) view).getTag().toString());
				        	// 주소찾기
	                     	mapmove();
				        }
				    });
		
					data4.setOnClickListener(new View.OnClickListener() {
				        public void onClick(View view) {
							String site1 = String.valueOf(((TextView) view).getTag().toString());
							tablerowclick(Integer.parseInt(site1));
				        }
				    });
				      
					Button cmdget;
					// Paging is enabled as soon as any row is added; an empty result leaves the
					// buttons in their previous state.
					cmdget = (Button)findViewById(R.id.cmdprev);
					cmdget.setEnabled(true);
					cmdget = (Button)findViewById(R.id.cmdnext);
					cmdget.setEnabled(true);
		        
				}
	        } catch( JSONException ex ) {
	        	  Toast.makeText(this,ex.toString(),Toast.LENGTH_SHORT).show();
	              return;
	        } 		
    }
	/**
	 * The back key is consumed on both press and release and never reaches the default handling.
	 * The screen closes only through the close button or by picking a row.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		switch(event.getKeyCode())
		{
		case KeyEvent.KEYCODE_BACK:
			if(event.getAction()!=KeyEvent.ACTION_DOWN)
				return true;
			else if(event.getAction() == KeyEvent.ACTION_DOWN)
				return true;
				 
			break;
			
		}
		return super.dispatchKeyEvent(event);

	}
}
