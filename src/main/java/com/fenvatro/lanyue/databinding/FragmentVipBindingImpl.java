/*
 * Concrete VIP binding. A static table maps six view ids to slots 1 to 6, and mapBindings fills a
 * seven-slot array in one pass over the tree, with the root in slot 0. The private constructor
 * casts each slot into its matching base field. There are no variables or observables, so
 * setVariable and onFieldChange return false for every input and executeBindings only clears the
 * dirty flag.
 */
package com.fenvatro.lanyue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.fenvatro.lanyue.R;
import com.flyco.tablayout.SlidingTabLayout;

public class FragmentVipBindingImpl extends FragmentVipBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number must match the index cast in the private constructor; changing one side
        // alone would put a view into the wrong field or make the cast fail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_discount, 1);
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.tv_buy, 3);
        sViewsWithIds.put(R.id.tv_guize, 4);
        sViewsWithIds.put(R.id.tv_guize_detail, 5);
        sViewsWithIds.put(R.id.vp, 6);
    }

    private long mDirtyFlags = -1;

    public FragmentVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (SlidingTabLayout) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (ViewPager) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // This sets the dirty bit and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
