/*
 * Gives typed, non-null access to two views of a layout, a LinearLayout and a TextView, which a
 * subclass constructor supplies; it declares no bindable variables.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvVersion;

    /**
     * _localFieldCount sets how many observable slots the base binding tracks, and the subclass
     * passes 0 here.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llTitle, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitle = llTitle;
        this.tvVersion = tvVersion;
    }
}
