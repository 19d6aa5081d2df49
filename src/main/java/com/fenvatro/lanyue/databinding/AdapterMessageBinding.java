/*
 * Holds an item layout's three TextViews for content, date and title, fixed at construction, with
 * no bindable variable.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    /**
     * The order content, date, title matches slots 1 to 3 in the implementing class.
     */
    protected AdapterMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvContent, TextView tvDate, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }
}
