/*
 * Shows a dimmed popup form for editing one store's surcharge amounts, surcharge units, on/off
 * switches and time ranges, pre-filled from the MyApp application state, and posts edits to
 * scripts under the base URL returned by get_v_url(). Clicks on the ten registered buttons reach
 * onClick, which either confirms and starts an AsyncTask subclass, opens a login page in a
 * browser, closes the popup, or starts a location lookup. Each save task shows a progress dialog,
 * runs one order_save method on a worker thread, then calls its matching end method on the UI
 * thread, which finishes the activity (CheckTypesTask8end only on success). The location task
 * fills the jsonString1 field in the background, and order_asyncsearchend1 parses it afterwards to
 * store coordinates in MyApp and open Mymap. Storedetail.s_seq identifies the store in every
 * request.
 */
package com.example.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the one click listener for all ten buttons in onCreate and dispatches on
 * view id, so a new button needs both a setOnClickListener call and a case in onClick.
 */
public class PopupActivity9 extends Activity implements View.OnClickListener
{

	Intent intent;

	/**
	 * Scratch list reassigned before each adapter rather than cleared, because ArrayAdapter keeps
	 * the list it is given as its backing data; clearing it would also empty spinners built
	 * earlier.
	 */
	ArrayList<String> arraylist;

	TextView textview;

	Bundle extraBundle;

