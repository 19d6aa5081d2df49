/*
 * Holds typed references to the phone and code fields and four text views of the code-login
 * layout, plus a UserViewModel variable. The subclass implements setViewModel to store the model
 * and schedule a rebind.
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

public abstract class ActivityLoginCodeBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginPwd;

    @NonNull
    public final TextView tvReg;

    @NonNull
    public final TextView tvSendCode;

    @Bindable
    protected UserViewModel mViewModel;

    protected ActivityLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etPhone, EditText etPwd, TextView tvLogin, TextView tvLoginPwd, TextView tvReg,
            TextView tvSendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.tvLogin = tvLogin;
        this.tvLoginPwd = tvLoginPwd;
        this.tvReg = tvReg;
        this.tvSendCode = tvSendCode;
    }

    /**
     * Takes null as well. Then both fields are bound to null text, and edits are dropped.
     */
    public abstract void setViewModel(@Nullable UserViewModel viewModel);
}
