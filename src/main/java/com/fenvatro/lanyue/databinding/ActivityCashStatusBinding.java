/*
 * Gives typed, non-null access to an ImageView, a LinearLayout and two TextViews of a layout,
 * which a subclass constructor supplies. It declares no bindable variables.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCashStatusBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvSave;

    /**
     * The view arguments arrive in field order, and _localFieldCount passes through to the base
     * class.
     */
    protected ActivityCashStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivTip, LinearLayout llTitle, TextView tvInfo, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTip = ivTip;
        this.llTitle = llTitle;
        this.tvInfo = tvInfo;
        this.tvSave = tvSave;
    }
}
