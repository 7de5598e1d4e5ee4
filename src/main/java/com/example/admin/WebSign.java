/*
 * Shows the admin sign page for the seq stored in MyApp in a WebView with JavaScript and zoom
 * enabled. WebClient keeps followed links inside the view, and the close button finishes the
 * activity. The back key is consumed, and two helpers delete the files in the cache directory.
 */
package com.example.admin;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import java.io.File;

public class WebSign extends Activity implements View.OnClickListener 
{
	WebView webview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.websign);			
		final MyApp my_app =  (MyApp) this.getApplicationContext();		
		
		webview = ((WebView)findViewById(R.id.webView1));	 
		// Without a custom client, a followed link could be handed to an external browser instead
		// of loading here.
		webview.setWebViewClient(new WebClient());
	    WebSettings webSettings = webview.getSettings();	  
	    webSettings.setJavaScriptEnabled(true);
	    webSettings.setBuiltInZoomControls(true);	    
	    // The sign page receives MyApp's v_seq as the f_sign parameter.
	    webview.loadUrl(my_app.get_v_url() + "admin/sign.php?f_sign="+my_app.get_v_seq().toString());		
	    
	    Button cmdwebsignclose = (Button) findViewById(R.id.cmdwebsignclose);
	    cmdwebsignclose.setOnClickListener(this);			
	}	

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{		                
			case R.id.cmdwebsignclose:
				finish();
				break;			
		}		
	}	
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}		
	
	class WebClient extends WebViewClient {  
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true tells the WebView the navigation is handled,
			// so every link opens in this view.
			view.loadUrl(url);

			return true;
		}
	}	
	
	/**
	 * Deletes every file under the cache directory recursively; the directories themselves are
	 * kept, and any exception ends the loop silently.
	 */
	private void clearApplicationCache(){
	    File dir = getCacheDir();
	    if(dir==null){
	        return;
	    }
	    File[] children = dir.listFiles();
	    try{
	        for(int i=0;i<children.length;i++)
	            if(children[i].isDirectory()){
	                clearApplicationCache(children[i]);
	            }
	            else{
	                children[i].delete();
	            }
	    }
	    catch(Exception e){}
	}
	/**
	 * A null argument falls back to the cache directory. The session cookie is cleared on every
	 * call, including each recursive one, before the files are deleted.
	 */
	public void clearApplicationCache(File dir){
	    if(dir==null){
	        dir = getCacheDir();
	    }
	    if(dir==null)
	        return;
	    File[] children = dir.listFiles();
	    try{
	        CookieManager.getInstance().removeSessionCookie();
	        for(int i=0;i<children.length;i++)
	            if(children[i].isDirectory()){
	                clearApplicationCache(children[i]);
	            }
	            else{
	                children[i].delete();
	            }
	    }
	    catch(Exception e){}
	}	
	
	// swallows the back key so the page can only be closed with the button
	public boolean dispatchKeyEvent(KeyEvent event)
	{
	   boolean value = true;  
	   if(event.getKeyCode() == KeyEvent.KEYCODE_BACK)
	   {
	       return value; 
	   }
	   return super.dispatchKeyEvent(event);  
	}	
	
}
