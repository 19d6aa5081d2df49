/*
 * Abstract data-binding base for a layout that exposes no views; it only passes its three
 * constructor arguments to ViewDataBinding.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentTwitterBinding extends ViewDataBinding {
    protected FragmentTwitterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
