/*
 * Shows the membership purchase screen: two VipRechargeFragment pages in a ViewPager with tabs, a
 * rules link and a discount banner. Each time the screen becomes visible and the user is logged
 * in, it refreshes the account, the discount record and the banner. The buy button opens a
 * PayDialog with the option selected on the current page and the cached discount record. Payment
 * then runs through EventBus events: PAY_EVENT starts an Alipay or WeChat payment, and
 * PAY_RESULT_EVENT turns the outcome into a dialog. Both handlers dismiss payDialog, so they
 * expect the buy button to have created it.
 */
package com.fenvatro.lanyue.ui.vip;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.adapter.IndexFragmentAdapter;
import com.fenvatro.lanyue.base.BaseFragment;
import com.fenvatro.lanyue.bean.AccountBean;
import com.fenvatro.lanyue.bean.DiscountInfoBean;
import com.fenvatro.lanyue.bean.PaymentConfigBean;
import com.fenvatro.lanyue.bean.RechargeBean;
import com.fenvatro.lanyue.bean.RoleInfoBean;
import com.fenvatro.lanyue.databinding.FragmentVipBinding;
import com.fenvatro.lanyue.event.UserEvent;
import com.fenvatro.lanyue.service.PayService;
import com.fenvatro.lanyue.service.UserService;
import com.fenvatro.lanyue.utils.DialogUtils;
import com.fenvatro.lanyue.utils.ImageUtils;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.utils.MLog;
import com.fenvatro.lanyue.utils.ToastUtils;
import com.fenvatro.lanyue.view.DiscountDialog;
import com.fenvatro.lanyue.view.PayDialog;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipFragment extends BaseFragment<UserViewModel, FragmentVipBinding> {
    /**
     * baoyue is built with type 0 and anci with type 1; their page order is set in initData.
     */
    private VipRechargeFragment baoyue,anci;
    private RechargeBean rechargeBean;
    private RoleInfoBean roleInfoBeanXieyi;
    private PayDialog payDialog;
    /**
     * discountInfoBean holds the banner data from discount_info; discountInfoBeanRecord holds the
     * discount_record result that is passed to PayDialog.
     */
    private DiscountInfoBean discountInfoBean,discountInfoBeanRecord;
    @Override
    protected void initViews(View v) {
        // Rule type 3 supplies the tvGuize title and the detail link.
        xieyi(3);
    }
    @Override
    protected void initData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Titles and fragments are paired by index: page 0 is "加油包" showing anci (type 1) and page
        // 1 is "包月会员" showing baoyue (type 0). Reordering one list without the other mismatches
        // the tabs, and the buy listener also relies on page 1 being baoyue.
        titles.add("加油包");titles.add("包月会员");
        baoyue = VipRechargeFragment.getInstance(0);
        anci = VipRechargeFragment.getInstance(1);
        fragments.add(anci);
        fragments.add(baoyue);
        String[] array = new String[titles.size()];
        titles.toArray(array);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state.
        IndexFragmentAdapter homeFragmentAdapter = new IndexFragmentAdapter(fragments, getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.vp.setAdapter(homeFragmentAdapter);
        binding.tab.setViewPager(binding.vp, array);
    }
    @Override
    protected void requestData() {
        viewModel.roleInfo(3).observe(this, new Observer<RoleInfoBean>() {
            @Override
            public void onChanged(RoleInfoBean roleInfoBean) {
            }
        });
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to visibility, so the account and discounts refresh after a payment
        // or a login.
        account();
    }
    private void account(){
        // An isLogin() result of 0 is the logged-in branch here and in the buy listener; any other
        // value skips all three requests.
        if (UserService.isLogin() == 0){
            viewModel.account().observe(this, new Observer<AccountBean>() {
                @Override
                public void onChanged(AccountBean accountBean) {
                    // Stores the account on the shared MyApp.instance.
                    MyApp.instance.setAccountBean(accountBean);
                }
            });
            discount_record();
            viewModel.discount_info().observe(this, new Observer<DiscountInfoBean>() {
                @Override
                public void onChanged(DiscountInfoBean discountInfoBean) {
                    VipFragment.this.discountInfoBean = discountInfoBean;
                    ImageUtils.showImage(_mActivity,binding.ivDiscount,discountInfoBean.getDiscountPicture());
                }
            });
        }
    }
    /**
     * Refreshes discountInfoBeanRecord. It is called from account and after a discount is claimed,
     * so the next PayDialog gets the latest record.
     */
    final void discount_record(){
        viewModel.discount_record().observe(this, new Observer<DiscountInfoBean>() {
            @Override
            public void onChanged(DiscountInfoBean discountInfoBean) {
                discountInfoBeanRecord = discountInfoBean;
            }
        });
    }
    private void xieyi(int type){
        viewModel.roleInfo(type).observe(this, bean -> {
            roleInfoBeanXieyi = bean;
            binding.tvGuize.setText(roleInfoBeanXieyi.getTitle());
        });
    }
    @Override
    protected void initListener() {
        binding.tvGuizeDetail.setOnClickListener(v -> {
            if (roleInfoBeanXieyi == null){
                return;
            }
            IntentUtils.toH5Activity(roleInfoBeanXieyi.getTitle(),null,roleInfoBeanXieyi.getContent());
        });
        binding.tvBuy.setOnClickListener(v -> {
            if (UserService.isLogin() == 0) {
                if (binding.vp.getCurrentItem() == 1){
                    // Example: with page 1 showing, baoyue's selected option is used; otherwise
                    // anci's. The bean is null if that page's list has not loaded or was empty.
                    rechargeBean = baoyue.getRechargeBean();
                }else {
                    rechargeBean = anci.getRechargeBean();
                }
                // discountInfoBeanRecord may still be null if discount_record has not answered
                // yet.
                payDialog = PayDialog.newInstance(rechargeBean,discountInfoBeanRecord);
                payDialog.show(getChildFragmentManager(), "");
            } else {
                IntentUtils.toLoginActivity();
            }
        });
        binding.ivDiscount.setOnClickListener(v -> {
            // Claims the discount, then reloads the record before showing the result, so a
            // following purchase sees it.
            viewModel.discount_get().observe(this, new Observer<DiscountInfoBean>() {
                @Override
                public void onChanged(DiscountInfoBean discountInfoBean) {
                    discount_record();
                    DiscountDialog.newInstance(discountInfoBean).show(getChildFragmentManager(), "");
                }
            });
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent.PAY_EVENT event) {
        showLoadingDialog();
        // Each response first refreshes the account, then parses the string as a JSON map to
        // launch the matching payment.
        viewModel.pay(event.getPayBean()).observe(this, s -> {
            account();
            try {
                Map map = JSON.parseObject(s,Map.class);
                // Pay type "1" sends the map's "body" string to Alipay. Its result comes back as a
                // PAY_RESULT_EVENT of type 1, which payResult handles.
                if (event.getPayBean().getPayType().equals("1")) {
                    dismissLoadingDialog();
                    PayService.toAliPay(_mActivity, (String) map.get("body"), result -> {
                        MLog.e(TAG,JSON.toJSONString(result));
                        EventBus.getDefault().post(new UserEvent.PAY_RESULT_EVENT(1, result));
                    });
                } else if (event.getPayBean().getPayType().equals("0")) {
                    dismissLoadingDialog();
                    // Pay type "0" parses the whole response again as a PaymentConfigBean and
                    // hands it to WeChat Pay.
                    PayService.toWXPay(JSON.parseObject(s, PaymentConfigBean.class));
                }
            }catch (Exception e){
                dismissLoadingDialog();
                payDialog.dismiss();
                tipDialog = DialogUtils.getSuclDialog(_mActivity, "支付成功", true);
                tipDialog.show();
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent.PAY_RESULT_EVENT event) {
        payResult(event.getType(), event.getParams());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent.GET_PAY_MONEY_EVENT event) {
        // Fetches the payable amount for the PayBean and republishes it as
        // GET_PAY_MONEY_RESULT_EVENT, so the requester receives the value without holding a
        // reference to this fragment.
        viewModel.get_pay_money(event.getPayBean()).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                EventBus.getDefault().post(new UserEvent.GET_PAY_MONEY_RESULT_EVENT(s));
            }
        });
    }
    /**
     * Type 0 results are keyed by resultStatus "0" (success), "-1" (error) and "-2" (user cancel);
     * any other value matches no case and leaves the dialogs open. Type 1 results treat "9000" as
     * success and "6001" as cancel, and anything else as failure.
     */
    private void payResult(int type, Map<String, String> params) {
        if (type == 0) {
            switch (params.get("resultStatus")) {
                case "0":
                    dismissLoadingDialog();
                    payDialog.dismiss();
                    tipDialog = DialogUtils.getSuclDialog(_mActivity, "支付成功", true);
                    tipDialog.show();
                    break;
                case "-1":
                    dismissLoadingDialog();
                    payDialog.dismiss();
                    ToastUtils.showErrorMessageDialog("支付错误");
                    break;
                case "-2":
                    dismissLoadingDialog();
                    payDialog.dismiss();
                    ToastUtils.showErrorMessageDialog("用户取消");
                    break;
            }
        } else if (type == 1) {
            // The loading dialog was already closed before Alipay launched, so this branch
            // dismisses only payDialog.
            if (params != null && params.get("resultStatus").equals("9000")) {
                payDialog.dismiss();
                tipDialog = DialogUtils.getSuclDialog(_mActivity, "支付成功", true);
                tipDialog.show();
            } else if (params != null && params.get("resultStatus").equals("6001")) {
                payDialog.dismiss();
                tipDialog = DialogUtils.getFailDialog(_mActivity, "支付取消", true);
                tipDialog.show();
            } else {
                payDialog.dismiss();
                tipDialog = DialogUtils.getFailDialog(_mActivity, "支付失败", true);
                tipDialog.show();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }
    @Override
    protected void getBundle(Bundle bundle) {
    }
}
