/*
 * Binds the home screen tree. mapBindings fills a five-slot array, but the container field comes
 * from slot 0, the root itself, rather than from the id map, so the root must be a LinearLayout or
 * the cast fails. The other four views come from their mapped slots, the root is tagged with this
 * binding, and the rebind cycle only clears the dirty flag because no data is bound.
 */
package com.fenvatro.lanyue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.fenvatro.lanyue.R;
import com.flyco.tablayout.CommonTabLayout;

public class FragmentIndexBindingImpl extends FragmentIndexBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only four ids are mapped because the container is the root and is always found at slot 0
        // without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 1);
        sViewsWithIds.put(R.id.ts_noti, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }

    private long mDirtyFlags = -1;

    public FragmentIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casting slot 0 to LinearLayout ties clytContainer to the root view; if the root
        // element's type in the layout changes, this cast throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (CommonTabLayout) bindings[1],
                (TextSwitcher) bindings[2], (TextView) bindings[3], (ViewPager) bindings[4]);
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
