/*
 * Loads a page into a WebView with JavaScript enabled. A chrome client feeds the load progress
 * into a progress bar and the page title into the title bar. The back icon finishes the activity.
 */
package com.zalrino.edu.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.widgets.TitleBar;

/**
 * <pre>
 *     desc   : 网页浏览，打开 "url" 传入的地址
 * </pre>
 */
public class WebActivity extends BaseActivity<BasePresenter> {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.loading_progress)
    ProgressBar mProgressBar;

    @Override
    protected BasePresenter getPresenter() {
        // No presenter. The page is loaded straight into the WebView.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // No title resource is set, so the title stays empty until onReceivedTitle reports the
        // page title.
        mTitleBar.setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(this);

        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows while the page loads and hides once it reaches 100.
                mProgressBar.setProgress(newProgress);
                // Example: at 40 the bar shows 40 and stays visible; at 100 it is set to 100 and
                // hidden.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each title the page reports replaces the previous one, so a page that changes
                // its title updates the bar.
                mTitleBar.setTitle(title);
            }
        });
        // The address is read once, when init runs.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View view) {
        // Clicks refused by ClickThrottle are ignored.
        if (ClickThrottle.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.title_left:
                    finish();
                    break;
            }
        }
    }
}
