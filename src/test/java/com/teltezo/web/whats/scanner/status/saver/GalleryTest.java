/*
 * Drives the gallery screen under Robolectric. Each test places files under the StoragePaths
 * folders, opens the gallery from the main screen's card and waits for its rows. It then checks
 * the rows, tab colours, overlays, started intents and dialogs. The row helpers work by position:
 * names reads the text of every R.id.name view in rv_gallery, and click and checked pick the view
 * with another id at the same index. They therefore rely on each id's views coming back in row
 * order.
 */
package com.teltezo.web.whats.scanner.status.saver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teltezo.web.whats.scanner.status.saver.SystemProviders.MediaStoreProvider;
import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppGallery;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import actions.StoragePaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GalleryTest extends AppTest {
    /**
     * Content URIs in started intents are expected to be this prefix plus the file's relative
     * path, such as DCIM/StatusDownloader/s.mp4.
     */
    private static final String PROVIDER = "content://com.teltezo.web.whats.scanner.status.saver/external/";

    @Before
    public void grantedAndOffline() {
        // With storage granted, the gallery card opens the screen; HomeTest shows that without it
        // the card only requests the permission.
        grantStorage();
        offline();
    }

    /**
     * Reaches the gallery through MainActivity's card, as a user would; the cast throws
     * ClassCastException if that click started any other screen.
     */
    private WhatsAppGallery gallery() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_whatsappGallery).performClick();
        return (WhatsAppGallery) next(main);
    }

    /** The row names in order. */
    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        for (View name : all(activity.findViewById(R.id.rv_gallery), R.id.name)) {
            names.add(((TextView) name).getText().toString());
        }
        return names;
    }

    /**
     * Sorts in place and returns the same list; it is used where several folders feed the tab and
     * their order is not asserted.
     */
    private static List<String> sorted(List<String> names) {
        Collections.sort(names);
        return names;
    }

    /** Clicks the view with the id in the row that shows name. */
    private static void click(Activity activity, String name, int id) {
        // indexOf yields -1 for a name not on screen, and get(-1) throws, so a missing row fails
        // the test instead of clicking another row.
        all(activity.findViewById(R.id.rv_gallery), id).get(names(activity).indexOf(name)).performClick();
    }

    private static boolean checked(Activity activity, String name) {
        return ((RadioButton) all(activity.findViewById(R.id.rv_gallery), R.id.check).get(names(activity).indexOf(name))).isChecked();
    }

    @Test
    public void firstLoadListsTheVideosAndSavedVideosAndTapOpensAViewer() throws Exception {
        // Only .mp4 files should show on this tab: v.mp4, w.mp4 from the Sent subfolder and s.mp4
        // from the saved folder, while n.txt and s.jpg are left out.
        file(StoragePaths.videoDir, "v.mp4", 10);
        file(StoragePaths.videoDir, "n.txt", 10);
        file(new File(StoragePaths.videoDir, "Sent"), "w.mp4", 10);
        file(StoragePaths.statusDownloaderDir, "s.mp4", 10);
        file(StoragePaths.statusDownloaderDir, "s.jpg", 10);
        WhatsAppGallery gallery = gallery();
        waitUntil(() -> !names(gallery).isEmpty());
        assertEquals(Arrays.asList("s.mp4", "v.mp4", "w.mp4"), sorted(names(gallery)));
        // The Videos tab it lists is the highlighted one.
        assertEquals(Color.WHITE, ((TextView) gallery.findViewById(R.id.txt_videos)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) gallery.findViewById(R.id.txt_image)).getCurrentTextColor());
        assertEquals(View.GONE, gallery.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.empty).getVisibility());

        // The viewer intent names the file by a content URI under PROVIDER, is typed by the tab's
        // media kind, and grants read permission so the receiving app may open it.
        click(gallery, "s.mp4", R.id.img_view);
        Intent view = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(PROVIDER + "DCIM/StatusDownloader/s.mp4"), view.getData());
        assertEquals("video/*", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void tabsListTheMediaFolderOfEitherFormAndTheSavedStatusesOnce() throws Exception {
        // The image tab should take a.jpg and b.png from androidImagesDir and s.jpg from the saved
        // folder, but not x.mp4 sitting beside them.
        file(StoragePaths.androidImagesDir, "a.jpg", 10);
        file(StoragePaths.androidImagesDir, "b.png", 10);
        file(StoragePaths.androidImagesDir, "x.mp4", 10);
        file(StoragePaths.videoDir, "v.mp4", 10);
        file(StoragePaths.statusDownloaderDir, "s.jpg", 10);
        WhatsAppGallery gallery = gallery();
        // Exact equality is used because the first load, on the video tab, should list v.mp4
        // alone, so x.mp4 in the images folder is not picked up there.
        waitUntil(() -> names(gallery).equals(Arrays.asList("v.mp4")));

        gallery.findViewById(R.id.btn_image).performClick();
        // No other tab can start a scan on the shared list until this one's files are shown.
        assertFalse(gallery.findViewById(R.id.btn_videos).isClickable());
        waitUntil(() -> names(gallery).contains("a.jpg"));
        assertEquals(Arrays.asList("a.jpg", "b.png", "s.jpg"), sorted(names(gallery)));
        click(gallery, "a.jpg", R.id.img_view);
        Intent view = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Uri.parse(PROVIDER + "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp%20Images/a.jpg"), view.getData());
        assertEquals("image/*", view.getType());

        // Switching back replaces the image rows instead of adding to them, as the exact list
        // shows.
        gallery.findViewById(R.id.btn_videos).performClick();
        waitUntil(() -> names(gallery).contains("v.mp4"));
        assertEquals(Arrays.asList("v.mp4"), names(gallery));
    }

    @Test
    public void missingFoldersShowNotFoundAndAnEmptyFolderTheEmptyText() {
        // No files are created, so the media folders are absent: the empty text shows together
        // with the not-found toast.
        WhatsAppGallery gallery = gallery();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.loading).getVisibility());
        assertEquals("WhatsApp directory is not found", ShadowToast.getTextOfLatestToast());

        // Now the images folder exists but holds nothing, which should still show the empty text
        // and no rows.
        StoragePaths.imagesDir.mkdirs();
        gallery.findViewById(R.id.btn_image).performClick();
        // There are no rows to wait for, so the test waits until listener is non-null.
        waitUntil(() -> gallery.listener != null);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.loading).getVisibility());
        assertTrue(names(gallery).isEmpty());
    }

    @Test
    public void selectingShowsTheSheetSelectAllTogglesEveryRowAndCancelClears() throws Exception {
        file(StoragePaths.videoDir, "v1.mp4", 10);
        file(StoragePaths.videoDir, "v2.mp4", 10);
        WhatsAppGallery gallery = gallery();
        waitUntil(() -> names(gallery).size() == 2);
        RadioButton selectAll = gallery.findViewById(R.id.selectAll);

        // Checking one row opens a BottomSheetDialog; unchecking that only row hides it.
        click(gallery, "v1.mp4", R.id.check);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        click(gallery, "v1.mp4", R.id.check);
        assertFalse(sheet.isShowing());

        selectAll.performClick();
        assertTrue(selectAll.isChecked() && sheet.isShowing());
        assertTrue(checked(gallery, "v1.mp4") && checked(gallery, "v2.mp4"));
        selectAll.performClick();
        assertFalse(selectAll.isChecked() || sheet.isShowing());
        assertFalse(checked(gallery, "v1.mp4") || checked(gallery, "v2.mp4"));

        click(gallery, "v2.mp4", R.id.check);
        assertTrue(sheet.isShowing());
        // Cancel hides the sheet, unchecks the row and leaves listener.selectedFiles empty, so a
        // later action starts from no selection.
        sheet.findViewById(R.id.cancel).performClick();
        assertFalse(sheet.isShowing() || checked(gallery, "v2.mp4"));
        assertTrue(gallery.listener.selectedFiles.isEmpty());
    }

    @Test
    public void theSheetSharesAndDeletesTheSelection() throws Exception {
        File v1 = file(StoragePaths.videoDir, "v1.mp4", 10);
        File v2 = file(StoragePaths.videoDir, "v2.mp4", 10);
        File v3 = file(StoragePaths.videoDir, "v3.mp4", 10);
        // The deletion below expects v1 and v3 as uri(1) and uri(3), matching the order in which
        // the three files are registered here.
        MediaStoreProvider.register(v1, v2, v3);
        WhatsAppGallery gallery = gallery();
        waitUntil(() -> names(gallery).size() == 3);

        click(gallery, "v1.mp4", R.id.check);
        click(gallery, "v2.mp4", R.id.check);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Sharing sends ACTION_SEND_MULTIPLE with both content URIs in EXTRA_STREAM, then hides
        // the sheet and clears the checks.
        sheet.findViewById(R.id.share).performClick();
        Intent share = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(Arrays.asList(Uri.parse(PROVIDER + "WhatsApp/Media/WhatsApp%20Video/v1.mp4"),
                Uri.parse(PROVIDER + "WhatsApp/Media/WhatsApp%20Video/v2.mp4")), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        assertFalse(sheet.isShowing() || checked(gallery, "v1.mp4"));

        click(gallery, "v1.mp4", R.id.check);
        click(gallery, "v3.mp4", R.id.check);
        sheet.findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The sheet's delete only opens a confirmation; this dialog's own delete button carries
        // the deletion out.
        confirm.findViewById(R.id.delete).performClick();
        assertFalse(confirm.isShowing());
        waitUntil(() -> names(gallery).size() == 1);
        assertEquals(Arrays.asList("v2.mp4"), names(gallery));
        assertFalse(sheet.isShowing());
        // Besides dropping the rows, the deletion goes out as an IntentSender request from
        // MediaStoreProvider.pending.
        ShadowActivity.IntentSenderRequest request = shadowOf(gallery).getLastIntentSenderRequest();
        assertEquals(MediaStoreProvider.pending.getIntentSender(), request.intentSender);
        assertEquals(Arrays.asList(MediaStoreProvider.uri(1), MediaStoreProvider.uri(3)),
                MediaStoreProvider.deleteRequests);
        // selectAll is checked by hand so that the RESULT_OK answer to that request can be seen
        // clearing it.
        RadioButton selectAll = gallery.findViewById(R.id.selectAll);
        selectAll.setChecked(true);
        shadowOf(gallery).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertFalse(selectAll.isChecked());
    }
}
