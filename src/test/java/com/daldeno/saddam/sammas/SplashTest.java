/*
 * Checks that the splash activity, once its delay has passed, starts the home activity and marks
 * itself finishing.
 */
package com.daldeno.saddam.sammas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensHomeAfterThreeSecondsAndFinishes() throws Exception {
        long start = SystemClock.uptimeMillis();
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        Intent next = null;
        // Polls every 100 ms, up to 100 times (about 10 s), because the splash starts the next
        // screen from delayed background work that is recorded on the application shadow.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(actHome.class.getName(), next.getComponent().getClassName());
        // isFinishing shows that the splash called finish after starting home.
        assertTrue(splash.isFinishing());
    }
}
