/*
 * Shows download records with a checkbox per row. The checked flag lives on each DownloadBean so
 * it survives row recycling, and each tap notifies the owning fragment through a weak reference.
 */
package com.fenvatro.lanyue.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.bean.DownloadBean;
import com.fenvatro.lanyue.databinding.AdapterMyDownloadBinding;
import com.fenvatro.lanyue.ui.my.DownloadListFragment;

import java.lang.ref.WeakReference;
import java.util.List;

// 下载记录, type 0 images / 1 videos
public class DownloadLogAdapter extends BaseQuickAdapter<DownloadBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Weak, so the adapter does not keep the fragment alive. Once the fragment is gone, taps only
     * update the bean.
     */
    private final WeakReference<DownloadListFragment> fragment;

    public DownloadLogAdapter(List<DownloadBean> data, int type, WeakReference<DownloadListFragment> fragment) {
        super(R.layout.adapter_my_download, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadBean item) {
        AdapterMyDownloadBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.cbCheck.setChecked(item.isCheck());
        // An onClick listener, unlike a checked-change listener, is not fired by the setChecked
        // call above, so rebinding a row cannot write stale state back.
        binding.cbCheck.setOnClickListener(v -> {
            item.setCheck(binding.cbCheck.isChecked());
            if (fragment.get() != null) {
                fragment.get().doCheck();
            }
        });
        binding.tvTitle.setText(item.getTitle());
        binding.tvTime.setText(item.getCreateTime());
    }
}
