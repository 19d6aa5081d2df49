/*
 * Keeps the phone EditText in two-way sync with the mobile phone of the User in the view model's
 * user LiveData; the code and password fields are only mapped. Setting a model, a LiveData change
 * or invalidateAll sets a flag bit and requests a rebind. executeBindings writes the phone text
 * and, on a full rebind, attaches the inverse listener that copies typed text back onto the User.
 */
package com.fenvatro.lanyue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.fenvatro.lanyue.BR;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.model.User;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

public class ActivityForgetBindingImpl extends ActivityForgetBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot indexes from 1 to 5 must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_code, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_pwd, 3);
        sViewsWithIds.put(R.id.tv_login, 4);
        sViewsWithIds.put(R.id.tv_send_code, 5);
    }

    /**
     * Copies edited phone text onto the current User's mobile phone only when the model, its
     * LiveData and the LiveData's value are all non-null; otherwise the edit is lost. It does not
     * call setValue.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            UserViewModel viewModel = mViewModel;
            User viewModelUserGetValue = viewModel != null && viewModel.user != null ? viewModel.user.getValue() : null;
            if (viewModelUserGetValue != null) {
                viewModelUserGetValue.setMobilePhone(callbackArg_0);
            }
        }
    };

    /**
     * 0x1 marks a user LiveData change, 0x2 a new model and 0x4 a full invalidate; -1 sets every
     * bit at construction.
     */
    private long mDirtyFlags = -1;

    public ActivityForgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityForgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the user LiveData.
        super(bindingComponent, root, 1, (EditText) bindings[1], (EditText) bindings[2],
                (EditText) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both masks below, so the text is set and the watcher is attached.
            mDirtyFlags = 0x4L;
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
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((UserViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UserViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x2 causes only the text rebind, not a second watcher attachment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the user LiveData; returning true makes the base class request a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and reset under the lock so that bits set during this bind are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserViewModel viewModel = mViewModel;
        // For example, a LiveData change sets 0x1, and 0x1 & 0x7 is nonzero, so the phone text is
        // rewritten from the current User, or cleared if that User is null.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<User> u = viewModel != null ? viewModel.user : null;
            // Rebinds observer slot 0 to the current LiveData, or unregisters it when the model or
            // its LiveData is null.
            updateLiveDataRegistration(0, u);
            User user = u != null ? u.getValue() : null;
            TextViewBindingAdapter.setText(etPhone, user != null ? user.getMobilePhone() : null);
        }
        // Runs only with the 0x4 bit, after the text above is set, so the first fill does not pass
        // back through the listener.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(etPhone, null, null, null, etPhoneandroidTextAttrChanged);
        }
    }
}
