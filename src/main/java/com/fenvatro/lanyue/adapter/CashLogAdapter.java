/*
 * Fills each withdrawal row with its amount, a status label and the creation time as given.
 */
package com.fenvatro.lanyue.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.bean.CashBean;
import com.fenvatro.lanyue.databinding.AdapterCashBinding;

import java.util.List;

// 提现记录
public class CashLogAdapter extends BaseQuickAdapter<CashBean, BaseViewHolder> implements LoadMoreModule {
    public CashLogAdapter(List<CashBean> data) {
        super(R.layout.adapter_cash, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashBean item) {
        // bind returns the binding already attached to a recycled row, or creates one.
        AdapterCashBinding binding = DataBindingUtil.bind(helper.itemView);
        // A double prints with its decimal part, e.g. 50.0 becomes "50.0元".
        binding.tvMoney.setText(item.getWithdrawAmount() + "元");
        // 0 is 审核中 and 1 is 已到账. Any other value, such as 2, is 已拒绝.
        binding.tvStatus.setText(item.getStatus() == 0 ? "审核中" : item.getStatus() == 1 ? "已到账" : "已拒绝");
        binding.tvTime.setText(item.getCreateTime());
    }
}
