/*
 * Displays either a web page or an HTML string passed in the launching intent, with the intent's
 * title in the title bar. initData reads the link, content and title extras and then sets up the
 * WebView. A non-empty link takes priority; otherwise the content is rendered as UTF-8 HTML. Link
 * navigation stays inside this WebView.
 */
package com.fenvatro.lanyue.ui.common;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.databinding.ActivityH5Binding;
import com.fenvatro.lanyue.utils.StringUtils;
import com.fenvatro.lanyue.viewmodel.NoViewModel;

public class H5Activity extends BaseActivity2<NoViewModel, ActivityH5Binding> {

    private String link;
    private String content;
    private String title;

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, binding.llTitle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initData() {
        // getExtras must not be null, so the activity has to be launched with extras. A missing
        // key gives a null string.
        link = getIntent().getExtras().getString("link");
        content = getIntent().getExtras().getString("content");
        title = getIntent().getExtras().getString("title");
        setTitle(binding.llTitle, title);
        initWebview();
    }

    private void initWebview() {
        WebSettings settings = binding.wv.getSettings();
        // JavaScript and DOM storage are on for page scripts, and file access is off, including
        // from file URLs. Wide viewport with overview mode fits wide pages to the screen width.
        settings.setSupportZoom(false);
        binding.wv.getSettings().setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 8 * 1024 * 1024 is 8,388,608 bytes.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在当前 WebView 中打开链接
                view.loadUrl(url);
                // Returning true after loadUrl keeps every clicked link in this WebView instead of
                // handing it to another app.
                return true;
            }
        });
        // SettingActivity passes a null link, so its documents take this branch.
        if (StringUtils.isEmpty(link)) {
            // With a null base URL the page is loaded as about:blank, so relative links in the
            // HTML have no real origin to resolve against.
            binding.wv.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            binding.wv.loadUrl(link);
        }
    }

    @Override
    protected void initListener() {

    }
}
