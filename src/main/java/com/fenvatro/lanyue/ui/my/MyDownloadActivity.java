/*
 * Shows the user's downloads as two swipeable tabs, each a DownloadListFragment built with type 0
 * or 1. The pager and its tab strip are wired in initData, while initViews only sets up the title
 * bar.
 */
package com.fenvatro.lanyue.ui.my;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.adapter.IndexFragmentAdapter;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.databinding.ActivityMyDownloadBinding;
import com.fenvatro.lanyue.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadActivity extends BaseActivity2<UserViewModel, ActivityMyDownloadBinding> {

    private DownloadListFragment imageFragment;
    private DownloadListFragment videoFragment;

    @Override
    protected void initViews() {
        ImmersionBar.setTitleBar(this,binding.llTitle);

        setTitle(binding.llTitle,"我的下载");

    }

    @Override
    protected void initData() {
        ArrayList<Fragment> list = new ArrayList<>();
        List<String> data = new ArrayList<>();
        data.add("图片");
        data.add("视频");

        // Fragment order must match the title order in data: index 0 pairs with the first title
        // and index 1 with the second.
        imageFragment = DownloadListFragment.getInstance(0);
        videoFragment = DownloadListFragment.getInstance(1);

        list.add(imageFragment);
        list.add(videoFragment);

        String[] titles = new String[data.size()];
        data.toArray(titles);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page in the resumed state;
        // the other page is held at STARTED.
        binding.vp.setAdapter(new IndexFragmentAdapter(list, getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));

        binding.tab.setViewPager(binding.vp, titles);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_download;
    }
}
