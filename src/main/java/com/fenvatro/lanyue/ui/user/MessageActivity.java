/*
 * Paged list of the user's messages. initData asks the ViewModel for page pageNum of size
 * pageSize, and the load-more listener increments pageNum and calls initData again. updateList
 * replaces the list on page 1 and appends on later pages, and turns load-more off when a page
 * comes back short. Tapping a row opens its detail screen.
 */
package com.fenvatro.lanyue.ui.user;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.adapter.UserMessageAdapter;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.bean.MessageBean;
import com.fenvatro.lanyue.databinding.ActivityMessageBinding;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity2<UserViewModel, ActivityMessageBinding> {

    /**
     * Starts empty; updateList fills it.
     */
    private UserMessageAdapter userMessageAdapter = new UserMessageAdapter(new ArrayList<>());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        //透明状态栏
        ImmersionBar.setTitleBar(this, binding.llTitle);
        setTitle(binding.llTitle, "消息");

        binding.rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvList.setAdapter(userMessageAdapter);
    }

    @Override
    protected void initData() {
        // Uses pageNum and pageSize as they stand, so this method is also the loader for later
        // pages.
        viewModel.message_list(pageNum, pageSize).observe(this, messageBeans -> {
            updateList(messageBeans);
        });
    }

    @Override
    protected void initListener() {
        userMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                IntentUtils.toMessageDetailActivity(userMessageAdapter.getData().get(position));
            }
        });

        // pageNum is advanced before loading, so initData fetches the next page.
        userMessageAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum++;
            initData();
        });
    }

    private QMUIDialog delDialog;

    //显示删除弹窗
    private void showDelDialog(final int id) {
        // Cancel only closes the dialog; confirm closes it and then passes the id to doDel.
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

    private void doDel(int id) {

    }

    private void updateList(List<MessageBean> tlist){
        // Ends the current load-more state before the adapter data changes.
        userMessageAdapter.getLoadMoreModule().loadMoreComplete();
        // Page 1 replaces the rows, so a first load never keeps old entries; later pages are
        // appended.
        if (pageNum==1){
            userMessageAdapter.setList(tlist);
        }else {
            userMessageAdapter.addData(tlist);
        }
        // With pageSize 10, a page of 7 turns load-more off; a full page of 10 keeps it on, and if
        // the next page is empty, 0 < 10 turns it off.
        if (tlist.size() < pageSize) {
            userMessageAdapter.getLoadMoreModule().setEnableLoadMore(false);
        } else {
            userMessageAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }

    }



}
