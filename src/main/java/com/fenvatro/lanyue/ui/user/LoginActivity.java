/*
 * Password login screen that also starts WeChat login and links to registration, password recovery
 * and code login. Password login checks the two fields, calls the ViewModel's login(), then stores
 * the token and user in MyApp and opens MainActivity. WeChat login starts in LoginService; its
 * result comes back as an EventBus event, and wxLogin chains an open-id lookup with wx_login.
 * Accounts without a mobile number are then sent to phone binding.
 */
package com.fenvatro.lanyue.ui.user;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.fenvatro.lanyue.MainActivity;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.bean.WXEventBean;
import com.fenvatro.lanyue.bean.WxOpenBean;
import com.fenvatro.lanyue.databinding.ActivityLoginBinding;
import com.fenvatro.lanyue.event.UserEvent;
import com.fenvatro.lanyue.model.User;
import com.fenvatro.lanyue.service.LoginService;
import com.fenvatro.lanyue.utils.DialogUtils;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.utils.StringUtils;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity2<UserViewModel, ActivityLoginBinding> {



    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        User user = new User();
        // A fresh User is placed in the ViewModel before binding, so the layout has an object to
        // bind to and login() has one to read.
        viewModel.user.setValue(user);
        binding.setViewModel(viewModel);
        // The lifecycle owner lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void initListener() {
        //注册
        binding.tvReg.setOnClickListener(v -> {
            IntentUtils.toRegisterActivity();
        });

        //登录
        binding.tvLogin.setOnClickListener(v -> {

            // The checks read the EditTexts directly; a failure shows a dialog and stops before
            // any request.
            if (StringUtils.isEmpty(binding.etPhone.getText().toString())) {
                tipDialog = DialogUtils.getFailDialog(LoginActivity.this, "请输入手机号码", true);
                tipDialog.show();
                return;
            }

            if (StringUtils.isEmpty(binding.etPwd.getText().toString())) {
                tipDialog = DialogUtils.getFailDialog(LoginActivity.this, "请输入密码", true);
                tipDialog.show();
                return;
            }

            showLoadingDialog();
            // A null user, or one without a token, only closes the loading dialog and the screen
            // stays open.
            viewModel.login().observe(LoginActivity.this, user -> {
                dismissLoadingDialog();
                if (user == null || user.getToken() == null) {
                    return;
                }

                // The token and user are stored before MainActivity starts, so the next screen
                // sees a logged-in state.
                MyApp.instance.setToken(user.getToken());
                MyApp.instance.setUser(user);

                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            });

        });

        //找回密码
        binding.tvForget.setOnClickListener(v -> IntentUtils.toForgetActivity());

        //验证码登录
        binding.tvLoginCode.setOnClickListener(v -> IntentUtils.toLoginByCodeActivity());

        //微信登錄
        binding.llWx.setOnClickListener(v -> {
            // The loading dialog stays up until wx_login answers in wxLogin; without WeChat only
            // the install prompt shows, as nothing would ever dismiss it.
            if (LoginService.installWX(this)) {
                showLoadingDialog();
            }
            wake();
        });
    }

    //微信登录
    public void wake() {
       // Starts WeChat authorisation; the outcome arrives later through onMessageEvent and is not
       // returned here.
       LoginService.doWXLogin();
    }

    //微信登录
    private void wxLogin(WXEventBean wxEventBean) {
        // Two requests in sequence: the event's open id is resolved first, then the returned
        // openid and the WeChat avatar are passed to wx_login.
        viewModel.wx_open_id(wxEventBean.getOpenId()).observe(LoginActivity.this, new Observer<WxOpenBean>() {
            @Override
            public void onChanged(WxOpenBean wxOpenBean) {
                viewModel.wx_login(wxOpenBean.getOpenid(), null, wxEventBean.getAvatarUrl()).observe(LoginActivity.this, new Observer<User>() {
                    @Override
                    public void onChanged(User user) {
                        dismissLoadingDialog();
                        MyApp.instance.setToken(user.getToken());
                        MyApp.instance.setUser(user);

                        // With no mobile number, the server's openid is copied into the event bean
                        // and sent as extra "data" to BindMoblieActivity. This screen is not
                        // finished, so going back returns here.
                        if (StringUtils.isEmpty(user.getMobilePhone())) {
                            Intent intent=new Intent(LoginActivity.this,BindMoblieActivity.class);
                            wxEventBean.setOpenId(wxOpenBean.getOpenid());
                            intent.putExtra("data",wxEventBean);
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                        }

                    }
                });

            }
        });
    }

    /**
     * EventBus delivers this on the main thread, which wxLogin needs because it observes LiveData
     * and touches dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent.WX_LOGIN_EVENT event) {
        wxLogin(event.getWxEventBean());
    }


}
