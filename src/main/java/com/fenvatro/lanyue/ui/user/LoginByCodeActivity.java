/*
 * Login by SMS code. Sending a code checks the phone number held in the ViewModel's user: it must
 * be non-empty and exactly 11 characters. sendCode_login() is then called, and on success the send
 * button is disabled while TimerHandler counts down 60 seconds with one message per second. Login
 * checks both fields, calls login_code(), then stores the token and user in MyApp and opens
 * MainActivity.
 */
package com.fenvatro.lanyue.ui.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.fenvatro.lanyue.MainActivity;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.databinding.ActivityLoginCodeBinding;
import com.fenvatro.lanyue.model.User;
import com.fenvatro.lanyue.utils.DialogUtils;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.utils.StringUtils;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

import java.lang.ref.WeakReference;

public class LoginByCodeActivity extends BaseActivity2<UserViewModel, ActivityLoginCodeBinding> {

    /**
     * The only message 'what' the countdown uses; it is posted in initListener and removed in
     * handleMessage and onDestroy.
     */
    private static int SEND_SMS = 1001;

    /**
     * The handler holds the activity through a WeakReference, so delayed messages in the queue
     * keep no strong reference to it.
     */
    private TimerHandler timerHandler = new TimerHandler(new WeakReference<LoginByCodeActivity>(this));

    private static class TimerHandler extends Handler {
        /**
         * Seconds remaining. It is reset to 60 when the countdown ends, so the next send starts a
         * full countdown again.
         */
        private int seconds = 60;
        private WeakReference<LoginByCodeActivity> weakReference;

        public TimerHandler(WeakReference<LoginByCodeActivity> weakReference) {
            this.weakReference = weakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            // Trace: the first tick turns 60 into 59 and shows "59"; the sixtieth shows "0"; the
            // next tick sees 0, restores the label and re-enables the button, about 61 seconds
            // after sending.
            if (seconds <= 0) {
                removeMessages(SEND_SMS);
                weakReference.get().binding.tvSendCode.setText("发送验证码");
                weakReference.get().binding.tvSendCode.setEnabled(true);
                seconds = 60;
            } else {
                seconds--;
                weakReference.get().binding.tvSendCode.setText(seconds + "");
                sendEmptyMessageDelayed(SEND_SMS, 1000);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        User user = new User();
        viewModel.user.setValue(user);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void initListener() {
        //注册
        binding.tvReg.setOnClickListener(v -> IntentUtils.toRegisterActivity());

        //发送验证码
        binding.tvSendCode.setOnClickListener(v -> {
            // Unlike the login check, these checks read the phone from the ViewModel's user, not
            // from the EditText.
            if (StringUtils.isEmpty(viewModel.user.getValue().getMobilePhone())) {
                tipDialog = DialogUtils.getFailDialog(LoginByCodeActivity.this, "请先输入手机号码", true);
                tipDialog.show();
                return;
            }

            if (viewModel.user.getValue().getMobilePhone().length() != 11) {
                tipDialog = DialogUtils.getFailDialog(LoginByCodeActivity.this, "请输入正确手机号码", true);
                tipDialog.show();
                return;
            }

            showLoadingDialog();
            viewModel.sendCode_login().observe(this, flag -> {
                dismissLoadingDialog();
                // The button is disabled first and re-enabled only on failure, so only a
                // successful send leaves it locked until the countdown ends.
                binding.tvSendCode.setEnabled(false);
                if (flag == null || !flag) {
                    binding.tvSendCode.setEnabled(true);
                    tipDialog = DialogUtils.getFailDialog(LoginByCodeActivity.this, "发送失败，请重试", true);
                    tipDialog.show();
                    return;
                }

                //倒计时
                timerHandler.sendEmptyMessageDelayed(SEND_SMS, 1000);


            });
        });

        //登录
        binding.tvLogin.setOnClickListener(v -> {
            if (StringUtils.isEmpty(binding.etPhone.getText().toString())) {
                tipDialog = DialogUtils.getFailDialog(LoginByCodeActivity.this, "请输入手机号码", true);
                tipDialog.show();
                return;
            }

            // On this screen etPwd holds the SMS code, not a password.
            if (StringUtils.isEmpty(binding.etPwd.getText().toString())) {
                tipDialog = DialogUtils.getFailDialog(LoginByCodeActivity.this, "请输入验证码", true);
                tipDialog.show();
                return;
            }

            showLoadingDialog();
            viewModel.login_code().observe(this, user -> {
                dismissLoadingDialog();
                // A null user or a user without a token only closes the loading dialog, and the
                // screen stays open.
                if (user == null || user.getToken() == null) {
                    return;
                }

                MyApp.instance.setToken(user.getToken());
                MyApp.instance.setUser(user);


                startActivity(new Intent(LoginByCodeActivity.this, MainActivity.class));
                finish();

            });
        });

        //注册
        binding.tvReg.setOnClickListener(v -> IntentUtils.toRegisterActivity());

        //密码登录
        binding.tvLoginPwd.setOnClickListener(v -> IntentUtils.toLoginActivity());


    }

    /**
     * Pending ticks are removed on destroy, so the countdown keeps running while the screen is
     * stopped (for example while the user reads the SMS).
     */
    @Override
    protected void onDestroy() {
        timerHandler.removeMessages(SEND_SMS);
        super.onDestroy();
    }
}
