/*
 * Builds the concrete binding for the six-view layout by walking the view tree once, casting each
 * mapped slot into the base fields and scheduling a first bind. With no variables or observed
 * data, executeBindings only resets the flags.
 */
package com.fenvatro.lanyue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvatro.lanyue.R;

public class ActivityCashBindingImpl extends ActivityCashBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to a bindings slot from 1 to 6; slot 0 is always the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_money, 1);
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.tv_ali, 3);
        sViewsWithIds.put(R.id.tv_cash_tip, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
    }

    /**
     * -1 keeps every bit set until the constructor's invalidateAll stores 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityCashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityCashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0, (EditText) bindings[1], (LinearLayout) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough to make hasPendingBindings report work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is no variable to accept, so it always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no field change can occur.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work a bind does here.
            mDirtyFlags = 0;
        }
    }
}
