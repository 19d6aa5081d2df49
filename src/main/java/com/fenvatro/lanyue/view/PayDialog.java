/*
 * Shows the payment options for one recharge item and collects the user's choices into a single
 * `PayBean`. A discount coupon can be offered if one is passed in. The two checkboxes act as a
 * radio pair that sets the pay type. Flipping the coupon or balance switch posts
 * `GET_PAY_MONEY_EVENT` with the same `PayBean`, and the main-thread subscriber writes the
 * returned amount into `tvMoney`. The confirm button posts `PAY_EVENT`. EventBus registration
 * opens in `onCreate` and closes in `onDismiss`, so results reach the dialog only while it is
 * shown.
 */
package com.fenvatro.lanyue.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.bean.DiscountInfoBean;
import com.fenvatro.lanyue.bean.RechargeBean;
import com.fenvatro.lanyue.bean.req.PayBean;
import com.fenvatro.lanyue.databinding.DialogPayTypeBinding;
import com.fenvatro.lanyue.event.UserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayDialog extends DialogFragment {
    /**
     * The recharge item is stored under "data" and the optional discount under "data2". A null
     * discount hides every coupon row in `onCreateView`.
     */
    public static PayDialog newInstance(RechargeBean rechargeBean, DiscountInfoBean discountInfoBean) {
        Bundle args = new Bundle();
        PayDialog fragment = new PayDialog();
        args.putSerializable("data",rechargeBean);
        args.putSerializable("data2",discountInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    private RechargeBean rechargeBean;
    private DiscountInfoBean discountInfoBean;
    /**
     * This single instance is mutated by every listener and sent in every event, so a receiver
     * always sees the latest pay type and both switch flags together.
     */
    private PayBean payBean;
    /**
     * Kept as a field because the event subscriber needs it after `onCreateView` returns.
     */
    private DialogPayTypeBinding binding;
    private boolean useCoupon=false;
    private double total;//原价
    private double discountAmount;//优惠

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in `onDismiss`.
        EventBus.getDefault().register(this);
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
        View rootView = inflater.inflate(R.layout.dialog_pay_type, container, false);
        binding = DataBindingUtil.bind(rootView);
        // The recharge item must be present, since `getId()` and `getSellPrice()` are read without
        // a null check.
        rechargeBean= (RechargeBean) getArguments().getSerializable("data");
        discountInfoBean= (DiscountInfoBean) getArguments().getSerializable("data2");
        // The five coupon views are shown or hidden together, so the layout never shows a
        // half-visible coupon section.
        if (discountInfoBean!=null){
            binding.tvCoupon1.setVisibility(View.VISIBLE);
            binding.switchCoupon.setVisibility(View.VISIBLE);
            binding.vLine6.setVisibility(View.VISIBLE);
            binding.tvCouponTime.setVisibility(View.VISIBLE);
            binding.tvCouponTip.setVisibility(View.VISIBLE);
            binding.tvCouponTip.setText("您有"+discountInfoBean.getLines()+"折优惠可用");
            binding.tvCouponTime.setText("有效期至"+discountInfoBean.getExpireTime());
        }else {
            binding.tvCoupon1.setVisibility(View.GONE);
            binding.switchCoupon.setVisibility(View.GONE);
            binding.vLine6.setVisibility(View.GONE);
            binding.tvCouponTime.setVisibility(View.GONE);
            binding.tvCouponTip.setVisibility(View.GONE);
        }
        // Built fresh on each view creation, with `settingId` taken from the recharge item's id.
        payBean=new PayBean();
        payBean.setSettingId(rechargeBean.getId());
        // A balance of zero or below gets the no-balance text. The balance switch itself stays
        // visible in both cases.
        if (MyApp.instance.getAccountBean().getBalance()<=0){
            binding.tvCanBalance.setText("没有可用余额");
        }else {
            binding.tvCanBalance.setText("可用返现余额"+MyApp.instance.getAccountBean().getBalance()+"元");
        }
        // "0" is the default pay type, matching the wx box that is checked a few lines below.
        payBean.setPayType("0");
        binding.tvMoney.setText(rechargeBean.getSellPrice()+"");
        total= rechargeBean.getSellPrice();
        // Only a check acts. When one box unchecks the other, the other listener receives false
        // and does nothing, so the pair never loops.
        binding.cbAlipay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.cbWx.setChecked(false);
                payBean.setPayType("1");
            }
        });
        binding.cbWx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                payBean.setPayType("0");
                binding.cbAlipay.setChecked(false);
            }
        });
        // Tapping anywhere on the root view closes the dialog.
        binding.getRoot().setOnClickListener(v->{
           dismiss();
        });
        // This runs after both listeners are attached, so the wx listener fires: it sets type "0"
        // and unchecks alipay, giving a consistent starting state.
        binding.cbWx.setChecked(true);
        binding.switchCoupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
              // The coupon switch drives `useDiscountRecord`, while the balance switch below
              // drives `useDiscount`.
              payBean.setUseDiscountRecord(b);
              EventBus.getDefault().post(new UserEvent.GET_PAY_MONEY_EVENT(payBean));
            }
        });
        binding.switchBalance.setOnCheckedChangeListener((buttonView, isChecked) -> {
            payBean.setUseDiscount(isChecked);
            EventBus.getDefault().post(new UserEvent.GET_PAY_MONEY_EVENT(payBean));
        });
        // Confirming only posts the event; the dialog stays open until something dismisses it.
        binding.tvSave.setOnClickListener(v -> {
            EventBus.getDefault().post(new UserEvent.PAY_EVENT(payBean));
        });
        return rootView;
    }

    /**
     * Runs on the main thread, so the binding can be written directly. The result string replaces
     * the initial sell price.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent.GET_PAY_MONEY_RESULT_EVENT event) {
            binding.tvMoney.setText(event.getResult());
    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Unregistering before `super.onDismiss` stops any further results from reaching this
        // dialog.
        EventBus.getDefault().unregister(this);
        super.onDismiss(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


}
