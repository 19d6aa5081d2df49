/*
 * Holds fixed references to a layout's six LinearLayout rows and two TextViews, with no bindable
 * variable; each field is set once in the constructor.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llAbout;

    @NonNull
    public final LinearLayout llCheckUpdate;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final LinearLayout llVersion;

    @NonNull
    public final LinearLayout llXieyi;

    @NonNull
    public final LinearLayout llYinsi;

    @NonNull
    public final TextView tvCache;

    @NonNull
    public final TextView tvSave;

    /**
     * Parameter order differs from field order. llVersion comes last, after tvSave, to match slot
     * 8 in the implementing class's id map. Reordering the parameters without changing that map
     * would hand views to the wrong fields or fail a cast.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llAbout, LinearLayout llCheckUpdate, LinearLayout llTitle,
            LinearLayout llXieyi, LinearLayout llYinsi, TextView tvCache, TextView tvSave,
            LinearLayout llVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAbout = llAbout;
        this.llCheckUpdate = llCheckUpdate;
        this.llTitle = llTitle;
        this.llVersion = llVersion;
        this.llXieyi = llXieyi;
        this.llYinsi = llYinsi;
        this.tvCache = tvCache;
        this.tvSave = tvSave;
    }
}
