/*
 * Holds typed references to the title bar and three text views of one inflated layout: content,
 * time and title. A subclass supplies them once through the constructor.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * The text views follow the order content, time, title, which must match the slot order of the
     * casts in ActivityMessageDetailBindingImpl.
     */
    protected ActivityMessageDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout llTitle, TextView tvContent, TextView tvTime,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitle = llTitle;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
}
