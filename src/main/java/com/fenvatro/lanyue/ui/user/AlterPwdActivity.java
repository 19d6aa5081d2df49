/*
 * Changes the signed-in user's password with an SMS code. initData seeds the view model's user
 * from the app's current user and binds it to the layout, so the phone that is checked comes from
 * that user. The send-code button checks the phone and requests a code. On success it starts
 * TimerHandler, and the button stays disabled through a 60-second countdown. The submit button
 * checks phone, code, password and its repeat, then writes the code and password onto the user.
 * register() then calls alter_pwd and closes the screen once the success dialog is dismissed.
 */
package com.fenvatro.lanyue.ui.user;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.databinding.ActivityAlterPwdBinding;
import com.fenvatro.lanyue.utils.DialogUtils;
import com.fenvatro.lanyue.utils.StringUtils;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

import java.lang.ref.WeakReference;

/**
 * 修改密码
 */
public class AlterPwdActivity extends BaseActivity2<UserViewModel, ActivityAlterPwdBinding> {

    /**
     * Shared by the send-code callback, TimerHandler and onDestroy, so only countdown ticks are
     * queued and removed under this code.
     */
    private static int SEND_SMS = 1001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_pwd;
    }

    /**
     * A static nested class that holds the activity only weakly, so pending ticks do not keep the
     * activity strongly referenced.
     */
    private TimerHandler timerHandler = new TimerHandler(new WeakReference<>(this));

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, binding.llTitle);
        setTitle(binding.llTitle, "修改密码");
    }

    @Override
    protected void initData() {
        viewModel.user.setValue(MyApp.instance.getCurrentUser());

        binding.setViewModel(viewModel);
        // Needed for the layout's bindings to observe the user LiveData.
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void initListener() {
        binding.tvSendCode.setOnClickListener(view -> {
            if (StringUtils.isEmpty(viewModel.user.getValue().getMobilePhone())) {
                tipDialog = DialogUtils.getFailDialog(AlterPwdActivity.this, "请先输入手机号码", true);
                tipDialog.show();
                return;
            }
            // Only the length is tested: exactly 11 characters.
            if (viewModel.user.getValue().getMobilePhone().length() != 11) {
                tipDialog = DialogUtils.getFailDialog(AlterPwdActivity.this, "请输入正确手机号码", true);
                tipDialog.show();
                return;
            }

            showLoadingDialog();
            viewModel.sendCode_alter_pwd().observe(this, it -> {
                dismissLoadingDialog();
                // Disabled before branching. The failure branch re-enables it, so only a
                // successful send keeps it locked until the countdown ends.
                binding.tvSendCode.setEnabled(false);
                if (it != null && it) {
                    timerHandler.sendEmptyMessageDelayed(SEND_SMS, 1000);
                } else {
                    binding.tvSendCode.setEnabled(true);
                    tipDialog = DialogUtils.getFailDialog(AlterPwdActivity.this, "发送失败，请重试", true);
                    tipDialog.show();
                }
            });
        });

        binding.tvLogin.setOnClickListener(view -> {
            if (StringUtils.isEmpty(viewModel.user.getValue().getMobilePhone())) {
                tipDialog = DialogUtils.getFailDialog(AlterPwdActivity.this, "请先输入手机号码", true);
                tipDialog.show();
                return;
            }
            if (StringUtils.isEmpty(binding.etCode.getText().toString())) {
                tipDialog = DialogUtils.getFailDialog(AlterPwdActivity.this, "请输入验证码", true);
                tipDialog.show();
                return;
            }
            if (StringUtils.isEmpty(binding.etPwd.getText().toString())) {
                tipDialog = DialogUtils.getFailDialog(AlterPwdActivity.this, "请输入密码", true);
                tipDialog.show();
                return;
            }
            // Both password fields must match exactly; the first one is already known to be
            // non-empty.
            if (!binding.etPwd.getText().toString().equals(binding.etPwd2.getText().toString())) {
                tipDialog = DialogUtils.getFailDialog(AlterPwdActivity.this, "两次密码输入不一致", true);
                tipDialog.show();
                return;
            }

            viewModel.user.getValue().setVerifyCode(binding.etCode.getText().toString());
            viewModel.user.getValue().setPassword(binding.etPwd.getText().toString());

            register();
        });
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are dropped before teardown so none reaches the views afterwards.
        timerHandler.removeMessages(SEND_SMS);
        super.onDestroy();
    }

    private void register() {
        showLoadingDialog();
        viewModel.alter_pwd().observe(this, it -> {
            dismissLoadingDialog();

            tipDialog = DialogUtils.getSuclDialog(AlterPwdActivity.this, "修改成功", true);
            // The screen finishes only when the success dialog is dismissed, not when the request
            // returns.
            tipDialog.setOnDismissListener(dialog -> finish());
            tipDialog.show();
        });
    }

    private static class TimerHandler extends Handler {

        private int seconds = 60;
        private WeakReference<AlterPwdActivity> weakReference;

        public TimerHandler(WeakReference<AlterPwdActivity> weakReference) {
            this.weakReference = weakReference;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Trace: the first tick turns 60 into 59 and shows it, and each later tick lowers it
            // by one. The tick after 0 is shown finds seconds at 0. It restores the label and
            // button and resets to 60, so the next send counts down in full again.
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
