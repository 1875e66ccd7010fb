/*
 * Covers the terms screen's exits. Accepting with storage permissions granted opens home at once.
 * Accepting without them requests them and opens home only after a grant. Declining finishes the
 * screen with nothing started. A grant, or a result that finds all-files access allowed, stores
 * the string true in shared preferences under the package name, and a later start with that flag
 * set goes straight to home.
 */
package com.teltezo.web.whats.scanner.status.saver;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.teltezo.web.whats.scanner.status.saver.activity.TermsAndCondition;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TermsTest extends AppTest {

    private String flag() {
        // Null until access has been granted; the key is the package name, not a fixed string.
        return app.getSharedPreferences("PREFERENCE_NAME", 0).getString(app.getPackageName(), null);
    }

    /** What Environment.isExternalStorageManager() answers: the all-files access app op. */
    private void storageManager(int mode) {
        // The framework asks about the first external volume, which Robolectric lists only once added.
        ShadowEnvironment.addExternalDir("volume");
        // The mode is set for this app's uid and package together, the pair the query checks.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode("android:manage_external_storage", app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** Clicks the button with the text, as its android:onClick wires it. */
    private static void click(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // getTouchables returns only clickable views that can be touched, so a plain label with
        // the same text is never matched; the first match is clicked and the search stops.
        for (View view : root.getTouchables()) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void acceptWithPermissionsOpensHome() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        TermsAndCondition terms = start(TermsAndCondition.class);
        assertTrue(texts(terms.getWindow().getDecorView()).contains("Terms and Conditions"));
        click(terms, "Accept");
        assertTrue(next(terms) instanceof MainActivity);
        // No permission request was made, because the storage permissions were already held.
        assertNull(shadowOf(terms).getLastRequestedPermission());
    }

    @Test
    public void acceptWithoutPermissionsAsksAndTheGrantStoresTheFlag() {
        TermsAndCondition terms = start(TermsAndCondition.class);
        click(terms, "Accept");
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(terms).getNextStartedActivity().getAction());
        assertEquals(0, shadowOf(terms).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(terms).getLastRequestedPermission().requestedPermissions;
        // Only the two storage permissions are asked for, under request code 0.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, asked);

        // A denial stores nothing and opens nothing.
        terms.onRequestPermissionsResult(0, asked, new int[]{-1, -1});
        assertNull(flag());
        assertNull(shadowOf(terms).peekNextStartedActivity());

        terms.onRequestPermissionsResult(0, asked, new int[]{0, 0});
        assertEquals("true", flag());
        assertTrue(next(terms) instanceof MainActivity);

        // A later start skips the terms.
        TermsAndCondition later = start(TermsAndCondition.class);
        // The stored flag makes the screen finish at once and hand off to home.
        assertTrue(later.isFinishing());
        assertTrue(next(later) instanceof MainActivity);
    }

    @Test
    public void declineClosesTheApp() {
        TermsAndCondition terms = start(TermsAndCondition.class);
        click(terms, "Decline");
        assertTrue(terms.isFinishing());
        assertNull(shadowOf(terms).peekNextStartedActivity());
    }

    @Test
    public void allFilesAccessStoresTheFlag() {
        TermsAndCondition terms = start(TermsAndCondition.class);
        // MODE_ERRORED makes the all-files access check answer false, so the result is refused
        // with a toast and nothing is stored.
        storageManager(AppOpsManager.MODE_ERRORED);
        // Both calls pass the same request and result codes, so the outcome depends only on the
        // app op.
        shadowOf(terms).callOnActivityResult(2296, Activity.RESULT_OK, null);
        assertEquals("Allow permission for storage access!", ShadowToast.getTextOfLatestToast());
        assertNull(flag());
        assertNull(shadowOf(terms).peekNextStartedActivity());

        // With MODE_ALLOWED, the same result now stores the flag and opens home.
        storageManager(AppOpsManager.MODE_ALLOWED);
        shadowOf(terms).callOnActivityResult(2296, Activity.RESULT_OK, null);
        assertEquals("true", flag());
        assertTrue(next(terms) instanceof MainActivity);
    }
}
