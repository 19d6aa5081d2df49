/*
 * Shows the About screen with a title bar and a fixed version text.
 */
package com.fenvatro.lanyue.ui.common;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.databinding.ActivityAboutBinding;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

/**
 * @Desc 关于我们
 */
public class AboutActivity extends BaseActivity2<UserViewModel, ActivityAboutBinding> {
    @Override
    protected void initViews() {
        // Pads the title bar below the status bar before the title is set.
        ImmersionBar.setTitleBar(this, binding.llTitle);
        setTitle(binding.llTitle, "关于我们");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        // The version is a literal rather than read from the package. It matches the string
        // SettingActivity compares against when checking for updates.
        binding.tvVersion.setText("1.0.0");
    }

    @Override
    protected void initListener() {

    }
}
