/*
 * Shows a searchable list of stores. Two spinners pick a store type and a branch, and a text box
 * filters by name; a background task then fetches matching stores as JSON from the base URL held
 * in MyApp and draws one TableLayout row per store. On creation the branch spinner is filled
 * synchronously from branch.php. Each onResume or search press runs order_search, which rebuilds
 * the header row, checks the filters and starts CheckTypesTask1. The task leaves the raw response
 * in jsonString1; order_asyncsearchend turns it into clickable rows and then calls store_tot to
 * show store counts on a button. Tapping a phone cell offers to dial that number, and tapping a
 * row saves the row's sequence in MyApp and opens Storedetail.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class Mystore extends Activity implements View.OnClickListener {
	ArrayList<String> arraylist;
	/**
	 * Holds "number^company name" copied from a tapped phone cell's tag; call() then cuts it down
	 * to just the number, which the dial confirmation reads later.
	 */
	private String s_callbun="";
	/**
	 * The search task most recently started by order_search. A new search cancels it first, and
	 * row taps are ignored while it is still RUNNING.
	 */
	private CheckTypesTask1 searchTask;
	/**
	 * Static handle on the live instance, used only by the static isOnline to reach a Context. It
	 * is set in onCreate and cleared in onDestroy.
	 */
	private static Activity AActivity;
	TextView textview; Intent intent; Bundle extraBundle;

	
	/**
	 * Android 2.3 and later get a thread policy that permits everything, so the synchronous HTTP
	 * calls in bran_search and store_tot can run on the main thread.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
	    }
	    super.onCreate(savedInstanceState);
		// The window has no title and dims whatever is behind it to 70%. The window feature must
		// be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		layoutParams.dimAmount = 0.7f;
		getWindow().setAttributes(layoutParams);
		setContentView(R.layout.mystore);
		AActivity = Mystore.this;
		
		

		// The display strings here are compared literally in order_search, store_tot and
		// order_asyncsearch, which map them to the codes "", "1", "2", "3" and "4". Any change
		// must be matched in all three places.
		arraylist = new ArrayList<String>();
		arraylist.add("전체"); 
		arraylist.add("개인");
		arraylist.add("법인");
		arraylist.add("과세");
		arraylist.add("상점");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Mystore.this, android.R.layout.simple_spinner_dropdown_item, arraylist);

		Spinner spinner = (Spinner) findViewById(R.id.mcmdinfo);
		spinner.setPrompt("구분");
		spinner.setAdapter(dataAdapter);
		// Index 4 is "상점", which maps to code "4". A non-empty type code lets the first automatic
		// search in onResume pass the empty-text check.
		spinner.setSelection(4);
		
	    final Button RegButton = (Button) findViewById(R.id.mcdmsearch);
	    RegButton.setOnClickListener(this);

	    final Button CancelButton = (Button) findViewById(R.id.cmdpopupclose);
	    CancelButton.setOnClickListener(this);

	    Button SubmitButton1 = (Button) findViewById(R.id.mcmdkisa);
	    SubmitButton1.setOnClickListener(this);

	    Button SubmitButton2 = (Button) findViewById(R.id.storesave);
	    SubmitButton2.setOnClickListener(this);
	    
	    // Must finish before onResume runs a search, because the search reads the selected branch
	    // item from mcmdinfo1.
	    bran_search();
	}
    
	/**
	 * Fills the mcmdinfo1 branch spinner from a blocking GET to branch.php. The query uses the
	 * branch code, branch type and call type stored in MyApp. With no network, or if the request
	 * throws, it shows the network-failure dialog and leaves the spinner empty.
	 */
	private void bran_search() {
        if (!isOnline()) {
        	Net_Fail();
            return;
        }
        // The adapter keeps a reference to this new list, so the items appended in the parse loop
        // below show up in the spinner without building another adapter.
        arraylist = new ArrayList<String>();
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Mystore.this, android.R.layout.simple_spinner_dropdown_item, arraylist);

       	MyApp aa = (MyApp) getApplicationContext();
        StringBuilder builder = new StringBuilder();
		try {
			URL url = new URL(aa.get_v_url()+"admin/branch.php?bran_cd="+aa.get_o_bran_cd()+"&bran_gb="+aa.get_m_bran_gb()+"&bran_callgb="+aa.get_m_bran_callgb());
	        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	        if (conn != null) {
	            try {
	            conn.setConnectTimeout(10000);
	            conn.setReadTimeout(10000);
	            conn.setUseCaches(false);
	            // For any status other than 200 nothing is read, so the builder stays empty.
	            // JSONArray then throws on the empty text, and the method returns at the catch
	            // without setting an adapter.
	            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
	                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	                try {
	                for (;;) {
	                    String line = br.readLine();
	                    if (line == null) break;
	                    builder.append(line+"\n");
	                }
	                } finally {
	                br.close();
	                }
	            }
	            } finally {
	            conn.disconnect();
	            }
	        }
		} catch (Exception e) {
			Net_Fail();
			return;
		}
   	
		String jsonString = builder.toString();
   	
		try {
        	// The response must be a JSON array of objects, each with F_BRAN_COMPNM and F_BRAN_CD.
        	JSONArray jAll = new JSONArray(jsonString);
        	int len = jAll.length();
        	for (int i = 0; i < len; i++) {
        		JSONObject subObject = jAll.getJSONObject(i);
        		boolean chksumyn=false;
        		// Marks the first array element so the optional "전체" entry is inserted only once,
        		// ahead of every branch.
        		if (i==0) {chksumyn=true;}
        		// The newlines push the branch code out of the visible item; its last 5 characters are read back as the code
                if (((aa.get_o_bran_cd().equals("00001"))||(aa.get_m_bran_callgb().equals("1")))&(chksumyn)) {
        			arraylist.add("전체\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"+"aaaaa");
       	    	}
        		// The item is the company name, 60 newlines, then the branch code. For example, a
        		// name with code "00012" later yields str1 = "00012" through substring(length -
        		// 5), and the "전체" entry yields "aaaaa".
        		arraylist.add(subObject.getString("F_BRAN_COMPNM")+"\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n"+subObject.getString("F_BRAN_CD"));
       	    }
			// The spinner gets its adapter only after every element has parsed. A JSONException
			// part-way leaves mcmdinfo1 without items.
			Spinner spinner = (Spinner) findViewById(R.id.mcmdinfo1);
			spinner.setPrompt("회원사");
			spinner.setAdapter(dataAdapter);
			
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			  public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) { 

  		  	}
			  
			  public void onNothingSelected(AdapterView<?> arg0) { }
			});
	    } catch (JSONException e) {
	    	// Parse failures are dropped silently. The branch spinner stays empty, and
	    	// order_search then stops at its null-selection check.
	    	return;

	    }
	}
	
	/**
	 * A search runs on each return to this screen as well as at first start, so the list is
	 * refreshed after coming back from Storedetail.
	 */
	@Override
	protected void onResume() {
		order_search();
		super.onResume();		
	}

	@Override
	public void onDestroy() {
		textview = null;
		// Clears the static handle only if it still points to this instance. A newer Mystore
		// created before this one is destroyed keeps its own reference.
		if (AActivity == this) AActivity = null;
		super.onDestroy();
	}
	
	/**
	 * Dispatches the four buttons wired in onCreate. Any other view id does nothing.
	 */
	public void onClick(View v) {
		MyApp aa = (MyApp) getApplicationContext();

	    switch (v.getId()) {
	      case R.id.cmdpopupclose: {
	        finish();
	        break;
	      }
	      
	      case R.id.mcdmsearch: {
	    	  order_search(); 
	        break;
	      } 

	      // CLEAR_TOP with SINGLE_TOP reuses an existing Mykisa on the back stack instead of
	      // stacking a new one, and this screen is then closed.
	      case R.id.mcmdkisa: {
              Intent myIntent = new Intent(Mystore.this, Mykisa.class);
              myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
              myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
              startActivity(myIntent); finish();
	          break;
	      } 

	      // Empties the stored sequence first, so Storedetail receives "" rather than a sequence
	      // left behind by an earlier row tap.
	      case R.id.storesave: {
	    	  aa.set_m_store_seq("");
              Intent myIntent = new Intent(Mystore.this, Storedetail.class);
              myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
              myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              startActivity(myIntent);
	          break;
	      } 
	     
	      default: {
	        break;
	      }
	    }
	}
	
	/**
	 * Puts counts for the current filters on the storecnt button, using a blocking GET to
	 * adminstorelisttot.php on the main thread. Network or parse errors return silently and leave
	 * the button text as it was.
	 */
	private void store_tot() {
        if (!isOnline()) {
        	Toast.makeText(getApplicationContext(), "네트워크 미접속 ", Toast.LENGTH_LONG).show();
            return;
        }		
		// The display name is kept separately so the button label shows the chosen type, such as
		// "개인: 12 ...", while cmdinfo carries its code.
		String cmdinfonm = ((Spinner) this.findViewById(R.id.mcmdinfo)).getSelectedItem().toString();
		String cmdinfo = cmdinfonm;
		if (cmdinfo.equals("전체")) {cmdinfo="";}
		if (cmdinfo.equals("개인")) {cmdinfo="1";}
		if (cmdinfo.equals("법인")) {cmdinfo="2";}
		if (cmdinfo.equals("과세")) {cmdinfo="3";}
		if (cmdinfo.equals("상점")) {cmdinfo="4";}
	    
		MyApp aa = (MyApp) getApplicationContext();
		// Takes the last five characters of the branch item, which is the branch code or "aaaaa"
		// for the "전체" entry. This relies on every code being five characters long.
		String qrybran_cd = ((Spinner) this.findViewById(R.id.mcmdinfo1)).getSelectedItem().toString();
		qrybran_cd = qrybran_cd.substring(qrybran_cd.length()-5);
		
		StringBuilder builder = new StringBuilder();
		try {
			URL url = new URL(aa.get_v_url()+"admin/adminstorelisttot.php?o_bran_cd="+aa.get_o_bran_cd()+"&str="+cmdinfo+"&str1="+qrybran_cd);
	        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	        
	        if (conn != null) {
	            try {
	            conn.setConnectTimeout(10000);
	            conn.setReadTimeout(10000);
	            conn.setUseCaches(false);
	            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
	                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	                try {
	                for (;;) {
	                    String line = br.readLine();
	                    if (line == null) break;
	                    builder.append(line+"\n");
	                }
	                } finally {
	                br.close();
	                }
	            }
	            } finally {
	            conn.disconnect();
	            }
	        }
		} catch (Exception e) {
			return;
		}
   	
		String jsonString = builder.toString();
   	
		try {
        	JSONArray jAll = new JSONArray(jsonString);
        	int len = jAll.length();
        	// Each element overwrites the same button text, so with several elements only the last
        	// one's cnt and cnt1 remain visible.
        	for (int i = 0; i < len; i++) {
        		JSONObject subObject = jAll.getJSONObject(i);

        		Button ab = (Button) findViewById(R.id.storecnt); 
        		ab.setText(cmdinfonm+": "+subObject.getString("cnt")+" 로그인상점 :"+subObject.getString("cnt1"));


       	    }
			
	    } catch (JSONException e) {
	    	return;

	    }
	}

    /**
     * Clears the table, adds a fresh header row and then, if the filters allow it, starts a
     * background search. With no network it shows the failure dialog before anything is cleared.
     */
    private void order_search() {
        if (!isOnline()) {
        	Net_Fail();
            return;
        } 
    	TableLayout MCardTable = (TableLayout) findViewById(R.id.TableLayout1);
    	// Removes the previous header and every data row, so each search starts from an empty
    	// table.
    	MCardTable.removeViews(0, MCardTable.getChildCount());

    	// The header's ten columns set the child order that the data rows must follow. Row taps
    	// read child 0 (seq), 3 (ID) and 4 (password) by position.
    	TableRow TR = new TableRow(Mystore.this);
       	TR.setLayoutParams(new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 2f));
   		// The seq column uses 5sp text, so it takes almost no width yet still holds the sequence
   		// that row taps read.
   		TextView cmdstore_seq = new TextView(Mystore.this);;	
   		cmdstore_seq.setText("seq");
   		cmdstore_seq.setBackgroundResource(R.drawable.rounded_corner6);
   		cmdstore_seq.setTextAppearance(Mystore.this, R.style.HeaderText);
   		cmdstore_seq.setTextSize(5f);
   		TR.addView(cmdstore_seq);

       	TextView cmdstore_compnm = new TextView(Mystore.this);;	
   		cmdstore_compnm.setText("상점명");
   		cmdstore_compnm.setBackgroundResource(R.drawable.rounded_corner6);
   		cmdstore_compnm.setTextAppearance(Mystore.this, R.style.HeaderText);
   		cmdstore_compnm.setWidth(800);
   		cmdstore_compnm.setTextSize(16f);
    	cmdstore_compnm.setSingleLine();
   		cmdstore_compnm.setGravity(Gravity.CENTER_VERTICAL);
   		TR.addView(cmdstore_compnm);
   		
   		TextView cmdstore_amt = new TextView(Mystore.this);;	
   		cmdstore_amt.setText("적립금");
   		cmdstore_amt.setBackgroundResource(R.drawable.rounded_corner6);
   		cmdstore_amt.setTextAppearance(Mystore.this, R.style.HeaderText);
   		cmdstore_amt.setWidth(300);
  		cmdstore_amt.setTextSize(17f);
       	TR.addView(cmdstore_amt);
       	
       	TextView cmdstore_id = new TextView(Mystore.this);;	
   		cmdstore_id.setText("ID");
   		cmdstore_id.setBackgroundResource(R.drawable.rounded_corner6);
   		cmdstore_id.setTextAppearance(Mystore.this, R.style.HeaderText);
       	cmdstore_id.setSingleLine();
   		// A width of 0 here, and for the password column, lets the column size to the widest cell
   		// instead of using a fixed pixel width.
   		cmdstore_id.setWidth(0);
   		cmdstore_id.setTextSize(16f);
    	cmdstore_id.setGravity(Gravity.CENTER_VERTICAL);
   		TR.addView(cmdstore_id);

   		TextView cmdstore_pwd = new TextView(Mystore.this);;	
   		cmdstore_pwd.setText("비밀번호");
   		cmdstore_pwd.setBackgroundResource(R.drawable.rounded_corner6);
   		cmdstore_pwd.setTextAppearance(Mystore.this, R.style.HeaderText);
       	cmdstore_pwd.setTextSize(16f);
       	cmdstore_pwd.setSingleLine();
   		cmdstore_pwd.setWidth(0);
    	cmdstore_pwd.setGravity(Gravity.CENTER_VERTICAL);
   		TR.addView(cmdstore_pwd);

   		TextView cmdstore_tel = new TextView(Mystore.this);;	
   		cmdstore_tel.setText("전화번호");
   		cmdstore_tel.setBackgroundResource(R.drawable.rounded_corner6);
   		cmdstore_tel.setTextAppearance(Mystore.this, R.style.HeaderText);
   		cmdstore_tel.setWidth(400);
  		cmdstore_tel.setTextSize(16f);
    	cmdstore_tel.setGravity(Gravity.CENTER_VERTICAL);
        cmdstore_tel.setSingleLine();
   		TR.addView(cmdstore_tel);
   		
       	TextView cmdstore_hp = new TextView(Mystore.this);;	
   		cmdstore_hp.setText("휴대폰");
   		cmdstore_hp.setBackgroundResource(R.drawable.rounded_corner6);
   		cmdstore_hp.setTextAppearance(Mystore.this, R.style.HeaderText);
   		cmdstore_hp.setWidth(500);
  		cmdstore_hp.setTextSize(16f);
   		TR.addView(cmdstore_hp);
   		
       	TextView cmdstore_paycd = new TextView(Mystore.this);;	
   		cmdstore_paycd.setText("결제");
   		cmdstore_paycd.setBackgroundResource(R.drawable.rounded_corner6);
   		cmdstore_paycd.setTextAppearance(Mystore.this, R.style.HeaderText);
   		cmdstore_paycd.setWidth(300);
   		cmdstore_paycd.setTextSize(16f);
   		TR.addView(cmdstore_paycd);
   		
       	TextView cmdstore_dong = new TextView(Mystore.this);;	
   		cmdstore_dong.setText("주소동");
   		cmdstore_dong.setBackgroundResource(R.drawable.rounded_corner6);
   		cmdstore_dong.setTextAppearance(Mystore.this, R.style.HeaderText);
   		cmdstore_dong.setWidth(1000);
  		cmdstore_dong.setTextSize(16f);
   		TR.addView(cmdstore_dong);
   		
       	TextView cmdstore_addr = new TextView(Mystore.this);;	
   		cmdstore_addr.setText("주소");
   		cmdstore_addr.setBackgroundResource(R.drawable.rounded_corner6);
   		cmdstore_addr.setTextAppearance(Mystore.this, R.style.HeaderText);
   		cmdstore_addr.setWidth(1000);
  		cmdstore_addr.setTextSize(16f);
   		TR.addView(cmdstore_addr);
   		
       	TextView cmdstore_bigo = new TextView(Mystore.this);;	
   		cmdstore_bigo.setText("메모");
   		cmdstore_bigo.setBackgroundResource(R.drawable.rounded_corner6);
   		cmdstore_bigo.setTextAppearance(Mystore.this, R.style.HeaderText);
   		cmdstore_bigo.setWidth(1000);
  		cmdstore_bigo.setTextSize(16f);
   		TR.addView(cmdstore_bigo);
   		
   		MCardTable.addView(TR);

		String cmdcom="";
		cmdcom = ((Spinner) this.findViewById(R.id.mcmdinfo)).getSelectedItem().toString();
			
			// Here the selection is turned into the code sent as str: "" for "전체", "1" to "4" for
			// the other types.
			if (cmdcom.equals("전체")) {cmdcom="";}
			if (cmdcom.equals("개인")) {cmdcom="1";}
			if (cmdcom.equals("법인")) {cmdcom="2";}
			if (cmdcom.equals("과세")) {cmdcom="3";}
			if (cmdcom.equals("상점")) {cmdcom="4";}
			       	
        	String st_txtsearch = ((EditText) findViewById(R.id.txtsearch1)).getText().toString();

		    // Blocks a search that has both no type filter and no name text, so the header row
		    // stays on screen with a prompt. The non-short-circuit & behaves like && here, because
		    // both sides are plain booleans.
		    if ((cmdcom.equals(""))&(st_txtsearch.equals(""))) {
		    	Toast.makeText(Mystore.this, "회사/상점명을 입력하세요", Toast.LENGTH_SHORT).show();
		    	return;
		    }

 	        // A null selection means bran_search never filled the branch spinner. The search stops
 	        // here, because order_asyncsearch would otherwise dereference that null item.
 	        if (((Spinner) this.findViewById(R.id.mcmdinfo1)).getSelectedItem() == null) {
 	        	return;
 	        }
 	        // Only one search runs at a time. Cancelling the old task makes it finish through
 	        // onCancelled, which dismisses its dialog without drawing rows.
 	        if (searchTask != null) searchTask.cancel(true);
 	        searchTask = new CheckTypesTask1();
 	        searchTask.execute();
     }

	/**
	 * Runs the list fetch off the main thread and draws rows on it. The parameter and result types
	 * go unused: the response travels through the jsonString1 field instead.
	 */
	private class CheckTypesTask1 extends AsyncTask<String, Integer, Double> {
		/**
		 * The dialog is built when the task is constructed, which happens on the main thread in
		 * order_search.
		 */
		ProgressDialog asyncDialog = new ProgressDialog(
				Mystore.this);

		@Override
		protected void onPreExecute() {
			// Shows the progress message at the bottom of the screen with no dimming and a
			// transparent background, so the cleared table stays visible.
			asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
			
			asyncDialog.setMessage("조회중입니다...");

			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params) {
			order_asyncsearch();
			
			
			return null;
		}

		@Override
		protected void onPostExecute(Double result) {
			
			asyncDialog.dismiss();
			order_asyncsearchend();
			super.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
			asyncDialog.dismiss();
			super.onCancelled();
		}
	}

    
 	/**
 	 * Raw JSON from the last list fetch, shared between the task's background and main-thread
 	 * steps. An empty string means the fetch failed or returned nothing.
 	 */
 	public String jsonString1 = "";
	/**
	 * Fetches the store list for the current filters and leaves the body in jsonString1. Any
	 * exception during the request leaves it as "".
	 */
	private void order_asyncsearch() {
		// Resetting first ensures that a failed or non-200 request is seen as "" instead of
		// reusing the previous search's rows.
		jsonString1 = "";
		String st_txtsearch = ((EditText) findViewById(R.id.txtsearch1)).getText().toString();
		try{
			// Encodes the name text for the query string, so spaces and Korean letters reach
			// adminstorelist.php intact. If encoding throws, the raw text is used.
			st_txtsearch = URLEncoder.encode(st_txtsearch, "UTF-8");
		}catch (Exception e) {}

		String cmdcom="";
		cmdcom = ((Spinner) this.findViewById(R.id.mcmdinfo)).getSelectedItem().toString();
		if (cmdcom.equals("전체")) {cmdcom="";}
		if (cmdcom.equals("개인")) {cmdcom="1";}
		if (cmdcom.equals("법인")) {cmdcom="2";}
		if (cmdcom.equals("과세")) {cmdcom="3";}
		if (cmdcom.equals("상점")) {cmdcom="4";}
		
		MyApp aa = (MyApp) getApplicationContext();
		// Same five-character branch code extraction as in store_tot, sent as str1.
		String qrybran_cd = ((Spinner) this.findViewById(R.id.mcmdinfo1)).getSelectedItem().toString();
		qrybran_cd = qrybran_cd.substring(qrybran_cd.length()-5);
			
    	
		StringBuilder builder = new StringBuilder();
		try {
			URL url = new URL(aa.get_v_url()+"admin/adminstorelist.php?s1="+st_txtsearch+"&str="+cmdcom+"&str1="+qrybran_cd+"&o_bran_cd="+aa.get_o_bran_cd());
	        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	        if (conn != null) {
	            try {
	            conn.setConnectTimeout(10000);
	            conn.setUseCaches(false);
	            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
	                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	                try {
	                for (;;) {
	                    String line = br.readLine();
	                    if (line == null) break;
	                    builder.append(line+"\n");
	                }
	                } finally {
	                br.close();
	                }
	            }
	            } finally {
	            conn.disconnect();
	            }
	        }
		} catch (Exception e) {
			return;
		}

		// On a non-200 status the builder was never written to, so this stores "".
		jsonString1 = builder.toString();
   	
	}
	
	
	/**
	 * Turns jsonString1 into one clickable row per store below the header, then refreshes the
	 * counts. An empty response returns at once and leaves store_tot uncalled.
	 */
	private void order_asyncsearchend() {
		if (jsonString1.equals("")) {
			return;
		}
	   	MyApp aa = (MyApp) getApplicationContext();

		TableLayout MCardTable = (TableLayout) findViewById(R.id.TableLayout1);
   	
       	try {
        	JSONArray jAll = new JSONArray(jsonString1);
        	int len = jAll.length();
        	// Each element needs every key read below. A missing key throws JSONException, which
        	// ends the loop and keeps the rows added so far.
        	for (int i = 0; i < len; i++) {
        		JSONObject subObject = jAll.getJSONObject(i);
            	TableRow TR = new TableRow(Mystore.this);
               	TR.setLayoutParams(new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 2f));
               	TR.setClickable(true);

               	TextView cmdstore_seq = new TextView(Mystore.this);;	
           		// The store sequence goes into child 0. The row tap listener reads it back from
           		// there.
           		cmdstore_seq.setText(String.valueOf(subObject.getString("F_SEQ")));
           		cmdstore_seq.setBackgroundResource(R.drawable.border);
           		cmdstore_seq.setTextAppearance(Mystore.this, R.style.HeaderText);
           		cmdstore_seq.setTextSize(5f);
           		TR.addView(cmdstore_seq);
           		
               	TextView cmdstore_compnm = new TextView(Mystore.this);;	
           		cmdstore_compnm.setText(String.valueOf(subObject.getString("F_CUST_COMPNM")));
           		cmdstore_compnm.setBackgroundResource(R.drawable.border);
           		cmdstore_compnm.setTextAppearance(Mystore.this, R.style.HeaderText);
           		cmdstore_compnm.setWidth(800);
           		cmdstore_compnm.setTextSize(19f);
           		cmdstore_compnm.setSingleLine();
           		cmdstore_compnm.setGravity(Gravity.CENTER_VERTICAL);
           		cmdstore_compnm.setTextColor(Color.BLUE);
           		TR.addView(cmdstore_compnm);
           		
               	TextView cmdstore_amt = new TextView(Mystore.this);;	
           		// The amount is shown only when the flag in MyApp is "Y", formatted with thousands
           		// separators; otherwise it is masked with asterisks.
           		if (aa.get_mF_STOREAMT_YN().equals("Y")) {
           			cmdstore_amt.setText(makeStringComma(String.valueOf(subObject.getString("F_CUST_AMT"))));
               	} else {
               		cmdstore_amt.setText("*****");
               	}
           		
           		cmdstore_amt.setBackgroundResource(R.drawable.border);
           		cmdstore_amt.setTextAppearance(Mystore.this, R.style.HeaderText);
           		cmdstore_amt.setGravity(Gravity.CENTER_VERTICAL);
           		cmdstore_amt.setWidth(300);
           		cmdstore_amt.setTextSize(20f);
          		cmdstore_amt.setTextColor(Color.RED);
          		cmdstore_amt.setSingleLine();
           		TR.addView(cmdstore_amt);

               	TextView cmdstore_id = new TextView(Mystore.this);;	
           		cmdstore_id.setText(String.valueOf(subObject.getString("F_CUST_ID")));
           		cmdstore_id.setBackgroundResource(R.drawable.border);
           		cmdstore_id.setTextAppearance(Mystore.this, R.style.HeaderText);
               	cmdstore_id.setSingleLine();
           		cmdstore_id.setWidth(0);
           		cmdstore_id.setTextSize(20f);
            	cmdstore_id.setGravity(Gravity.CENTER_VERTICAL);
           		TR.addView(cmdstore_id);

           		TextView cmdstore_pwd = new TextView(Mystore.this);;	
           		cmdstore_pwd.setText(String.valueOf(subObject.getString("F_CUST_PWD")));
           		cmdstore_pwd.setBackgroundResource(R.drawable.border);
           		cmdstore_pwd.setTextAppearance(Mystore.this, R.style.HeaderText);
               	cmdstore_pwd.setTextSize(20f);
               	cmdstore_pwd.setSingleLine();
           		cmdstore_pwd.setWidth(0);
            	cmdstore_pwd.setGravity(Gravity.CENTER_VERTICAL);
           		TR.addView(cmdstore_pwd);

           		TextView cmdstore_tel = new TextView(Mystore.this);;	
          		cmdstore_tel.setText(subObject.getString("F_CUST_TELNO"));
          		// The tag joins the number and the company name with '^', so call() can show the
          		// name in its prompt and dial only the number.
          		cmdstore_tel.setTag(subObject.getString("F_CUST_TELNO")+"^"+subObject.getString("F_CUST_COMPNM"));
          		cmdstore_tel.setBackgroundResource(R.drawable.border);
          		cmdstore_tel.setTextAppearance(Mystore.this, R.style.HeaderText);
          		cmdstore_tel.setWidth(400);
           		cmdstore_tel.setTextSize(20f);
            	cmdstore_tel.setGravity(Gravity.CENTER_VERTICAL);
                cmdstore_tel.setSingleLine();
          		TR.addView(cmdstore_tel);
          		
              	TextView cmdstore_hp = new TextView(Mystore.this);;	
          		cmdstore_hp.setText(String.valueOf(subObject.getString("F_CUST_HPNO")));
          		// Same "number^company" tag as the phone cell, letting the mobile number be
          		// dialled the same way.
          		cmdstore_hp.setTag(subObject.getString("F_CUST_HPNO")+"^"+subObject.getString("F_CUST_COMPNM"));
          		cmdstore_hp.setBackgroundResource(R.drawable.border);
          		cmdstore_hp.setTextAppearance(Mystore.this, R.style.HeaderText);
           		cmdstore_hp.setGravity(Gravity.CENTER_VERTICAL);
          		cmdstore_hp.setWidth(500);
           		cmdstore_hp.setTextSize(20f);
          		cmdstore_hp.setSingleLine();
          		TR.addView(cmdstore_hp);
          		
              	TextView cmdstore_paycd = new TextView(Mystore.this);;	
          		cmdstore_paycd.setText(String.valueOf(subObject.getString("F_PAY_GBNNM")));
          		cmdstore_paycd.setBackgroundResource(R.drawable.border);
          		cmdstore_paycd.setTextAppearance(Mystore.this, R.style.HeaderText);
         		cmdstore_paycd.setGravity(Gravity.CENTER_VERTICAL);
          		cmdstore_paycd.setWidth(300);
           		cmdstore_paycd.setTextSize(20f);
           		cmdstore_paycd.setSingleLine();
          		TR.addView(cmdstore_paycd);
          		
              	TextView cmdstore_dong = new TextView(Mystore.this);;	
          		cmdstore_dong.setText(String.valueOf(subObject.getString("F_CUST_ADDRDONGNM")));
          		cmdstore_dong.setBackgroundResource(R.drawable.border);
          		cmdstore_dong.setTextAppearance(Mystore.this, R.style.HeaderText);
          	    cmdstore_dong.setGravity(Gravity.CENTER_VERTICAL);
         		cmdstore_dong.setWidth(1000);
         		cmdstore_dong.setTextSize(20f);
           		cmdstore_dong.setSingleLine();
          		TR.addView(cmdstore_dong);
          		
              	TextView cmdstore_addr = new TextView(Mystore.this);;	
          		cmdstore_addr.setText(String.valueOf(subObject.getString("F_CUST_ADDR")));
          		cmdstore_addr.setBackgroundResource(R.drawable.border);
          		cmdstore_addr.setTextAppearance(Mystore.this, R.style.HeaderText);
          	    cmdstore_addr.setGravity(Gravity.CENTER_VERTICAL);
         		cmdstore_addr.setWidth(1000);
         		cmdstore_addr.setTextSize(20f);
         		cmdstore_addr.setSingleLine();
          		TR.addView(cmdstore_addr);
          		
              	TextView cmdstore_bigo = new TextView(Mystore.this);;	
          		cmdstore_bigo.setText(String.valueOf(subObject.getString("F_CUST_BIGO")));
          		cmdstore_bigo.setBackgroundResource(R.drawable.border);
          		cmdstore_bigo.setTextAppearance(Mystore.this, R.style.HeaderText);
          	    cmdstore_bigo.setGravity(Gravity.CENTER_VERTICAL);
         		cmdstore_bigo.setWidth(1000);
         		cmdstore_bigo.setTextSize(20f);
           		cmdstore_bigo.setSingleLine();
          		TR.addView(cmdstore_bigo);
          		 
          		// Cells must be added in the header's order, since the row tap listener reads seq,
          		// ID and password by child index.
          		MCardTable.addView(TR);

          		// Tapping either phone cell copies its tag into s_callbun and opens the dial
          		// prompt. The cell's own listener handles the tap, so the row's listener does not
          		// fire for it.
          		cmdstore_hp.setOnClickListener(new View.OnClickListener() {			
    					public void onClick(View v) {
    						TextView tv_v = (TextView) v;
    						s_callbun = String.valueOf(tv_v.getTag().toString());
    						call();
    				    } 	        
    		    	});    
          		
          		cmdstore_tel.setOnClickListener(new View.OnClickListener() {			
        					public void onClick(View v) {
        						TextView tv_v = (TextView) v;
        						s_callbun = String.valueOf(tv_v.getTag().toString());
        						call();
        				    } 	        
        		    	});    
          		
          		// Tapping elsewhere in the row opens that store's detail screen.
          		TR.setOnClickListener(new View.OnClickListener() {			
	    					public void onClick(View v) {
	    						 	// Ignores taps while a newer search is still fetching, because
	    						 	// its results are about to replace these rows.
	    						 	if (searchTask != null && searchTask.getStatus() == AsyncTask.Status.RUNNING) {
	    				        		return;
	    				        	}
	    							MyApp aa = (MyApp) getApplicationContext();
	    			        	   
	    							if (!isOnline()) {
	    				            	Net_Fail();
	    				                return;
	    				            }

	    							TableRow tv_v = (TableRow) v;
	    							// Children 3, 0 and 4 are the ID, seq and password cells, in
	    							// header order. Only the seq is passed on.
	    							String store_id = ((TextView) tv_v.getChildAt(3)).getText().toString();
	    							String store_seq = ((TextView) tv_v.getChildAt(0)).getText().toString(); 
	    							String store_pwd = ((TextView) tv_v.getChildAt(4)).getText().toString();
	    							
	    							// Storedetail gets the chosen store through MyApp, not through
	    							// intent extras. An empty value, as set by the storesave
	    							// button, is the other case it receives.
	    							aa.set_m_store_seq(store_seq); 
	    				              Intent myIntent = new Intent(Mystore.this, Storedetail.class);
	    				              myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
	    				              myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    				              startActivity(myIntent);
	    						} 	        
	    		    	});    
          		
      	    }
	    } catch (JSONException e) {

	    }
	    
			
		// The counts are refreshed only after a non-empty list response, even when parsing stopped
		// part-way.
		store_tot() ;
    }    

	/**
	 * Splits s_callbun into number and company name, asks for confirmation, and dials on Yes. It
	 * expects the "number^name" form built in order_asyncsearchend.
	 */
	private void call() {

		// A limit of -1 keeps trailing empty fields. For example, "0212345678^" still gives two
		// elements, with an empty name, instead of one.
		String[] namesplit = s_callbun.split("\\^", -1);
 		String as_meno_insd_gobu = namesplit[1];
		// s_callbun is overwritten with the bare number, because the Yes handler below reads the
		// field when pressed, not a copy.
		s_callbun = namesplit[0];

		AlertDialog.Builder builder = new AlertDialog.Builder(Mystore.this);
    	builder.setMessage(as_meno_insd_gobu+" 전화 하시겠습니까 ?")
    	       .setCancelable(false)
    	       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
    	           public void onClick(DialogInterface dialog, int id) {
    	        	    // ACTION_CALL places the call directly, without the dialer's own
    	        	    // confirmation, and needs the CALL_PHONE permission.
    	        	    Intent intent  = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+s_callbun));
    	  		        startActivity(intent);
    	           }
    	       })
    	       .setNegativeButton("No", new DialogInterface.OnClickListener() {
    	           public void onClick(DialogInterface dialog, int id) {
    	        	   dialog.cancel();
    	           }
    	       });
  		   	AlertDialog alert = builder.create();
    	    alert.setTitle("전화걸기");
    	    alert.show();
  		   	
	}
	
	/**
	 * Opens the URL in Chrome when Chrome can handle it. Otherwise it opens Chrome's store listing
	 * through a market: link.
	 */
	protected void callBrowser(String myurl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");  
        intent.setData(Uri.parse(myurl));  
        // The flags argument -1 sets every match flag bit. An empty result means no Chrome
        // activity resolves the view intent.
        List<ResolveInfo> act_list = getPackageManager().queryIntentActivities(intent, -1);
        if (act_list.size()>0) {
        	startActivity(intent);
        } else {           
        	Intent myintent = new Intent(Intent.ACTION_VIEW);
        	myintent.setData(Uri.parse("market://details?id="+"com.android.chrome"));
        	myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	startActivity(myintent);
        }
	            
    }
	
	/**
	 * Reports true when Wi-Fi, or failing that the mobile network, is connected or connecting. It
	 * uses the static AActivity to reach the connectivity service.
	 */
	private static boolean isOnline() {
		try {
	            // A null AActivity, or a device with no mobile network info, raises a
	            // NullPointerException here or below, which is caught and reported as offline.
	            ConnectivityManager cm = (ConnectivityManager) AActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
	            if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING))
	                return true;
	            // Unlike the Wi-Fi check, this does not test for null, and relies on the catch
	            // below when the device has no mobile network.
	            if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING)
	                return true;
	        } catch (NullPointerException e) {
	        	return false;
	        }
	        return false;
	}

	/**
	 * Shows a modal notice that there is no network. Its only button just closes it, and the
	 * caller has already returned.
	 */
	private void Net_Fail() {
		AlertDialog.Builder alert_confirm = new AlertDialog.Builder(Mystore.this);
		alert_confirm.setMessage("네트워크 미접속 상태입니다").setCancelable(false).setPositiveButton("확인",
		    new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		        }
		    });
	    AlertDialog alert = alert_confirm.create();
	    alert.setTitle("네트워크 접속상태");
	    alert.show();
	}

	/**
	 * Formats a whole number with thousands separators. For example, "1234567" gives "1,234,567"
	 * and "-5000" gives "-5,000", while an empty string gives "" without parsing.
	 */
	protected String makeStringComma(String str) { if (str.length() == 0) return ""; 
		long value = Long.parseLong(str); DecimalFormat format = new DecimalFormat("###,###"); return format.format(value); }
	
}
