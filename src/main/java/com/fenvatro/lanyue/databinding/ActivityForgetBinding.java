/*
 * Declares the typed views of a form layout: three EditTexts and two TextViews, all final and set
 * by a subclass constructor. It also holds a protected bindable UserViewModel. Subclasses must
 * implement setViewModel so that a new model is stored and a rebind is scheduled.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvatro.lanyue.viewmodel.UserViewModel;

public abstract class ActivityForgetBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvSendCode;

    /**
     * Null until setViewModel runs; the subclass reads it both during binds and when the phone
     * text changes.
     */
    @Bindable
    protected UserViewModel mViewModel;

    /**
     * Views are passed in field order, and _localFieldCount goes unchanged to the base class.
     */
    protected ActivityForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etCode, EditText etPhone, EditText etPwd, TextView tvLogin,
            TextView tvSendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.tvLogin = tvLogin;
        this.tvSendCode = tvSendCode;
    }

    public abstract void setViewModel(@Nullable UserViewModel viewModel);
}
