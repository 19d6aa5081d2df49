/*
 * Shows MessageBean items as rows of the adapter_message layout, filling title, content and
 * creation time through data binding. Implementing LoadMoreModule lets the base adapter append
 * further pages to the list.
 */
package com.fenvatro.lanyue.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.bean.MessageBean;
import com.fenvatro.lanyue.databinding.AdapterMessageBinding;

import java.util.List;

public class UserMessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> implements LoadMoreModule {
    public UserMessageAdapter(List<MessageBean> data) {
        super(R.layout.adapter_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // The row view is a data-binding layout, so this returns its binding and fills it again
        // each time the row is recycled.
        AdapterMessageBinding adapterMessageBinding = DataBindingUtil.bind(helper.itemView);
        adapterMessageBinding.tvTitle.setText(item.getTitle());
        adapterMessageBinding.tvContent.setText(item.getContent());
        adapterMessageBinding.tvDate.setText(item.getCreateTime());
    }
}
