/*
 * Checks the home screen of MainActivity under Robolectric: the notice ticker filled from the
 * shared test server, the banner and background for each of the four platform pages, and the
 * greeting. The home fragment is fragments[0] of MainActivity, and its binding and page list are
 * read by reflection through field(). One test empties the server's notice list in place and
 * restores it in a finally block, so the other tests still see the notices.
 */
package com.fenvatro.lanyue.ui.index;

import static com.fenvatro.lanyue.TestSupport.SERVER;
import static com.fenvatro.lanyue.TestSupport.field;
import static com.fenvatro.lanyue.TestSupport.launch;
import static com.fenvatro.lanyue.TestSupport.loggedIn;
import static com.fenvatro.lanyue.TestSupport.started;
import static com.fenvatro.lanyue.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvatro.lanyue.AppTest;
import com.fenvatro.lanyue.MainActivity;
import com.fenvatro.lanyue.R;
import com.fenvatro.lanyue.databinding.FragmentIndexBinding;
import com.fenvatro.lanyue.model.User;
import com.fenvatro.lanyue.ui.common.H5Activity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    private static IndexFragment home(MainActivity main) {
        return (IndexFragment) ((Fragment[]) field(main, "fragments"))[0];
    }

    @Test
    public void noticesRotateAndOpenInH5() {
        FragmentIndexBinding binding = field(home(launch(MainActivity.class)), "binding");
        // Robolectric's ViewAnimator shadow fills the second child with each notice in turn
        TextView ticker = (TextView) binding.tsNoti.getChildAt(1);
        // Waits until the first notice has arrived from the server.
        waitUntil(() -> ticker.getText().length() > 0);
        String first = ticker.getText().toString();
        // Advancing the main looper by 2100 ms must bring a different notice into the ticker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNotEquals(first, ticker.getText().toString());
        ticker.performClick();
        // The click opens H5Activity with the shown notice as title and inside the content.
        Intent h5 = started();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(ticker.getText().toString(), h5.getStringExtra("title"));
        assertTrue(h5.getStringExtra("content").contains(ticker.getText()));
    }

    @Test
    public void withoutNoticesTheTickerStaysEmptyAndOpensNothing() {
        // field returns the server's live list, so clearing it removes every notice for this
        // launch.
        List<Object> notices = field(SERVER, "notices");
        List<Object> all = new ArrayList<>(notices);
        notices.clear();
        try {
            MainActivity main = launch(MainActivity.class);
            TextView ticker = (TextView) ((FragmentIndexBinding) field(home(main), "binding")).tsNoti.getChildAt(1);
            // A click before the data arrives and one after it must both open nothing.
            ticker.performClick();
            ImageView banner = ((List<Fragment>) field(home(main), "fragmentList")).get(0).getView().findViewById(R.id.iv_tip);
            // The loaded banner shows the page's requests have run; 500 ms more of wall time gives
            // the notice answer room to arrive before the second click.
            waitUntil(() -> banner.getDrawable() instanceof BitmapDrawable);
            long answered = System.currentTimeMillis() + 500;
            waitUntil(() -> System.currentTimeMillis() > answered);
            ticker.performClick();
            assertEquals("", ticker.getText().toString());
            assertNull(started());
        } finally {
            // The notices go back even if an assertion fails, because SERVER is shared with other
            // tests.
            notices.addAll(all);
        }
    }

    @Test
    public void eachPlatformShowsItsBannerAndTabAndPagerFollowEachOther() {
        MainActivity main = launch(MainActivity.class);
        FragmentIndexBinding binding = field(home(main), "binding");
        int[] colors = {0xC13584, 0x1DA1F2, 0x3C589A, 0xE33040};
        // Going from the last tab to the first checks that each tab click moves the pager to the
        // same index.
        for (int i = 3; i >= 0; i--) {
            ((android.view.ViewGroup) binding.tab.getChildAt(0)).getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, binding.vp.getCurrentItem());
            ImageView banner = ((List<Fragment>) field(home(main), "fragmentList")).get(i).getView().findViewById(R.id.iv_tip);
            waitUntil(() -> banner.getDrawable() instanceof BitmapDrawable);
            Bitmap picture = ((BitmapDrawable) banner.getDrawable()).getBitmap();
            // Each channel of the banner pixel must lie halfway between the colour and white,
            // rounded down. For 0xC13584, the shift gives 0x609AC2, the mask clears bits carried
            // in from the next channel to give 0x601A42, and adding 0x808080 gives 0xE09AC2.
            assertEquals((colors[i] >> 1 & 0x7F7F7F) + 0x808080, picture.getPixel(1, 1) & 0xFFFFFF);
        }
        // The loop ends on page 0, whose container background is the bg_ins drawable; page 2
        // instead gets a plain colour equal to colors[2].
        assertEquals(R.drawable.bg_ins, shadowOf(binding.clytContainer.getBackground()).getCreatedFromResId());
        binding.vp.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Moving the pager moves the tab too.
        assertEquals(2, binding.tab.getCurrentTab());
        assertEquals(Color.parseColor("#3C589A"), ((ColorDrawable) binding.clytContainer.getBackground()).getColor());
    }

    @Test
    public void greetingShowsTheNickname() {
        User user = loggedIn();
        FragmentIndexBinding binding = field(home(launch(MainActivity.class)), "binding");
        // The greeting follows the logged-in user's nickname once it loads.
        waitUntil(() -> binding.tvTitle.getText().toString().equals("欢迎您，" + user.getNickname()));
    }
}
