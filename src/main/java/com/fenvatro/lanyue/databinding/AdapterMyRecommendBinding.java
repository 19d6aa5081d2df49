/*
 * Holds an item layout's avatar ImageView and three TextViews for count, name and time, all fixed
 * at construction, with no bindable variable.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterMyRecommendBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * ivAvatar takes slot 1 and the TextViews take slots 2 to 4, in parameter order.
     */
    protected AdapterMyRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAvatar, TextView tvCount, TextView tvName, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }
}
