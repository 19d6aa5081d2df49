/*
 * Hosts three fragments in one container and switches between them from a bottom tab bar.
 * initViews fills the tab titles and adds every fragment up front, hiding all but the first. The
 * tab listener then hides the fragment at current and shows the one at the tapped position, so
 * fragments are never recreated and keep their state.
 */
package com.fenvatro.lanyue;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenvatro.lanyue.base.BaseActivity2;
import com.fenvatro.lanyue.databinding.ActivityMainBinding;
import com.fenvatro.lanyue.ui.index.IndexFragment;
import com.fenvatro.lanyue.ui.my.MyFragment;
import com.fenvatro.lanyue.ui.vip.VipFragment;
import com.fenvatro.lanyue.view.IndexTab;
import com.fenvatro.lanyue.viewmodel.NoViewModel;

import java.util.ArrayList;

/**
 * Bottom tabs 首页 / 会员 / 我的, each holding one fragment; only the selected one is shown.
 */
public class MainActivity extends BaseActivity2<NoViewModel, ActivityMainBinding> {

    /**
     * The order must match the tab titles in initViews, because a tab's position indexes this
     * array.
     */
    private final Fragment[] fragments = {new IndexFragment(), new VipFragment(), new MyFragment()};
    /**
     * Index of the visible fragment. It starts at 0 because initViews leaves fragments[0] shown.
     */
    private int current;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : new String[]{"首页", "会员", "我的"}) {
            tabs.add(new IndexTab(title, 0, 0));
        }
        binding.tab.setTabData(tabs);
        // commitNow attaches all three fragments before any tab callback can hide or show them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragments[0])
                .add(R.id.fl_container, fragments[1]).hide(fragments[1])
                .add(R.id.fl_container, fragments[2]).hide(fragments[2])
                .commitNow();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        binding.tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                getSupportFragmentManager().beginTransaction().hide(fragments[current]).show(fragments[position]).commit();
                current = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
