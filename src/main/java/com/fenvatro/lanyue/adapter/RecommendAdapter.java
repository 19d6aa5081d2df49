/*
 * Fills each invitation row with the invited user's avatar, name, creation time and download
 * count.
 */
package com.fenvatro.lanyue.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.bean.RecommendBean;
import com.fenvatro.lanyue.databinding.AdapterMyRecommendBinding;
import com.fenvatro.lanyue.utils.ImageUtils;

import java.util.List;

// 我的邀请
public class RecommendAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> implements LoadMoreModule {
    public RecommendAdapter(List<RecommendBean> data) {
        super(R.layout.adapter_my_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        // Reuses the binding already attached to a recycled row, or creates one.
        AdapterMyRecommendBinding binding = DataBindingUtil.bind(helper.itemView);
        // Image loading is delegated to ImageUtils with the adapter's context.
        ImageUtils.showAvatar(getContext(), binding.ivAvatar, item.getSubordinateAvatar());
        binding.tvName.setText(item.getSubordinateName());
        binding.tvTime.setText(item.getCreateTime());
        // Appending "" turns the int into text. Passing the int alone would be read as a string
        // resource id.
        binding.tvCount.setText(item.getDownCount() + "");
    }
}
