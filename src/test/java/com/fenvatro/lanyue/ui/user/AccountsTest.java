/*
 * Robolectric tests that drive the account screens against the test server SERVER: registration,
 * password login, SMS-code login, and WeChat login followed by phone binding. Each test launches a
 * screen, types into views by id, clicks, then waits on dialogs, on MyApp.instance's token and
 * current user, or on the next started intent. Verification codes are read back from the server's
 * log instead of from an SMS. The main looper is advanced by hand to step the send-code countdown.
 * leaveAndComeBack is shared by the SMS-login and bind tests, and they call it only once their
 * countdown is running.
 */
package com.fenvatro.lanyue.ui.user;

import static com.fenvatro.lanyue.TestSupport.SERVER;
import static com.fenvatro.lanyue.TestSupport.click;
import static com.fenvatro.lanyue.TestSupport.close;
import static com.fenvatro.lanyue.TestSupport.dialogWith;
import static com.fenvatro.lanyue.TestSupport.field;
import static com.fenvatro.lanyue.TestSupport.launch;
import static com.fenvatro.lanyue.TestSupport.started;
import static com.fenvatro.lanyue.TestSupport.type;
import static com.fenvatro.lanyue.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.fenvatro.lanyue.AppTest;
import com.fenvatro.lanyue.MainActivity;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.TestSupport;
import com.fenvatro.lanyue.service.UserService;
import com.fenvatro.lanyue.ui.common.H5Activity;
import com.fenvatro.lanyue.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppTest {

    /** The user leaves a screen during its code countdown (to read the SMS) and comes back: it runs out. */
    private static void leaveAndComeBack(ActivityController<?> screen) {
        // Stopping the screen and idling 5 seconds stands for time spent outside the app while the
        // countdown is running.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen.restart().resume();
        // The countdown started before this call, so at least 65 seconds have passed on the looper
        // clock by now. That is past its 60 seconds whether or not ticks were held while stopped,
        // so the button must be enabled again with its idle label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TextView send = screen.get().findViewById(R.id.tv_send_code);
        assertTrue(send.isEnabled());
        assertEquals("发送验证码", send.getText().toString());
    }

    @Test
    public void registersWithTheLoggedCodeThenLogsIn() {
        RegisterActivity register = launch(RegisterActivity.class);
        // The view model is pulled out of the screen so the test can check that typed text reaches
        // its user value.
        UserViewModel viewModel = field(register, "viewModel");
        String phone = TestSupport.newPhone();
        // Sending with no name typed must stop at the name-first dialog, before any code is
        // requested.
        click(register, R.id.tv_send_code);
        dialogWith("请先输入用户名");
        type(register, R.id.et_name, "小明");
        type(register, R.id.et_phone, phone);
        // Typing in the name and phone fields updates the view model's user directly, without any
        // submit step.
        assertEquals("小明", viewModel.user.getValue().getUsername());
        assertEquals(phone, viewModel.user.getValue().getMobilePhone());

        click(register, R.id.tv_send_code);
        TextView send = register.findViewById(R.id.tv_send_code);
        // the countdown starts once the answer has come back, not when the server logs the code
        waitUntil(() -> SERVER.codeFor(phone) != null && !send.isEnabled());
        // One second into the countdown the label reads 59, so it starts at 60 and ticks once a
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59", send.getText().toString());
        assertTrue(!send.isEnabled());
        // 61 more seconds (62 in all) runs the countdown past zero, which restores the label and
        // re-enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isEnabled());
        // The code logged by the server stays usable after the countdown has ended.
        type(register, R.id.et_code, SERVER.codeFor(phone));
        type(register, R.id.et_pwd, "pw123456");
        click(register, R.id.tv_login);
        // The first submit is refused until the agreement checkbox is ticked, and only the second
        // click registers.
        dialogWith("请先阅读并同意用户协议");
        click(register, R.id.cb_xieyi);
        click(register, R.id.tv_login);
        close("注册成功");
        // On success the register screen finishes itself.
        assertTrue(register.isFinishing());

        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "pw123456");
        click(login, R.id.tv_login);
        // Login is asynchronous, so the test waits for a token before looking for the MainActivity
        // intent.
        waitUntil(() -> MyApp.instance.getToken() != null);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(phone, MyApp.instance.getCurrentUser().getMobilePhone());
        // kept for the next start
        assertEquals(MyApp.instance.getToken(), MyApp.instance.getSharedPreferences("user", 0).getString("token", null));
        // The user is stored as one serialized string, so the check only looks for the phone
        // inside it.
        assertTrue(MyApp.instance.getSharedPreferences("user", 0).getString("user", "").contains(phone));
    }

    @Test
    public void agreementTextOpensInH5() {
        RegisterActivity register = launch(RegisterActivity.class);
        // The agreement data loads from the server, and the test waits for it so the click has
        // something to open.
        waitUntil(() -> field(register, "roleInfoBeanXieyi") != null);
        click(register, R.id.tv_xieyi);
        Intent h5 = started();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals("用户协议", h5.getStringExtra("title"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // Registers a fresh phone with an empty recommend code, using the shared test password.
        String phone = TestSupport.register("");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "wrong");
        click(login, R.id.tv_login);
        // The server's error text is shown as is, and no token is kept after a failed login.
        dialogWith("密码错误");
        assertNull(MyApp.instance.getToken());
    }

    @Test
    public void smsCodeLogin() {
        String phone = TestSupport.register("");
        // A null intent returns the controller, which leaveAndComeBack needs to drive the
        // lifecycle.
        ActivityController<LoginByCodeActivity> screen = launch(LoginByCodeActivity.class, null);
        LoginByCodeActivity login = screen.get();
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_send_code);
        // Waits for both a logged code and a disabled button, so the countdown is known to be
        // running before the screen is left.
        waitUntil(() -> SERVER.codeFor(phone) != null && login.findViewById(R.id.tv_send_code).isEnabled() == false);
        leaveAndComeBack(screen);
        // On this screen the SMS code goes into the et_pwd field.
        type(login, R.id.et_pwd, SERVER.codeFor(phone));
        click(login, R.id.tv_login);
        waitUntil(() -> MyApp.instance.getToken() != null);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void weChatLoginThenBindsAPhone() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.ll_wx);
        // No WeChat app exists under Robolectric, so the click ends at the install prompt and no
        // loading dialog is left behind.
        close("请先安装微信");
        assertNull(field(login, "loadingDialog"));

        // WeChat's part: its SDK's own message to WXEntryActivity, carrying an auth code
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // A fresh phone number makes each run's auth code distinct on the server.
        resp.code = "code" + TestSupport.newPhone();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // send starts an activity, and started() then returns that intent so WXEntryActivity can
        // be built from it.
        MMessageActV2.send(login, args);
        Intent fromWeChat = started().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup();

        // WXEntryActivity exchanges the auth code for a token.
        waitUntil(() -> MyApp.instance.getToken() != null);
        // The screen started after WeChat login is the bind screen, built from that same intent.
        ActivityController<BindMoblieActivity> screen = launch(BindMoblieActivity.class, started());
        BindMoblieActivity bind = screen.get();
        String phone = TestSupport.newPhone();
        type(bind, R.id.et_phone, phone);
        click(bind, R.id.tv_send_code);
        waitUntil(() -> SERVER.codeFor(phone) != null && bind.findViewById(R.id.tv_send_code).isEnabled() == false);
        leaveAndComeBack(screen);
        type(bind, R.id.et_code, SERVER.codeFor(phone));
        click(bind, R.id.cb_xieyi);
        click(bind, R.id.tv_login);
        // Binding is complete once the current user carries the new phone.
        waitUntil(() -> phone.equals(MyApp.instance.getCurrentUser().getMobilePhone()));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(0, UserService.isLogin());
    }
}
