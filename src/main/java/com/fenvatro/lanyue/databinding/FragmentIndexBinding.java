/*
 * Abstract holder for a home screen made of a LinearLayout container, a CommonTabLayout tab bar, a
 * TextSwitcher, a title text view and a ViewPager. The concrete subclass supplies the views once,
 * so fragment code can wire tabs to pages through these typed final fields.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;

public abstract class FragmentIndexBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout clytContainer;

    @NonNull
    public final CommonTabLayout tab;

    @NonNull
    public final TextSwitcher tsNoti;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager vp;

    protected FragmentIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout clytContainer, CommonTabLayout tab, TextSwitcher tsNoti, TextView tvTitle,
            ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clytContainer = clytContainer;
        this.tab = tab;
        this.tsNoti = tsNoti;
        this.tvTitle = tvTitle;
        this.vp = vp;
    }
}
