/*
 * Holds three TextViews of an item layout (money, status and time), set once in the constructor,
 * with no bindable variable.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterCashBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    /**
     * Views are passed in slot order 1 to 3.
     */
    protected AdapterCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvMoney, TextView tvStatus, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMoney = tvMoney;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }
}
