/*
 * Builds the profile tab when UserService reports a logged-in state. It loads the current user and
 * the account summary, stores the user in MyApp, and fills in the name, avatar, remaining days,
 * download counts, balance and invitation count. Each tappable entry runs through openLoggedIn, so
 * a user who is logged out or not yet bound is sent to login or phone binding instead. Data is
 * fetched on requestData and again each time onSupportVisible runs.
 */
package com.fenvatro.lanyue.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.base.BaseFragment;
import com.fenvatro.lanyue.bean.AccountBean;
import com.fenvatro.lanyue.databinding.FragmentMyBinding;
import com.fenvatro.lanyue.service.UserService;
import com.fenvatro.lanyue.ui.user.BindMoblieActivity;
import com.fenvatro.lanyue.utils.DateUtil;
import com.fenvatro.lanyue.utils.ImageUtils;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

/**
 * The "my" page shows profile and account figures and links to settings, info, downloads,
 * messages, transaction and recharge records, feedback and recommending.
 */
public class MyFragment extends BaseFragment<UserViewModel, FragmentMyBinding> {


    /**
     * Holds the last account summary received in onSupportVisible; initAccountUI reads it, so it
     * must be set before that call.
     */
    private AccountBean accountBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Every entry below goes through the same login gate, openLoggedIn.
        binding.vSetting.setOnClickListener(view -> openLoggedIn(IntentUtils::toSettingActivity));
        binding.ivAvatar.setOnClickListener(view -> openLoggedIn(IntentUtils::toInfoActivity));

        binding.tvInfo.setOnClickListener(view -> openLoggedIn(IntentUtils::toInfoActivity));

        binding.vRecommend.setOnClickListener(view -> openLoggedIn(IntentUtils::toMyRecommendActivity));

        binding.llMyDownload.setOnClickListener(v -> openLoggedIn(IntentUtils::toDownloadActivity));

        binding.llMyMsg.setOnClickListener(v -> openLoggedIn(IntentUtils::toMessageActivity));

        binding.llMyTrans.setOnClickListener(v -> openLoggedIn(IntentUtils::toMyTransActivity));

        binding.llMyRelog.setOnClickListener(v -> openLoggedIn(IntentUtils::toRelogActivity));

        binding.llMyFeekback.setOnClickListener(v -> openLoggedIn(IntentUtils::toFeedbackActivity));

        binding.llRecommend.setOnClickListener(v -> openLoggedIn(IntentUtils::toDoRecommendActivity));
    }


    /**
     * The gate on UserService.isLogin() for the page's entries. A value of 0 opens the target, -1
     * opens login, and -2 opens BindMoblieActivity. Any other value does nothing. The status is
     * read again at each comparison.
     */
    private void openLoggedIn(Runnable target) {
        if (UserService.isLogin() == 0) {
            target.run();
        } else if (UserService.isLogin() < 0) {
            if (UserService.isLogin() == -1) {
                IntentUtils.toLoginActivity();
            } else if (UserService.isLogin() == -2) {
                startActivity(new Intent(MyApp.instance.getCurrentActivity(), BindMoblieActivity.class));
            }
        }
    }

    @Override
    protected void requestData() {
        mInfo();
    }

    /**
     * Skipped unless isLogin() returns 0. The result is stored in MyApp first because initUserUI
     * reads the name and avatar back from MyApp.instance.getCurrentUser(), not from the callback
     * value.
     */
    private void mInfo() {
        if (UserService.isLogin() == 0) {
            viewModel.minfo().observe(this, user -> {
                MyApp.instance.setUser(user);
                initUserUI();
            });
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // User info and account are both requested here, so the figures are fetched again each
        // time the tab becomes visible.
        mInfo();
        if (UserService.isLogin() == 0) {
            viewModel.account().observe(this, accountBean -> {
                this.accountBean = accountBean;
                initAccountUI();
            });
        }
    }

    private void initUserUI() {
        binding.tvName.setText(MyApp.instance.getCurrentUser().getNickname());
        ImageUtils.showAvatar(_mActivity, binding.ivAvatar, MyApp.instance.getCurrentUser().getAvatarUrl());
    }

    /**
     * A status of 0 shows 0 days and hides the expiry line. Any other status shows the absolute
     * day count from DateUtil.countDays on the expiry time, so a result of -12 or 12 both display
     * 12. It also shows the expiry time with a suffix in tvOutDay.
     */
    private void initAccountUI() {
        if (accountBean.getStatus() == 0) {
            binding.tvDay.setText("0");
            binding.tvOutDay.setVisibility(View.GONE);
        } else {
            binding.tvDay.setText(Math.abs(DateUtil.countDays(accountBean.getExpireTime(), DateUtil.FORMAT_YMDHMS)) + "");
            binding.tvOutDay.setVisibility(View.VISIBLE);
            binding.tvOutDay.setText(accountBean.getExpireTime() + "到期");
        }
        // Numbers are joined to an empty string so setText always receives a String; an int passed
        // directly would be taken as a resource id.
        binding.tvCount.setText(accountBean.getAvailableDownCount() + "");
        binding.tvDownloadCount.setText(accountBean.getGivingDownCount() + "");
        binding.tvMoney.setText(accountBean.getBalance() + "");
        binding.tvRecommendCoount.setText(accountBean.getInvitationCount() + "");
    }

    @Override
    protected void initViews(View view) {
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }
}
