/*
 * Paged list of download records for one type, with multi-select deletion. downloadList requests
 * the page given by pageNum, and updateList either replaces or appends; load-more advances pageNum
 * and pull-to-refresh resets it to 1. Selection lives on each DownloadBean and is mirrored into
 * checkIds by checkAll or doCheck, which also colour the delete button. Deleting sends checkIds
 * and reloads from the first page.
 */
package com.fenvatro.lanyue.ui.my;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.adapter.DownloadLogAdapter;
import com.fenvatro.lanyue.base.BaseFragment;
import com.fenvatro.lanyue.bean.DownloadBean;
import com.fenvatro.lanyue.databinding.FragmentDownloadListBinding;
import com.fenvatro.lanyue.service.UserService;
import com.fenvatro.lanyue.utils.DialogUtils;
import com.fenvatro.lanyue.viewmodel.CommonViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DownloadListFragment extends BaseFragment<CommonViewModel, FragmentDownloadListBinding> {

    /**
     * Record type passed in through getInstance and forwarded to every list and delete request.
     */
    private int type;
    private DownloadLogAdapter downloadLogAdapter;

    /**
     * IDs of the selected records; because this is a set, a record added twice is held once.
     */
    private Set<Integer> checkIds = new HashSet<>();


    /**
     * Stores the type in the arguments so it survives the system recreating the fragment.
     */
    public static DownloadListFragment getInstance(int type) {
        DownloadListFragment fragment = new DownloadListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // Reads the arguments rather than the passed bundle. initViews hands type to the adapter,
        // so this must run before it.
        type = getArguments().getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_download_list;
    }

    @Override
    protected void initViews(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        binding.rvList.setLayoutManager(linearLayoutManager);

        // The adapter gets a weak reference to this fragment rather than a strong one.
        downloadLogAdapter = new DownloadLogAdapter(new ArrayList<DownloadBean>(), type, new WeakReference<DownloadListFragment>(this));
        downloadLogAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Increments before requesting, so updateList sees a page number above 1 and appends.
            pageNum++;
            downloadList();
        });
        binding.rvList.setAdapter(downloadLogAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void requestData() {
        downloadList();
    }

    private void downloadList() {
        viewModel.downloadList(pageNum, pageSize, type).observe(this, new Observer<List<DownloadBean>>() {
            @Override
            public void onChanged(List<DownloadBean> list) {
                updateList(list);
            }
        });
    }

    private void updateList(List<DownloadBean> list) {
        // Ends both the refresh spinner and the load-more footer, whichever action made the
        // request.
        binding.mrv.finishRefresh();
        downloadLogAdapter.getLoadMoreModule().loadMoreComplete();
        if (pageNum == 1) {
            downloadLogAdapter.setList(list);
        } else {
            downloadLogAdapter.addData(list);
        }
        // A short page means the end of the data: with pageSize 10, a page of 7 disables
        // load-more, while a full page of 10 keeps it on.
        if (list.size() < pageSize) {
            downloadLogAdapter.getLoadMoreModule().setEnableLoadMore(false);
        } else {
            downloadLogAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }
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
                // Refresh reloads only when UserService.isLogin() returns 0; otherwise the spinner
                // is stopped so it does not keep spinning.
                if (UserService.isLogin() == 0) {
                    pageNum = 1;
                    downloadList();
                } else {
                    binding.mrv.finishRefresh();
                }
            }
        });

        binding.tvCheck.setOnClickListener(view -> {
            // The checkbox state decides the direction, so each tap flips between selecting all
            // and clearing all, and the label swaps with it.
            if (binding.cbCheckAll.isChecked()) {
                binding.tvCheck.setText("全选");
                binding.cbCheckAll.setChecked(false);
                checkAll(false);
            } else {
                binding.tvCheck.setText("反选");
                binding.cbCheckAll.setChecked(true);
                checkAll(true);
            }
        });

        binding.tvDel.setOnClickListener(view -> {
            if (checkIds.size() > 0) {
                // Each delivery from the delete request shows the dialog and reloads page 1.
                viewModel.delDownload(checkIds, type).observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        tipDialog = DialogUtils.getSuclDialog(_mActivity, "删除成功", true);
                        tipDialog.show();
                        // Reloads from page 1 after the delete succeeds, so the list is replaced;
                        // the deleted IDs are no longer selected.
                        checkIds.clear();
                        binding.tvDel.setBackgroundResource(R.drawable.corner_radius_cccccc_5);
                        pageNum = 1;
                        requestData();
                    }
                });
            } else {
                // No request is sent when nothing is selected.
                tipDialog = DialogUtils.getFailDialog(_mActivity, "至少选择一个删除", true);
                tipDialog.show();
            }
        });
    }

    /**
     * Sets every loaded record's flag, redraws the list and rebuilds checkIds from scratch. The
     * delete button turns red when anything is selected and grey otherwise.
     */
    public void checkAll(boolean isCheck) {
        for (DownloadBean log : downloadLogAdapter.getData()) {
            log.setCheck(isCheck);
        }
        downloadLogAdapter.notifyDataSetChanged();
        checkIds.clear();
        for (DownloadBean log : downloadLogAdapter.getData()) {
            if (log.isCheck()) {
                checkIds.add(log.getId());
            } else {
                checkIds.remove(log.getId());
            }
        }
        if (checkIds.size() > 0) {
            binding.tvDel.setBackgroundResource(R.drawable.corner_radius_ff4444_5);
        } else {
            binding.tvDel.setBackgroundResource(R.drawable.corner_radius_cccccc_5);
        }
    }

    /**
     * Syncs checkIds from the loaded records without clearing it first: checked IDs are added and
     * unchecked ones removed, while IDs of records not in the adapter data stay in the set.
     */
    public void doCheck() {
        for (DownloadBean log : downloadLogAdapter.getData()) {
            if (log.isCheck()) {
                checkIds.add(log.getId());
            } else {
                checkIds.remove(log.getId());
            }
        }
        if (checkIds.size() > 0) {
            binding.tvDel.setBackgroundResource(R.drawable.corner_radius_ff4444_5);
        } else {
            binding.tvDel.setBackgroundResource(R.drawable.corner_radius_cccccc_5);
        }
    }
}
