/*
 * Shows one message in full: the MessageBean passed in the launching Intent supplies the title,
 * creation time and content, and the title appears both in the title bar and in the body.
 */
package com.fenvatro.lanyue.ui.my;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.bean.MessageBean;
import com.fenvatro.lanyue.databinding.ActivityMessageDetailBinding;
import com.fenvatro.lanyue.viewmodel.NoViewModel;

public class MessageDetailActivity extends BaseActivity2<NoViewModel, ActivityMessageDetailBinding> {


    private MessageBean messageBean;

    @Override
    protected void initViews() {
        // The Intent must carry extras with a MessageBean under "data"; the lines below read it
        // with no null check.
        messageBean = (MessageBean) getIntent().getExtras().get("data");
        ImmersionBar.setTitleBar(this,binding.llTitle);

        setTitle(binding.llTitle,messageBean.getTitle());
        binding.tvTime.setText(messageBean.getCreateTime());
        binding.tvContent.setText(messageBean.getContent());

        binding.tvTitle.setText(messageBean.getTitle());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

}
