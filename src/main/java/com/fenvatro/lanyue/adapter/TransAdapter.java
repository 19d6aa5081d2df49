/*
 * Fills each transaction row with its remark, a signed amount and the creation time.
 */
package com.fenvatro.lanyue.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.bean.TranstationBean;
import com.fenvatro.lanyue.databinding.AdapterTransBinding;

import java.util.List;

// 交易流水, type 0 income / 1 expense
public class TransAdapter extends BaseQuickAdapter<TranstationBean, BaseViewHolder> implements LoadMoreModule {
    public TransAdapter(List<TranstationBean> data) {
        super(R.layout.adapter_trans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TranstationBean item) {
        AdapterTransBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.tvTitle.setText(item.getRemark());
        // Type 0 gets "+" and any other type gets "-", so type 1 with 3.5 shows "-3.5".
        binding.tvMoney.setText((item.getType() == 0 ? "+" : "-") + item.getAmount());
        binding.tvTime.setText(item.getCreateTime());
    }
}
