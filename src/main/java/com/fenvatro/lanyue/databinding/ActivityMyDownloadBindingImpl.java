/*
 * Finds the title bar, tab strip and pager by id and passes them to ActivityMyDownloadBinding. No
 * variables or observed fields exist, so setVariable and onFieldChange always return false, and a
 * binding pass only clears the dirty flag. Any connection between the tabs and the pager has to be
 * set up outside this binding.
 */
package com.fenvatro.lanyue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.fenvatro.lanyue.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ActivityMyDownloadBindingImpl extends ActivityMyDownloadBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three ids take slots 1 to 3, and slot 0 holds the root, hence the 4 slots requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.vp, 3);
    }

    /**
     * Starting with every bit set keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1;

    public ActivityMyDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityMyDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (SlidingTabLayout) bindings[2],
                (ViewPager) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root once its previous tag is cleared, then invalidateAll
        // schedules the first pass.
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
