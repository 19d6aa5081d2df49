/*
 * Abstract holder for a payment-choice dialog's eleven views: two check boxes, two switches, six
 * text views and a plain view. The concrete subclass finds them once and passes them to the
 * constructor, after which callers read and toggle them through these final fields. Because the
 * fields are final and set only here, adding a view means changing this constructor and the
 * subclass call together.
 */
package com.fenvatro.lanyue.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPayTypeBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbAlipay;

    @NonNull
    public final CheckBox cbWx;

    @NonNull
    public final Switch switchBalance;

    @NonNull
    public final Switch switchCoupon;

    @NonNull
    public final TextView tvCanBalance;

    @NonNull
    public final TextView tvCoupon1;

    @NonNull
    public final TextView tvCouponTime;

    @NonNull
    public final TextView tvCouponTip;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final View vLine6;

    /**
     * Argument order must match the cast order in the subclass constructor. If two neighbours of
     * the same type were swapped there, the code would still compile but bind the wrong view.
     */
    protected DialogPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox cbAlipay, CheckBox cbWx, Switch switchBalance, Switch switchCoupon,
            TextView tvCanBalance, TextView tvCoupon1, TextView tvCouponTime, TextView tvCouponTip,
            TextView tvMoney, TextView tvSave, View vLine6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAlipay = cbAlipay;
        this.cbWx = cbWx;
        this.switchBalance = switchBalance;
        this.switchCoupon = switchCoupon;
        this.tvCanBalance = tvCanBalance;
        this.tvCoupon1 = tvCoupon1;
        this.tvCouponTime = tvCouponTime;
        this.tvCouponTip = tvCouponTip;
        this.tvMoney = tvMoney;
        this.tvSave = tvSave;
        this.vLine6 = vLine6;
    }
}
