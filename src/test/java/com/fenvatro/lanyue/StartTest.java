/*
 * Launches MainActivity, checks its three bottom tab titles, and waits until the notice ticker
 * shows text and the banner image has loaded. It then renders the whole window into a bitmap and
 * writes it as a PNG. waitUntil and Robolectric's looper shadow drive the main thread so that
 * network answers and animations move forward.
 */
package com.fenvatro.lanyue;

import static com.fenvatro.lanyue.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fenvatro.lanyue.databinding.ActivityMainBinding;
import com.flyco.tablayout.CommonTabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: MyApp and MainActivity against the backend stand-in; saves the screen to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void startsOnMainWithThreeTabsAndLoadsHome() throws Exception {
        MainActivity activity = TestSupport.launch(MainActivity.class);
        // fl_container sits inside the main layout, and findBinding walks up from it to the
        // layout's root to get ActivityMainBinding and its tab field.
        CommonTabLayout tab = ((ActivityMainBinding) DataBindingUtil.findBinding(activity.findViewById(R.id.fl_container))).tab;
        assertEquals(3, tab.getTabCount());
        assertEquals("首页", tab.getTitleView(0).getText().toString());
        assertEquals("会员", tab.getTitleView(1).getText().toString());
        assertEquals("我的", tab.getTitleView(2).getText().toString());

        TextSwitcher notice = activity.findViewById(R.id.ts_noti);
        // Loops until the ticker's current view has non-empty text, meaning the first notice has
        // reached the screen.
        waitUntil(() -> ((TextView) notice.getCurrentView()).getText().length() > 0);
        ImageView banner = activity.findViewById(R.id.iv_tip);
        // The banner has a drawable only once its image load has finished.
        waitUntil(() -> banner.getDrawable() != null);

        // Robolectric's ViewAnimator shadow shows the ticker's filled view every other notice: draw
        // once the filled one is up and its slide-in has played for 400 ms
        View root = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view, which setup has already laid out; a zero size
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        View shown;
        // Each pass records the current view, draws, then advances the clock 400 ms. The loop ends
        // only after a 400 ms advance that kept the same non-empty view showing, so its slide-in
        // has finished.
        do {
            shown = notice.getCurrentView();
            root.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        } while (shown != notice.getCurrentView() || ((TextView) shown).getText().length() == 0);
        // The last draw inside the loop came before the final 400 ms advance, so drawing again
        // captures the finished slide-in.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must exist there for
        // the stream to open.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getAbsolutePath());
    }
}
