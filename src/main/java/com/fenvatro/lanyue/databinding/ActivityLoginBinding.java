/*
 * Holds typed references to the phone and password fields, a layout and four text views of the
 * login layout, plus a UserViewModel variable. The subclass implements setViewModel to store the
 * model and schedule a rebind that pushes the model's user into the fields.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final LinearLayout llWx;

    @NonNull
    public final TextView tvForget;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginCode;

    @NonNull
    public final TextView tvReg;

    @Bindable
    protected UserViewModel mViewModel;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etPhone, EditText etPwd, LinearLayout llWx, TextView tvForget,
            TextView tvLogin, TextView tvLoginCode, TextView tvReg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.llWx = llWx;
        this.tvForget = tvForget;
        this.tvLogin = tvLogin;
        this.tvLoginCode = tvLoginCode;
        this.tvReg = tvReg;
    }

    /**
     * Takes null as well. Then the fields are bound to null text, and edits are not stored.
     */
    public abstract void setViewModel(@Nullable UserViewModel viewModel);
}
