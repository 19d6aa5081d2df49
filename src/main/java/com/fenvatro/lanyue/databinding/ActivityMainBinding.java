/*
 * Holds typed references to the content container FrameLayout and the CommonTabLayout of one
 * inflated layout, supplied once by a subclass through the constructor.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final CommonTabLayout tab;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContainer, CommonTabLayout tab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.tab = tab;
    }
}
