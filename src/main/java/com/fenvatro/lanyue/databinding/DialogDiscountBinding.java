/*
 * Abstract holder that exposes a dialog layout's close image and four text views as typed final
 * fields. The concrete subclass's constructor fills them once, so dialog code can set text and
 * click listeners without searching the view tree.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDiscountBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTime;

    protected DialogDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, TextView tvInfo, TextView tvNum, TextView tvOk, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvInfo = tvInfo;
        this.tvNum = tvNum;
        this.tvOk = tvOk;
        this.tvTime = tvTime;
    }
}
