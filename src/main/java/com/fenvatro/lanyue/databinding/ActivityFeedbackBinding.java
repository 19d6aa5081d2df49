/*
 * Gives typed, non-null access to two EditTexts, a LinearLayout and a TextView of a layout, all
 * passed in by a subclass constructor. It declares no bindable variables.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContact;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvSubmit;

    /**
     * The view arguments follow field order, and _localFieldCount goes to the base class.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etContact, EditText etContent, LinearLayout llTitle, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContact = etContact;
        this.etContent = etContent;
        this.llTitle = llTitle;
        this.tvSubmit = tvSubmit;
    }
}