	/**
	 * Builds the form and fills every control from MyApp; each spinner's adapter must be set
	 * before setSelection, since the selection index refers to the adapter's items.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Relaxes the thread policy so blocking calls made on the main thread are not flagged; the
		// version guard keeps the call to API levels above 9.
		if (Build.VERSION.SDK_INT > 9)
		{
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the window feature can no longer be requested
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Dims the activity underneath to 70% so the popup window stands out; dimAmount only takes
		// effect together with FLAG_DIM_BEHIND.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		layoutParams.dimAmount = 0.7f;

		getWindow().setAttributes(layoutParams);

		setContentView(R.layout.popup9);

		Button btnclose = (Button) findViewById(R.id.btnclose);
		Button btnsave = (Button) findViewById(R.id.btnsave);
		Button storemap = (Button) findViewById(R.id.storemap);
		Button btnlogin = (Button) findViewById(R.id.btnlogin);

		btnclose.setOnClickListener(this);
		btnsave.setOnClickListener(this);
		storemap.setOnClickListener(this);
		btnlogin.setOnClickListener(this);

		Button bt1 = (Button) findViewById(R.id.bt1);
		Button bt2 = (Button) findViewById(R.id.bt2);
		Button bt3 = (Button) findViewById(R.id.bt3);
		Button bt33 = (Button) findViewById(R.id.bt33);
		Button bt4 = (Button) findViewById(R.id.bt4);
		Button bt5 = (Button) findViewById(R.id.bt5);

		bt1.setOnClickListener(this);
		bt2.setOnClickListener(this);
		bt3.setOnClickListener(this);
		bt33.setOnClickListener(this);
		bt4.setOnClickListener(this);
		bt5.setOnClickListener(this);

		arraylist = new ArrayList<String>();
		arraylist.add("전체적용");
		arraylist.add("적용안함");
		ArrayAdapter<String> adapter_gh0 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);

		// The prompt is the title shown above the dropdown choices on platforms that use a
		// dialog-style spinner.
		Spinner SpinnerHal = (Spinner) findViewById(R.id.cmdhal);
		SpinnerHal.setPrompt("할증적용");
		SpinnerHal.setAdapter(adapter_gh0);

		// cmd1, cmd2, cmd3 and cmd33 each pick a unit for their surcharge value, position 0 or 1;
		// their 1-based stored codes map onto these positions below.
		arraylist = new ArrayList<String>();
		arraylist.add("원");
		arraylist.add("%");
		ArrayAdapter<String> adapter_gh01 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);

		Spinner Spinner01 = (Spinner) findViewById(R.id.cmd1);
		Spinner01.setPrompt("비/눈할증적용");
		Spinner01.setAdapter(adapter_gh01);

		arraylist = new ArrayList<String>();

		arraylist.add("원");
		arraylist.add("%");

		ArrayAdapter<String> adapter_gh02 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);

		Spinner Spinner02 = (Spinner) findViewById(R.id.cmd2);
		Spinner02.setPrompt("휴일할증적용");
		Spinner02.setAdapter(adapter_gh02);

		arraylist = new ArrayList<String>();

		arraylist.add("원");
		arraylist.add("%");

		ArrayAdapter<String> adapter_gh03 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);

		Spinner Spinner03 = (Spinner) findViewById(R.id.cmd3);
		Spinner03.setPrompt("심야할증적용");
		Spinner03.setAdapter(adapter_gh03);

		arraylist = new ArrayList<String>();

		arraylist.add("원");
		arraylist.add("%");

		ArrayAdapter<String> adapter_gh033 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);

		Spinner Spinner033 = (Spinner) findViewById(R.id.cmd33);
		Spinner033.setPrompt("결빙할증적용");
		Spinner033.setAdapter(adapter_gh033);

		// Hour labels run from 18 through 24 and then 00 through 06, so index 0 is "18", index 6
		// is "24" and index 7 is "00"; both time spinners use identical lists.
		arraylist = new ArrayList<String>();
		arraylist.add("18");
		arraylist.add("19");
		arraylist.add("20");
		arraylist.add("21");
		arraylist.add("22");
		arraylist.add("23");
		arraylist.add("24");

		arraylist.add("00");
		arraylist.add("01");
		arraylist.add("02");
		arraylist.add("03");
		arraylist.add("04");
		arraylist.add("05");
		arraylist.add("06");
		ArrayAdapter<String> adapter_gh04 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);

		Spinner Spinner04 = (Spinner) findViewById(R.id.cmd4);
		Spinner04.setPrompt("심야시간적용");
		Spinner04.setAdapter(adapter_gh04);
		Spinner04.setSelection(7);

		arraylist = new ArrayList<String>();
		arraylist.add("18");
		arraylist.add("19");
		arraylist.add("20");
		arraylist.add("21");
		arraylist.add("22");
		arraylist.add("23");
		arraylist.add("24");

		arraylist.add("00");
		arraylist.add("01");
		arraylist.add("02");
		arraylist.add("03");
		arraylist.add("04");
		arraylist.add("05");
		arraylist.add("06");
		ArrayAdapter<String> adapter_gh05 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, arraylist);

		Spinner Spinner05 = (Spinner) findViewById(R.id.cmd5);
		Spinner05.setPrompt("심야시간적용");
		Spinner05.setAdapter(adapter_gh05);
		Spinner05.setSelection(12);

		MyApp appState = ((MyApp) getApplicationContext());

		// Stored codes are 1-based numeric strings: "1" selects position 0 and "2" selects
		// position 1. A non-numeric value makes Integer.parseInt throw NumberFormatException and
		// onCreate fails.
		SpinnerHal.setSelection(Integer.parseInt(appState.get_m_r_amt_hal()) - 1);
		Spinner01.setSelection(Integer.parseInt(appState.get_m_r_hal_rsgbn()) - 1);
		Spinner02.setSelection(Integer.parseInt(appState.get_m_r_hal_khgbn()) - 1);
		Spinner03.setSelection(Integer.parseInt(appState.get_m_r_hal_kngbn()) - 1);
		Spinner033.setSelection(Integer.parseInt(appState.get_m_r_hal_igbn()) - 1);
		
		// Looks the stored hour label up by value rather than by index; for example "01" sits at
		// position 8. getPosition returns -1 when the label is not among the fourteen items.
		ArrayAdapter firstSpinnerAdapter02 = (ArrayAdapter) Spinner04.getAdapter();
		int spinnerPosition02 = firstSpinnerAdapter02.getPosition(appState.get_m_r_nht1_timef());
		Spinner04.setSelection(spinnerPosition02);

		ArrayAdapter secondSpinnerAdapter02 = (ArrayAdapter) Spinner05.getAdapter();
		int spinnerPosition03 = secondSpinnerAdapter02.getPosition(appState.get_m_r_nht1_timee());
		Spinner05.setSelection(spinnerPosition03);
		
		// The text fields take the stored strings as they are; any commas or colons they contain
		// are stripped only when a save reads them back.
		EditText txtnum01 = (EditText) findViewById(R.id.txt1);

		txtnum01.setText(appState.get_m_r_hal_rain());

		EditText txtnum02 = (EditText) findViewById(R.id.txt2);

		txtnum02.setText(appState.get_m_r_hal_k());

		EditText txtnum03 = (EditText) findViewById(R.id.txt3);

		txtnum03.setText(appState.get_m_r_hal_kong());
		
		EditText txtnum04 = (EditText) findViewById(R.id.txt4);

		txtnum04.setText(appState.get_m_r_open_timef());
		
		EditText txtnum05 = (EditText) findViewById(R.id.txt5);

		txtnum05.setText(appState.get_m_r_open_timee());
		
		EditText txtnum033 = (EditText) findViewById(R.id.txt33);

		txtnum033.setText(appState.get_m_r_hal_i());
		
		CheckBox chk1 = (CheckBox) findViewById(R.id.chk1);
		CheckBox chk2 = (CheckBox) findViewById(R.id.chk2);
		CheckBox chk3 = (CheckBox) findViewById(R.id.chk3);
		CheckBox chk33 = (CheckBox) findViewById(R.id.chk33);
		
		// Only the exact string "1" checks a box; "0", "" or any other text leaves it unchecked. A
		// null value would make equals throw NullPointerException.
		if (appState.get_m_hal_snow().equals("1")) 
		{
			chk1.setChecked(true);
		}
		else
		{
			chk1.setChecked(false);
		}
		
		if (appState.get_m_hal_h().equals("1")) 
		{
			chk2.setChecked(true);
		}
		else
		{
			chk2.setChecked(false);
		}
		
		if (appState.get_m_hal_nht().equals("1")) 
		{
			chk3.setChecked(true);
		}
		else
		{
			chk3.setChecked(false);
		}
		

		if (appState.get_m_r_hal_ice().equals("1")) 
		{
			chk33.setChecked(true);
		}
		else
		{
			chk33.setChecked(false);
		}
		
		
	}

	@Override
	public void onDestroy()
	{
		textview = null;
		super.onDestroy();
	}

	/**
	 * Every case reads the current control values only when the chosen task runs, not here, so
	 * edits made after the confirm dialog opens are still sent.
	 */
	@Override
	public void onClick(View v)
	{
		MyApp appState = ((MyApp) getApplicationContext());

		Intent intent = new Intent();

		switch (v.getId())
		{

		case R.id.bt1:

			// setCancelable(false) keeps the back key from dismissing the dialog, so the user must
			// answer Yes or No. Only Yes starts the background save for this single setting.
			AlertDialog.Builder ab11 = new AlertDialog.Builder(this);
			ab11.setMessage("비/눈할증 전체적용 하시겠습니까 ?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int id)
								{
									// A fresh task object is created on every confirmation because
									// an AsyncTask instance can be executed only once.
									new CheckTypesTask4().execute();
								}
							})
					.setNegativeButton("No", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							dialog.cancel();
						}
					});

			AlertDialog alert11 = ab11.create();

			alert11.setTitle("비/눈할증");

			alert11.show();

			break;

		case R.id.bt2:

			AlertDialog.Builder ab12 = new AlertDialog.Builder(this);
			ab12.setMessage("휴일할증 전체적용 하시겠습니까 ?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int id)
								{
									new CheckTypesTask5().execute();

								}
							})
					.setNegativeButton("No", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							dialog.cancel();
						}
					});

			AlertDialog alert12 = ab12.create();

			alert12.setTitle("휴일할증");

			alert12.show();
			break;

		case R.id.bt3:

			AlertDialog.Builder ab13 = new AlertDialog.Builder(this);
			ab13.setMessage("심야할증 전체적용 하시겠습니까 ?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int id)
								{

									new CheckTypesTask6().execute();

								}
							})
					.setNegativeButton("No", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							dialog.cancel();
						}
					});

			AlertDialog alert13 = ab13.create();

			alert13.setTitle("심야할증");

			alert13.show();
			break;

		case R.id.bt33:

			AlertDialog.Builder ab133 = new AlertDialog.Builder(this);
			ab133.setMessage("결빙할증 전체적용 하시겠습니까 ?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int id)
								{

									new CheckTypesTask64().execute();

								}
							})
					.setNegativeButton("No", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							dialog.cancel();
						}
					});

			AlertDialog alert133 = ab133.create();

			alert133.setTitle("결빙할증");

			alert133.show();
			break;
			
		case R.id.bt4:

			AlertDialog.Builder ab14 = new AlertDialog.Builder(this);
			ab14.setMessage("업무시간 전체적용 하시겠습니까 ?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int id)
								{

									new CheckTypesTask7().execute();

								}
							})
					.setNegativeButton("No", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							dialog.cancel();
						}
					});

			AlertDialog alert14 = ab14.create();

			alert14.setTitle("업무시간");

			alert14.show();
			break;
			
		case R.id.bt5:

			AlertDialog.Builder ab15 = new AlertDialog.Builder(this);
			ab15.setMessage("심야시간 전체적용 하시겠습니까 ?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int id)
								{

									new CheckTypesTask8().execute();

								}
							})
					.setNegativeButton("No", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							dialog.cancel();
						}
					});

			AlertDialog alert15 = ab15.create();

			alert15.setTitle("심야시간");

			alert15.show();
			break;
			
		case R.id.btnlogin:

			// Both static credentials must be non-empty, otherwise a short toast is shown and no
			// browser is opened; the return also skips the break.
			if (Storedetail.v_id.equals("") || Storedetail.v_pwd.equals(""))
			{
				Toast.makeText(this,"아이디와 비밀번호를 입력하세요",
						Toast.LENGTH_SHORT).show();

				return;
			}

			// Uri.encode escapes characters such as '&' or spaces so the id and password arrive
			// intact as the a and b query parameters.
			callBrowser("http://store-admin.example/admin/store/index.asp?a=" + Uri.encode(Storedetail.v_id) + "&b="+ Uri.encode(Storedetail.v_pwd));

			break;

		case R.id.btnclose:
			// Clears the m_yn value held in MyApp before closing, so code that reads it after this
			// popup sees an empty string.
			appState.set_m_yn("");
			finish();
			break;

		case R.id.storemap:
			// The location lookup starts without a confirmation dialog, unlike the save buttons.
			new CheckTypesTask2().execute();

			break;

		case R.id.btnsave:

			// Saves every field at once through CheckTypesTask3 and order_save after a Yes answer.
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setMessage("저장 하시겠습니까 ?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int id)
								{

									new CheckTypesTask3().execute();

								}
							})
					.setNegativeButton("No", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							dialog.cancel();
						}
					});

			AlertDialog alert = ab.create();

			alert.setTitle("환경설정");

			alert.show();

			break;

		}

	}
	
