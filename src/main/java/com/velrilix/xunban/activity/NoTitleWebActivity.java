/*
 * Shows one web page in a WebView built in code, with no title bar. start passes the url as the
 * "url" extra and onCreate loads it, with JavaScript enabled. The plain WebViewClient keeps link
 * navigation inside the view.
 */
package com.velrilix.xunban.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A web page with no title bar: loads the url it is started with.
 */
public class NoTitleWebActivity extends AppCompatActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, NoTitleWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // If the activity is started without the "url" extra, getStringExtra returns null here.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
