/*
 * Drives the settings, feedback and H5 screens under Robolectric against the shared test server
 * SERVER. The settings test waits for three server-loaded beans before tapping the text rows. It
 * then checks the cache size before and after clearing, and runs the update check with the server
 * at version 1.0.0 and then 1.1.0. Empty feedback must be rejected before any is sent, and
 * H5Activity is checked once with HTML content and once with a link.
 */
package com.fenvatro.lanyue.ui.common;

import static com.fenvatro.lanyue.TestSupport.SERVER;
import static com.fenvatro.lanyue.TestSupport.click;
import static com.fenvatro.lanyue.TestSupport.clickText;
import static com.fenvatro.lanyue.TestSupport.close;
import static com.fenvatro.lanyue.TestSupport.dialogWith;
import static com.fenvatro.lanyue.TestSupport.field;
import static com.fenvatro.lanyue.TestSupport.launch;
import static com.fenvatro.lanyue.TestSupport.launchStarted;
import static com.fenvatro.lanyue.TestSupport.started;
import static com.fenvatro.lanyue.TestSupport.text;
import static com.fenvatro.lanyue.TestSupport.type;
import static com.fenvatro.lanyue.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.fenvatro.lanyue.AppTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    @Test
    public void settingsOpenTextsClearTheCacheAndCheckTheVersion() throws Exception {
        Glide.tearDown(); // the singleton may still hold an earlier test's application and its cache
        // A 2048-byte file in Glide's photo cache directory is what the cache row later reports as
        // "2KB".
        try (FileOutputStream cached = new FileOutputStream(new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "cached.0"))) {
            cached.write(new byte[2048]);
        }
        SettingActivity setting = launch(SettingActivity.class);
        // The three rows are tapped only after these fields have been filled from the server.
        waitUntil(() -> field(setting, "aboutInfoBean") != null && field(setting, "roleInfoBeanXieyi") != null
                && field(setting, "roleInfoBeanYinsi") != null);
        int[] rows = {com.fenvatro.lanyue.R.id.ll_about, com.fenvatro.lanyue.R.id.ll_xieyi, com.fenvatro.lanyue.R.id.ll_yinsi};
        String[] titles = {"关于我们", "用户协议", "隐私政策"};
        for (int i = 0; i < 3; i++) {
            // Each row starts a screen whose "title" extra is the entry of titles at the same
            // index.
            click(setting, rows[i]);
            assertEquals(titles[i], started().getStringExtra("title"));
        }

        assertEquals("2KB", text(setting, com.fenvatro.lanyue.R.id.tv_cache));
        // Tapping the size clears the cache, shows a toast and resets the text to "0B".
        click(setting, com.fenvatro.lanyue.R.id.tv_cache);
        close("清理成功");
        assertEquals("0B", text(setting, com.fenvatro.lanyue.R.id.tv_cache));

        click(setting, com.fenvatro.lanyue.R.id.ll_check_update);
        close("当前已是最新版本");
        // With the server at 1.1.0 a dialog containing "新版本" appears, and confirming it starts an
        // ACTION_VIEW intent for the server's /app.apk.
        SERVER.setVersion("1.1.0");
        try {
            click(setting, com.fenvatro.lanyue.R.id.ll_check_update);
            clickText(dialogWith("新版本").getWindow().getDecorView(), "确定");
            Intent update = started();
            assertEquals(Intent.ACTION_VIEW, update.getAction());
            assertEquals(SERVER.url() + "/app.apk", update.getDataString());
        } finally {
            // SERVER is a static shared with other tests, so its version goes back to 1.0.0 even
            // when an assertion above fails.
            SERVER.setVersion("1.0.0");
        }

        // The version row opens a screen whose tv_version reads "1.0.0".
        click(setting, com.fenvatro.lanyue.R.id.ll_version);
        assertEquals("1.0.0", text(launchStarted(), com.fenvatro.lanyue.R.id.tv_version));
    }

    @Test
    public void feedbackNeedsContentThenIsSentAndCloses() {
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        click(feedback, com.fenvatro.lanyue.R.id.tv_submit);
        close("请输入反馈内容");
        type(feedback, com.fenvatro.lanyue.R.id.et_content, "希望支持更多平台");
        click(feedback, com.fenvatro.lanyue.R.id.tv_submit);
        close("感谢您的反馈");
        // Sent feedback closes its screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void h5ShowsHtmlContentOrALink() {
        Intent html = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class).putExtra("title", "说明").putExtra("content", "<p>正文</p>");
        WebView page = Robolectric.buildActivity(H5Activity.class, html).setup().get().findViewById(com.fenvatro.lanyue.R.id.wv);
        // A "content" extra is loaded as HTML data, while a "link" extra is loaded as a URL.
        assertEquals("<p>正文</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        Intent link = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class).putExtra("link", SERVER.url() + "/promote");
        page = Robolectric.buildActivity(H5Activity.class, link).setup().get().findViewById(com.fenvatro.lanyue.R.id.wv);
        assertEquals(SERVER.url() + "/promote", shadowOf(page).getLastLoadedUrl());
    }
}
