/*
 * Holds direct references to the nine views of a layout (a title row, a SlidingTabLayout, six
 * TextViews and a ViewPager) as final fields set once in the constructor. It declares no bindable
 * variable, so an implementing subclass only has to look up the views and pass them in here.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityRecommendBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final SlidingTabLayout tab;

    @NonNull
    public final TextView tvCash;

    @NonNull
    public final TextView tvDownloadCount;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvRecommend;

    @NonNull
    public final TextView tvRecommendCoount;

    @NonNull
    public final TextView vBack;

    @NonNull
    public final ViewPager vp;

    /**
     * Takes views in the same order the implementing class reads them from its bindings array. The
     * local field count goes to ViewDataBinding unchanged, and ActivityRecommendBindingImpl passes
     * 0 because it tracks no observable.
     */
    protected ActivityRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llTitle, SlidingTabLayout tab, TextView tvCash, TextView tvDownloadCount,
            TextView tvMoney, TextView tvRecommend, TextView tvRecommendCoount, TextView vBack,
            ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitle = llTitle;
        this.tab = tab;
        this.tvCash = tvCash;
        this.tvDownloadCount = tvDownloadCount;
        this.tvMoney = tvMoney;
        this.tvRecommend = tvRecommend;
        this.tvRecommendCoount = tvRecommendCoount;
        this.vBack = vBack;
        this.vp = vp;
    }
}
