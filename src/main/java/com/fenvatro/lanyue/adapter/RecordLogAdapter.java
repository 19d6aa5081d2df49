/*
 * Fills each cash-back row with its remark, amount and creation time, reusing the adapter_trans
 * layout that TransAdapter also binds.
 */
package com.fenvatro.lanyue.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.bean.RecordBean;
import com.fenvatro.lanyue.databinding.AdapterTransBinding;

import java.util.List;

// 返现记录
public class RecordLogAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> implements LoadMoreModule {
    public RecordLogAdapter(List<RecordBean> data) {
        super(R.layout.adapter_trans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {
        // Reuses the binding already attached to a recycled row, or creates one.
        AdapterTransBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.tvTitle.setText(item.getRemark());
        // The sign is fixed, unlike in TransAdapter, so 5.0 shows as "+5.0".
        binding.tvMoney.setText("+" + item.getAmount());
        binding.tvTime.setText(item.getCreateTime());
    }
}
