/*
 * Drives the status saver screen end to end under Robolectric. Each test lays out files in the
 * statuses and saved folders or registers the providers from SystemProviders, then enters the
 * screen through open(). It waits for the list to load, reads rows through names() and row(), and
 * clicks their buttons. Assertions read the started and chooser intents, toasts, notifications and
 * the paths passed to the media scanner. Lists load off the main thread, so every check after a
 * launch or a tab switch comes after a waitUntil on the visible result.
 */
package com.teltezo.web.whats.scanner.status.saver;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.teltezo.web.whats.scanner.status.saver.SystemProviders.MediaStoreProvider;
import com.teltezo.web.whats.scanner.status.saver.SystemProviders.TreeProvider;
import com.teltezo.web.whats.scanner.status.saver.activity.StatusSaver;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import actions.StoragePaths;
import gallery.StatusDownloadAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StatusSaverTest extends AppTest {
    /**
     * The tree URI the picker result carries; %3A is the encoded colon of the document id
     * primary:Statuses, the prefix that TreeProvider's registered children share.
     */
    private static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AStatuses";
    /**
     * Prefix of the URIs expected for files in the saved folder when they are viewed or shared
     * outside the media store; tests append the file name.
     */
    private static final String SAVED = "content://com.teltezo.web.whats.scanner.status.saver/external/DCIM/StatusDownloader/";

    /** Opens the status saver from its home card, offline so no ad wait comes first. */
    private StatusSaver open() {
        grantStorage();
        offline();
        MainActivity home = start(MainActivity.class);
        home.findViewById(R.id.btn_whatsAppSaver).performClick();
        return (StatusSaver) next(home);
    }

    /**
     * Collects every row's name text in list order, so assertions see the on-screen order; an
     * empty result means no row is bound yet, which the waits rely on.
     */
    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        for (View name : all(activity.findViewById(R.id.rv_status), R.id.name)) {
            names.add(((TextView) name).getText().toString());
        }
        return names;
    }

    /**
     * Picks the view with this id from the row at position, counted in the same order as names();
     * row(saver, R.id.download, 1) is the second row's download button.
     */
    private static View row(Activity activity, int id, int position) {
        return all(activity.findViewById(R.id.rv_status), id).get(position);
    }

    /** The chooser the tap started, checked for its title, and the share intent inside it. */
    private static Intent shared(Activity activity, String title) {
        // Consumes the next started intent, so two shares in a row each read their own chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));
        // The share intent travels inside the chooser as EXTRA_INTENT; returning it lets callers
        // check its type and stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so equals comparisons work
        // before any toast has been shown.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Real decoding: a video file is no image.
    public void recentStatusesListTheStatusMediaWithAVideoFrame() throws IOException {
        // The video is written first, yet a.jpg is expected first, so the asserted order does not
        // follow creation order.
        File video = file(StoragePaths.statusesDir, "b.mp4", 10);
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        // The frame that getFrameAtTime() reads.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, frame);
        file(StoragePaths.statusesDir, "a.jpg", 10);
        // The zero-byte file and the .nomedia marker must both be left out, which is why only two
        // names are expected.
        file(StoragePaths.statusesDir, "empty.jpg", 0);
        file(StoragePaths.statusesDir, ".nomedia", 10);
        StatusSaver saver = open();
        waitUntil(() -> !names(saver).isEmpty());
        assertEquals(Arrays.asList("a.jpg", "b.mp4"), names(saver));
        // Row 1 is b.mp4; its thumbnail must carry the red frame registered above, so the frame
        // comes from the retriever rather than from decoding the file as an image.
        Drawable thumbnail = ((ImageView) row(saver, R.id.img_view, 1)).getDrawable();
        assertEquals(Color.RED, ((BitmapDrawable) thumbnail).getBitmap().getPixel(0, 0));
        // Once rows are shown, both the empty view and the loading view must be hidden.
        assertEquals(View.GONE, saver.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, saver.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void emptyAndMissingFoldersSaySo() throws IOException {
        // Only the marker is present, so the folder exists but holds nothing to list.
        file(StoragePaths.statusesDir, ".nomedia", 10);
        StatusSaver saver = open();
        waitUntil(() -> saver.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals("no files found", toast());
        assertTrue(names(saver).isEmpty());
        // No saved folder yet.
        ShadowToast.reset();
        // The toast was reset first, so the wait can only succeed on a toast raised by this click.
        saver.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "no files found".equals(toast()));

        // The marker goes first because File.delete cannot remove a directory that is not empty.
        new File(StoragePaths.statusesDir, ".nomedia").delete();
        StoragePaths.statusesDir.delete();
        // No wait follows, so the missing folder must be reported while the activity starts, with
        // the empty view already visible.
        StatusSaver none = start(StatusSaver.class);
        assertEquals("WhatsApp directory is not found", toast());
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty).getVisibility());
        ShadowToast.reset();
        // Each click on the recent tab repeats the same missing-folder check.
        none.findViewById(R.id.btn_recent).performClick();
        assertEquals("WhatsApp directory is not found", toast());
    }

    @Test
    public void onlyTheAndroidMediaFolderAsksForTheTreeAndReadsThePickedOne() throws IOException {
        // With only the Android media folders present, the saver is expected to ask for a document
        // tree instead of listing plain files.
        StoragePaths.androidStatusesDir.mkdirs();
        StoragePaths.androidVideoDir.mkdirs();
        // Four children: the .nomedia marker must be skipped and gone.jpg fails to open in
        // TreeProvider, which leaves two rows.
        TreeProvider.register("primary:Statuses/t1.jpg", "primary:Statuses/t2.mp4", "primary:Statuses/.nomedia", "primary:Statuses/gone.jpg");
        StatusSaver saver = open();
        ShadowActivity.IntentForResult picker = shadowOf(saver).getNextStartedActivityForResult();
        // The request code, action and initial URI pin the exact picker call; the initial URI
        // points the picker at the encoded media statuses path.
        assertEquals(6, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals("content://com.android.externalstorage.documents/document/primary%3A"
                        + "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses",
                picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());

        Uri tree = Uri.parse(TREE);
        // The result carries read and persistable grant flags, as a picker result would, so the
        // saver can persist its access to the tree, as checked below.
        shadowOf(saver).callOnActivityResult(6, Activity.RESULT_OK,
                new Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        waitUntil(() -> names(saver).size() == 2);
        // The document that cannot be read is left out.
        assertEquals(Arrays.asList("t1.jpg.jpg", "t2.mp4.mp4"), names(saver));
        assertEquals(tree, app.getContentResolver().getPersistedUriPermissions().get(0).getUri());

        // The stored tree is read on the next visit without asking again.
        shadowOf(saver).clearNextStartedActivities();
        StatusSaver again = start(StatusSaver.class);
        // A null next activity shows that no picker was started on the second visit.
        assertNull(shadowOf(again).getNextStartedActivity());
        waitUntil(() -> names(again).size() == 2);
    }

    @Test
    public void downloadSavesTheStatusAndHidesItsButton() throws IOException {
        // The two files differ in size, so a saved length of 20 shows that b.jpg was the one
        // copied.
        file(StoragePaths.statusesDir, "a.jpg", 10);
        file(StoragePaths.statusesDir, "b.jpg", 20);
        StatusSaver saver = open();
        waitUntil(() -> names(saver).size() == 2);
        // Row 1 is b.jpg in name order.
        row(saver, R.id.download, 1).performClick();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The wait is on the notification; after it, the copy, the media scan and the toast are
        // expected to be done.
        waitUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        File saved = new File(StoragePaths.statusDownloaderDir, "b.jpg");
        assertEquals(20, saved.length());
        assertEquals("b.jpg", shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        assertEquals("Saved to " + StoragePaths.statusDownloaderDir, toast());

        // Reloaded, the saved one shows no download button once its row is bound after the saved
        // names are read (the list stand-in binds at once, a real one at its next layout).
        // Each tab loads on its own thread, so the saved list is let finish before the recent one.
        saver.findViewById(R.id.btn_save).performClick();
        // A set savedAdapter marks the saved tab's load as finished, so the saved names are known
        // before the recent tab reloads.
        waitUntil(() -> saver.savedAdapter != null);
        // The current adapter is kept so that the wait below can tell a freshly built recent
        // adapter from the old one.
        StatusDownloadAdapter before = saver.statusAdapter;
        saver.findViewById(R.id.btn_recent).performClick();
        waitUntil(() -> saver.statusAdapter != before && saver.statusAdapter.downloadedPaths.contains("b.jpg"));
        // Rebinding every row makes each one consult downloadedPaths again.
        saver.statusAdapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, row(saver, R.id.download, 0).getVisibility());
        assertEquals(View.GONE, row(saver, R.id.download, 1).getVisibility());
    }

    @Test
    public void savedTabListsOpensAndSharesTheSavedStatuses() throws IOException {
        file(StoragePaths.statusesDir, "a.jpg", 10);
        // s.png holds a real encoded PNG, while v.mp4 and m.mp3 are only files of a given size.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        StoragePaths.statusDownloaderDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(StoragePaths.statusDownloaderDir, "s.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file(StoragePaths.statusDownloaderDir, "v.mp4", 10);
        file(StoragePaths.statusDownloaderDir, "m.mp3", 10);
        // Called with no files, register() leaves the store knowing none of these paths and clears
        // what earlier tests recorded.
        MediaStoreProvider.register();
        StatusSaver saver = open();
        // The recent tab loads first with its one status; the saved folder is read only after the
        // tab click.
        waitUntil(() -> names(saver).size() == 1);
        saver.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> names(saver).size() == 3);
        // The saved files must appear in name order, m.mp3, s.png, v.mp4, whatever their type.
        assertEquals(Arrays.asList("m.mp3", "s.png", "v.mp4"), names(saver));
        // The selected tab's label turns white and the other tab's label black.
        assertEquals(Color.WHITE, ((TextView) saver.findViewById(R.id.txt_save)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) saver.findViewById(R.id.txt_recent)).getCurrentTextColor());

        // Position 2 is v.mp4; the viewer must get the saved-folder URI with a read grant and a
        // generic video type.
        row(saver, R.id.img_view, 2).performClick();
        Intent view = shadowOf(saver).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(SAVED + "v.mp4", view.getDataString());
        assertEquals("video/*", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Position 1 is s.png; it is copied into the media store, so the stream is the first row
        // MediaStoreProvider.insert returned, the one with id 40.
        row(saver, R.id.imgShare, 1).performClick();
        Intent send = shared(saver, "Share Image");
        assertEquals("image/jpeg", send.getType());
        assertEquals(MediaStoreProvider.inserted.get(0), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // A media store that cannot take the copy leaves the file to go out through the app's provider.
        File store = new File(app.getCacheDir(), "media");
        // The first share left a file at cache/media, which MediaStoreProvider.openFile opens;
        // replacing it with a directory makes that open fail on the next share.
        assertTrue(store.delete() && store.mkdir());
        row(saver, R.id.imgShare, 1).performClick();
        assertEquals(Uri.parse(SAVED + "s.png"), shared(saver, "Share Image").getParcelableExtra(Intent.EXTRA_STREAM));
        // A video or audio file goes out as the provider's URI, as its own type.
        row(saver, R.id.imgShare, 2).performClick();
        send = shared(saver, "Share Video");
        assertEquals("video/mp4", send.getType());
        assertEquals(Uri.parse(SAVED + "v.mp4"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        row(saver, R.id.imgShare, 0).performClick();
        send = shared(saver, "Share Audio");
        assertEquals("audio/mpeg", send.getType());
        assertEquals(Uri.parse(SAVED + "m.mp3"), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Switching back reloads the recent list and moves the white label back to the recent tab.
        saver.findViewById(R.id.btn_recent).performClick();
        waitUntil(() -> names(saver).equals(Arrays.asList("a.jpg")));
        assertEquals(Color.WHITE, ((TextView) saver.findViewById(R.id.txt_recent)).getCurrentTextColor());
    }

    @Test
    public void deleteRemovesTheRowAndAsksTheSystem() throws IOException {
        File known = file(StoragePaths.statusDownloaderDir, "a.jpg", 10);
        file(StoragePaths.statusDownloaderDir, "b.jpg", 10);
        file(StoragePaths.statusDownloaderDir, "c.mp4", 10);
        file(StoragePaths.statusesDir, "c.jpg", 10);
        MediaStoreProvider.register();
        // Only a.jpg is known to the store, under id 7, so its delete goes straight to a request
        // for images/media/7.
        MediaStoreProvider.ids.put(known.getAbsolutePath(), 7L);
        StatusSaver saver = open();
        waitUntil(() -> names(saver).size() == 1);
        saver.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> names(saver).size() == 3);

        // Row 0 is a.jpg; the row disappears at once, before any answer to the request.
        row(saver, R.id.imgDelete, 0).performClick();
        assertEquals(Arrays.asList("b.jpg", "c.mp4"), names(saver));
        Uri stored = Uri.parse("content://media/external/images/media/7");
        assertEquals(Arrays.asList(stored), MediaStoreProvider.deleteRequests);
        // The pending URI is held until the request's result comes back; the RESULT_OK below must
        // clear it.
        assertEquals(stored, saver.getPendingUri());
        ShadowActivity.IntentSenderRequest request = shadowOf(saver).getLastIntentSenderRequest();
        // The activity must launch exactly the PendingIntent that MediaStoreProvider.call
        // returned, as an intent sender.
        assertEquals(MediaStoreProvider.pending.getIntentSender(), request.intentSender);
        shadowOf(saver).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertNull(saver.getPendingUri());

        // A file the media store does not know yet is inserted first, in a folder the store takes;
        // a video too, and it is asked for once.
        row(saver, R.id.imgDelete, 0).performClick();
        // b.jpg and c.mp4 are unknown, so each is inserted first, getting ids 40 and 41, and only
        // those inserted URIs are added to the delete requests.
        row(saver, R.id.imgDelete, 0).performClick();
        assertTrue(names(saver).isEmpty());
        assertEquals(Arrays.asList(stored, MediaStoreProvider.inserted.get(0), MediaStoreProvider.inserted.get(1)),
                MediaStoreProvider.deleteRequests);
    }

    @Test
    public void thumbnailOpensTheFullScreenPlayer() throws IOException {
        File video = file(StoragePaths.statusesDir, "a.mp4", 10);
        StatusSaver saver = open();
        waitUntil(() -> names(saver).size() == 1);
        // A video thumbnail opens a dialog whose VideoView plays the file's own file URI, not a
        // provider URI.
        row(saver, R.id.img_view, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        VideoView player = dialog.findViewById(R.id.video_full);
        assertEquals(Uri.fromFile(video).toString(), shadowOf(player).getVideoURIString());
    }
}
