/*
 * Fragment counterpart of the activity base, with the same data-binding and ClassUtil-driven
 * view-model setup. onCreate passes any arguments to getBundle. onCreateView inflates the layout
 * without attaching it and creates the view model. onViewCreated then registers with EventBus and
 * runs initViews, initData, initListener and requestData in that order. Registration lasts for the
 * view's lifetime and ends in onDestroyView, and request-failure events hide the shared loading
 * dialog.
 */
package com.fenvatro.lanyue.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.event.CommonEvent;
import com.fenvatro.lanyue.utils.ClassUtil;
import com.fenvatro.lanyue.utils.DialogUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<VM extends AndroidViewModel, VB extends ViewDataBinding> extends SupportFragment {
    protected VB binding;
    protected VM viewModel;
    protected int pageNum = 1;
    protected int pageSize = 15;
    protected QMUITipDialog loadingDialog;
    public QMUITipDialog tipDialog;
    public final String TAG = this.getClass().getName();
    /**
     * Holds the binding root returned from onCreateView, which is later handed to initViews.
     */
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getBundle runs only when arguments were set, so subclasses never receive null here.
        if (bundle != null) {
            getBundle(bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before its root is read, and the view model is built here so it
        // is ready before the onViewCreated hooks use it.
        initContentView(inflater, container);
        rootView = binding.getRoot();
        initViewModel();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairing this with the unregister in onDestroyView means a view rebuilt from the back
        // stack registers again without being registered twice.
        EventBus.getDefault().register(this);
        initViews(rootView);
        initData();
        initListener();
        requestData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initViewModel() {
        Class tClass = ClassUtil.getViewModel(this);
        if (tClass != null) {
            ViewModelProvider.AndroidViewModelFactory
                    factory = ViewModelProvider.AndroidViewModelFactory
                    .getInstance(MyApp.instance);
            this.viewModel = (VM) factory.create(tClass);
        }
    }

    protected void initContentView(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the returned view to the container to the fragment
        // manager.
        this.binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
    }

    protected abstract void getBundle(Bundle bundle);

    protected abstract int getLayoutId();

    protected abstract void initViews(View v);


    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void requestData();

    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            // The dialog is built on the host activity, so the fragment has to be attached when
            // this runs.
            loadingDialog = DialogUtils.getLoadingDialog(getActivity(), null, false);
        }
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent.REQ_FAIL_EVENT event) {
        dismissLoadingDialog();
    }

    /**
     * Same status-bar setup as the activity, but with 0.2 instead of 0.8 as the alpha passed with
     * the dark-font flag.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.textColorWhiteAlpha)
                .init();

    }
}
