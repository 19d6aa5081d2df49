/*
 * Builds the payment dialog binding from an inflated tree. mapBindings fills a 12-slot array, with
 * the root in slot 0 and the eleven id-tagged views in slots 1 to 11, and the private constructor
 * casts each slot to the type the parent expects. The root's tag is then cleared, the binding is
 * attached to the root, and invalidateAll schedules a rebind that only resets the dirty flag
 * because the layout binds no data.
 */
package com.fenvatro.lanyue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvatro.lanyue.R;

public class DialogPayTypeBindingImpl extends DialogPayTypeBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The value put for each id is its slot index, and the cast at that index in the private
        // constructor must name the same view type; for example, slot 3 holds the balance switch
        // and is cast to Switch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_alipay, 1);
        sViewsWithIds.put(R.id.cb_wx, 2);
        sViewsWithIds.put(R.id.switch_balance, 3);
        sViewsWithIds.put(R.id.switch_coupon, 4);
        sViewsWithIds.put(R.id.tv_can_balance, 5);
        sViewsWithIds.put(R.id.tv_coupon1, 6);
        sViewsWithIds.put(R.id.tv_coupon_time, 7);
        sViewsWithIds.put(R.id.tv_coupon_tip, 8);
        sViewsWithIds.put(R.id.tv_money, 9);
        sViewsWithIds.put(R.id.tv_save, 10);
        sViewsWithIds.put(R.id.v_line6, 11);
    }

    private long mDirtyFlags = -1;

    public DialogPayTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one root slot plus eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DialogPayTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[1], (CheckBox) bindings[2],
                (Switch) bindings[3], (Switch) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10], (View) bindings[11]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
