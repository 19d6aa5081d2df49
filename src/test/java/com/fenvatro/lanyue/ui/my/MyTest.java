/*
 * Covers the My tab of MainActivity and the screens it opens: downloads, messages, invitations,
 * promotion poster, withdrawal, and transaction and recharge records. Each test builds its data on
 * the test server through api() with the app's current token, often by having a logged-in user
 * invite new registrations. It then opens the screen and waits for its lists or texts to match.
 * Paged lists show 15 rows first, more() loads the next page, and the tests then expect load-more
 * to be off. Entries opened while logged out lead to LoginActivity.
 */
package com.fenvatro.lanyue.ui.my;

import static com.fenvatro.lanyue.TestSupport.api;
import static com.fenvatro.lanyue.TestSupport.click;
import static com.fenvatro.lanyue.TestSupport.close;
import static com.fenvatro.lanyue.TestSupport.field;
import static com.fenvatro.lanyue.TestSupport.launch;
import static com.fenvatro.lanyue.TestSupport.launchStarted;
import static com.fenvatro.lanyue.TestSupport.loggedIn;
import static com.fenvatro.lanyue.TestSupport.register;
import static com.fenvatro.lanyue.TestSupport.started;
import static com.fenvatro.lanyue.TestSupport.text;
import static com.fenvatro.lanyue.TestSupport.type;
import static com.fenvatro.lanyue.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvatro.lanyue.AppTest;
import com.fenvatro.lanyue.MainActivity;
import com.fenvatro.lanyue.MyApp;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.bean.AccountBean;
import com.fenvatro.lanyue.bean.DownloadBean;
import com.fenvatro.lanyue.bean.MessageBean;
import com.fenvatro.lanyue.databinding.ActivityMainBinding;
import com.fenvatro.lanyue.model.User;
import com.fenvatro.lanyue.ui.common.FeedbackActivity;
import com.fenvatro.lanyue.ui.common.SettingActivity;
import com.fenvatro.lanyue.ui.user.InfoActivity;
import com.fenvatro.lanyue.ui.user.LoginActivity;
import com.fenvatro.lanyue.ui.user.MessageActivity;
import com.fenvatro.lanyue.utils.DateUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyTest extends AppTest {

    /** A logged-in account that invited some others (5.0 cash-back and 5 downloads each). */
    private static User inviter(int invitees) {
        // Each registration uses this user's recommend code, so it counts as one invitee.
        User user = loggedIn();
        for (int i = 0; i < invitees; i++) {
            register(user.getRecommendCode());
        }
        return user;
    }

    private static JSONObject call(String path, String json) {
        // Calls the server as the logged-in user, with the token the app currently holds.
        return api(path, json, MyApp.instance.getToken());
    }

    private static BaseQuickAdapter<?, ?> list(View root) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.rv_list)).getAdapter();
    }

    /** Loads the next page as scrolling to the end would. */
    private static void more(BaseQuickAdapter<?, ?> adapter, int size) {
        // Putting the load-more module into loading requests the next page.
        adapter.getLoadMoreModule().loadMoreToLoading();
        // size is the expected total after the page arrives, not the number it adds.
        waitUntil(() -> adapter.getData().size() == size);
    }

    private static void withdraw(CashActivity cash, String amount) {
        type(cash, R.id.et_money, amount);
        click(cash, R.id.tv_save);
    }

    private static MainActivity myTab() {
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) ((ActivityMainBinding) field(main, "binding")).tab.getChildAt(0)).getChildAt(2).performClick();
        // The third tab (index 2) is the My page; idling lets its fragment view attach before the
        // tests read it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void myPageShowsTheAccountAndItsEntriesNeedALogin() {
        // Logged out, an entry leads to LoginActivity.
        click(myTab(), R.id.ll_my_download);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        User user = inviter(1);
        // The avatar URL is set on the server before the tab opens.
        call("uc/member/info/change", "{\"avatarUrl\":\"" + com.fenvatro.lanyue.TestSupport.SERVER.url() + "/media/banner1.png\"}");
        MainActivity main = myTab();
        // the account and the profile come from two requests
        waitUntil(() -> text(main, R.id.tv_recommend_coount).equals("1") && text(main, R.id.tv_name).equals(user.getNickname()));
        // For this account tv_day shows 0 and tv_out_day is hidden.
        assertEquals("0", text(main, R.id.tv_day));
        assertEquals(View.GONE, main.findViewById(R.id.tv_out_day).getVisibility());
        assertEquals("15", text(main, R.id.tv_count));
        // One invitee gives 5 downloads and 5.0 cash-back, as inviter describes.
        assertEquals("5", text(main, R.id.tv_download_count));
        assertEquals("5.0", text(main, R.id.tv_money));
        waitUntil(() -> ((ImageView) main.findViewById(R.id.iv_avatar)).getDrawable() != null);
        int[] entries = {R.id.v_setting, R.id.iv_avatar, R.id.v_recommend, R.id.ll_my_download, R.id.ll_my_msg,
                R.id.ll_my_feekback, R.id.ll_recommend};
        Class<?>[] screens = {SettingActivity.class, InfoActivity.class, MyRemmendActivity.class, MyDownloadActivity.class,
                MessageActivity.class, FeedbackActivity.class, DoRecommendActivity.class};
        // Each entry, tapped in order, starts the screen at the same index of screens.
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void vipDaysCountToTheExpiry() throws Exception {
        MainActivity main = myTab();
        MyFragment my = (MyFragment) ((Fragment[]) field(main, "fragments"))[2];
        AccountBean vip = new AccountBean();
        // An account with status 1 expiring 10 days ahead is put into the fragment and shown
        // through initAccountUI, both by reflection, so no server account is involved.
        vip.setStatus(1);
        vip.setExpireTime(new SimpleDateFormat(DateUtil.FORMAT_YMDHMS).format(new Date(System.currentTimeMillis() + 10 * 86400000L)));
        java.lang.reflect.Field account = MyFragment.class.getDeclaredField("accountBean");
        account.setAccessible(true);
        account.set(my, vip);
        Method show = MyFragment.class.getDeclaredMethod("initAccountUI");
        show.setAccessible(true);
        show.invoke(my);
        // An expiry 10 × 86400000 ms ahead shows as "10" days.
        assertEquals("10", text(main, R.id.tv_day));
        assertEquals(vip.getExpireTime() + "到期", text(main, R.id.tv_out_day));
    }

    @Test
    public void myDownloadsPageSelectAndDelete() {
        inviter(2);
        // Sixteen type-3 downloads give the video list one row more than its first page of 15.
        for (int i = 0; i < 16; i++) {
            call("uc/file/download", "{\"downloadType\":3,\"url\":\"https://twitter.com/a/status/" + i + "\",\"resolution\":\"720\"}");
        }
        MyDownloadActivity downloads = launch(MyDownloadActivity.class);
        ((androidx.viewpager.widget.ViewPager) downloads.findViewById(R.id.vp)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The video list is the pager's second page, selected above.
        DownloadListFragment videos = field(downloads, "videoFragment");
        View root = videos.getView();
        BaseQuickAdapter<?, ?> adapter = list(root);
        waitUntil(() -> adapter.getData().size() == 15);
        more(adapter, 16);
        // With all 16 rows loaded there is no further page.
        assertFalse(adapter.getLoadMoreModule().isEnableLoadMore());

        click(downloads, R.id.tv_del);
        // Deleting with nothing selected is refused.
        close("至少选择一个删除");
        // tv_check selects all 16 rows and reads "反选"; a second tap clears the selection.
        root.findViewById(R.id.tv_check).performClick();
        assertEquals("反选", text(root, R.id.tv_check));
        assertEquals(16, ((java.util.Set<?>) field(videos, "checkIds")).size());
        root.findViewById(R.id.tv_check).performClick();
        assertEquals(0, ((java.util.Set<?>) field(videos, "checkIds")).size());
        RecyclerView rows = root.findViewById(R.id.rv_list);
        // One row's checkbox selects just that record.
        rows.getChildAt(0).findViewById(R.id.cb_check).performClick();
        assertEquals(1, ((java.util.Set<?>) field(videos, "checkIds")).size());
        root.findViewById(R.id.tv_del).performClick();
        close("删除成功");
        // the list is reloaded from page 1: it shows what the server still holds, not the page-2 state
        List<Object> left = call("uc/member/download/record/page", "{\"pageNum\":1,\"pageSize\":20,\"downloadType\":1}")
                .getJSONArray("data").stream().map(row -> ((JSONObject) row).getInteger("id")).collect(Collectors.toList());
        // 15 of the 16 remain on the server.
        assertEquals(15, left.size());
        // The adapter's ids must match the server's first page, in the same order.
        waitUntil(() -> adapter.getData().stream().map(row -> (Object) ((DownloadBean) row).getId()).collect(Collectors.toList()).equals(left));
    }

    @Test
    public void messagesPageAndOpenTheirDetail() {
        // Sixteen invitees produce the messages listed here.
        inviter(16);
        MessageActivity messages = launch(MessageActivity.class);
        BaseQuickAdapter<?, ?> adapter = list(messages.getWindow().getDecorView());
        waitUntil(() -> adapter.getData().size() == 15);
        // The second page brings the total to 17.
        more(adapter, 17);
        assertFalse(adapter.getLoadMoreModule().isEnableLoadMore());
        ((RecyclerView) messages.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        // Tapping a row opens MessageDetailActivity with that message's title, time and content.
        MessageDetailActivity detail = (MessageDetailActivity) launchStarted();
        MessageBean first = (MessageBean) adapter.getData().get(0);
        assertEquals(first.getTitle(), text(detail, R.id.tv_title));
        assertEquals(first.getCreateTime(), text(detail, R.id.tv_time));
        assertEquals(first.getContent(), text(detail, R.id.tv_content));
    }

    @Test
    public void invitationsShowTheSummaryListsAndTheWayToWithdraw() {
        User user = inviter(16);
        MyRemmendActivity invites = launch(MyRemmendActivity.class);
        waitUntil(() -> text(invites, R.id.tv_recommend_coount).equals("16"));
        // 16 invitees × 5.0 cash-back = 80.0, and 16 × 5 downloads = 80.
        assertEquals("80.0", text(invites, R.id.tv_money));
        assertEquals("80", text(invites, R.id.tv_download_count));
        ViewPager pages = invites.findViewById(R.id.vp);
        for (int i = 0; i < 3; i++) {
            pages.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            BaseQuickAdapter<?, ?> adapter = list(((Fragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(i)).getView());
            // Pages 0 and 1 hold 15 rows on their first page; page 2 has none.
            int size = i == 2 ? 0 : 15;
            // a short page (the empty one too) ends load-more once it has arrived
            waitUntil(() -> adapter.getData().size() == size && adapter.getLoadMoreModule().isEnableLoadMore() == (size == 15));
            if (i == 0) {
                // Only page 0 loads further; its second page brings it to 16 rows.
                more(adapter, 16);
            }
        }
        click(invites, R.id.tv_recommend);
        assertEquals(DoRecommendActivity.class.getName(), started().getComponent().getClassName());
        // While the user has no aliAccount and realName, tv_cash opens CashStatusActivity, whose
        // button leads to InfoActivity.
        click(invites, R.id.tv_cash);
        CashStatusActivity status = (CashStatusActivity) launchStarted();
        assertEquals("立即前往", text(status, R.id.tv_save));
        click(status, R.id.tv_save);
        assertEquals(InfoActivity.class.getName(), started().getComponent().getClassName());

        // Setting both on the app's user alone is enough for tv_cash to open CashActivity.
        user.setAliAccount("ali@example.com");
        user.setRealName("张三");
        MyApp.instance.setUser(user);
        click(invites, R.id.tv_cash);
        assertEquals(CashActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void promotionQrCodeCarriesTheRecommendCodeAndThePosterIsSaved() throws Exception {
        User user = loggedIn();
        DoRecommendActivity promote = launch(DoRecommendActivity.class);
        // The QR code is read with ZXing from the image view's pixels.
        Bitmap qr = ((BitmapDrawable) ((ImageView) promote.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // It encodes the promotion prefix with the recommend code as a query parameter.
        assertEquals(user.getPromotionPrefix() + "?recommendCode=" + user.getRecommendCode(), link);

        click(promote, R.id.tv_save);
        close("保存成功");
        // Saving the poster ends with a media-scanner broadcast for a non-empty file.
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(new File(scan.getData().getPath()).length() > 0);
    }

    @Test
    public void withdrawalIsCheckedAgainstLimitsAndBalance() {
        User user = inviter(1);
        // The payout account is set both on the server and on the app's user before the screen
        // opens.
        call("uc/member/info/change", "{\"aliAccount\":\"ali@example.com\",\"realName\":\"张三\"}");
        user.setAliAccount("ali@example.com");
        user.setRealName("张三");
        MyApp.instance.setUser(user);
        CashActivity cash = launch(CashActivity.class);
        assertEquals("ali@example.com(张三)", text(cash, R.id.tv_ali));
        // One invitee gives a 5.0 balance, and 200.0 is the limit for one withdrawal.
        waitUntil(() -> text(cash, R.id.tv_cash_tip).equals("您当前可提5.0元") && text(cash, R.id.tv_tip).contains("最高提现200.0元"));
        // The refusals come in order: an empty amount, an amount that is not a number, more than
        // 200, and more than the 5.0 balance.
        withdraw(cash, "");
        close("请输入提现金额");
        withdraw(cash, ".");
        close("请输入正确的提现金额");
        withdraw(cash, "300");
        close("单次提现金额不能超过200元");
        withdraw(cash, "100");
        close("余额不足");
        // 3 passes every check: the screen closes, a status screen opens and the server holds one
        // withdrawal record.
        withdraw(cash, "3");
        waitUntil(cash::isFinishing);
        CashStatusActivity status = (CashStatusActivity) launchStarted();
        assertEquals("提现申请已提交，请耐心等待", text(status, R.id.tv_info));
        assertEquals(1, call("uc/member/withdraw/record/page", "{\"pageNum\":1,\"pageSize\":10}").getJSONArray("data").size());
    }

    @Test
    public void transactionAndRechargeRecordsPage() {
        MainActivity out = myTab();
        // Logged out, both record rows lead to LoginActivity.
        for (int row : new int[]{R.id.ll_my_trans, R.id.ll_my_relog}) {
            click(out, row);
            assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        }
        inviter(16);
        // One order is placed so the recharge list has a single unpaid row.
        call("uc/pay/order", "{\"settingId\":1,\"payType\":\"1\"}");
        MainActivity main = myTab();
        click(main, R.id.ll_my_trans);
        TransActivity trans = (TransActivity) launchStarted();
        BaseQuickAdapter<?, ?> adapter = list(trans.getWindow().getDecorView());
        waitUntil(() -> adapter.getData().size() == 15);
        more(adapter, 16);
        ((QMUIPullRefreshLayout) trans.findViewById(R.id.mrv)).setToRefreshDirectly();
        // The pull-to-refresh reloads from page 1, so the list drops back to 15 rows.
        waitUntil(() -> adapter.getData().size() == 15);

        click(main, R.id.ll_my_relog);
        RelogActivity recharges = (RelogActivity) launchStarted();
        BaseQuickAdapter<?, ?> orders = list(recharges.getWindow().getDecorView());
        waitUntil(() -> orders.getData().size() == 1);
        // The order's row shows "未支付" as its status.
        assertEquals("未支付", text(((RecyclerView) recharges.findViewById(R.id.rv_list)).getChildAt(0), R.id.tv_status));
    }
}
