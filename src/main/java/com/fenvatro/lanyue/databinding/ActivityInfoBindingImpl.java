/*
 * Finds the nine views by id when the layout is bound and passes them to ActivityInfoBinding. No
 * variables or observed fields exist, so setVariable and onFieldChange always return false, and a
 * binding pass only clears the dirty flag. After that, hasPendingBindings stays false until
 * invalidateAll sets the flag again.
 */
package com.fenvatro.lanyue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvatro.lanyue.R;

public class ActivityInfoBindingImpl extends ActivityInfoBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns each id a slot from 1 to 9, with the root at slot 0, which is why mapBindings is
        // asked for 10 slots. An id that is added here without raising that count would not fit
        // the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_ali, 1);
        sViewsWithIds.put(R.id.et_ali_name, 2);
        sViewsWithIds.put(R.id.et_mobile, 3);
        sViewsWithIds.put(R.id.et_nick, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.ll_avatar, 6);
        sViewsWithIds.put(R.id.ll_pwd, 7);
        sViewsWithIds.put(R.id.ll_title, 8);
        sViewsWithIds.put(R.id.tv_save, 9);
    }

    /**
     * All bits are set initially, so a pass counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each cast must match the view
        // type that has the id mapped to that slot.
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2],
                (EditText) bindings[3], (EditText) bindings[4], (ImageView) bindings[5],
                (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8],
                (TextView) bindings[9]);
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
