/*
 * Abstract holder for a screen with a link input field, a tip image, a progress bar and two text
 * views, each exposed as a typed final field. The concrete subclass locates them once in the
 * inflated tree and hands them to this constructor, so fragment code updates progress and reads
 * the link through these references.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCommonIndexBinding extends ViewDataBinding {
    @NonNull
    public final EditText etLink;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvDownlaod;

    @NonNull
    public final TextView tvProgress;

    protected FragmentCommonIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etLink, ImageView ivTip, ProgressBar progressBar, TextView tvDownlaod,
            TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etLink = etLink;
        this.ivTip = ivTip;
        this.progressBar = progressBar;
        this.tvDownlaod = tvDownlaod;
        this.tvProgress = tvProgress;
    }
}
