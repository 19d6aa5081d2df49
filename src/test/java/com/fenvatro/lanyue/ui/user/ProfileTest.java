package com.fenvatro.lanyue.ui.user;

import static com.fenvatro.lanyue.TestSupport.PASSWORD;
import static com.fenvatro.lanyue.TestSupport.SERVER;
import static com.fenvatro.lanyue.TestSupport.api;
import static com.fenvatro.lanyue.TestSupport.click;
import static com.fenvatro.lanyue.TestSupport.clickText;
import static com.fenvatro.lanyue.TestSupport.close;
import static com.fenvatro.lanyue.TestSupport.dialogWith;
import static com.fenvatro.lanyue.TestSupport.launch;
import static com.fenvatro.lanyue.TestSupport.launchStarted;
import static com.fenvatro.lanyue.TestSupport.loggedIn;
import static com.fenvatro.lanyue.TestSupport.started;
import static com.fenvatro.lanyue.TestSupport.text;
import static com.fenvatro.lanyue.TestSupport.type;
import static com.fenvatro.lanyue.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenvatro.lanyue.AppTest;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.TestSupport;
import com.fenvatro.lanyue.model.User;
import com.fenvatro.lanyue.ui.common.SettingActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {

    /**
     * Keeps the previous code so a phone that already has one, such as a phone just registered,
     * does not hand back the stale code. The method returns only once the logged value has
     * changed.
     */
    private static String newCode(String phone, Runnable send) {
        String before = SERVER.codeFor(phone);
        send.run();
        waitUntil(() -> !SERVER.codeFor(phone).equals(before));
        return SERVER.codeFor(phone);
    }

    private static boolean logsIn(String phone, String password) {
        // Sent with no token because password login needs no session. A reply code of 0 counts as
        // accepted.
        return api("uc/password/login", "{\"mobilePhone\":\"" + phone + "\",\"password\":\"" + password + "\"}", null)
                .getIntValue("code") == 0;
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        String phone = TestSupport.register("");
        ForgetActivity forget = launch(ForgetActivity.class);
        type(forget, R.id.et_phone, phone);
        // The code is requested and fetched before the field is typed.
        type(forget, R.id.et_code, newCode(phone, () -> click(forget, R.id.tv_send_code)));
        type(forget, R.id.et_pwd, "another1");
        click(forget, R.id.tv_login);
        close("找回成功");
        assertTrue(forget.isFinishing());
        // The server accepts the new password once the screen reports success.
        assertTrue(logsIn(phone, "another1"));
    }

    @Test
    public void passwordIsChangedFromTheProfile() {
        User user = loggedIn();
        click(launch(InfoActivity.class), R.id.ll_pwd);
        // The password row on InfoActivity starts AlterPwdActivity, and launchStarted builds that
        // started screen.
        AlterPwdActivity alter = (AlterPwdActivity) launchStarted();
        // The phone field is filled in from the logged-in user.
        assertEquals(user.getMobilePhone(), text(alter, R.id.et_phone));
        type(alter, R.id.et_code, newCode(user.getMobilePhone(), () -> click(alter, R.id.tv_send_code)));
        type(alter, R.id.et_pwd, "changed1");
        type(alter, R.id.et_pwd2, "changed2");
        click(alter, R.id.tv_login);
        // Mismatched passwords are refused on the screen before any request is made. After fixing
        // et_pwd2 the same code is sent again.
        close("两次密码输入不一致");
        type(alter, R.id.et_pwd2, "changed1");
        click(alter, R.id.tv_login);
        close("修改成功");
        assertTrue(logsIn(user.getMobilePhone(), "changed1"));
        // Both checks are needed: the new password is accepted and the old shared PASSWORD is now
        // refused.
        assertTrue(!logsIn(user.getMobilePhone(), PASSWORD));
    }

    @Test
    public void profileIsSavedWithAnUploadedAvatar() throws Exception {
        loggedIn();
        InfoActivity info = launch(InfoActivity.class);
        type(info, R.id.et_nick, "新昵称");
        type(info, R.id.et_ali, "ali@example.com");
        type(info, R.id.et_ali_name, "张三");
        click(info, R.id.ll_avatar);
        // The bottom sheet's album entry starts the picker, whose intent started() returns below.
        clickText(((QMUIBottomSheet) ShadowDialog.getLatestDialog()).getWindow().getDecorView(), "从相册选择");

        // PictureSelector's part: the picked image comes back as its result
        File picked = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a real 8×8 PNG so the upload has an actual image file to send.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        Intent result = PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
        // The picker's result is delivered to InfoActivity as the answer to the intent it started.
        shadowOf(info).receiveResult(started(), Activity.RESULT_OK, result);

        click(info, R.id.tv_save);
        close("修改成功");
        waitUntil(() -> "新昵称".equals(MyApp.instance.getCurrentUser().getNickname()));
        // An avatar URL under the server's /files/ path shows the image was uploaded, not just
        // kept locally.
        assertTrue(MyApp.instance.getCurrentUser().getAvatarUrl().startsWith(SERVER.url() + "/files/"));

        // A new screen must show the saved Alipay fields and load the avatar from the stored URL.
        InfoActivity again = launch(InfoActivity.class);
        assertEquals("ali@example.com", text(again, R.id.et_ali));
        assertEquals("张三", text(again, R.id.et_ali_name));
        waitUntil(() -> ((ImageView) again.findViewById(R.id.iv_avatar)).getDrawable() != null);
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        loggedIn();
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.tv_save);
        // The confirm button sits inside the dialog, so it is found by its text in the dialog's
        // decor view.
        clickText(dialogWith("确定要退出吗？").getWindow().getDecorView(), "确定");
        assertNull(MyApp.instance.getToken());
        // After logout the current user object remains, but its phone is cleared.
        assertNull(MyApp.instance.getCurrentUser().getMobilePhone());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }
}
