/*
 * Holds four TextViews of an item layout (money, status, time and title), fixed at construction,
 * with no bindable variable.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterRelogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * The parameter order money, status, time, title matches slots 1 to 4 of the implementing
     * class.
     */
    protected AdapterRelogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvMoney, TextView tvStatus, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMoney = tvMoney;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
}
