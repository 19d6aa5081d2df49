/*
 * Fills each recharge-order row with the plan name, the amount in 元, the paid status and the
 * creation time.
 */
package com.fenvatro.lanyue.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.bean.RelogBean;
import com.fenvatro.lanyue.databinding.AdapterRelogBinding;

import java.util.List;

// 充值记录
public class RelogAdapter extends BaseQuickAdapter<RelogBean, BaseViewHolder> implements LoadMoreModule {
    public RelogAdapter(List<RelogBean> data) {
        super(R.layout.adapter_relog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelogBean item) {
        AdapterRelogBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.tvTitle.setText(item.getRechargeName());
        // For example, 30.0 shows as "30.0元".
        binding.tvMoney.setText(item.getAmount() + "元");
        // Only status 1 counts as paid. 0 or any other value reads 未支付.
        binding.tvStatus.setText(item.getStatus() == 1 ? "已支付" : "未支付");
        binding.tvTime.setText(item.getCreateTime());
    }
}
