/*
 * Shows invitation figures above three tabs of RecommendListFragment, with types 0, 1 and 2 in the
 * same order as the three titles. It also has buttons to invite and to cash out. The account
 * summary is loaded only for a logged-in user and fills in the gift download count, the balance
 * and the invitation count.
 */
package com.fenvatro.lanyue.ui.my;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.adapter.IndexFragmentAdapter;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.bean.AccountBean;
import com.fenvatro.lanyue.databinding.ActivityRecommendBinding;
import com.fenvatro.lanyue.service.UserService;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.utils.StringUtils;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyRemmendActivity extends BaseActivity2<UserViewModel, ActivityRecommendBinding> {

    /**
     * Holds the latest account summary from initData; initAccountUI reads it.
     */
    private AccountBean accountBean;

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, binding.llTitle);
        ArrayList<Fragment> list = new ArrayList<>();

        List<String> data = new ArrayList<>();
        data.add("我的邀请");
        data.add("返现记录");
        data.add("提现记录");

        list.add(RecommendListFragment.getInstance(0));
        list.add(RecommendListFragment.getInstance(1));
        list.add(RecommendListFragment.getInstance(2));

        String[] titles = new String[data.size()];
        data.toArray(titles);
        binding.vp.setAdapter(new IndexFragmentAdapter(list, getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));

        binding.tab.setViewPager(binding.vp, titles);
    }

    @Override
    protected void initData() {
        if (UserService.isLogin() == 0) {
            // Nothing is requested when isLogin() is not 0, so the three figures keep their layout
            // defaults.
            viewModel.account().observe(this, accountBean -> {
                this.accountBean = accountBean;
                initAccountUI();
            });
        }

    }

    private void initAccountUI() {
        binding.tvDownloadCount.setText(accountBean.getGivingDownCount() + "");
        binding.tvMoney.setText(accountBean.getBalance() + "");
        binding.tvRecommendCoount.setText(accountBean.getInvitationCount() + "");
    }

    @Override
    protected void initListener() {
        binding.tvRecommend.setOnClickListener(view -> IntentUtils.toDoRecommendActivity());

        binding.tvCash.setOnClickListener(view -> {
            // Cash-out needs both an ali account and a real name on the current user. If either is
            // empty, the user goes to the cash status screen with argument 1 instead of the cash
            // form. MyApp must already hold a current user here.
            if (StringUtils.isEmpty(MyApp.instance.getCurrentUser().getAliAccount()) || StringUtils.isEmpty(MyApp.instance.getCurrentUser().getRealName())) {
                IntentUtils.toCashStatusActivity(1);
            } else {
                IntentUtils.toCashActivity();
            }
        });

        binding.vBack.setOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

}
