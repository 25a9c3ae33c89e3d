package app.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ads.AdSizeUtils;
import app.rate.dialog.RateDialogFragment;

/**
 * The menu's Rate button opens the rate dialog; five stars lead to the store page, fewer stars to
 * a feedback mail, and the submit button waits for a star.
 */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private MenuActivity menu;

    /** A press and release, as the touch roles of the screens receive it. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View openRateDialog() {
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The menu drops clicks within a second of the last one (the first counts from boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(menu.findViewById(R.id.btnRate));
        RateDialogFragment dialog = (RateDialogFragment) menu.getSupportFragmentManager().findFragmentByTag("rateUsDialogFragment");
        assertNotNull(dialog);
        while (shadowOf(menu).getNextStartedActivity() != null) {
            // only what the dialog starts counts
        }
        return dialog.getView();
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        View dialog = openRateDialog();
        tap(dialog.findViewById(R.id.ln_rate_five));
        tap(dialog.findViewById(R.id.btn_rate));

        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + menu.getPackageName(), store.getDataString());
        assertTrue(AdSizeUtils.getBoolean("KEY_APP_NAME_RATE_MAIN", false));
    }

    @Test
    public void fewerStarsOpenAFeedbackMailAndSubmitWaitsForAStar() {
        View dialog = openRateDialog();
        tap(dialog.findViewById(R.id.btn_rate));
        assertNull(shadowOf(menu).getNextStartedActivity());

        tap(dialog.findViewById(R.id.ln_rate_three));
        tap(dialog.findViewById(R.id.btn_rate));

        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
    }
}
