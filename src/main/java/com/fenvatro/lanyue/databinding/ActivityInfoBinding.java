/*
 * Holds typed references to four edit fields, the avatar image, three row or title layouts and the
 * save text view of one inflated layout. A subclass finds them and fills every field through one
 * constructor call, and each field is final, so it is set exactly once.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInfoBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAli;

    @NonNull
    public final EditText etAliName;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etNick;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout llAvatar;

    @NonNull
    public final LinearLayout llPwd;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvSave;

    /**
     * The view parameters must arrive in the same order as the casts in ActivityInfoBindingImpl,
     * which reads slots 1 to 9 in turn. Swapping two of them puts a view in the wrong field or
     * fails the cast.
     */
    protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etAli, EditText etAliName, EditText etMobile, EditText etNick,
            ImageView ivAvatar, LinearLayout llAvatar, LinearLayout llPwd, LinearLayout llTitle,
            TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAli = etAli;
        this.etAliName = etAliName;
        this.etMobile = etMobile;
        this.etNick = etNick;
        this.ivAvatar = ivAvatar;
        this.llAvatar = llAvatar;
        this.llPwd = llPwd;
        this.llTitle = llTitle;
        this.tvSave = tvSave;
    }
}
