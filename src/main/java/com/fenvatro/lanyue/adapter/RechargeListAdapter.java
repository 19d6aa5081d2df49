/*
 * Lists recharge plans and highlights one selected plan by object identity. setList preselects the
 * first plan of each new list, and convert picks each row's background from that choice. A tap
 * moves the selection, redraws all rows and passes the plan to the owning fragment.
 */
package com.fenvatro.lanyue.adapter;

import android.graphics.Paint;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.bean.RechargeBean;
import com.fenvatro.lanyue.databinding.AdapterVipBinding;
import com.fenvatro.lanyue.ui.vip.VipRechargeFragment;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

// 充值套餐, type 0 包月 / 1 按次; one row is selected at a time
public class RechargeListAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> implements LoadMoreModule {
    private final WeakReference<VipRechargeFragment> fragment;
    /**
     * Compared with ==, since RechargeBean defines no equals. Null means no row is highlighted,
     * which is the state for data passed to the constructor.
     */
    private RechargeBean selected;

    public RechargeListAdapter(List<RechargeBean> data, int type, WeakReference<VipRechargeFragment> fragment) {
        super(R.layout.adapter_vip, data);
        this.fragment = fragment;
    }

    @Override
    public void setList(Collection<? extends RechargeBean> list) {
        // Reset here because the old selection would match no item of a new list. For example, [A,
        // B] makes A highlighted, while an empty or null list clears the selection.
        selected = list == null || list.isEmpty() ? null : list.iterator().next();
        super.setList(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {
        AdapterVipBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.tvName.setText(item.getName());
        binding.tvPrice.setText("¥" + item.getSellPrice());
        binding.tvOriginalPrice.setText("¥" + item.getOriginalPrice());
        // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
        // strike-through.
        binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.getRoot().setBackgroundResource(item == selected ? R.drawable.corner_radius_ff4444_5 : R.drawable.corner_radius_cccccc_5);
        binding.getRoot().setOnClickListener(v -> {
            selected = item;
            // Redraws every row so the previously selected one loses its highlight.
            notifyDataSetChanged();
            if (fragment.get() != null) {
                fragment.get().setRechargeBean(item);
            }
        });
    }
}
