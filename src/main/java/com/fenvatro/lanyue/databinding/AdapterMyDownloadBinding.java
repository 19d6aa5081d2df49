/*
 * Holds an item layout's checkbox and two TextViews, for time and title, each set once in the
 * constructor, with no bindable variable.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterMyDownloadBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * cbCheck comes first to match slot 1; tvTime and tvTitle take slots 2 and 3.
     */
    protected AdapterMyDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox cbCheck, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCheck = cbCheck;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
}
