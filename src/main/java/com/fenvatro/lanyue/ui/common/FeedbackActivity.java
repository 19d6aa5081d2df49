/*
 * Collects feedback text and optional contact details and submits them through CommonViewModel. An
 * empty content field shows a failure dialog and stops. Otherwise the LiveData returned by the
 * view model delivers the server reply, which is shown in a success dialog. Dismissing that dialog
 * closes the screen.
 */
package com.fenvatro.lanyue.ui.common;

import androidx.lifecycle.Observer;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.databinding.ActivityFeedbackBinding;
import com.fenvatro.lanyue.utils.DialogUtils;
import com.fenvatro.lanyue.utils.StringUtils;
import com.fenvatro.lanyue.viewmodel.CommonViewModel;

/**
 * @Desc 意见反馈
 */
public class FeedbackActivity extends BaseActivity2<CommonViewModel, ActivityFeedbackBinding> {
    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this, binding.llTitle);
        setTitle(binding.llTitle, "意见反馈");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.tvSubmit.setOnClickListener(v -> {
            // Only the content is checked, so an empty contact field is sent as an empty string.
            if (StringUtils.isEmpty(binding.etContent.getText().toString())) {
                tipDialog = DialogUtils.getFailDialog(this, "请输入反馈内容", true);
                tipDialog.show();
                return;
            }
            // Each tap that passes the check registers another observer, tied to this activity's
            // lifecycle.
            viewModel.feedback(binding.etContent.getText().toString(), binding.etContact.getText().toString()).observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    tipDialog = DialogUtils.getSuclDialog(FeedbackActivity.this, s, true);
                    // The screen closes only once the dialog goes away, so the user sees the reply
                    // first.
                    tipDialog.setOnDismissListener(dialog -> finish());
                    tipDialog.show();
                }
            });
        });

    }
}
