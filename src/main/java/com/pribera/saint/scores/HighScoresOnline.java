/*
 * Shows the web page whose URL arrives as the intent action, in a WebView with JavaScript and zoom
 * controls. saint_version picks between two layouts. The client below loads clicked links in the
 * same view.
 */
package com.pribera.saint.scores;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pribera.saint.android.lib.MainProcess;
import com.pribera.saint.android.lib.R;

/**
 * A class that represents the result of the online polling for scores.
 * 
 */
public class HighScoresOnline extends Activity {
	 WebView webview;

	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 String url = "";
		 url = this.getIntent().getAction();
	  
		 // This must be called before setContentView, or Android throws.
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	  
		 int saintVersion = this.getIntent().getIntExtra("saint_version", -1); 
	  
		 if (saintVersion == MainProcess.SAINT_ADS)
		 {
			 setContentView(R.layout.highscore_online_ad);
		 }
		 else
		 {
			 setContentView(R.layout.highscore_online);
		 }
	  
		 webview = (WebView) findViewById(R.id.webview);
		 webview.setWebViewClient(new MyWebViewClient());
		 webview.getSettings().setJavaScriptEnabled(true);
		 webview.getSettings().setBuiltInZoomControls(true);
		 
		 LoadUrl(url);
	}
	 
	 public void LoadUrl(String url)
	 {
		 webview.loadUrl(url);
	 }
	
	 private class MyWebViewClient extends WebViewClient {
		 @Override
		 public boolean shouldOverrideUrlLoading(WebView view, String url) 
		 {
			 // Loading the URL here and returning true keeps the navigation inside this WebView
			 // instead of handing it to another app.
			 view.loadUrl(url);
		 	return true;
		 }
	 }
}
