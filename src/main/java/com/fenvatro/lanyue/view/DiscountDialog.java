/*
 * Shows a notice for a discount coupon the user has just received. `newInstance` packs a
 * `DiscountInfoBean` into the fragment arguments. `onCreate` applies a no-title full-screen style,
 * and `onCreateView` reads the bean back and fills the text fields. The close icon and the OK
 * button both dismiss the dialog.
 */
package com.fenvatro.lanyue.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.bean.DiscountInfoBean;
import com.fenvatro.lanyue.databinding.DialogDiscountBinding;

public class DiscountDialog extends DialogFragment {
    /**
     * The bean is stored as a Serializable under the key "data" in the arguments, which the
     * FragmentManager restores when it recreates the fragment, so `onCreateView` can always read
     * it back from there.
     */
    public static DiscountDialog newInstance(DiscountInfoBean discountInfoBean) {
        Bundle args = new Bundle();
        DiscountDialog fragment = new DiscountDialog();
        args.putSerializable("data",discountInfoBean);
        fragment.setArguments(args);
        return fragment;
    }
    private DiscountInfoBean discountInfoBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `setStyle` only takes effect if it is called before the dialog is created, which is why
        // it sits in `onCreate`.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_discount, container, false);
        DialogDiscountBinding binding = DataBindingUtil.bind(rootView);
        // The argument must be non-null, because `getLines()` and `getExpireTime()` are called on
        // it without a check.
        discountInfoBean= (DiscountInfoBean) getArguments().getSerializable("data");
        // The headline embeds `getLines()` inside a fixed message, while `tvNum` below shows the
        // same value on its own.
        binding.tvInfo.setText("成功领取"+discountInfoBean.getLines()+"折优惠码");
        binding.tvTime.setText(discountInfoBean.getExpireTime());
        binding.tvNum.setText(discountInfoBean.getLines());
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvOk.setOnClickListener(v -> dismiss());
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


}
