/*
 * Abstract binding for the refresh layout. It exposes the layout's ProgressBar as the final field
 * pb once the subclass has found it in the inflated tree.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewRefreshBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar pb;

    protected ViewRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar pb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pb = pb;
    }
}
