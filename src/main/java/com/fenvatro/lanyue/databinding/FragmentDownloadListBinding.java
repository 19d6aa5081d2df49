/*
 * Abstract holder for a list screen's select-all check box, MRefreshView, RecyclerView and two
 * text views, all exposed as typed final fields. The concrete subclass supplies them once, so list
 * code can attach an adapter and react to check and delete actions through these references
 * without further lookups.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatro.lanyue.view.MRefreshView;

public abstract class FragmentDownloadListBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbCheckAll;

    @NonNull
    public final MRefreshView mrv;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvDel;

    protected FragmentDownloadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox cbCheckAll, MRefreshView mrv, RecyclerView rvList, TextView tvCheck,
            TextView tvDel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCheckAll = cbCheckAll;
        this.mrv = mrv;
        this.rvList = rvList;
        this.tvCheck = tvCheck;
        this.tvDel = tvDel;
    }
}