/**
 * Runs on the UI thread after order_save5. It leaves the popup open with a toast when the request
 * failed, and finishes the activity only on success.
 */
private void CheckTypesTask8end()
	 {
		if (save5Failed)
		{
			Toast.makeText(this, "저장에 실패했습니다", Toast.LENGTH_SHORT).show();
			return;
		}
		finish();

	 }
	
	/**
	 * Written by order_save5 on the worker thread and read by CheckTypesTask8end in onPostExecute;
	 * AsyncTask's ordering makes the background write visible there.
	 */
	private boolean save5Failed = false;

	/**
	 * Sends only the two time-spinner labels, for example s_txtsp "22" and s_txtsp1 "05", to
	 * storesave6.php. It is the one save that records failure instead of ignoring it.
	 */
	private void order_save5()
		{
			// Reset first so a failure from an earlier attempt does not block a later successful
			// save.
			save5Failed = false;

			MyApp appState = ((MyApp) getApplicationContext());

			Spinner Spinner04 = (Spinner) findViewById(R.id.cmd4);
		    Spinner Spinner05 = (Spinner) findViewById(R.id.cmd5);

			String txtsp = Spinner04.getSelectedItem().toString();
			String txtspe = Spinner05.getSelectedItem().toString();

			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			nameValuePairs.add(new BasicNameValuePair("s_seq", Storedetail.s_seq));
			nameValuePairs.add(new BasicNameValuePair("bran_cd", appState.get_m_bran_cd()));
			nameValuePairs.add(new BasicNameValuePair("s_txtsp", txtsp));
			nameValuePairs.add(new BasicNameValuePair("s_txtsp1", txtspe));

			HttpClient mClient = new DefaultHttpClient();
			HttpParams mParams = mClient.getParams();

			// Connection setup and waiting for data are each capped at five seconds; exceeding
			// either raises an IOException, which is caught below.
			HttpConnectionParams.setConnectionTimeout(mParams, 5 * 1000);
			HttpConnectionParams.setSoTimeout(mParams, 5 * 1000);

			HttpPost mPost = new HttpPost(appState.get_v_url() + "admin/storesave6.php");

			try
			{

				mPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
				ResponseHandler<String> responseHandler = new BasicResponseHandler();

				// BasicResponseHandler throws HttpResponseException, a ClientProtocolException,
				// for status codes of 300 and above, so a server error also sets the failure flag.
				// The response body itself is not used.
				String response = mClient.execute(mPost, responseHandler);

			}
			catch (ClientProtocolException e)
			{
				save5Failed = true;
			}
			catch (IOException e)
			{
				save5Failed = true;
			}
			finally
			{
				// Releases the client's connections whether or not the request succeeded.
				mClient.getConnectionManager().shutdown();
			}

		}
	
	/**
	 * Finishes on every outcome, because order_save4 catches all request errors without recording
	 * them.
	 */
	private void CheckTypesTask7end()
	{

		finish();

	}
	
	/**
	 * Sends the txt4 and txt5 time texts with their colons removed, plus the store and branch
	 * codes, to storesave5.php. Request errors are swallowed.
	 */
	private void order_save4()
	{

		MyApp appState = ((MyApp) getApplicationContext());

		EditText txtn1 = (EditText) findViewById(R.id.txt4);

		// Stripping colons turns an entry such as "09:30" into "0930"; text without colons is sent
		// unchanged.
		String s_txt1 = (txtn1.getText().toString().replace(":", ""));

		EditText txtn = (EditText) findViewById(R.id.txt5);

		String s_txt = (txtn.getText().toString().replace(":", ""));

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("s_seq", Storedetail.s_seq));
		nameValuePairs.add(new BasicNameValuePair("bran_cd", appState.get_m_bran_cd()));
		nameValuePairs.add(new BasicNameValuePair("s_txt1", s_txt1));
		nameValuePairs.add(new BasicNameValuePair("s_txt2", s_txt));

		HttpClient mClient = new DefaultHttpClient();
		HttpParams mParams = mClient.getParams();

		HttpConnectionParams.setConnectionTimeout(mParams, 5 * 1000);
		HttpConnectionParams.setSoTimeout(mParams, 5 * 1000);

		HttpPost mPost = new HttpPost(appState.get_v_url() + "admin/storesave5.php");

		try
		{

			mPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			ResponseHandler<String> responseHandler = new BasicResponseHandler();

			String response = mClient.execute(mPost, responseHandler);

		}
		catch (ClientProtocolException e)
		{
			
		}
		catch (IOException e)
		{
			
		}

	}
	

	/**
	 * Finishes unconditionally after order_save3, whether or not the request reached the server.
	 */
	private void CheckTypesTask6end()
	{

		finish();

	}
	
	/**
	 * Sends the cmd3 unit label, the txt3 value and chk3's state as stroption3 to storesave4.php.
	 */
	private void order_save3()
	{

		MyApp appState = ((MyApp) getApplicationContext());

		Spinner Spinner3 = (Spinner) findViewById(R.id.cmd3);
		String txtsp = Spinner3.getSelectedItem().toString();

		EditText txtn = (EditText) findViewById(R.id.txt3);

		// Removing thousands separators turns "1,000" into "1000" before sending; other characters
		// are left as typed.
		String s_txt = (txtn.getText().toString().replace(",", ""));

		CheckBox chk1 = (CheckBox) findViewById(R.id.chk1);
		CheckBox chk2 = (CheckBox) findViewById(R.id.chk2);
		CheckBox chk3 = (CheckBox) findViewById(R.id.chk3);

		boolean st1 = false;
		boolean st2 = false;
		boolean st3 = false;

		String formattedString = "";

		st1 = chk1.isChecked();
		st2 = chk2.isChecked();
		st3 = chk3.isChecked();

		// A checked box is sent as "1" and an unchecked one as "0", matching the "1" test used
		// when onCreate restores the boxes.
		if (st3 == true)
		{
			formattedString = "1";
		}
		else
		{
			formattedString = "0";
		}

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("s_seq", Storedetail.s_seq));
		nameValuePairs.add(new BasicNameValuePair("bran_cd", appState.get_m_bran_cd()));
		nameValuePairs.add(new BasicNameValuePair("txtsp1", txtsp));
		nameValuePairs.add(new BasicNameValuePair("s_txt1", s_txt));
		nameValuePairs.add(new BasicNameValuePair("stroption3", formattedString));

		HttpClient mClient = new DefaultHttpClient();
		HttpParams mParams = mClient.getParams();

		HttpConnectionParams.setConnectionTimeout(mParams, 5 * 1000);
		HttpConnectionParams.setSoTimeout(mParams, 5 * 1000);

		HttpPost mPost = new HttpPost(appState.get_v_url() + "admin/storesave4.php");

		try
		{

			mPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			ResponseHandler<String> responseHandler = new BasicResponseHandler();

			String response = mClient.execute(mPost, responseHandler);

		}
		catch (ClientProtocolException e)
		{
			
		}
		catch (IOException e)
		{
			
		}

	}
	
	/**
	 * Finishes unconditionally after order_save34.
	 */
	private void CheckTypesTask64end()
	{

		finish();

	}
	
	/**
	 * Sends the cmd33 unit label, the txt33 value and chk33's state to storesave43.php. It reuses
	 * the key names txtsp1, s_txt1 and stroption3 of the other single-setting saves, and only the
	 * endpoint tells the requests apart.
	 */
	private void order_save34()
	{

		MyApp appState = ((MyApp) getApplicationContext());

		Spinner Spinner33 = (Spinner) findViewById(R.id.cmd33);
		String txtsp = Spinner33.getSelectedItem().toString();

		EditText txtn = (EditText) findViewById(R.id.txt33);

		String s_txt = (txtn.getText().toString().replace(",", ""));

		CheckBox chk1 = (CheckBox) findViewById(R.id.chk1);
		CheckBox chk2 = (CheckBox) findViewById(R.id.chk2);
		CheckBox chk3 = (CheckBox) findViewById(R.id.chk3);
		CheckBox chk33 = (CheckBox) findViewById(R.id.chk33);
		

		boolean st1 = false;
		boolean st2 = false;
		boolean st3 = false;
		boolean st33 = false;

		String formattedString = "";

		st1 = chk1.isChecked();
		st2 = chk2.isChecked();
		st3 = chk3.isChecked();
		st33 = chk33.isChecked();

		if (st33 == true)
		{
			formattedString = "1";
		}
		else
		{
			formattedString = "0";
		}

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("s_seq", Storedetail.s_seq));
		nameValuePairs.add(new BasicNameValuePair("bran_cd", appState.get_m_bran_cd()));
		nameValuePairs.add(new BasicNameValuePair("txtsp1", txtsp));
		nameValuePairs.add(new BasicNameValuePair("s_txt1", s_txt));
		nameValuePairs.add(new BasicNameValuePair("stroption3", formattedString));

		HttpClient mClient = new DefaultHttpClient();
		HttpParams mParams = mClient.getParams();

		HttpConnectionParams.setConnectionTimeout(mParams, 5 * 1000);
		HttpConnectionParams.setSoTimeout(mParams, 5 * 1000);

		HttpPost mPost = new HttpPost(appState.get_v_url() + "admin/storesave43.php");

		try
		{

			mPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			ResponseHandler<String> responseHandler = new BasicResponseHandler();

			String response = mClient.execute(mPost, responseHandler);

		}
		catch (ClientProtocolException e)
		{
			
		}
		catch (IOException e)
		{
			
		}

	}
	
	/**
	 * Finishes unconditionally after order_save2.
	 */
	private void CheckTypesTask5end()
	{

		finish();

	}
	
	/**
	 * Sends the cmd2 unit label, the txt2 value and chk2's state as stroption2 to storesave3.php.
	 */
	private void order_save2()
	{

		MyApp appState = ((MyApp) getApplicationContext());

		Spinner Spinner2 = (Spinner) findViewById(R.id.cmd2);

		String txtsp = Spinner2.getSelectedItem().toString();

		EditText txtn = (EditText) findViewById(R.id.txt2);

		String s_txt = (txtn.getText().toString().replace(",", ""));

		CheckBox chk1 = (CheckBox) findViewById(R.id.chk1);
		CheckBox chk2 = (CheckBox) findViewById(R.id.chk2);
		CheckBox chk3 = (CheckBox) findViewById(R.id.chk3);

		boolean st1 = false;
		boolean st2 = false;
		boolean st3 = false;

		String formattedString = "";

		st1 = chk1.isChecked();
		st2 = chk2.isChecked();
		st3 = chk3.isChecked();

		if (st2 == true)
		{
			formattedString = "1";
		}
		else
		{
			formattedString = "0";
		}

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("s_seq", Storedetail.s_seq));
		nameValuePairs.add(new BasicNameValuePair("bran_cd", appState.get_m_bran_cd()));
		nameValuePairs.add(new BasicNameValuePair("txtsp1", txtsp));
		nameValuePairs.add(new BasicNameValuePair("s_txt1", s_txt));
		nameValuePairs.add(new BasicNameValuePair("stroption2", formattedString));

		HttpClient mClient = new DefaultHttpClient();
		HttpParams mParams = mClient.getParams();

		HttpConnectionParams.setConnectionTimeout(mParams, 5 * 1000);
		HttpConnectionParams.setSoTimeout(mParams, 5 * 1000);

		HttpPost mPost = new HttpPost(appState.get_v_url() + "admin/storesave3.php");

		try
		{

			mPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			ResponseHandler<String> responseHandler = new BasicResponseHandler();

			String response = mClient.execute(mPost, responseHandler);

		}
		catch (ClientProtocolException e)
		{
			
		}
		catch (IOException e)
		{
			
		}

	}


	/**
	 * Finishes unconditionally after order_save1.
	 */
	private void CheckTypesTask4end()
	{

		finish();

	}
	
	/**
	 * Sends the cmd1 unit label, the txt1 value and chk1's state as stroption1 to storesave2.php.
	 */
	private void order_save1()
	{

		MyApp appState = ((MyApp) getApplicationContext());

		Spinner Spinner01 = (Spinner) findViewById(R.id.cmd1);
		String txtsp = Spinner01.getSelectedItem().toString();

		EditText txtn = (EditText) findViewById(R.id.txt1);

		String s_txt = (txtn.getText().toString().replace(",", ""));

		CheckBox chk1 = (CheckBox) findViewById(R.id.chk1);
		CheckBox chk2 = (CheckBox) findViewById(R.id.chk2);
		CheckBox chk3 = (CheckBox) findViewById(R.id.chk3);

		boolean st1 = false;
		boolean st2 = false;
		boolean st3 = false;

		String formattedString = "";

		st1 = chk1.isChecked();
		st2 = chk2.isChecked();
		st3 = chk3.isChecked();

		if (st1 == true)
		{
			formattedString = "1";
		}
		else
		{
			formattedString = "0";
		}

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("s_seq", Storedetail.s_seq));
		nameValuePairs.add(new BasicNameValuePair("bran_cd", appState.get_m_bran_cd()));
		nameValuePairs.add(new BasicNameValuePair("txtsp1", txtsp));
		nameValuePairs.add(new BasicNameValuePair("s_txt1", s_txt));
		nameValuePairs.add(new BasicNameValuePair("stroption1", formattedString));

		HttpClient mClient = new DefaultHttpClient();
		HttpParams mParams = mClient.getParams();

		HttpConnectionParams.setConnectionTimeout(mParams, 5 * 1000);
		HttpConnectionParams.setSoTimeout(mParams, 5 * 1000);

		HttpPost mPost = new HttpPost(appState.get_v_url() + "admin/storesave2.php");

		try
		{

			mPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			ResponseHandler<String> responseHandler = new BasicResponseHandler();

			String response = mClient.execute(mPost, responseHandler);

		}
		catch (ClientProtocolException e)
		{
			
		}
		catch (IOException e)
		{
			
		}

	}
	
	/**
	 * Wraps order_save1 with a blocking progress dialog. The Double result type carries nothing:
	 * doInBackground always returns null.
	 */
	private class CheckTypesTask4 extends AsyncTask<String, Integer, Double>
	{
		/**
		 * Built when the task object is constructed, which happens in a dialog click handler on
		 * the UI thread, as the ProgressDialog constructor requires.
		 */
		ProgressDialog asyncDialog = new ProgressDialog(PopupActivity9.this);

		@Override
		protected void onPreExecute()
		{
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			// show dialog
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params)
		{

			// Runs the network request on a worker thread; the method's own catch blocks absorb
			// request errors, so the task always reaches onPostExecute unless it is cancelled.
			order_save1();
			return null;
		}

		@Override
		protected void onPostExecute(Double result)
		{

			// The dialog is dismissed before the end method finishes the activity, so it is not
			// left attached to a window that is going away.
			asyncDialog.dismiss();

			CheckTypesTask4end();

			super.onPostExecute(result);

		}

		@Override
		protected void onCancelled()
		{
			// If the task is cancelled, onPostExecute does not run, so only the dialog is closed
			// and the popup stays open.
			asyncDialog.dismiss();
			super.onCancelled();

		}

	}
	
	/**
	 * Same flow as CheckTypesTask4, but runs order_save2 and then CheckTypesTask5end.
	 */
	private class CheckTypesTask5 extends AsyncTask<String, Integer, Double>
	{
		ProgressDialog asyncDialog = new ProgressDialog(PopupActivity9.this);

		@Override
		protected void onPreExecute()
		{
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			// show dialog
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params)
		{

			order_save2();
			return null;
		}

		@Override
		protected void onPostExecute(Double result)
		{

			asyncDialog.dismiss();

			CheckTypesTask5end();

			super.onPostExecute(result);

		}

		@Override
		protected void onCancelled()
		{
			asyncDialog.dismiss();
			super.onCancelled();

		}

	}
	
	/**
	 * Same flow, but runs order_save34 and then CheckTypesTask64end.
	 */
	private class CheckTypesTask64 extends AsyncTask<String, Integer, Double>
	{
		ProgressDialog asyncDialog = new ProgressDialog(PopupActivity9.this);

		@Override
		protected void onPreExecute()
		{
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			// show dialog
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params)
		{

			order_save34();
			return null;
		}

		@Override
		protected void onPostExecute(Double result)
		{

			asyncDialog.dismiss();

			CheckTypesTask64end();

			super.onPostExecute(result);

		}

		@Override
		protected void onCancelled()
		{
			asyncDialog.dismiss();
			super.onCancelled();

		}

	}
	
	/**
	 * Same flow, but runs order_save3 and then CheckTypesTask6end.
	 */
	private class CheckTypesTask6 extends AsyncTask<String, Integer, Double>
	{
		ProgressDialog asyncDialog = new ProgressDialog(PopupActivity9.this);

		@Override
		protected void onPreExecute()
		{
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			// show dialog
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params)
		{

			order_save3();
			return null;
		}

		@Override
		protected void onPostExecute(Double result)
		{

			asyncDialog.dismiss();

			CheckTypesTask6end();

			super.onPostExecute(result);

		}

		@Override
		protected void onCancelled()
		{
			asyncDialog.dismiss();
			super.onCancelled();

		}

	}
	
	/**
	 * Same flow, but runs order_save4 and then CheckTypesTask7end.
	 */
	private class CheckTypesTask7 extends AsyncTask<String, Integer, Double>
	{
		ProgressDialog asyncDialog = new ProgressDialog(PopupActivity9.this);

		@Override
		protected void onPreExecute()
		{
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			// show dialog
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params)
		{

			order_save4();
			return null;
		}

		@Override
		protected void onPostExecute(Double result)
		{

			asyncDialog.dismiss();

			CheckTypesTask7end();

			super.onPostExecute(result);

		}

		@Override
		protected void onCancelled()
		{
			asyncDialog.dismiss();
			super.onCancelled();

		}

	}
	
	/**
	 * Same flow, but runs order_save5; its end method checks save5Failed and may keep the popup
	 * open.
	 */
	private class CheckTypesTask8 extends AsyncTask<String, Integer, Double>
	{
		ProgressDialog asyncDialog = new ProgressDialog(PopupActivity9.this);

		@Override
		protected void onPreExecute()
		{
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			// show dialog
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params)
		{

			order_save5();
			return null;
		}

		@Override
		protected void onPostExecute(Double result)
		{

			asyncDialog.dismiss();

			CheckTypesTask8end();

			super.onPostExecute(result);

		}

		@Override
		protected void onCancelled()
		{
			asyncDialog.dismiss();
			super.onCancelled();

		}

	}

	/**
	 * Finishes unconditionally after the full save in order_save.
	 */
	private void CheckTypesTask3end()
	{

		finish();

	}

	/**
	 * Runs the full-form save started by btnsave.
	 */
	private class CheckTypesTask3 extends AsyncTask<String, Integer, Double>
	{
		ProgressDialog asyncDialog = new ProgressDialog(PopupActivity9.this);

		@Override
		protected void onPreExecute()
		{
			asyncDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			asyncDialog.setMessage("처리중입니다...");
			// show dialog
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params)
		{

			order_save();
			return null;
		}

		@Override
		protected void onPostExecute(Double result)
		{

			asyncDialog.dismiss();

			CheckTypesTask3end();

			super.onPostExecute(result);

		}

		@Override
		protected void onCancelled()
		{
			asyncDialog.dismiss();
			super.onCancelled();

		}

	}

	/**
	 * Collects all seven spinner labels, six text values and four checkbox states into one form
	 * post to storesave1.php. Unlike the single-setting saves it sends no bran_cd, and request
	 * errors are swallowed.
	 */
	private void order_save()
	{

		MyApp appState = ((MyApp) getApplicationContext());

		Spinner SpinnerHal = (Spinner) findViewById(R.id.cmdhal);
		
		Spinner Spinner01 = (Spinner) findViewById(R.id.cmd1);

		Spinner Spinner02 = (Spinner) findViewById(R.id.cmd2);

		Spinner Spinner03 = (Spinner) findViewById(R.id.cmd3);
		
		Spinner Spinner033 = (Spinner) findViewById(R.id.cmd33);

		Spinner Spinner04 = (Spinner) findViewById(R.id.cmd4);
		
		Spinner Spinner05 = (Spinner) findViewById(R.id.cmd5);

		String halsp = SpinnerHal.getSelectedItem().toString();
		String txtsp = Spinner01.getSelectedItem().toString();
		String txtsp2 = Spinner02.getSelectedItem().toString();
		String txtsp3 = Spinner03.getSelectedItem().toString();
		String txtsp33 = Spinner033.getSelectedItem().toString();
		String txtsp4 = Spinner04.getSelectedItem().toString();
		String txtsp5 = Spinner05.getSelectedItem().toString();
		
		EditText txtn = (EditText) findViewById(R.id.txt1);

		String s_txt = (txtn.getText().toString().replace(",", ""));

		EditText txtn1 = (EditText) findViewById(R.id.txt2);

		String s_txt1 = (txtn1.getText().toString().replace(",", ""));

		EditText txtn2 = (EditText) findViewById(R.id.txt3);

		String s_txt2 = (txtn2.getText().toString().replace(",", ""));
		
		EditText txtn5 = (EditText) findViewById(R.id.txt33);

		String s_txt5 = (txtn5.getText().toString().replace(",", ""));
		
		EditText txtn3 = (EditText) findViewById(R.id.txt4);

		// Here txt4 and txt5 have commas removed, not colons, so a time such as "09:30" is sent
		// with its colon, unlike in order_save4.
		String s_txt3 = (txtn3.getText().toString().replace(",", ""));
		
		EditText txtn4 = (EditText) findViewById(R.id.txt5);

		String s_txt4 = (txtn4.getText().toString().replace(",", ""));

		CheckBox chk1 = (CheckBox) findViewById(R.id.chk1);
		CheckBox chk2 = (CheckBox) findViewById(R.id.chk2);
		CheckBox chk3 = (CheckBox) findViewById(R.id.chk3);
		CheckBox chk33 = (CheckBox) findViewById(R.id.chk33);

		boolean st1 = false;
		boolean st2 = false;
		boolean st3 = false;
		boolean st33 = false;

		String formattedString1 = "";
		String formattedString2 = "";
		String formattedString3 = "";
		String formattedString33 = "";

		st1 = chk1.isChecked();
		st2 = chk2.isChecked();
		st3 = chk3.isChecked();
		st33 = chk33.isChecked();

		if (st1 == true)
		{
			formattedString1 = "1";
		}
		else
		{
			formattedString1 = "0";
		}

		if (st2 == true)
		{
			formattedString2 = "1";
		}
		else
		{
			formattedString2 = "0";
		}

		if (st3 == true)
		{
			formattedString3 = "1";
		}
		else
		{
			formattedString3 = "0";
		}
		
		if (st33 == true)
		{
			formattedString33 = "1";
		}
		else
		{
			formattedString33 = "0";
		}

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		// Local names are offset from the keys: s_txt2 (txt2) is sent from s_txt1, s_txt3 (txt3)
		// from s_txt2, s_txt33 (txt33) from s_txt5, s_txt4 (txt4) from s_txt3 and s_txt5 (txt5)
		// from s_txt4.
		nameValuePairs.add(new BasicNameValuePair("s_seq", Storedetail.s_seq));
		
		// txtsp carries the cmdhal label; txtsp4 and txtsp5 carry the hour labels such as "00" and
		// "05".
		nameValuePairs.add(new BasicNameValuePair("txtsp", halsp));
		
		nameValuePairs.add(new BasicNameValuePair("txtsp1", txtsp));
		nameValuePairs.add(new BasicNameValuePair("txtsp2", txtsp2));
		nameValuePairs.add(new BasicNameValuePair("txtsp3", txtsp3));
		nameValuePairs.add(new BasicNameValuePair("txtsp33", txtsp33));
		nameValuePairs.add(new BasicNameValuePair("txtsp4", txtsp4));
		nameValuePairs.add(new BasicNameValuePair("txtsp5", txtsp5));
		
		nameValuePairs.add(new BasicNameValuePair("s_txt1", s_txt));
		nameValuePairs.add(new BasicNameValuePair("s_txt2", s_txt1));
		nameValuePairs.add(new BasicNameValuePair("s_txt3", s_txt2));
		
		nameValuePairs.add(new BasicNameValuePair("s_txt33", s_txt5));
		
		nameValuePairs.add(new BasicNameValuePair("s_txt4", s_txt3));
		nameValuePairs.add(new BasicNameValuePair("s_txt5", s_txt4));

		nameValuePairs.add(new BasicNameValuePair("stroption1", formattedString1));
		nameValuePairs.add(new BasicNameValuePair("stroption2", formattedString2));
		nameValuePairs.add(new BasicNameValuePair("stroption3", formattedString3));
		nameValuePairs.add(new BasicNameValuePair("stroption33", formattedString33));

		HttpClient mClient = new DefaultHttpClient();
		HttpParams mParams = mClient.getParams();

		HttpConnectionParams.setConnectionTimeout(mParams, 5 * 1000);
		HttpConnectionParams.setSoTimeout(mParams, 5 * 1000);

		HttpPost mPost = new HttpPost(appState.get_v_url() + "admin/storesave1.php");

		try
		{

			mPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			ResponseHandler<String> responseHandler = new BasicResponseHandler();

			String response = mClient.execute(mPost, responseHandler);

		}
		catch (ClientProtocolException e)
		{
			
		}
		catch (IOException e)
		{
			
		}

	}

	/**
	 * Opens the URL in the com.android.chrome package when that package can handle it; otherwise
	 * it opens that package's market details page. FLAG_ACTIVITY_NEW_TASK lets each view run in
	 * its own task.
	 */
	protected void callBrowser(String url)
	{

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Restricting the intent to one package means the query below finds a match only if that
		// package is installed and accepts the URL.
		intent.setPackage("com.android.chrome");

		Uri u = Uri.parse(url);
		intent.setData(u);

		// A non-empty result means startActivity will not fail for lack of a handler. The market
		// intent in the else branch is started without such a check.
		List<ResolveInfo> ri = getPackageManager().queryIntentActivities(intent, -1);
		if (ri.size() > 0)
		{
			startActivity(intent);
		}
		else
		{
			// 설치된 구글 크롬이 없다면 설치하도록 유도한다
			Intent intent2 = new Intent(Intent.ACTION_VIEW);
			Uri uri2 = Uri.parse("market://details?id=" + "com.android.chrome");
			intent2.setData(uri2);
			intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			startActivity(intent2);
		}
	}

	/**
	 * Raw response text handed from order_asyncsearch1 on the worker thread to
	 * order_asyncsearchend1 on the UI thread. An empty string means no usable response.
	 */
	private String jsonString1 = "";

	/**
	 * Fetches the store's coordinates and then always finishes this popup, whether or not Mymap
	 * was opened.
	 */
	private class CheckTypesTask2 extends AsyncTask<String, Integer, Double>
	{
		ProgressDialog asyncDialog = new ProgressDialog(PopupActivity9.this);

		@Override
		protected void onPreExecute()
		{
			// The dialog neither dims nor covers the form: it is transparent and sits at the
			// bottom of the screen.
			asyncDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			asyncDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			asyncDialog.getWindow().setGravity(Gravity.BOTTOM);
			asyncDialog.setMessage("조회중입니다...");
			// show dialog
			asyncDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Double doInBackground(String... params)
		{

			order_asyncsearch1();
			return null;
		}

		@Override
		protected void onPostExecute(Double result)
		{

			asyncDialog.dismiss();

			// Parsing and the possible Mymap launch happen before finish. Its toasts use the
			// application context, so they stay visible after the popup closes.
			order_asyncsearchend1();

			finish();

			super.onPostExecute(result);

		}

		@Override
		protected void onCancelled()
		{
			asyncDialog.dismiss();
			super.onCancelled();

		}

	}

	/**
	 * GETs storeloc.php with the store's s_seq and buffers the whole body as text. Only a 200
	 * response produces content.
	 */
	private void order_asyncsearch1()
	{

		// Cleared first so text left over from an earlier lookup is never parsed again if this one
		// fails.
		jsonString1 = "";

		MyApp appState = ((MyApp) getApplicationContext());

		StringBuilder sb = new StringBuilder();

		try
		{

			URL url = new URL(appState.get_v_url() + "admin/storeloc.php?seq=" + Storedetail.s_seq);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();

			if (conn != null)
			{
				try
				{
				// Only the connection attempt is limited to ten seconds; no read timeout is set on
				// this connection.
				conn.setConnectTimeout(10000);
				conn.setUseCaches(false);

				// Any other status code leaves the builder empty, so jsonString1 becomes "" and
				// the end method reports that no coordinates were found.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
				{
					BufferedReader br = new BufferedReader(new InputStreamReader(
							conn.getInputStream()));
					try
					{
					for (;;)
					{
						String line = br.readLine();
						if (line == null)
							break;
						// Each line is re-terminated with "\n", so the text ends with a newline;
						// JSONArray parsing ignores that trailing whitespace.
						sb.append(line + "\n");
					}
					}
					finally
					{
					br.close();
					}
				}
				}
				finally
				{
				conn.disconnect();
				}
			}

		}
		catch (Exception e)
		{

			// Returning before the assignment below keeps jsonString1 as "" on any failure,
			// including a bad URL or a timeout.
			return;
		}

		jsonString1 = sb.toString();

	}

	/**
	 * Expects a JSON array of objects with f_lat, f_lng and f_addr string fields. An empty
	 * response, an empty array or invalid JSON each end in the same toast, with the lat, lng and
	 * address values in MyApp left empty.
	 */
	private void order_asyncsearchend1()
	{

		if (jsonString1.equals(""))
		{
			Toast m_Toast = Toast.makeText(getApplicationContext(), "좌표가 집히지않았습니다",
					Toast.LENGTH_LONG);

			m_Toast.show();
			return;
		}

		try
		{

			MyApp appState = ((MyApp) getApplicationContext());

			// Cleared before parsing so a failed or zero-coordinate result never leaves an earlier
			// store's location in MyApp.
			appState.set_m_lat("");
			appState.set_m_lng("");
			appState.set_m_addr("");

			JSONArray ja = new JSONArray(jsonString1);

			int cnt = ja.length();

			if (cnt == 0)
			{
				Toast m_Toast = Toast.makeText(getApplicationContext(), "좌표가 집히지않았습니다",
						Toast.LENGTH_LONG);

				m_Toast.show();
				return;
			}

			for (int i = 0; i < cnt; i++)
			{

				JSONObject jo = ja.getJSONObject(i);

				// A latitude of exactly "0" or "0.0" counts as having no coordinates; other text,
				// such as "1.5", is taken as a real position.
				if (jo.getString("f_lat").equals("0") || jo.getString("f_lat").equals("0.0"))
				{

					appState.set_m_lat("");
					appState.set_m_lng("");
					appState.set_m_addr("");

					Toast m_Toast = Toast.makeText(getApplicationContext(), "좌표가 집히지않았습니다",
							Toast.LENGTH_LONG);

					m_Toast.show();
				}
				else
				{

					// Each valid entry overwrites MyApp and starts Mymap, so with several entries
					// the last valid one is what MyApp holds at the end.
					appState.set_m_lat(jo.getString("f_lat"));
					appState.set_m_lng(jo.getString("f_lng"));
					appState.set_m_addr(jo.getString("f_addr"));

					Intent intent = new Intent(PopupActivity9.this, Mymap.class);

					// CLEAR_TOP with SINGLE_TOP reuses a Mymap already at the top of the task
					// instead of stacking another copy, which matters when several entries are
					// valid.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

					startActivity(intent);

				}

			}

		}
		catch (JSONException jsonException)
		{
			// getString throws JSONException when a key is missing, so an object without f_lat,
			// f_lng or f_addr also leads to this toast.
			Toast.makeText(getApplicationContext(), "좌표가 집히지않았습니다",
					Toast.LENGTH_LONG).show();

		}

	}

}
