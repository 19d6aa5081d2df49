/*
 * Lists the recharge options of one type, 0 or 1, in a three-column grid and remembers the
 * selected one for VipFragment's buy button. The type comes from the arguments set in getInstance.
 * requestData loads the options, hands them to RechargeListAdapter and selects the first one. The
 * adapter receives the type and a weak reference to this fragment. getRechargeBean returns null
 * until a non-empty list arrives or setRechargeBean is called.
 */
package com.fenvatro.lanyue.ui.vip;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.adapter.RechargeListAdapter;
import com.fenvatro.lanyue.base.BaseFragment;
import com.fenvatro.lanyue.bean.RechargeBean;
import com.fenvatro.lanyue.databinding.FragmentRechargeListBinding;
import com.fenvatro.lanyue.view.RechargeListItemDecoration;
import com.fenvatro.lanyue.viewmodel.CommonViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VipRechargeFragment extends BaseFragment<CommonViewModel, FragmentRechargeListBinding> {
    //type:充值类型 0：包月 1：按次
    private int type;
    private List<RechargeBean> rechargeBeanList;
    private RechargeListAdapter rechargeListAdapter;
    private RechargeBean rechargeBean;
    /**
     * Passing the type through arguments rather than a field keeps it when the system re-creates
     * the fragment, since arguments are restored with it.
     */
    public static VipRechargeFragment getInstance(int type){
        VipRechargeFragment vipRechargeFragment = new VipRechargeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        vipRechargeFragment.setArguments(bundle);
        return vipRechargeFragment;
    }
    @Override
    protected void getBundle(Bundle bundle) {
        // initViews passes type to the adapter, so this must run before initViews.
        type = getArguments().getInt("type");
    }
    @Override
    protected void initViews(View v) {
        // Vertical scrolling is turned off on the grid, so the grid does not scroll on its own.
        binding.rvList.setLayoutManager(new GridLayoutManager(_mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvList.addItemDecoration(new RechargeListItemDecoration(_mActivity));
        rechargeListAdapter = new RechargeListAdapter(new ArrayList<RechargeBean>(),type,new WeakReference<>(this));
        binding.rvList.setAdapter(rechargeListAdapter);
    }
    @Override
    protected void initData() {

    }
    @Override
    protected void initListener() {

    }
    @Override
    protected void requestData() {
        // The lambda parameter shadows the field, so the field is written through this.
        viewModel.rechargeType(type).observe(this, rechargeBeanList -> {
            this.rechargeBeanList = rechargeBeanList;
            rechargeListAdapter.setList(this.rechargeBeanList);
            // the first item is selected by default
            if (this.rechargeBeanList != null && !this.rechargeBeanList.isEmpty()) {
                setRechargeBean(this.rechargeBeanList.get(0));
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_list;
    }

    public RechargeBean getRechargeBean() {
        return rechargeBean;
    }

    public void setRechargeBean(RechargeBean rechargeBean) {
        this.rechargeBean = rechargeBean;
    }
}
