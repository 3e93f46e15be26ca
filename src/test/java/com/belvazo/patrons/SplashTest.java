/*
 * Checks that SplashActivity starts nothing at first, then after its delay finishes itself and
 * opens LoginActivity when logged out, or MainActivity once logIn has stored a session.
 */
package com.belvazo.patrons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belvazo.patrons.Activity.LoginActivity;
import com.belvazo.patrons.Activity.MainActivity;
import com.belvazo.patrons.Activity.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void splashOpensLoginWhenLoggedOutAndMainWhenLoggedIn() {
        assertEquals(LoginActivity.class.getName(), nextAfterSplash());
        TestSupport.logIn("7001", "BZ1001", "0");
        assertEquals(MainActivity.class.getName(), nextAfterSplash());
    }

    private String nextAfterSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing may start at once; the next screen is only posted for later.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Advancing the looper clock by 5 s runs the delayed step without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
