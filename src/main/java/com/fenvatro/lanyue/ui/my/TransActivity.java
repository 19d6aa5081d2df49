/*
 * Shows a paged list of transaction records with pull-to-refresh and load-more. initData requests
 * the page given by pageNum and pageSize and hands the result to updateList. Load-more increments
 * pageNum first, while pull-to-refresh resets it to 1. updateList replaces the list on page 1,
 * appends on later pages, and switches load-more off once a page comes back short. A confirm
 * dialog can pass a record id on to doDel.
 */
package com.fenvatro.lanyue.ui.my;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.adapter.TransAdapter;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.bean.TranstationBean;
import com.fenvatro.lanyue.databinding.ActivityTransListBinding;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.List;

public class TransActivity extends BaseActivity2<UserViewModel, ActivityTransListBinding> {
    /**
     * Starts empty so it can be attached in initViews before any page arrives.
     */
    private TransAdapter transAdapter = new TransAdapter(new ArrayList<>());
    private QMUIDialog delDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trans_list;
    }

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, binding.llTitle);
        setTitle(binding.llTitle, "交易流水");

        binding.rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvList.setAdapter(transAdapter);
    }

    @Override
    protected void initData() {
        viewModel.transation_record(pageNum, pageSize).observe(this, it -> {
            // The refresh indicator is stopped on every result, including results that a load-more
            // request asked for.
            binding.mrv.finishRefresh();
            updateList(it);
        });
    }

    @Override
    protected void initListener() {
        transAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Incremented before the request so it asks for the next page, and so updateList
            // appends instead of replacing.
            pageNum++;
            initData();
        });

        binding.mrv.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int offset) {

            }

            @Override
            public void onMoveRefreshView(int offset) {

            }

            @Override
            public void onRefresh() {
                // Back to the first page, so updateList replaces the adapter's items instead of
                // appending.
                pageNum = 1;
                initData();
            }
        });
    }

    private void showDelDialog(int id) {
        delDialog = new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("确定要删除此消息？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();

                        doDel(id);
                    }
                })
                .create();
        delDialog.show();
    }

    private void doDel(int id){
    }

    private void updateList(List<TranstationBean> list) {
        // Clears the load-more loading state before the enable flag is decided below.
        transAdapter.getLoadMoreModule().loadMoreComplete();
        if (pageNum == 1)
            transAdapter.setList(list);
        else
            transAdapter.addData(list);
        // A page shorter than pageSize ends paging. With a pageSize of 10, 7 items disable
        // load-more and 10 keep it on. An empty page also disables it.
        if (list.size() < pageSize) {
            transAdapter.getLoadMoreModule().setEnableLoadMore(false);
        } else {
            transAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }
}
