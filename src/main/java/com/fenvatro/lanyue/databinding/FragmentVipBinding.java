/*
 * Abstract binding that exposes six views of the VIP layout as final public fields: a discount
 * image, a SlidingTabLayout, three TextViews and a ViewPager. The subclass finds them in the
 * inflated tree and passes them in, and the base only stores them after handing the root to
 * ViewDataBinding.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class FragmentVipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDiscount;

    @NonNull
    public final SlidingTabLayout tab;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvGuize;

    @NonNull
    public final TextView tvGuizeDetail;

    @NonNull
    public final ViewPager vp;

    protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivDiscount, SlidingTabLayout tab, TextView tvBuy, TextView tvGuize,
            TextView tvGuizeDetail, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDiscount = ivDiscount;
        this.tab = tab;
        this.tvBuy = tvBuy;
        this.tvGuize = tvGuize;
        this.tvGuizeDetail = tvGuizeDetail;
        this.vp = vp;
    }
}
