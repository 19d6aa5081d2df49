/*
 * Drives the download flow on the home screen's four platform pages under Robolectric. Each test
 * launches MainActivity once and keeps it in main. page() switches the home fragment's pager and
 * pastes a link into that page, download() taps its button, and pick() chooses a format from the
 * bottom sheet when one is offered. Results are checked through toasts, the files in the private
 * video folder and the server's download records. The guard test expects the login check first,
 * then storage permission, then a non-empty link.
 */
package com.fenvatro.lanyue.ui.index;

import static com.fenvatro.lanyue.TestSupport.api;
import static com.fenvatro.lanyue.TestSupport.clickText;
import static com.fenvatro.lanyue.TestSupport.close;
import static com.fenvatro.lanyue.TestSupport.dialogWith;
import static com.fenvatro.lanyue.TestSupport.field;
import static com.fenvatro.lanyue.TestSupport.launch;
import static com.fenvatro.lanyue.TestSupport.loggedIn;
import static com.fenvatro.lanyue.TestSupport.started;
import static com.fenvatro.lanyue.TestSupport.text;
import static com.fenvatro.lanyue.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatro.lanyue.AppTest;
import com.fenvatro.lanyue.MainActivity;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.databinding.FragmentIndexBinding;
import com.fenvatro.lanyue.ui.user.LoginActivity;
import com.fenvatro.lanyue.utils.SDCardUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends AppTest {
    /**
     * Both storage permissions a download asks for; tests grant them up front or answer the
     * request with them.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private MainActivity main;

    /** The home page of one platform (0 Instagram, 1 Twitter, 2 Facebook, 3 YouTube) with a link pasted. */
    private View page(int index, String link) {
        // main is built once per test, so repeated page() calls switch pages inside the same
        // MainActivity.
        if (main == null) {
            main = launch(MainActivity.class);
        }
        IndexFragment home = (IndexFragment) ((Fragment[]) field(main, "fragments"))[0];
        ((FragmentIndexBinding) field(home, "binding")).vp.setCurrentItem(index, false);
        // Idling the main looper lets the pager attach the selected page's fragment view before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((List<Fragment>) field(home, "fragmentList")).get(index).getView();
        ((TextView) page.findViewById(R.id.et_link)).setText(link);
        return page;
    }

    private static void download(View page) {
        page.findViewById(R.id.tv_downlaod).performClick();
        // Idling runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a format once the sheet of formats is up. */
    private static void pick(String format) {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof QMUIBottomSheet && ShadowDialog.getLatestDialog().isShowing());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), format);
    }

    /**
     * Asks the server for the first 20 records of one downloadType with the app's current token;
     * the tests read the newest record at index 0.
     */
    private static JSONArray records(int type) {
        return api("uc/member/download/record/page", "{\"pageNum\":1,\"pageSize\":20,\"downloadType\":" + type + "}",
                MyApp.instance.getToken()).getJSONArray("data");
    }

    private static Set<String> saved() {
        // Names of the files currently in the app's private video folder.
        return new HashSet<>(Arrays.asList(new File(SDCardUtils.getRootPathPrivateVideo()).list()));
    }

    private static String fileOf(JSONObject record) {
        String address = record.getString("downloadAddress");
        // Keeps the text after the last '/', so ".../media/12.mp4" gives "12.mp4"; an address with
        // no '/' is kept whole.
        return address.substring(address.lastIndexOf('/') + 1);
    }

    @Test
    public void guardsComeBeforeADownload() {
        download(page(0, ""));
        // Logged out, the download is stopped by a dialog containing "请先登录", and its confirm
        // button opens LoginActivity.
        clickText(dialogWith("请先登录").getWindow().getDecorView(), "确定");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        loggedIn();
        download(page(0, ""));
        // Logged in without storage access, the tap requests the permissions; the test grants them
        // and passes the result back with the request code the activity used.
        shadowOf(main).grantPermissions(STORAGE);
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        close("授权成功");
        download(page(0, ""));
        // With access granted, an empty link is the next refusal.
        close("请先输入地址");
    }

    @Test
    public void instagramSavesEveryFileAtOnce() {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        View page = page(0, "https://www.instagram.com/p/abc/");
        // An Instagram link downloads with no format sheet and ends with one success toast.
        download(page);
        close("下载成功");
        // Two files end up saved, one for the newest record of downloadType 0 and one for
        // downloadType 1, and the progress text is emptied afterwards.
        waitUntil(() -> saved().size() == 2);
        assertEquals(new HashSet<>(Arrays.asList(fileOf(records(0).getJSONObject(0)), fileOf(records(1).getJSONObject(0)))), saved());
        assertEquals("", text(page, R.id.tv_progress));
    }

    @Test
    public void youtubePairsAVideoOnlyFormatWithAudioAndRefusesASecondDownload() {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        View page = page(3, "https://www.youtube.com/watch?v=abc");
        download(page);
        pick("1080p");
        TextView progress = page.findViewById(R.id.tv_progress);
        waitUntil(() -> progress.getText().length() > 0);
        // While running, the progress text is digits followed by a percent sign, such as "42%".
        assertTrue(progress.getText().toString().matches("\\d+%"));
        // A second tap during the download is refused, and the first one still completes.
        download(page);
        close("请等待当前下载完成");
        close("下载成功");
        String first = fileOf(records(1).getJSONObject(0));
        // Only the first download's file is saved.
        assertEquals(new HashSet<>(Arrays.asList(first)), saved());

        // the next address's file name is taken by a folder: the download fails and is cleared
        int next = Integer.parseInt(first.replace(".mp4", ""));
        for (int i = 1; i < 10; i++) {
            new File(SDCardUtils.getRootPathPrivateVideo(), (next + i) + ".mp4").mkdirs();
        }
        download(page);
        pick("720p");
        close("下载失败");
        assertEquals("", progress.getText().toString());
        // After the failure both the progress text and the progress bar are reset.
        assertEquals(0, ((ProgressBar) page.findViewById(R.id.progress_bar)).getProgress());
    }

    @Test
    public void eachTabAsksForItsOwnPlatform() {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Pages 1 to 3 each refuse an Instagram link.
        for (int platform = 1; platform < 4; platform++) {
            download(page(platform, "https://www.instagram.com/p/abc/"));
            close("链接与平台不符");
        }
        download(page(1, "https://twitter.com/a/status/1"));
        // The Twitter page offers a format sheet; the Facebook page does not and downloads
        // straight away.
        pick("480p");
        close("下载成功");
        download(page(2, "https://www.facebook.com/watch?v=1"));
        close("下载成功");
        // The newest record comes first, so the later Facebook download is at index 0.
        assertEquals("Facebook视频", records(1).getJSONObject(0).getString("title"));
        assertEquals("Twitter视频", records(1).getJSONObject(1).getString("title"));

        // the Instagram page's view was destroyed two pages away and made again: a refusal still ends its spinner
        download(page(0, "https://twitter.com/a/status/1"));
        close("链接与平台不符");
        IndexFragment home = (IndexFragment) ((Fragment[]) field(main, "fragments"))[0];
        // The recreated page fragment's loading dialog must be closed after the refusal.
        assertFalse(((Dialog) field(((List<Fragment>) field(home, "fragmentList")).get(0), "loadingDialog")).isShowing());
    }
}
