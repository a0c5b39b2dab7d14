/*
 * Shows the page at the intent's url extra in a WebView, titled from the title extra and sized
 * from the width and height extras, which default to MATCH_PARENT when absent.
 */
package com.pelvovex.drillgame.uc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 内嵌网页：显示url指向的页面，宽高为MATCH_PARENT时铺满屏幕，返回键回到游戏
 */
public class WebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		setTitle(intent.getStringExtra("title"));
		WebView webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient());//链接在本页面中打开
		setContentView(webView, new ViewGroup.LayoutParams(intent.getIntExtra("width", ViewGroup.LayoutParams.MATCH_PARENT),
				intent.getIntExtra("height", ViewGroup.LayoutParams.MATCH_PARENT)));
		// No setResult call is made here, so closing the page gives the caller RESULT_CANCELED.
		webView.loadUrl(intent.getStringExtra("url"));
	}

}
