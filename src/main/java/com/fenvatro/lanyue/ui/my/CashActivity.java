/*
 * Withdrawal screen: it shows the payout account, loads the withdrawal limits into a tip text and,
 * when UserService.isLogin() returns 0, loads the current balance. The save button parses the
 * entered amount and submits it through viewModel.withdraw. Once that delivers, CashStatusActivity
 * opens in its submitted state and this screen closes.
 */
package com.fenvatro.lanyue.ui.my;

import androidx.lifecycle.Observer;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.bean.CashLimitBean;
import com.fenvatro.lanyue.databinding.ActivityCashBinding;
import com.fenvatro.lanyue.service.UserService;
import com.fenvatro.lanyue.utils.DialogUtils;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.utils.StringUtils;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

public class CashActivity extends BaseActivity2<UserViewModel, ActivityCashBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, binding.llTitle);
        setTitle(binding.llTitle, "提现");
    }

    @Override
    protected void initData() {
        // Relies on getCurrentUser() already being filled in before this screen opens.
        binding.tvAli.setText(MyApp.instance.getCurrentUser().getAliAccount() + "(" + MyApp.instance.getCurrentUser().getRealName() + ")");
        viewModel.cashLimit().observe(this, new Observer<CashLimitBean>() {
            @Override
            public void onChanged(CashLimitBean cashLimitBean) {
                // Builds a three-line tip from the limits: the minimum amount, the highest daily
                // total and the daily withdrawal count.
                binding.tvTip.setText(" 提示：\n1. 最低满" + cashLimitBean.getMinAmount() + "元提现\n" +
                        "2. 一天内最高提现" + cashLimitBean.getMaxAmount() + "元\n" +
                        "3. 一天仅能提现" + cashLimitBean.getMaxCount() + "次");
            }
        });

        if (UserService.isLogin() == 0) {
            viewModel.account().observe(this, accountBean -> {
                // Stores the fresh account in the app-wide holder as well as showing its balance.
                MyApp.instance.setAccountBean(accountBean);
                binding.tvCashTip.setText("您当前可提" + accountBean.getBalance() + "元");
            });
        }
    }

    @Override
    protected void initListener() {
        binding.tvSave.setOnClickListener(view -> {
            // An empty field shows a fail dialog and submits nothing.
            if (StringUtils.isEmpty(binding.etMoney.getText().toString())) {
                tipDialog = DialogUtils.getFailDialog(this, "请输入提现金额", true);
                tipDialog.show();
            } else {
                // A decimal field still takes text that is no number, such as a lone ".".
                double money;
                try {
                    // An entry such as 12.5 parses to 12.5; the amount is not compared with the
                    // loaded limits here.
                    money = Double.parseDouble(binding.etMoney.getText().toString());
                } catch (NumberFormatException e) {
                    tipDialog = DialogUtils.getFailDialog(this, "请输入正确的提现金额", true);
                    tipDialog.show();
                    return;
                }
                viewModel.withdraw(money).observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String status) {
                        // Status type 2 selects the submitted layout of CashStatusActivity;
                        // finishing keeps the back button from returning to this form.
                        IntentUtils.toCashStatusActivity(2);
                        finish();
                    }
                });
            }
        });
    }
}
