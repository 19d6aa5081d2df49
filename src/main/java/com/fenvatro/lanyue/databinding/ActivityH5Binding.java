/*
 * Holds typed references to the title bar LinearLayout and the WebView of one inflated layout. A
 * subclass finds the two views and passes them to the constructor, which hands the root view to
 * ViewDataBinding.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityH5Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final WebView wv;

    protected ActivityH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llTitle, WebView wv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitle = llTitle;
        this.wv = wv;
    }
}
