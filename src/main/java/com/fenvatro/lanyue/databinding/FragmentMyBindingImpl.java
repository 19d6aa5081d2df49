/*
 * Builds the profile screen binding from an inflated tree. mapBindings fills an 18-slot array with
 * the root in slot 0 and seventeen id-tagged views in slots 1 to 17, and the private constructor
 * casts each slot into the matching parent field. The root's tag is then cleared and replaced by
 * this binding, and invalidateAll schedules a rebind. Because the layout declares no variables or
 * observed fields, every hook either refuses input or only clears the dirty flag.
 */
package com.fenvatro.lanyue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvatro.lanyue.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot order here mirrors the parent constructor's parameter order: slots 1 to 7 are the
        // image and six LinearLayout rows, slots 8 to 17 are the text views, and each cast below
        // must agree with that split.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.ll_my_download, 2);
        sViewsWithIds.put(R.id.ll_my_feekback, 3);
        sViewsWithIds.put(R.id.ll_my_msg, 4);
        sViewsWithIds.put(R.id.ll_my_relog, 5);
        sViewsWithIds.put(R.id.ll_my_trans, 6);
        sViewsWithIds.put(R.id.ll_recommend, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.tv_day, 9);
        sViewsWithIds.put(R.id.tv_download_count, 10);
        sViewsWithIds.put(R.id.tv_info, 11);
        sViewsWithIds.put(R.id.tv_money, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_out_day, 14);
        sViewsWithIds.put(R.id.tv_recommend_coount, 15);
        sViewsWithIds.put(R.id.v_recommend, 16);
        sViewsWithIds.put(R.id.v_setting, 17);
    }

    private long mDirtyFlags = -1;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 equals one root slot plus the seventeen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5],
                (LinearLayout) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14],
                (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17]);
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
        // No variable id is recognised, so any value set on this binding is rejected and nothing
        // is stored.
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
