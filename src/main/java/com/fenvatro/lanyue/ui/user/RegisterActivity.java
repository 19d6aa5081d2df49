/*
 * Registers a new user account through UserViewModel. initData seeds an empty User and loads two
 * rule texts, and the listeners validate input before calling the view model. The send-code button
 * starts a 60-second countdown driven by TimerHandler, which re-posts one message per second and
 * re-enables the button at the end; onDestroy drops pending messages. The final button copies the
 * code and password from the fields into the User, registers, and closes the screen once the
 * success tip is dismissed.
 */
package com.fenvatro.lanyue.ui.user;

import android.os.Handler;
import android.os.Message;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.bean.RoleInfoBean;
import com.fenvatro.lanyue.databinding.ActivityRegisterBinding;
import com.fenvatro.lanyue.model.User;
import com.fenvatro.lanyue.utils.DialogUtils;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.utils.StringUtils;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

import java.lang.ref.WeakReference;

public class RegisterActivity extends BaseActivity2<UserViewModel, ActivityRegisterBinding> {
    /**
     * Rule texts for the two links, filled asynchronously by xieyi; they stay null until loaded,
     * and while null the link clicks do nothing.
     */
    private RoleInfoBean roleInfoBeanXieyi,roleInfoBeanYinsi;
    /**
     * Holds the activity only through a weak reference, so the static handler keeps no strong
     * reference to it while ticks are queued.
     */
    private TimerHandler timerHandler = new TimerHandler(new WeakReference<RegisterActivity>(this));
    /**
     * Counts down by re-posting SEND_SMS to itself every 1000 ms. Starting at 60, the first
     * message shows 59 and the sixtieth shows 0; the next one restores the button text, enables
     * the button and resets seconds to 60, so one cycle takes about 61 seconds.
     */
    private static class TimerHandler extends Handler {
        private int seconds = 60;
        private WeakReference<RegisterActivity> weakReference;
        public TimerHandler(WeakReference<RegisterActivity> weakReference) {
            this.weakReference = weakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            if (seconds <= 0) {
                // Drops any queued tick so the cycle ends here.
                removeMessages(SEND_SMS);
                weakReference.get().binding.tvSendCode.setText("发送验证码");
                weakReference.get().binding.tvSendCode.setEnabled(true);
                seconds = 60;
            } else {
                seconds--;
                weakReference.get().binding.tvSendCode.setText(seconds+"");
                sendEmptyMessageDelayed(SEND_SMS, 1000);
            }
        }
    }
    /**
     * Message code shared by the send listener, the handler and onDestroy; removeMessages clears
     * the countdown only if all three use the same value.
     */
    private static int SEND_SMS = 1001;
    @Override
    protected void initViews() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected void initData() {
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // The listeners call getValue() on this User without a null check, so it must be set
        // before any click.
        viewModel.user.setValue(new User());
        // Type 1 is stored in roleInfoBeanXieyi and type 2 in roleInfoBeanYinsi (see xieyi).
        xieyi(1);
        xieyi(2);
    }

    @Override
    protected void initListener() {
        binding.tvSendCode.setOnClickListener(v -> {
            if (StringUtils.isEmpty(viewModel.user.getValue().getUsername())){
                tipDialog = DialogUtils.getFailDialog(this, "请先输入用户名", true);
                tipDialog.show();
                return;
            }
            if (StringUtils.isEmpty(viewModel.user.getValue().getMobilePhone())){
                tipDialog = DialogUtils.getFailDialog(this, "请先输入手机号码", true);
                tipDialog.show();
                return;
            }
            // Only the length is checked, so any 11-character value passes, while a 10-digit
            // number is rejected.
            if (viewModel.user.getValue().getMobilePhone().length() != 11){
                tipDialog = DialogUtils.getFailDialog(this, "请输入正确手机号码", true);
                tipDialog.show();
                return;
            }
            showLoadingDialog();
            viewModel.sendCode_register().observe(this, str -> {
                dismissLoadingDialog();
                // The button is disabled before the result is inspected, so no second send can
                // start; only the failure branch turns it back on.
                binding.tvSendCode.setEnabled(false);
                if (str != null && str){
                    // The first tick arrives after one second and shows 59.
                    timerHandler.sendEmptyMessageDelayed(SEND_SMS, 1000);
                }else {
                    binding.tvSendCode.setEnabled(true);
                    tipDialog = DialogUtils.getFailDialog(this, "发送失败，请重试", true);
                    tipDialog.show();
                }
            });
        });
        binding.tvLogin.setOnClickListener(v -> {
            // Checks run in the order username, phone, code, password, agreement box; the first
            // one that fails shows its tip and stops the click.
            if (StringUtils.isEmpty(viewModel.user.getValue().getUsername())){
                tipDialog = DialogUtils.getFailDialog(this, "请先输入用户名", true);
                tipDialog.show();
                return;
            }
            if (StringUtils.isEmpty(viewModel.user.getValue().getMobilePhone())){
                tipDialog = DialogUtils.getFailDialog(this, "请先输入手机号码", true);
                tipDialog.show();
                return;
            }
            if (StringUtils.isEmpty(binding.etCode.getText().toString())){
                tipDialog = DialogUtils.getFailDialog(this, "请输入验证码", true);
                tipDialog.show();
                return;
            }
            if (StringUtils.isEmpty(binding.etPwd.getText().toString())){
                tipDialog = DialogUtils.getFailDialog(this, "请输入密码", true);
                tipDialog.show();
                return;
            }
            if (!binding.cbXieyi.isChecked()){
                tipDialog = DialogUtils.getFailDialog(this, "请先阅读并同意用户协议", true);
                tipDialog.show();
                return;
            }
            // The code and password are read from the EditTexts rather than from the User, so they
            // are copied into it here before register sends it.
            viewModel.user.getValue().setVerifyCode(binding.etCode.getText().toString());
            viewModel.user.getValue().setPassword(binding.etPwd.getText().toString());
            register();
        });
        binding.tvXieyi.setOnClickListener(v -> {
            if (roleInfoBeanXieyi == null){
                return;
            }
            IntentUtils.toH5Activity(roleInfoBeanXieyi.getTitle(),null,roleInfoBeanXieyi.getContent());
        });
        binding.tvYinsi.setOnClickListener(v -> {
            if (roleInfoBeanYinsi == null){
                return;
            }
            IntentUtils.toH5Activity(roleInfoBeanYinsi.getTitle(),null,roleInfoBeanYinsi.getContent());
        });
    }
    @Override
    protected void onDestroy() {
        // Removes pending ticks so the handler does not touch the binding after the activity is
        // destroyed.
        timerHandler.removeMessages(SEND_SMS);
        super.onDestroy();
    }
    /**
     * Observes the rule for the given type; type 1 fills roleInfoBeanXieyi and any other value
     * fills roleInfoBeanYinsi.
     */
    private void xieyi(int type){
        viewModel.roleInfo(type).observe(this, bean -> {
            if (type == 1) {
                roleInfoBeanXieyi = bean;
            } else {
                roleInfoBeanYinsi = bean;
            }
        });
    }
    private void register(){
        showLoadingDialog();
        // Every emitted response is shown as success. finish runs from the dismiss listener, so
        // the activity closes only once the tip goes away.
        viewModel.register().observe(this, response -> {
            dismissLoadingDialog();
            tipDialog = DialogUtils.getSuclDialog(this, "注册成功", true);
            tipDialog.setOnDismissListener(dialog -> {
                finish();
            });
            tipDialog.show();
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
}
