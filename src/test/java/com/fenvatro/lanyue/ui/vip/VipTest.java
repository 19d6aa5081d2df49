/*
 * Robolectric tests for the VIP purchase page inside MainActivity: plan lists and selection,
 * claiming a coupon and the prices that follow, buying while logged out, WeChat pay with no app
 * installed, and the messages shown for pay results. openVip taps the second tab, stores the
 * VipFragment and its binding in the vip and binding fields, and waits for the pack list to select
 * a plan. buy then waits for the account and opens PayDialog, returning its binding. buy reads vip
 * and binding, so each test calls openVip first. Orders and balances are checked on the server
 * through api().
 */
package com.fenvatro.lanyue.ui.vip;

import static com.fenvatro.lanyue.TestSupport.PASSWORD;
import static com.fenvatro.lanyue.TestSupport.api;
import static com.fenvatro.lanyue.TestSupport.click;
import static com.fenvatro.lanyue.TestSupport.close;
import static com.fenvatro.lanyue.TestSupport.field;
import static com.fenvatro.lanyue.TestSupport.launch;
import static com.fenvatro.lanyue.TestSupport.launchStarted;
import static com.fenvatro.lanyue.TestSupport.loggedIn;
import static com.fenvatro.lanyue.TestSupport.register;
import static com.fenvatro.lanyue.TestSupport.started;
import static com.fenvatro.lanyue.TestSupport.type;
import static com.fenvatro.lanyue.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenvatro.lanyue.AppTest;
import com.fenvatro.lanyue.MainActivity;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.databinding.ActivityMainBinding;
import com.fenvatro.lanyue.databinding.DialogPayTypeBinding;
import com.fenvatro.lanyue.databinding.FragmentVipBinding;
import com.fenvatro.lanyue.event.UserEvent;
import com.fenvatro.lanyue.model.User;
import com.fenvatro.lanyue.ui.common.H5Activity;
import com.fenvatro.lanyue.ui.user.LoginActivity;
import com.fenvatro.lanyue.view.PayDialog;
import com.fenvatro.lanyue.wxapi.WXPayEntryActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VipTest extends AppTest {
    private VipFragment vip;
    private FragmentVipBinding binding;

    private void openVip() {
        openVip(launch(MainActivity.class));
    }

    private void openVip(MainActivity main) {
        ((ViewGroup) ((ActivityMainBinding) field(main, "binding")).tab.getChildAt(0)).getChildAt(1).performClick();
        // Idling lets the fragment switch run before the fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        vip = (VipFragment) ((Fragment[]) field(main, "fragments"))[1];
        binding = field(vip, "binding");
        VipRechargeFragment packs = field(vip, "anci");
        // The pack list loads from the server, and a non-null rechargeBean means it has selected a
        // plan.
        waitUntil(() -> packs.getRechargeBean() != null);
    }

    /** Opens the pay dialog for the selected download pack (5.0), once the account has arrived as well. */
    private DialogPayTypeBinding buy() {
        waitUntil(() -> MyApp.instance.getAccountBean() != null);
        binding.tvBuy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pay dialog is a field of the VIP fragment, and its binding is read out of it.
        return field((PayDialog) field(vip, "payDialog"), "binding");
    }

    @Test
    public void plansLoadWithTheFirstSelectedAndRulesOpen() {
        openVip();
        VipRechargeFragment packs = field(vip, "anci");
        VipRechargeFragment months = field(vip, "baoyue");
        assertEquals("加油包", binding.tab.getTitleView(0).getText().toString());
        assertEquals("包月会员", binding.tab.getTitleView(1).getText().toString());
        // Plans on the pack tab have type 1, and monthly plans have type 0.
        assertEquals(1, packs.getRechargeBean().getType());
        binding.vp.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The monthly list fills only after its page is shown, so the test waits for its plan.
        waitUntil(() -> months.getRechargeBean() != null);
        assertEquals(0, months.getRechargeBean().getType());
        RecyclerView rows = (RecyclerView) months.getView();
        rows.getChildAt(1).performClick();
        assertEquals(((com.fenvatro.lanyue.adapter.RechargeListAdapter) rows.getAdapter()).getData().get(1), months.getRechargeBean());
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking row 1 makes that row's item the selected plan, and the row's background turns
        // to the selected drawable after idling.
        assertEquals(R.drawable.corner_radius_ff4444_5, shadowOf(rows.getChildAt(1).getBackground()).getCreatedFromResId());

        // The rules title comes from the server, so the test waits for it before opening the H5
        // detail.
        waitUntil(() -> binding.tvGuize.getText().toString().equals("会员规则"));
        binding.tvGuizeDetail.performClick();
        assertEquals(H5Activity.class.getName(), started().getComponent().getClassName());
        binding.tvBuy.performClick();
        // Buying with no session starts LoginActivity instead of opening the pay dialog.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void couponIsClaimedRepricedAndAlipayAnswersUnpaid() {
        User user = loggedIn();
        // Registers a second user with the logged-in user's recommend code, the referral behind
        // the 5.0 balance checked below.
        register(user.getRecommendCode());
        openVip();
        waitUntil(() -> binding.ivDiscount.getDrawable() != null);
        binding.ivDiscount.performClick();
        // Claiming the coupon gives 12% off, so 5.0 becomes 4.40 once the coupon is switched on.
        close("成功领取8.8折优惠码");
        waitUntil(() -> field(vip, "discountInfoBeanRecord") != null);

        DialogPayTypeBinding pay = buy();
        assertEquals("5.0", pay.tvMoney.getText().toString());
        assertEquals("可用返现余额5.0元", pay.tvCanBalance.getText().toString());
        assertEquals(View.VISIBLE, pay.switchCoupon.getVisibility());
        pay.cbAlipay.performClick();
        assertFalse(pay.cbWx.isChecked());
        pay.switchCoupon.setChecked(true);
        waitUntil(() -> pay.tvMoney.getText().toString().equals("4.40"));
        pay.switchBalance.setChecked(true);
        // With 5.0 of balance against 4.40, the amount to pay drops to 0.01 rather than zero.
        waitUntil(() -> pay.tvMoney.getText().toString().equals("0.01"));
        // the panel shows whole: no line wraps and the pay button has its full height
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame or more, so the dialog is laid out
        assertEquals(1, pay.tvCanBalance.getLineCount());
        // The height equals the text layout plus padding, so the pay button's text is not clipped.
        assertEquals(pay.tvSave.getLayout().getHeight() + pay.tvSave.getTotalPaddingTop() + pay.tvSave.getTotalPaddingBottom(),
                pay.tvSave.getHeight());
        pay.tvSave.performClick();
        // Alipay cannot complete under Robolectric, so the order ends in the failure message.
        close("支付失败");

        JSONObject order = api("uc/member/recharge/record/page", "{\"pageNum\":1,\"pageSize\":10}", MyApp.instance.getToken())
                .getJSONArray("data").getJSONObject(0);
        // The order is kept with status 0, and the 5.0 balance is untouched because nothing was
        // paid.
        assertEquals(0, order.getIntValue("status"));
        assertEquals(5.0, api("uc/member/account", "{}", MyApp.instance.getToken()).getJSONObject("data").getDoubleValue("balance"), 0);
    }

    @Test
    public void buyingLoggedOutLogsInOnTheLiveMainScreenAndOrdersOnce() throws Exception {
        ActivityController<MainActivity> first = launch(MainActivity.class, null);
        openVip(first.get());
        binding.tvBuy.performClick();
        // Stopping the first main screen matches Android hiding it behind the login screen.
        first.pause().stop();
        LoginActivity login = (LoginActivity) launchStarted();
        type(login, R.id.et_phone, register(""));
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.tv_login);
        waitUntil(() -> MyApp.instance.getToken() != null);
        // The login screen finishes itself once the token is set.
        assertTrue(login.isFinishing());

        // Android's part, as the manifest asks: a singleTask main screen comes back, else a second one is built
        Intent again = started();
        if (login.getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // With singleTask the existing main screen receives the new intent and resumes, and
            // the VIP tab is opened again there.
            openVip(first.newIntent(again).restart().resume().get());
        } else {
            openVip(launch(MainActivity.class, again).get());
        }
        DialogPayTypeBinding pay = buy();
        pay.cbAlipay.performClick();
        pay.tvSave.performClick();
        close("支付失败");
        // Exactly one order after the resumed purchase shows that coming back from login does not
        // place a second order.
        assertEquals(1, api("uc/member/recharge/record/page", "{\"pageNum\":1,\"pageSize\":10}", MyApp.instance.getToken())
                .getJSONArray("data").size());
    }

    @Test
    public void weChatPayNeedsTheAppAndItsAnswerReachesThePage() {
        loggedIn();
        openVip();
        // With no method changed the dialog pays by WeChat, which is missing here.
        buy().tvSave.performClick();
        close("请先安装微信");
        assertFalse(((QMUITipDialog) field(vip, "loadingDialog")).isShowing());
        // No request is sent to WeChat, since no log line mentions sendReq.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("sendReq")));

        // WeChat's part: its SDK's own message to WXPayEntryActivity, carrying the pay answer
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = vip.getActivity().getPackageName();
        // Unlike the login test, the target class is set so the intent reaches WXPayEntryActivity.
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(vip.getActivity(), args);
        Robolectric.buildActivity(WXPayEntryActivity.class, started().putExtra("wx_token_key", "com.tencent.mm.openapi.token")).setup();
        close("用户取消");
        // Once the cancel answer arrives, the pay dialog is dismissed.
        assertFalse(((PayDialog) field(vip, "payDialog")).isAdded());
    }

    @Test
    public void payResultsAreToldByTheirStatus() {
        loggedIn();
        openVip();
        buy();
        // Each row holds a pay type, a status and the expected message. Type 1 uses Alipay's
        // statuses 9000, 6001 and 4000, and type 0 uses WeChat's error codes 0, -1 and -2.
        String[][] results = {{"1", "9000", "支付成功"}, {"1", "6001", "支付取消"}, {"1", "4000", "支付失败"},
                {"0", "0", "支付成功"}, {"0", "-1", "支付错误"}, {"0", "-2", "用户取消"}};
        for (String[] result : results) {
            // Results arrive through EventBus, the same path the pay entry activities use to reach
            // the page.
            EventBus.getDefault().post(new UserEvent.PAY_RESULT_EVENT(Integer.parseInt(result[0]),
                    Collections.singletonMap("resultStatus", result[1])));
            close(result[2]);
        }
    }
}
