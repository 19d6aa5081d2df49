/*
 * Gives typed, non-null access to seven views of a layout: two LinearLayouts, two ImageViews and
 * three TextViews, all final and supplied by a subclass constructor. No bindable variables are
 * declared, so nothing is bound into these views.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDoRecommendBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout clytContainer;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSave;

    /**
     * Arguments mirror the field order, and the subclass fills them from bindings slots 1 to 7.
     */
    protected ActivityDoRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout clytContainer, ImageView ivAvatar, ImageView ivQrcode,
            LinearLayout llTitle, TextView tvId, TextView tvName, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clytContainer = clytContainer;
        this.ivAvatar = ivAvatar;
        this.ivQrcode = ivQrcode;
        this.llTitle = llTitle;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvSave = tvSave;
    }
}
