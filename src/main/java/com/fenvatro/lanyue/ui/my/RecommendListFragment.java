/*
 * One paged list tab whose content depends on the "type" argument: 0 uses RecommendAdapter, 1 uses
 * RecordLogAdapter and 2 uses CashLogAdapter, each with its own loader. getInstance stores the
 * type and getBundle reads it back. initViews, requestData and the refresh listener then branch on
 * it to pick the adapter and loader. Pages are counted with the inherited pageNum and pageSize.
 * Pull-to-refresh resets to page 1 and reaching the end requests the next page. Each result goes
 * through an update method that replaces or appends items and switches further loading on or off.
 */
package com.fenvatro.lanyue.ui.my;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.adapter.CashLogAdapter;
import com.fenvatro.lanyue.adapter.RecommendAdapter;
import com.fenvatro.lanyue.adapter.RecordLogAdapter;
import com.fenvatro.lanyue.base.BaseFragment;
import com.fenvatro.lanyue.bean.CashBean;
import com.fenvatro.lanyue.bean.RecommendBean;
import com.fenvatro.lanyue.bean.RecordBean;
import com.fenvatro.lanyue.databinding.FragmentRecommendListBinding;
import com.fenvatro.lanyue.service.UserService;
import com.fenvatro.lanyue.viewmodel.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

public class RecommendListFragment extends BaseFragment<CommonViewModel, FragmentRecommendListBinding> {

    /**
     * Set from the arguments in getBundle. Any value other than 0, 1 or 2 leaves every adapter
     * null and loads nothing.
     */
    private int type;

    /**
     * Only the adapter matching type is created and the other two stay null, so each loader must
     * call only its own update method.
     */
    private RecommendAdapter recommendAdapter;
    private RecordLogAdapter recordLogAdapter;
    private CashLogAdapter cashLogAdapter;

    /**
     * The type travels in the argument Bundle so it survives the system recreating the fragment
     * through its no-arg constructor.
     */
    public static RecommendListFragment getInstance(int type) {
        RecommendListFragment sf = new RecommendListFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        sf.setArguments(b);
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.mrv.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // When logged out, the refresh indicator is only stopped so it does not keep
                // spinning. When logged in, the page counter goes back to 1 so the update method
                // replaces the list.
                if (UserService.isLogin() == 0) {
                    pageNum = 1;
                    if (type == 0) {
                        recommendList();
                    } else if (type == 1) {
                        recordList();
                    } else if (type == 2) {
                        cashList();
                    }
                } else {
                    binding.mrv.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // initViews and requestData both branch on type, so this read must happen before them.
        type = getArguments().getInt("type");
    }

    @Override
    protected void initViews(View view) {
        binding.rvList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));

        if (type == 0) {
            recommendAdapter = new RecommendAdapter(new ArrayList<>());
            // Each load-more bumps pageNum before loading, so the next result arrives with pageNum
            // above 1 and is appended.
            recommendAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    pageNum++;
                    recommendList();
                }
            });
            binding.rvList.setAdapter(recommendAdapter);
        } else if (type == 1) {
            recordLogAdapter = new RecordLogAdapter(new ArrayList<>());
            recordLogAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    pageNum++;
                    recordList();
                }
            });
            binding.rvList.setAdapter(recordLogAdapter);
        } else if (type == 2) {
            cashLogAdapter = new CashLogAdapter(new ArrayList<>());
            cashLogAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    pageNum++;
                    cashList();
                }
            });
            binding.rvList.setAdapter(cashLogAdapter);
        }
    }

    @Override
    protected void requestData() {
        if (type == 0) {
            recommendList();
        } else if (type == 1) {
            recordList();
        } else if (type == 2) {
            cashList();
        }
    }


    /**
     * Each call observes a fresh LiveData for the current pageNum, and the observer passes the
     * list straight to updateRecommendList.
     */
    private void recommendList() {
        viewModel.recommendList(pageNum, pageSize).observe(this, new Observer<List<RecommendBean>>() {
            @Override
            public void onChanged(List<RecommendBean> recommendBeans) {
                updateRecommendList(recommendBeans);
            }
        });
    }

    private void recordList() {
        viewModel.recordList(pageNum, pageSize).observe(this, list -> {
            updateRecordList(list);
        });
    }

    private void cashList() {
        viewModel.cashList(pageNum, pageSize).observe(this, list -> {
            updateCashList(list);
        });
    }

    /**
     * Called for both refresh and load-more results, so it stops both indicators. Page 1 replaces
     * the adapter's items and later pages append. With pageSize 10, a page of 10 items keeps
     * load-more on, while a page of 7 marks the end of the list and turns it off.
     */
    private void updateRecommendList(List<RecommendBean> list) {
        binding.mrv.finishRefresh();
        recommendAdapter.getLoadMoreModule().loadMoreComplete();
        if (pageNum == 1) {
            recommendAdapter.setList(list);
        } else {
            recommendAdapter.addData(list);
        }
        if (list.size() < pageSize) {
            recommendAdapter.getLoadMoreModule().setEnableLoadMore(false);
        } else {
            recommendAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    /**
     * Same paging rule as updateRecommendList, applied to record entries.
     */
    private void updateRecordList(List<RecordBean> list) {
        binding.mrv.finishRefresh();
        recordLogAdapter.getLoadMoreModule().loadMoreComplete();
        if (pageNum == 1) {
            recordLogAdapter.setList(list);
        } else {
            recordLogAdapter.addData(list);
        }

        if (list.size() < pageSize) {
            recordLogAdapter.getLoadMoreModule().setEnableLoadMore(false);
        } else {
            recordLogAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }

    }


    /**
     * Same paging rule as updateRecommendList, applied to cash entries.
     */
    private void updateCashList(List<CashBean> list) {
        binding.mrv.finishRefresh();
        cashLogAdapter.getLoadMoreModule().loadMoreComplete();
        if (pageNum == 1) {
            cashLogAdapter.setList(list);
        } else {
            cashLogAdapter.addData(list);
        }
        if (list.size() < pageSize) {
            cashLogAdapter.getLoadMoreModule().setEnableLoadMore(false);
        } else {
            cashLogAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }
}
