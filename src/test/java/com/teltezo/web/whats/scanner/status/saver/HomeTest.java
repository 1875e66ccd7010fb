/*
 * Drives the home screen. Each test reaches MainActivity through the splash with the stored
 * preference already set, then clicks cards, drawer items, share, rate or back and checks what is
 * started, shown or finished. Calling offline makes the cards open their screens straight away;
 * without it, a wait dialog holds DirectChat back for two seconds. Storage screens open only after
 * grantStorage and otherwise request the permission. openDrawer asserts the drawer is closed
 * before opening it, so each drawer item must close it before the next call.
 */
package com.teltezo.web.whats.scanner.status.saver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.teltezo.web.whats.scanner.status.saver.activity.DirectChat;
import com.teltezo.web.whats.scanner.status.saver.activity.OpenWhatsApp;
import com.teltezo.web.whats.scanner.status.saver.activity.Privacy;
import com.teltezo.web.whats.scanner.status.saver.activity.StatusSaver;
import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppCleaner;
import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppGallery;
import com.teltezo.web.whats.scanner.status.saver.activity.splash;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import actions.InterstitialCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /** Home as the app reaches it on a later start: the splash, then the terms screen that skips on. */
    private MainActivity home() {
        // Commits "true" under the package name before the splash starts; home() counts on this
        // entry to reach MainActivity in two hops.
        app.getSharedPreferences("PREFERENCE_NAME", 0).edit().putString(app.getPackageName(), "true").commit();
        splash splash = start(splash.class);
        // Gives the splash one second of main-looper time before its next screen is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return (MainActivity) next(next(splash));
    }

    /**
     * Returns what next reports for home after the click, so the card test can open one screen
     * after another from the same home.
     */
    private static Activity open(MainActivity home, int id) {
        home.findViewById(id).performClick();
        return next(home);
    }

    /**
     * Checking for GONE first catches a drawer left open by a previous item.
     */
    private static View openDrawer(MainActivity home) {
        View drawer = home.findViewById(R.id.navigation);
        assertEquals(View.GONE, drawer.getVisibility());
        home.findViewById(R.id.btn_menu).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        return drawer;
    }

    @Test
    public void cardsOpenTheirScreens() {
        // Both calls are needed here: granted storage lets the storage cards open, and offline
        // skips the wait dialog, so each open returns at once.
        grantStorage();
        offline();
        MainActivity home = home();
        assertTrue(open(home, R.id.btn_whatsAppSaver) instanceof StatusSaver);
        assertTrue(open(home, R.id.btn_openWhatsApp) instanceof OpenWhatsApp);
        assertTrue(open(home, R.id.btn_dircetChate) instanceof DirectChat);
        assertTrue(open(home, R.id.btn_whatsappGallery) instanceof WhatsAppGallery);
        assertTrue(open(home, R.id.btn_whatsAppCleaner) instanceof WhatsAppCleaner);
    }

    @Test
    public void withNetworkAWaitDialogShowsForTwoSeconds() {
        // Without offline, the network path is taken.
        MainActivity home = home();
        home.findViewById(R.id.btn_dircetChate).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertTrue(texts(wait.getWindow().getDecorView()).contains("Please wait..."));
        // At 1999 ms the dialog is still up and nothing has started; the next millisecond
        // dismisses it and starts DirectChat.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(home).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertFalse(wait.isShowing());
        assertTrue(next(home) instanceof DirectChat);
        // An interstitial that fails to show still lets the screen it held back open.
        new InterstitialCallback(home, home, new Intent(home, Privacy.class)).onAdDisplayFailed(null, null);
        assertTrue(next(home) instanceof Privacy);
    }

    @Test
    public void storageScreensAskForPermissionFirst() {
        // Storage is not granted, so three cards and three drawer items each request the
        // permission instead of opening a screen.
        offline();
        MainActivity home = home();
        int[] ids = {R.id.btn_whatsAppSaver, R.id.btn_whatsappGallery, R.id.btn_whatsAppCleaner,
                R.id.btn_statusSave, R.id.btnGallery, R.id.btn_cleaner};
        ShadowActivity.PermissionsRequest previous = null;
        for (int id : ids) {
            home.findViewById(id).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
            // A new request object per click shows every entry point asked afresh; all of them use
            // the same request code.
            assertNotSame(previous, request);
            assertEquals(102, request.requestCode);
            previous = request;
        }
        // The only thing started is the system's permission dialog.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        // Nothing else is queued after that one intent.
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Real pixels for the header's icon.
    public void drawerItemsCloseItAndOpenTheScreens() {
        grantStorage();
        offline();
        MainActivity home = home();
        Bitmap icon = ((BitmapDrawable) ((ImageView) home.findViewById(R.id.header_menu)).getDrawable()).getBitmap();
        // The icon's top-left pixel must differ from layout1's background colour, so the header is
        // not a plain fill of that colour there.
        assertNotEquals(((ColorDrawable) home.findViewById(R.id.layout1).getBackground()).getColor(), icon.getPixel(0, 0));
        // items has one more entry than screens: header_menu closes the drawer but starts nothing,
        // which the final null check confirms.
        int[] items = {R.id.btn_statusSave, R.id.btn_whatsOpen, R.id.btn_directChatMenu, R.id.btnGallery, R.id.btn_cleaner, R.id.header_menu};
        Class<?>[] screens = {StatusSaver.class, OpenWhatsApp.class, DirectChat.class, WhatsAppGallery.class, WhatsAppCleaner.class};
        for (int i = 0; i < items.length; i++) {
            View drawer = openDrawer(home);
            home.findViewById(items[i]).performClick();
            assertEquals(View.GONE, drawer.getVisibility());
            // Each of the first five screens is read right away, so the started-activity queue is
            // empty by the end of the loop.
            if (i < screens.length) {
                assertTrue(screens[i].isInstance(next(home)));
            }
        }
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void privacyShowsAndGoesBack() {
        MainActivity home = home();
        openDrawer(home);
        Activity privacy = open(home, R.id.privacy);
        assertTrue(privacy instanceof Privacy);
        assertTrue(texts(privacy.getWindow().getDecorView()).contains("Privacy Policy"));
        privacy.findViewById(R.id.btn_back).performClick();
        // btn_back finishes Privacy rather than starting another screen.
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void shareSendsTheStoreLink() {
        MainActivity home = home();
        View drawer = openDrawer(home);
        home.findViewById(R.id.share).performClick();
        assertEquals(View.GONE, drawer.getVisibility());
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebPage() {
        MainActivity home = home();
        View drawer = openDrawer(home);
        home.findViewById(R.id.rate_us).performClick();
        assertEquals(View.GONE, drawer.getVisibility());
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The first attempt uses the market: scheme.
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), market.getData());

        // No app takes market: links; only a browser takes the https page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // checkActivities(true) makes starting an intent that nothing resolves fail; with only the
        // https intent resolvable, the second click must fall back to the web page.
        shadowOf(app).checkActivities(true);
        openDrawer(home);
        home.findViewById(R.id.rate_us).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(web.getData(), started.getData());
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity home = home();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Do you want to exit?"));
        // Cancel dismisses the dialog and leaves home running.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // Exit in the drawer goes through the same dialog.
        View drawer = openDrawer(home);
        home.findViewById(R.id.exitApp).performClick();
        assertEquals(View.GONE, drawer.getVisibility());
        Dialog again = ShadowDialog.getLatestDialog();
        // The drawer's exit builds a new dialog instance, and its exit button finishes home.
        assertTrue(again != dialog && again.isShowing());
        again.findViewById(R.id.exit).performClick();
        assertFalse(again.isShowing());
        assertTrue(home.isFinishing());
    }
}
