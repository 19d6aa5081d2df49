/*
 * Binds a phone number to the account identified by the openId of the WXEventBean passed in the
 * intent. initData fetches two agreement texts, types 1 and 2, and starts an empty User in the
 * view model for the form. Send-code checks the view model's phone and sends a code for that
 * openId, then runs a 60-second TimerHandler countdown. Submit checks the phone field, the code
 * and the agreement checkbox. bind_phone then stores the returned token and user in the app and
 * opens the main screen. The two agreement links open whichever text has arrived.
 */
package com.fenvatro.lanyue.ui.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.fenvatro.lanyue.MainActivity;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.bean.RoleInfoBean;
import com.fenvatro.lanyue.bean.WXEventBean;
import com.fenvatro.lanyue.databinding.ActivityBindPhoneBinding;
import com.fenvatro.lanyue.model.User;
import com.fenvatro.lanyue.utils.DialogUtils;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.utils.StringUtils;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

import java.lang.ref.WeakReference;

/**
 * 绑定手机号
 */
public class BindMoblieActivity extends BaseActivity2<UserViewModel, ActivityBindPhoneBinding> {

    private static int SEND_SMS = 1001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    private WXEventBean wxEventBean;
    private TimerHandler timerHandler = new TimerHandler(new WeakReference<>(this));

    @Override
    protected void initViews() {
    }

    private RoleInfoBean roleInfoBeanXieyi;
    private RoleInfoBean roleInfoBeanYinsi;

    @Override
    protected void initData() {
        // Both requests answer asynchronously. Until each answers, the matching link tap is
        // ignored by the null checks in initListener.
        xieyi(1);
        xieyi(2);

        // The launching intent must carry extras with a WXEventBean under "data". With no extras,
        // getExtras() returns null and this line throws.
        wxEventBean = (WXEventBean) getIntent().getExtras().get("data");
        // A fresh User, so the form starts with every field empty.
        User user = new User();
        viewModel.user.setValue(user);

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void initListener() {
        binding.tvSendCode.setOnClickListener(view -> {
            if (StringUtils.isEmpty(viewModel.user.getValue().getMobilePhone())) {
                tipDialog = DialogUtils.getFailDialog(BindMoblieActivity.this, "请先输入手机号码", true);
                tipDialog.show();
                return;
            }
            // Rejects any phone whose length is not 11 characters; the characters themselves are
            // not checked.
            if (viewModel.user.getValue().getMobilePhone().length() != 11) {
                tipDialog = DialogUtils.getFailDialog(BindMoblieActivity.this, "请输入正确手机号码", true);
                tipDialog.show();
                return;
            }

            showLoadingDialog();
            // The code request carries the openId read from the intent in initData.
            viewModel.sendCode_bind(wxEventBean.getOpenId()).observe(this, it -> {
                dismissLoadingDialog();
                // Disabled before the result is checked. Only the failure branch re-enables it, so
                // a sent code locks the button for the countdown.
                binding.tvSendCode.setEnabled(false);
                if (it != null && it) {
                    timerHandler.sendEmptyMessageDelayed(SEND_SMS, 1000);
                } else {
                    binding.tvSendCode.setEnabled(true);
                    tipDialog = DialogUtils.getFailDialog(BindMoblieActivity.this, "发送失败，请重试", true);
                    tipDialog.show();
                }
            });
        });

        binding.tvLogin.setOnClickListener(view -> {
            // Reads the phone field directly and only tests that it is non-empty. The 11-character
            // rule applies only when sending the code.
            if (StringUtils.isEmpty(binding.etPhone.getText().toString())) {
                tipDialog = DialogUtils.getFailDialog(BindMoblieActivity.this, "请输入手机号码", true);
                tipDialog.show();
                return;
            }
            if (StringUtils.isEmpty(binding.etCode.getText().toString())) {
                tipDialog = DialogUtils.getFailDialog(BindMoblieActivity.this, "请输入验证码", true);
                tipDialog.show();
                return;
            }

            // Binding is refused until the agreement checkbox is ticked.
            if (!binding.cbXieyi.isChecked()){
                tipDialog = DialogUtils.getFailDialog(BindMoblieActivity.this, "请先阅读并同意用户协议", true);
                tipDialog.show();
                return;
            }

            showLoadingDialog();
            // Token and user are stored first. The phone typed here is then set on getCurrentUser(),
            // and the main screen replaces this one.
            viewModel.bind_phone(wxEventBean.getOpenId()).observe(this, user->{
                MyApp.instance.setToken(user.getToken());
                MyApp.instance.setUser(user);
                MyApp.instance.getCurrentUser().setMobilePhone(binding.etPhone.getText().toString());

                dismissLoadingDialog();

                startActivity(new Intent(BindMoblieActivity.this, MainActivity.class));
                finish();
            });
        });

        binding.tvXieyi.setOnClickListener(v -> {
            if (roleInfoBeanXieyi == null)
                return;

            // Opens the agreement using the fetched title and content.
            IntentUtils.toH5Activity(roleInfoBeanXieyi.getTitle(), null, roleInfoBeanXieyi.getContent());
        });

        binding.tvYinsi.setOnClickListener(v->{
            if (roleInfoBeanYinsi == null)
                return;

            IntentUtils.toH5Activity(roleInfoBeanYinsi.getTitle(), null, roleInfoBeanYinsi.getContent());
        });
    }

    /**
     * Type 1 fills roleInfoBeanXieyi and any other type fills roleInfoBeanYinsi, so initData's
     * call with 2 lands in the else branch.
     */
    private void xieyi(int type) {
        viewModel.roleInfo(type).observe(this, it -> {
            if (type == 1) {
                roleInfoBeanXieyi = it;
            } else {
                roleInfoBeanYinsi = it;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Ticks are removed on destroy, so the countdown keeps running while the screen is
        // stopped and none is handled after it is gone.
        timerHandler.removeMessages(SEND_SMS);
        super.onDestroy();
    }

    private static class TimerHandler extends Handler {

        private int seconds = 60;
        private WeakReference<BindMoblieActivity> weakReference;

        public TimerHandler(WeakReference<BindMoblieActivity> weakReference) {
            this.weakReference = weakReference;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Counts from 60 down to 0, one step per second. On the next tick it restores the
            // label, re-enables the button and resets to 60 for a later send.
            if (seconds <= 0) {
                removeMessages(SEND_SMS);
                weakReference.get().binding.tvSendCode.setText("发送验证码");
                weakReference.get().binding.tvSendCode.setEnabled(true);
                seconds = 60;
            } else {
                seconds--;
                weakReference.get().binding.tvSendCode.setText("" + seconds);
                sendEmptyMessageDelayed(SEND_SMS, 1000);
            }
        }
    }
}
