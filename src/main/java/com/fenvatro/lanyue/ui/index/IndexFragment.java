/*
 * Builds the home screen: a pager of four CommonIndexFragment pages kept in step with a tab bar, a
 * rotating notice ticker, and a welcome title filled from the member-info request. initViews
 * creates the pages and sets up the ticker's switcher. initData then gives the tab bar its four
 * entries and hands the same page list, in the same order, to the pager adapter, and initListener
 * links tab and pager both ways. Notices arrive through the view model in requestData, and the
 * first non-empty delivery starts TimeHandler, which rotates the ticker through noticeBeanList via
 * the shared notiIndex.
 */
package com.fenvatro.lanyue.ui.index;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.adapter.IndexFragmentAdapter;
import com.fenvatro.lanyue.base.BaseFragment;
import com.fenvatro.lanyue.bean.NoticeBean;
import com.fenvatro.lanyue.config.Constant;
import com.fenvatro.lanyue.databinding.FragmentIndexBinding;
import com.fenvatro.lanyue.model.User;
import com.fenvatro.lanyue.service.UserService;
import com.fenvatro.lanyue.utils.IntentUtils;
import com.fenvatro.lanyue.view.IndexTab;
import com.fenvatro.lanyue.viewmodel.CommonViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class IndexFragment extends BaseFragment<CommonViewModel, FragmentIndexBinding> implements ViewSwitcher.ViewFactory {


    /**
     * Page order here is the tab order: indexes 0 to 3 must match the tabs added in initData and
     * the cases in initBG.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    private CommonIndexFragment insFragment;
    private CommonIndexFragment twitterFragment;
    private CommonIndexFragment facebookFragment;
    private CommonIndexFragment youtubeFragment;

    private List<NoticeBean> noticeBeanList;
    private int notiIndex = 0;

    /**
     * Holds the fragment only weakly, so a delayed ticker message waiting in the queue does not
     * keep a destroyed fragment reachable.
     */
    private TimeHandler timeHandler = new TimeHandler(new WeakReference<>(this));

    /**
     * Drives the notice ticker: each message advances notiIndex by one, wraps it, shows that title
     * and posts the next message 2000 ms later.
     */
    public static class TimeHandler extends Handler {

        private WeakReference<IndexFragment> weakReference;

        private TimeHandler(WeakReference<IndexFragment> weakReference) {
            this.weakReference = weakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            // Rotation goes on only while the fragment is alive and not hidden; otherwise no
            // follow-up message is posted and the loop ends. noticeBeanList is assigned before the
            // first message is sent, so it is non-null here.
            if (weakReference.get() != null && !weakReference.get().isHidden()) {
                weakReference.get().notiIndex++;
                // Wraps to the start: with three notices, index 2 becomes 3, which is not below
                // size 3, so it goes back to 0.
                if (weakReference.get().notiIndex >= weakReference.get().noticeBeanList.size()) {
                    weakReference.get().notiIndex = 0;
                }
                weakReference.get().binding.tsNoti.setText(weakReference.get().noticeBeanList.get(weakReference.get().notiIndex).getTitle());
                // Uses the same message code 111 that requestData uses to start the loop.
                sendEmptyMessageDelayed(111, 2000);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initViews(View view) {
        insFragment = CommonIndexFragment.getInstance(Constant.INDEX_TYPE.INS);
        twitterFragment = CommonIndexFragment.getInstance(Constant.INDEX_TYPE.TWITTER);
        facebookFragment = CommonIndexFragment.getInstance(Constant.INDEX_TYPE.FACEBOOK);
        youtubeFragment = CommonIndexFragment.getInstance(Constant.INDEX_TYPE.YOUTUBE);

        fragmentList.add(insFragment);
        fragmentList.add(twitterFragment);
        fragmentList.add(facebookFragment);
        fragmentList.add(youtubeFragment);
        // The switcher builds its child views through makeView, so the factory must be set before
        // any setText call on it.
        binding.tsNoti.setFactory(this);
        // Entry and exit animations play on every setText, so each title change slides in and out.
        Animation animation_slide_in_left = AnimationUtils.loadAnimation(_mActivity, R.anim.notice_in);
        binding.tsNoti.setInAnimation(animation_slide_in_left);
        Animation animation_slide_out_left = AnimationUtils.loadAnimation(_mActivity, R.anim.notice_out);
        binding.tsNoti.setOutAnimation(animation_slide_out_left);
    }

    @Override
    protected void initData() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        IndexTab instagram = new IndexTab("Instagram", R.drawable.icon_instagram_yes, R.drawable.icon_instagram);
        IndexTab twitter = new IndexTab("Twitter", R.drawable.icon_twitter_yes, R.drawable.icon_twitte);
        IndexTab facebook = new IndexTab("Facebook", R.drawable.icon_facebook_yes, R.drawable.icon_facebook);
        IndexTab youtube = new IndexTab("Youtube", R.drawable.icon_youtube_yes, R.drawable.icon_youtube);
        tabs.add(instagram);
        tabs.add(twitter);
        tabs.add(facebook);
        tabs.add(youtube);

        binding.tab.setTabData(tabs);

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the shown page resumed; the other pages
        // stay at the started state.
        IndexFragmentAdapter adapter = new IndexFragmentAdapter(fragmentList, getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.vp.setAdapter(adapter);
    }


    private boolean first = true;

    @Override
    protected void requestData() {
        // The welcome title is requested only when UserService.isLogin() returns 0.
        if (UserService.isLogin() == 0) {
            mInfo();
        }
        // Observes with the fragment as lifecycle owner, so deliveries stop once it is destroyed.
        viewModel.notice().observe(this, new Observer<List<NoticeBean>>() {
            @Override
            public void onChanged(List<NoticeBean> noticeBeans) {
                // With no notices the ticker stays empty and noticeBeanList stays null.
                if (noticeBeans.isEmpty()) {
                    return;
                }
                noticeBeanList = noticeBeans;
                // Shows the title at the current index at once instead of waiting for the first
                // tick.
                binding.tsNoti.setText(noticeBeanList.get(notiIndex).getTitle());
                // The first flag makes a later delivery only swap the list; starting a second
                // handler loop would post two chains of messages and rotate twice as fast.
                if (first) {
                    timeHandler.sendEmptyMessageDelayed(111, 100);
                    first = false;
                }
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Repeats the member-info request each time the fragment becomes visible, so a name
        // changed elsewhere shows on return.
        if (UserService.isLogin() == 0) {
            mInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each analytics page session opens and closes with
        // the fragment's resume cycle.
        MobclickAgent.onPageStart("MainScreen");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    private void mInfo() {
        // The result is delivered on the main thread because the success path writes to a view. A
        // failed request is swallowed, and the title keeps its previous text.
        RxHttp.get("https://api.example/uc/member/info")
                .asResponse(User.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Throwable {
                        binding.tvTitle.setText("欢迎您，" + user.getNickname());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                    }
                });
    }

    @Override
    protected void initListener() {
        // Tab taps move the pager and repaint the background; pager swipes come back through
        // onPageSelected below.
        binding.tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.vp.setCurrentItem(position);
                initBG(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes instead of tapping.
                binding.tab.setCurrentTab(position);
                initBG(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Picks the background for a page: positions 0 and 1 use drawables, and 2 and 3 use fixed
     * colours. Any other position leaves the current background unchanged.
     */
    private void initBG(int position) {
        switch (position) {
            case 0:
                binding.clytContainer.setBackgroundResource(R.drawable.bg_ins);
                break;
            case 1:
                binding.clytContainer.setBackgroundResource(R.drawable.bg_twitter);
                break;
            case 2:
                binding.clytContainer.setBackgroundColor(Color.parseColor("#3C589A"));
                break;
            case 3:
                binding.clytContainer.setBackgroundColor(Color.parseColor("#E33040"));
                break;
        }
    }

    /**
     * Factory for the ticker switcher: each view is a 13sp single-line white label that ends with
     * an ellipsis when the title is too long.
     */
    @Override
    public View makeView() {
        TextView tv = new TextView(_mActivity);
        tv.setTextSize(13f);
        tv.setSingleLine(true);
        tv.setLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setCompoundDrawables(null, null, null, null);
        // 设置点击事件
        tv.setOnClickListener(v -> {
            // notiIndex is read at click time, so the content opened belongs to the title the
            // handler last set. Before any notice has arrived there is nothing to open.
            if (noticeBeanList == null) {
                return;
            }
            // Opens the notice's content in the web screen, using the displayed text as the title.
            IntentUtils.toH5Activity(tv.getText().toString(), null, noticeBeanList.get(notiIndex).getContent());
        });

        return tv;
    }

    /**
     * Returns the LiveData at once and fills it later on the main thread: with the User on success
     * and with null on failure, so observers must handle null.
     */
    public MutableLiveData<User> minfo() {
        MutableLiveData<User> liveData = new MutableLiveData<>();
        RxHttp.get("https://api.example/uc/member/info")
                .asResponse(User.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Throwable {
                        liveData.setValue(user);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        liveData.setValue(null);
                    }
                });
        return liveData;
    }

}
