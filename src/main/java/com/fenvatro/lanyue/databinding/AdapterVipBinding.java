/*
 * Abstract holder for a layout's three text views. The concrete subclass finds them once and
 * passes them in, so callers reach the name, original price and price views as typed final fields
 * without repeated lookups.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterVipBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPrice;

    protected AdapterVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvName, TextView tvOriginalPrice, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
    }
}
