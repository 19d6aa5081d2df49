/*
 * Shows a paged list of RelogBean records in a pull-to-refresh list under a fixed title. initData
 * fetches page pageNum and hands it to updateList. Pull-to-refresh sets pageNum to 1, and
 * load-more increments it before calling initData again, so the same method serves the first load,
 * refresh and paging.
 */
package com.fenvatro.lanyue.ui.my;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.adapter.RelogAdapter;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.bean.RelogBean;
import com.fenvatro.lanyue.databinding.ActivityTransListBinding;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.List;

public class RelogActivity extends BaseActivity2<UserViewModel, ActivityTransListBinding> {

    /**
     * Created with the field, so it exists whichever of initViews or initListener runs first.
     */
    private RelogAdapter relogAdapter = new RelogAdapter(new ArrayList<>());

    private QMUIDialog delDialog;

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this,binding.llTitle);

        setTitle(binding.llTitle,"充值记录");

        binding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvList.setAdapter(relogAdapter);
    }

    @Override
    protected void initData() {
        // finishRefresh is called here rather than in updateList, so the pull indicator stops
        // after every result, load-more ones included.
        viewModel.re_log(pageNum, pageSize).observe(this, list -> {
            binding.mrv.finishRefresh();
            updateList(list);
        });
    }

    @Override
    protected void initListener() {
        relogAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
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
                // Resetting to 1 makes updateList replace the old items rather than append to
                // them.
                pageNum = 1;
                initData();
            }
        });
    }

    /**
     * Builds and shows a two-button confirm dialog. The positive action closes it and then passes
     * id to doDel; the cancel action only closes it.
     */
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

    /**
     * Page 1 replaces the items and later pages append. A page shorter than pageSize, for example
     * 4 items with pageSize 10, turns load-more off, and a full page turns it back on.
     */
    private void updateList(List<RelogBean> list) {
        relogAdapter.getLoadMoreModule().loadMoreComplete();
        if (pageNum == 1) {
            relogAdapter.setList(list);
        } else {
            relogAdapter.addData(list);
        }

        if (list.size() < pageSize) {
            relogAdapter.getLoadMoreModule().setEnableLoadMore(false);
        } else {
            relogAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    private void doDel(int id) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trans_list;
    }
}
