/*
 * Gives typed, non-null access to six views of a layout: one EditText, one LinearLayout and four
 * TextViews, all set once by a subclass constructor. It declares no bindable variables, so it only
 * offers view references.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCashBinding extends ViewDataBinding {
    @NonNull
    public final EditText etMoney;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvAli;

    @NonNull
    public final TextView tvCashTip;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTip;

    /**
     * The argument order must match the slot order that the subclass reads from its bindings
     * array.
     */
    protected ActivityCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etMoney, LinearLayout llTitle, TextView tvAli, TextView tvCashTip,
            TextView tvSave, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etMoney = etMoney;
        this.llTitle = llTitle;
        this.tvAli = tvAli;
        this.tvCashTip = tvCashTip;
        this.tvSave = tvSave;
        this.tvTip = tvTip;
    }
}
