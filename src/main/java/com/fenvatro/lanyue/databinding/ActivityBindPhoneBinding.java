/*
 * Declares the typed views of a form layout: a CheckBox, two EditTexts and four TextViews, all
 * final and supplied by a subclass constructor. It also holds a protected bindable UserViewModel.
 * Subclasses must implement setViewModel to store the model and schedule a rebind that reads its
 * user LiveData.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvatro.lanyue.viewmodel.UserViewModel;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbXieyi;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvSendCode;

    @NonNull
    public final TextView tvXieyi;

    @NonNull
    public final TextView tvYinsi;

    /**
     * Null until setViewModel runs; both inverse text listeners in the subclass read it at edit
     * time.
     */
    @Bindable
    protected UserViewModel mViewModel;

    /**
     * Constructor arguments follow the field order, and _localFieldCount passes through to the
     * base class unchanged.
     */
    protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox cbXieyi, EditText etCode, EditText etPhone, TextView tvLogin,
            TextView tvSendCode, TextView tvXieyi, TextView tvYinsi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbXieyi = cbXieyi;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvLogin = tvLogin;
        this.tvSendCode = tvSendCode;
        this.tvXieyi = tvXieyi;
        this.tvYinsi = tvYinsi;
    }

    public abstract void setViewModel(@Nullable UserViewModel viewModel);
}
