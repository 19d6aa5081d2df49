/*
 * Result page for a withdrawal, chosen by the int extra "type". Type 1 asks the user to complete
 * account details and offers a button to the info screen; any other value reports a submitted
 * request and hides the button.
 */
package com.fenvatro.lanyue.ui.my;

import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.databinding.ActivityCashStatusBinding;
import com.fenvatro.lanyue.utils.ImageUtils;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

public class CashStatusActivity extends BaseActivity2<UserViewModel, ActivityCashStatusBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_status;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, binding.llTitle);
        setTitle(binding.llTitle, "提现");
    }

    private int type;

    @Override
    protected void initData() {
        // Requires the starting intent to carry extras; a missing "type" key reads as 0 and falls
        // into the submitted branch.
        type = getIntent().getExtras().getInt("type");
        if (type == 1) {
            binding.tvInfo.setText("需要填写真实账号和姓名才能提现\n请前往完善");
            ImageUtils.loadImageNormal(R.drawable.icon_cash_fail, this, binding.ivTip);
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.tvSave.setText("立即前往");
        } else {
            binding.tvSave.setVisibility(View.GONE);
            binding.tvInfo.setText("提现申请已提交，请耐心等待");
            ImageUtils.loadImageNormal(R.drawable.icon_cash_ing, this, binding.ivTip);
        }
    }

    @Override
    protected void initListener() {
        binding.tvSave.setOnClickListener(view -> {
            // Reachable only for type 1, since the button is hidden otherwise; finishing drops
            // this page from the back stack.
            IntentUtils.toInfoActivity();
            finish();
        });
    }
}
