/*
 * Holds typed references to the title bar, a SlidingTabLayout and a ViewPager of one inflated
 * layout, filled once by a subclass through the constructor.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityMyDownloadBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final SlidingTabLayout tab;

    @NonNull
    public final ViewPager vp;

    protected ActivityMyDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llTitle, SlidingTabLayout tab, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitle = llTitle;
        this.tab = tab;
        this.vp = vp;
    }
}
