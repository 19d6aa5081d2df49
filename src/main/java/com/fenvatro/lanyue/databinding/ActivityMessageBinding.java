/*
 * Holds typed references to the title bar and the RecyclerView list of one inflated layout,
 * supplied once by a subclass through the constructor.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RecyclerView rvList;

    protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llTitle, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitle = llTitle;
        this.rvList = rvList;
    }
}
