package com.fenvatro.lanyue.ui.vip;

import static com.fenvatro.lanyue.TestSupport.api;
import static com.fenvatro.lanyue.TestSupport.close;
import static com.fenvatro.lanyue.TestSupport.dialogWith;
import static com.fenvatro.lanyue.TestSupport.field;
import static com.fenvatro.lanyue.TestSupport.launch;
import static com.fenvatro.lanyue.TestSupport.loggedIn;
import static com.fenvatro.lanyue.TestSupport.register;
import static com.fenvatro.lanyue.TestSupport.started;
import static com.fenvatro.lanyue.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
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
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private VipFragment vip;
    private FragmentVipBinding binding;

    private void openVip() {
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) ((ActivityMainBinding) field(main, "binding")).tab.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        vip = (VipFragment) ((Fragment[]) field(main, "fragments"))[1];
        binding = field(vip, "binding");
        VipRechargeFragment packs = field(vip, "anci");
        waitUntil(() -> packs.getRechargeBean() != null);
    }

    /** Opens the pay dialog for the selected download pack (5.0). */
    private DialogPayTypeBinding buy() {
        binding.tvBuy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return field((PayDialog) field(vip, "payDialog"), "binding");
    }

    @Test
    public void plansLoadWithTheFirstSelectedAndRulesOpen() {
        openVip();
        VipRechargeFragment packs = field(vip, "anci");
        VipRechargeFragment months = field(vip, "baoyue");
        assertEquals("加油包", binding.tab.getTitleView(0).getText().toString());
        assertEquals("包月会员", binding.tab.getTitleView(1).getText().toString());
        assertEquals(1, packs.getRechargeBean().getType());
        binding.vp.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> months.getRechargeBean() != null);
        assertEquals(0, months.getRechargeBean().getType());
        RecyclerView rows = (RecyclerView) months.getView();
        rows.getChildAt(1).performClick();
        assertEquals(((com.fenvatro.lanyue.adapter.RechargeListAdapter) rows.getAdapter()).getData().get(1), months.getRechargeBean());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.corner_radius_ff4444_5, shadowOf(rows.getChildAt(1).getBackground()).getCreatedFromResId());

        waitUntil(() -> binding.tvGuize.getText().toString().equals("会员规则"));
        binding.tvGuizeDetail.performClick();
        assertEquals(H5Activity.class.getName(), started().getComponent().getClassName());
        binding.tvBuy.performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void couponIsClaimedRepricedAndAlipayAnswersUnpaid() {
        User user = loggedIn();
        register(user.getRecommendCode());
        openVip();
        waitUntil(() -> binding.ivDiscount.getDrawable() != null);
        binding.ivDiscount.performClick();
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
        waitUntil(() -> pay.tvMoney.getText().toString().equals("0.01"));
        pay.tvSave.performClick();
        close("支付失败");

        JSONObject order = api("uc/member/recharge/record/page", "{\"pageNum\":1,\"pageSize\":10}", MyApp.instance.getToken())
                .getJSONArray("data").getJSONObject(0);
        assertEquals(0, order.getIntValue("status"));
        assertEquals(5.0, api("uc/member/account", "{}", MyApp.instance.getToken()).getJSONObject("data").getDoubleValue("balance"), 0);
    }

    @Test
    public void weChatPaySendsItsRequestThroughTheSdk() {
        loggedIn();
        openVip();
        buy().tvSave.performClick();
        waitUntil(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("sendReq")));
        assertFalse(((QMUITipDialog) field(vip, "loadingDialog")).isShowing());
    }

    @Test
    public void payResultsAreToldByTheirStatus() {
        loggedIn();
        openVip();
        buy();
        String[][] results = {{"1", "9000", "支付成功"}, {"1", "6001", "支付取消"}, {"1", "4000", "支付失败"},
                {"0", "0", "支付成功"}, {"0", "-1", "支付错误"}, {"0", "-2", "用户取消"}};
        for (String[] result : results) {
            EventBus.getDefault().post(new UserEvent.PAY_RESULT_EVENT(Integer.parseInt(result[0]),
                    Collections.singletonMap("resultStatus", result[1])));
            close(result[2]);
        }
    }
}
