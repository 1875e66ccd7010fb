/*
 * Checks the launch screen's timed hand-off. The splash starts nothing at first, and once the main
 * looper has idled one second it has started the terms screen, which shows an Accept button. The
 * splash is then finishing while the terms screen stays open.
 */
package com.teltezo.web.whats.scanner.status.saver;

import android.app.Activity;

import com.teltezo.web.whats.scanner.status.saver.activity.TermsAndCondition;
import com.teltezo.web.whats.scanner.status.saver.activity.splash;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void splashOpensTermsAfterOneSecond() {
        splash splash = start(splash.class);
        // Nothing may be started before the looper idles, so the hand-off is shown to wait for the
        // delay.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Activity terms = next(splash);
        assertTrue(splash.isFinishing());
        assertTrue(terms instanceof TermsAndCondition);
        assertTrue(texts(terms.getWindow().getDecorView()).contains("Accept"));
        assertFalse(terms.isFinishing());
    }
}
