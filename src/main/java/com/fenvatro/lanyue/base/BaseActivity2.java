/*
 * Base for activities that pair a data-binding layout with an AndroidViewModel whose class
 * ClassUtil finds. onCreate fixes the order: content view, status bar, view model, then initViews,
 * initData, obtainData and initListener. requestData is posted to run later, and EventBus
 * registration comes last. A logout event closes most subclasses, a failed request hides the
 * shared loading dialog, and onDestroy undoes the registration, the status bar and the dialog.
 */
package com.fenvatro.lanyue.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.event.CommonEvent;
import com.fenvatro.lanyue.event.UserEvent;
import com.fenvatro.lanyue.utils.ClassUtil;
import com.fenvatro.lanyue.utils.DialogUtils;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity2<VM extends AndroidViewModel, VB extends ViewDataBinding> extends SupportActivity {

    protected final String TAG = this.getClass().getName();


    protected VB binding;

    protected VM viewModel;
    protected int pageNum = 1;
    protected int pageSize = 15;

    protected QMUITipDialog loadingDialog;
    public QMUITipDialog tipDialog;

    private ImmersionBar immersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removing the saved fragment state before super.onCreate stops the system from restoring
        // old fragments when the activity is recreated, so subclasses build their fragments from
        // scratch.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        initContentView();
        initImmersionBar();
        initViewModel();
        initViews();
        initData();
        obtainData();
        initListener();
        // Posting defers requestData until onCreate has returned and the decor view's message
        // queue reaches it.
        getWindow().getDecorView().post(this::requestData);
        EventBus.getDefault().register(this);
    }

    private void initViewModel() {
        // When this returns null, no view model is built and viewModel stays null.
        Class tClass = ClassUtil.getViewModel(this);
        if (tClass != null) {
            ViewModelProvider.AndroidViewModelFactory
                    factory = ViewModelProvider.AndroidViewModelFactory
                    .getInstance(MyApp.instance);
            // Calling the factory directly builds a fresh instance each time instead of using this
            // activity's ViewModelStore, so the view model is not kept across configuration
            // changes.
            this.viewModel = (VM) factory.create(tClass);
        }
    }

    protected void initContentView() {
        this.binding = DataBindingUtil.setContentView(this, getLayoutId());
    }


    protected abstract int getLayoutId();

    protected abstract void initViews();


    protected abstract void initData();

    protected void obtainData() {

    }

    protected abstract void initListener();

    protected void requestData() {

    }

    @Override
    protected void onDestroy() {
        // Checked because registration is the last step of onCreate, so an activity whose onCreate
        // stopped early was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        dismissLoadingDialog();
        super.onDestroy();
    }

    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.getLoadingDialog(this, null, false);
        }
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .statusBarDarkFont(true, 0.8f)
                .flymeOSStatusBarFontColor(R.color.textColorWhiteAlpha)
                .init();

    }

    /**
     * An empty or null title leaves the layout's text alone, but the back button is wired to
     * onBackPressed in every case.
     */
    public void setTitle(View v, String title) {
        if (!TextUtils.isEmpty(title)) {
            ((TextView) v.findViewById(R.id.tv_common_title)).setText(title);
        }
        v.findViewById(R.id.iv_common_back).setOnClickListener(v1 -> onBackPressed());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent.LOGOUT_EVENT event) {
        // This is a case-sensitive substring test on the full class name, package included: only
        // classes whose name contains lowercase main stay open.
        if (!this.getClass().getName().contains("main")) finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent.REQ_FAIL_EVENT event) {
        dismissLoadingDialog();
    }
}
