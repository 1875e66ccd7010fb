/*
 * Tests the direct-chat and web-client screens, each reached the way a returning user gets there:
 * terms screen, then home, then a card tap. The direct-chat tests fill the number and message
 * fields, press send and inspect the intent the screen tried to start. They cover the package
 * choice, the composed send address, validation errors and the missing-app toast. The web-client
 * tests check the WebView's settings and loaded address. They also check how its chrome client
 * answers a page's camera and microphone request, and the dialog shown on back.
 */
package com.teltezo.web.whats.scanner.status.saver;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.teltezo.web.whats.scanner.status.saver.activity.DirectChat;
import com.teltezo.web.whats.scanner.status.saver.activity.TermsAndCondition;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import callbacks.CustomWebChromeClient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AppTest {

    /** The screen behind a home card, opened offline from home as a later start reaches it. */
    private Activity fromHome(int card) {
        // Going offline first means no ad wait delays the screens. The flag is stored under the
        // package name in PREFERENCE_NAME before TermsAndCondition starts, so that screen forwards
        // to home, which next then starts.
        offline();
        app.getSharedPreferences("PREFERENCE_NAME", 0).edit().putString(app.getPackageName(), "true").commit();
        Activity home = next(start(TermsAndCondition.class));
        // The card click only records a started intent; next actually starts the screen it asked
        // for.
        home.findViewById(card).performClick();
        return next(home);
    }

    private static Intent send(Activity chat, String number, String message) {
        ((EditText) chat.findViewById(R.id.contactNumber)).setText(number);
        ((EditText) chat.findViewById(R.id.message)).setText(message);
        chat.findViewById(R.id.sendMessage).performClick();
        // Returns the intent that send tried to start, or null when nothing was started; the
        // validation tests rely on the null.
        return shadowOf(chat).getNextStartedActivity();
    }

    @Test
    public void directChatOpensTheChatInWhatsApp() {
        Activity chat = fromHome(R.id.btn_dircetChate);
        // The message is URL-encoded into the text parameter: spaces become %20 and & becomes %26,
        // so the ampersand cannot split the query.
        Intent intent = send(chat, "5550100", "hi & bye");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        // The device's region (Robolectric's en-US) gives the calling code.
        assertEquals(Uri.parse("http://api.whatsapp.com/send?phone=+15550100&text=hi%20%26%20bye"), intent.getData());
    }

    @Test
    public void businessIsPickedByItsRadioButton() {
        DirectChat chat = (DirectChat) fromHome(R.id.btn_dircetChate);
        RadioButton whatsapp = chat.findViewById(R.id.rdo_whatsapp);
        RadioButton business = chat.findViewById(R.id.rdo_business);
        // The two radio buttons act as one group: checking one unchecks the other.
        business.performClick();
        assertTrue(business.isChecked());
        assertFalse(whatsapp.isChecked());
        Intent intent = send(chat, "5550100", "hello");
        assertEquals("com.whatsapp.w4b", intent.getPackage());
        // The business app's address uses https, while the standard app's address in the first
        // test uses http.
        assertEquals(Uri.parse("https://api.whatsapp.com/send?phone=+15550100&text=hello"), intent.getData());

        // Switching back shows that the radio choice is read on each send, not fixed by the first
        // click.
        whatsapp.performClick();
        assertTrue(whatsapp.isChecked());
        assertFalse(business.isChecked());
        assertEquals("com.whatsapp", send(chat, "5550100", "hello").getPackage());
    }

    @Test
    public void emptyNumberOrMessageSendsNothing() {
        Activity chat = fromHome(R.id.btn_dircetChate);
        EditText number = chat.findViewById(R.id.contactNumber);
        EditText message = chat.findViewById(R.id.message);
        // A blank number is rejected like an empty one. The error goes on the number field only,
        // and no intent is started.
        assertNull(send(chat, " ", "hello"));
        assertEquals("please enter number", number.getError().toString());
        assertNull(message.getError());
        // A whitespace-only message is rejected the same way. The number is now valid, so only the
        // message field gets an error.
        assertNull(send(chat, "5550100", "  "));
        assertEquals("please write your message", message.getError().toString());

        // The back button finishes the screen directly, without a dialog.
        chat.findViewById(R.id.btn_back).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void missingAppIsReported() {
        Activity chat = fromHome(R.id.btn_dircetChate);
        // With checkActivities(true), Robolectric refuses startActivity for intents that no
        // activity resolves, as on a device without either app installed.
        shadowOf(app).checkActivities(true);
        // Either app missing: a toast says so.
        assertNull(send(chat, "5550100", "hello"));
        assertEquals("App not found", ShadowToast.getTextOfLatestToast());
        // The toast record is reset so the second assertion cannot pass on the first toast.
        ShadowToast.reset();
        chat.findViewById(R.id.rdo_business).performClick();
        assertNull(send(chat, "5550100", "hello"));
        assertEquals("App not found", ShadowToast.getTextOfLatestToast());
    }

    private static WebView webView(Activity activity) {
        // Takes the content frame's first child as the WebView, since the screen is looked up
        // without a view id.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void openWhatsAppLoadsTheWebClient() {
        Activity web = fromHome(R.id.btn_openWhatsApp);
        WebView view = webView(web);
        assertEquals("https://web.whatsapp.com/\ud83c\udf10/en", shadowOf(view).getLastLoadedUrl());
        WebSettings settings = view.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getDatabaseEnabled());
        assertTrue(settings.getAllowFileAccess());
        assertTrue(settings.getAllowContentAccess());
        assertFalse(settings.getMediaPlaybackRequiresUserGesture());
        assertTrue(settings.getJavaScriptCanOpenWindowsAutomatically());
        assertTrue(settings.getBuiltInZoomControls());
        assertFalse(settings.getDisplayZoomControls());
        assertTrue(settings.getUseWideViewPort());
        assertTrue(settings.getLoadWithOverviewMode());
        assertEquals(WebSettings.LayoutAlgorithm.SINGLE_COLUMN, settings.getLayoutAlgorithm());
        // Only a desktop Windows fragment is checked, not the whole user agent string.
        assertTrue(settings.getUserAgentString().contains("Windows NT 10.0"));
        assertTrue(shadowOf(view).getWebChromeClient() instanceof CustomWebChromeClient);
    }

    /** A camera and microphone request from the page. */
    private static final class Request extends PermissionRequest {
        /**
         * Stays null until grant is called, which is how the test tells a grant apart from no
         * answer.
         */
        String[] granted;

        @Override public Uri getOrigin() { return Uri.parse("https://web.whatsapp.com"); }
        @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE}; }
        @Override public void grant(String[] resources) { granted = resources; }
        @Override public void deny() { }
    }

    @Test
    public void cameraAndMicrophoneAreGrantedOnlyWithBothPermissions() {
        Activity web = fromHome(R.id.btn_openWhatsApp);
        Request request = new Request();
        // With only the camera permission held, the client grants nothing. It asks the activity
        // for both permissions instead, with request code 101.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(webView(web)).getWebChromeClient().onPermissionRequest(request);
        assertNull(request.granted);
        assertEquals(101, shadowOf(web).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                shadowOf(web).getLastRequestedPermission().requestedPermissions);

        // Once both permissions are held, the same request is granted exactly the resources it
        // asked for.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(webView(web)).getWebChromeClient().onPermissionRequest(request);
        assertArrayEquals(request.getResources(), request.granted);
    }

    @Test
    public void backAsksBeforeLeavingTheWebClient() {
        Activity web = fromHome(R.id.btn_openWhatsApp);
        // Close and cancel are each tried after a fresh back press. Each must dismiss the dialog
        // and keep the screen open.
        for (int keep : new int[]{R.id.close, R.id.cancel}) {
            web.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The dialog is found by its visible text, gathered with the texts helper.
            assertTrue(texts(dialog.getWindow().getDecorView()).contains("Do you want to leave WhatsApp Web?"));
            dialog.findViewById(keep).performClick();
            assertFalse(dialog.isShowing());
            assertFalse(web.isFinishing());
        }
        web.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the delete row confirms leaving, and it finishes the activity.
        dialog.findViewById(R.id.delete).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(web.isFinishing());
    }
}
