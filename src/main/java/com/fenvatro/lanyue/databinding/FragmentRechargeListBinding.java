/*
 * Abstract holder that exposes a single RecyclerView as a typed final field, set once by the
 * concrete subclass so list code can attach its adapter directly.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRechargeListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvList;

    protected FragmentRechargeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
    }
}
