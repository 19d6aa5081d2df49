/*
 * Abstract holder for a refreshable list screen that exposes an MRefreshView and a RecyclerView as
 * typed final fields, set once by the concrete subclass.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatro.lanyue.view.MRefreshView;

public abstract class FragmentRecommendListBinding extends ViewDataBinding {
    @NonNull
    public final MRefreshView mrv;

    @NonNull
    public final RecyclerView rvList;

    protected FragmentRecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MRefreshView mrv, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mrv = mrv;
        this.rvList = rvList;
    }
}
