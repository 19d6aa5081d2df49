/*
 * Holds the three views of a layout (a title row, an MRefreshView and a RecyclerView), fixed at
 * construction, with no bindable variable.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatro.lanyue.view.MRefreshView;

public abstract class ActivityTransListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final MRefreshView mrv;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Views arrive in slot order 1 to 3 from the implementing class.
     */
    protected ActivityTransListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llTitle, MRefreshView mrv, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitle = llTitle;
        this.mrv = mrv;
        this.rvList = rvList;
    }
}
