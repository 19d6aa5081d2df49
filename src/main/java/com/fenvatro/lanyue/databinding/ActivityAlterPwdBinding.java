/*
 * Declares the typed views of a form layout: four EditTexts, a LinearLayout and two TextViews, all
 * final and passed in by a subclass constructor. It also holds a protected bindable UserViewModel.
 * Subclasses implement setViewModel so that assigning a model stores it and schedules a rebind
 * that reads from it.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvatro.lanyue.viewmodel.UserViewModel;

public abstract class ActivityAlterPwdBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final EditText etPwd2;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvSendCode;

    /**
     * Null until setViewModel runs; the subclass reads it on each bind and from its inverse text
     * listener.
     */
    @Bindable
    protected UserViewModel mViewModel;

    /**
     * The views arrive in the same order as the fields, with _localFieldCount forwarded unchanged
     * to the base class.
     */
    protected ActivityAlterPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etCode, EditText etPhone, EditText etPwd, EditText etPwd2,
            LinearLayout llTitle, TextView tvLogin, TextView tvSendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.etPwd2 = etPwd2;
        this.llTitle = llTitle;
        this.tvLogin = tvLogin;
        this.tvSendCode = tvSendCode;
    }

    public abstract void setViewModel(@Nullable UserViewModel viewModel);
}
