/*
 * Tests the storage cleaner and FolderSource, the screen that lists one category's files and
 * deletes a selection. On the cleaner they check the storage summary, the per-folder sizes and the
 * nine category buttons. Every test runs with storage permissions granted and the device offline.
 * Storage figures come from ShadowStatFs stats registered for the external and data directories.
 * Files are written under the StoragePaths folders inside the per-test storage. Deletes are
 * checked through MediaStoreProvider for media and TreeProvider for a picked document tree.
 */
package com.teltezo.web.whats.scanner.status.saver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.teltezo.web.whats.scanner.status.saver.SystemProviders.MediaStoreProvider;
import com.teltezo.web.whats.scanner.status.saver.SystemProviders.TreeProvider;
import com.teltezo.web.whats.scanner.status.saver.activity.FolderSource;
import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppCleaner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import actions.StoragePaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CleanerTest extends AppTest {

    /**
     * The tree document id of the documents folder on the primary volume, in volume:path form. The
     * tree and child document URIs below are built from it.
     */
    private static final String DOCS = "primary:Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents";

    @Before
    public void grantedAndOffline() {
        grantStorage();
        offline();
    }

    /**
     * Registers block counts for both directories. The external directory gets zero free and
     * available blocks, and the data directory's free and available counts are equal.
     */
    private static void stats(int externalBlocks, int dataBlocks, int dataAvailable) {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), externalBlocks, 0, 0);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), dataBlocks, dataAvailable, dataAvailable);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        // Names are read off bound row views, so only rows the RecyclerView has laid out are
        // counted.
        for (View name : all(activity.findViewById(R.id.rv_gallery), R.id.name)) {
            names.add(((TextView) name).getText().toString());
        }
        return names;
    }

    private static void click(Activity activity, int row, int id) {
        // row counts the views with that id in layout order, as collected by all.
        all(activity.findViewById(R.id.rv_gallery), id).get(row).performClick();
    }

    private Activity cleaner() {
        // The cleaner is reached from MainActivity's button, so it receives the intent the app
        // itself sends.
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_whatsAppCleaner).performClick();
        return next(main);
    }

    private static FolderSource folder(int id) {
        // The extras use the same keys the cleaner puts on its category intents, as the first test
        // checks.
        return start(FolderSource.class, new Intent().putExtra("id", id).putExtra("tittle", "T").putExtra("dis", "D"));
    }

    private static void confirmDelete(Activity activity) {
        // Taps the delete bar, then the dialog's delete row. The dialog must already be closed
        // when the click returns.
        activity.findViewById(R.id.btnDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.delete).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cleanerShowsStorageAndFolderSizesAndOpensTheNineCategories() throws Exception {
        // 59,000,000,000 bytes outside, 64 GB nominal; 20480 MiB free of 55 GiB inside -> 44 GB used
        stats(14404297, 14404297, 5242880);
        file(StoragePaths.imagesDir, "a.jpg", 1500);
        // Only a.jpg counts toward the image size: 1500 bytes shows as 1.5 KB. Adding sub/b.jpg's
        // 9999 bytes would give far more, so subfolders and c.jpg in the other images folder are
        // left out of that figure.
        file(StoragePaths.imagesDir, "empty.jpg", 0);
        file(new File(StoragePaths.imagesDir, "sub"), "b.jpg", 9999);
        file(StoragePaths.androidImagesDir, "c.jpg", 7777);
        file(StoragePaths.androidVideoDir, "v.mp4", 5_000_000);
        Activity cleaner = cleaner();
        // The progress bar shows 68, the 68.75 percentage cut to an int.
        assertEquals("68.75%\nMain Storage\n44 GB/64 GB", text(cleaner, R.id.storage));
        assertEquals(68, ((ProgressBar) cleaner.findViewById(R.id.progress_bar)).getProgress());
        // Folder sizes are filled in off the main thread, so the test waits for the first one
        // before reading the others.
        waitUntil(() -> text(cleaner, R.id.sizeImage).equals("1.5 KB"));
        assertEquals("4.9 MB", text(cleaner, R.id.sizeVideo));
        // A folder that does not exist shows a bare 0 with no unit.
        assertEquals("0", text(cleaner, R.id.sizeAudio));

        String[] titles = {"Images", "Videos", "Audios", "Voice", "Document", "DataBase", "Gifs", "Profile", "Wallpaper"};
        List<View> buttons = all(cleaner.findViewById(R.id.rv_btn), R.id.btnName);
        assertEquals(9, buttons.size());
        // Each button's row, the parent of its name view, is clicked in turn. The intent carries
        // the position as id, the title, and a description built from the lowercased title. For
        // example, position 3 gives Voice and "Display all voice of your phone".
        for (int i = 0; i < 9; i++) {
            ((View) buttons.get(i).getParent()).performClick();
            Intent intent = shadowOf(cleaner).getNextStartedActivity();
            assertEquals(FolderSource.class.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("id", -1));
            assertEquals(titles[i], intent.getStringExtra("tittle"));
            assertEquals("Display all " + titles[i].toLowerCase() + " of your phone", intent.getStringExtra("dis"));
        }
    }

    @Test
    public void storageRoundsLargeVolumesAndFolderSizesScaleUnits() {
        // 200 GiB -> 256 nominal; 100000 MiB free -> 158.3 GB used, 61.84 %
        stats(52428800, 52428800, 25600000);
        WhatsAppCleaner cleaner = start(WhatsAppCleaner.class);
        assertEquals("61.84%\nMain Storage\n158.3 GB/256 GB", text(cleaner, R.id.storage));
        // As before, the bar holds the percentage cut to an int: 61.84 gives 61.
        assertEquals(61, ((ProgressBar) cleaner.findViewById(R.id.progress_bar)).getProgress());
        // These values show the unit boundary: 1,024,000 bytes still prints in KB, while one byte
        // over 1,048,576 prints in MB.
        assertEquals("1024 KB", WhatsAppCleaner.formatSize(1_024_000));
        assertEquals("1 MB", WhatsAppCleaner.formatSize(1_048_577));
        assertEquals("1.9 GB", WhatsAppCleaner.formatSize(2_000_000_000L));
    }

    @Test
    @Config(qualifiers = "de")
    public void storageReadsALocaleCommaAndRoundsAnExactPowerUpOrShowsNoTotalUnmounted() {
        // Exactly 512 GiB -> 1,024 nominal; 100000 MiB free -> 926,3 GB used, written with a comma
        stats(134217728, 134217728, 25600000);
        assertEquals("90,46%\nMain Storage\n926,3 GB/1,024 GB", text(start(WhatsAppCleaner.class), R.id.storage));
        // With external storage unmounted, the total becomes the text "error" and the percentage
        // becomes 0. The used figure still comes from the data directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals("0%\nMain Storage\n926,3 GB/error GB", text(start(WhatsAppCleaner.class), R.id.storage));
    }

    @Test
    public void folderListsImagesAndDeletesTheSelectionThroughTheSystem() throws Exception {
        File a = file(StoragePaths.imagesDir, "a.jpg", 10);
        file(StoragePaths.imagesDir, "empty.jpg", 0);
        file(StoragePaths.imagesDir, ".nomedia", 10);
        File c = file(new File(StoragePaths.imagesDir, "sub"), "c.jpg", 10);
        File b = file(StoragePaths.imagesDir, "b.jpg", 10);
        MediaStoreProvider.register(a, b, c);
        Activity cleaner = cleaner();
        ((View) all(cleaner.findViewById(R.id.rv_btn), R.id.btnName).get(0).getParent()).performClick();
        Activity folder = next(cleaner);
        assertEquals(Arrays.asList("Images", "Display all images of your phone"), texts(folder.getWindow().getDecorView()).subList(0, 2));
        waitUntil(() -> names(folder).size() == 3);
        // The list drops the empty file and .nomedia, includes the subfolder's c.jpg, and comes
        // out as a, b, c even though b was written last.
        assertEquals(Arrays.asList("a.jpg", "b.jpg", "c.jpg"), names(folder));
        // Image rows show a thumbnail, so the type icon is gone.
        assertEquals(View.GONE, all(folder.findViewById(R.id.rv_gallery), R.id.icon).get(0).getVisibility());

        RadioButton selectAll = folder.findViewById(R.id.selectAll);
        View bar = folder.findViewById(R.id.btnDelete);
        // Checking a single row shows the delete bar, and unchecking it hides the bar again.
        click(folder, 1, R.id.check);
        assertEquals(View.VISIBLE, bar.getVisibility());
        click(folder, 1, R.id.check);
        assertEquals(View.GONE, bar.getVisibility());
        // A first tap on select-all checks every row; a second tap clears them and hides the bar.
        selectAll.performClick();
        assertTrue(selectAll.isChecked() && ((RadioButton) all(folder.findViewById(R.id.rv_gallery), R.id.check).get(2)).isChecked());
        selectAll.performClick();
        assertFalse(selectAll.isChecked() || bar.getVisibility() == View.VISIBLE);

        click(folder, 0, R.id.check);
        click(folder, 2, R.id.check);
        confirmDelete(folder);
        // The list already loses both rows before any activity result is delivered.
        waitUntil(() -> names(folder).size() == 1);
        assertEquals(Arrays.asList("b.jpg"), names(folder));
        // For media the delete goes through the system: the activity launches the provider's
        // pending intent sender to get consent.
        ShadowActivity.IntentSenderRequest request = shadowOf(folder).getLastIntentSenderRequest();
        assertEquals(MediaStoreProvider.pending.getIntentSender(), request.intentSender);
        // Rows 0 and 2, a.jpg and c.jpg, reach the provider as the two URIs of the delete request.
        assertEquals(Arrays.asList(MediaStoreProvider.uri(1), MediaStoreProvider.uri(3)), MediaStoreProvider.deleteRequests);
        // select-all is set checked first, so the reset done by the result handler for that
        // request code becomes visible.
        selectAll.setChecked(true);
        shadowOf(folder).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertFalse(selectAll.isChecked());
    }

    @Test
    public void folderDrawsEachCategoryFromEitherFormAndShowsEmptyAndMissing() throws Exception {
        // The voice category's folder is absent, so the screen shows its empty view at once, hides
        // loading and shows a toast.
        FolderSource missing = folder(3);
        assertEquals(View.VISIBLE, missing.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, missing.findViewById(R.id.loading).getVisibility());
        assertEquals("WhatsApp directory is not found", ShadowToast.getTextOfLatestToast());

        // A folder holding only .nomedia exists but lists nothing: loading ends and the empty view
        // shows.
        file(StoragePaths.androidVoiceNotesDir, ".nomedia", 10);
        FolderSource empty = folder(3);
        waitUntil(() -> empty.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty).getVisibility());
        assertTrue(names(empty).isEmpty());

        // The array mixes android-prefixed StoragePaths folders with plain ones across the
        // categories, so each category is shown reading one of its two forms.
        File[] folders = {StoragePaths.androidImagesDir, StoragePaths.videoDir, StoragePaths.androidAudioDir,
                StoragePaths.voiceNotesDir, StoragePaths.documentsDir, StoragePaths.androidDatabasesDir,
                StoragePaths.androidGifDir, StoragePaths.profilePhotosDir, StoragePaths.androidWallpaperDir};
        for (int id = 0; id < 9; id++) {
            file(folders[id], "f" + id, 10);
            FolderSource folder = folder(id);
            waitUntil(() -> names(folder).size() == 1);
            assertEquals("f" + id, names(folder).get(0));
            // Categories 2 to 5 (audio, voice, document, database) show a type icon instead of a
            // thumbnail. For example, id 4 has the icon visible and img_view gone.
            boolean icon = id >= 2 && id <= 5;
            View iconView = all(folder.findViewById(R.id.rv_gallery), R.id.icon).get(0);
            assertEquals(icon ? View.VISIBLE : View.GONE, iconView.getVisibility());
            assertEquals(icon ? View.GONE : View.VISIBLE, all(folder.findViewById(R.id.rv_gallery), R.id.img_view).get(0).getVisibility());
            // Only rows that show the icon have a drawable set on it.
            assertEquals(icon, ((ImageView) iconView).getDrawable() != null);
        }
    }

    @Test
    public void documentsUnderAndroidMediaGoThroughThePickedTree() throws Exception {
        // The disk holds only a.pdf, while the provider lists a.pdf, .nomedia and b.pdf. Two rows
        // result, so this category is read from the tree and .nomedia is dropped.
        file(StoragePaths.androidDocumentsDir, "a.pdf", 10);
        TreeProvider.register(DOCS + "/a.pdf", DOCS + "/.nomedia", DOCS + "/b.pdf");
        FolderSource folder = folder(4);
        // With no stored tree, opening the documents category first launches the tree picker with
        // request code 6, starting inside Android/media on the primary volume.
        ShadowActivity.IntentForResult picker = shadowOf(folder).getNextStartedActivityForResult();
        assertEquals(6, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertTrue(picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString()
                .startsWith("content://" + TreeProvider.AUTHORITY + "/document/primary%3AAndroid/media/com.whatsapp/"));
        Uri tree = DocumentsContract.buildTreeDocumentUri(TreeProvider.AUTHORITY, DOCS);
        // The picker result returns the DOCS tree and grants read access to it.
        shadowOf(folder).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        waitUntil(() -> names(folder).size() == 2);
        // The granted tree URI is saved under documentsUriii, which lets a later FolderSource skip
        // the picker, as the end of this test shows.
        assertEquals(tree.toString(), folder.getSharedPreferences("PREFERENCE_NAME", 0).getString("documentsUriii", null));
        assertTrue(names(folder).get(0).endsWith("a.pdf") && names(folder).get(1).endsWith("b.pdf"));
        ImageView icon = (ImageView) all(folder.findViewById(R.id.rv_gallery), R.id.icon).get(0);
        assertTrue(icon.getVisibility() == View.VISIBLE && icon.getDrawable() != null);
        assertEquals(View.GONE, all(folder.findViewById(R.id.rv_gallery), R.id.img_view).get(0).getVisibility());

        RadioButton selectAll = folder.findViewById(R.id.selectAll);
        View bar = folder.findViewById(R.id.btnDelete);
        click(folder, 0, R.id.check);
        assertEquals(View.VISIBLE, bar.getVisibility());
        selectAll.performClick();
        assertTrue(selectAll.isChecked());
        assertTrue(((RadioButton) all(folder.findViewById(R.id.rv_gallery), R.id.check).get(1)).isChecked());
        selectAll.performClick();
        assertEquals(View.GONE, bar.getVisibility());
        // Only b.pdf is deleted, through its document URI under the picked tree. Afterwards the
        // selection is empty and the bar is hidden again.
        click(folder, 1, R.id.check);
        confirmDelete(folder);
        waitUntil(() -> names(folder).size() == 1);
        assertEquals(Arrays.asList(DocumentsContract.buildDocumentUriUsingTree(tree, DOCS + "/b.pdf")), TreeProvider.deleted);
        assertEquals(View.GONE, bar.getVisibility());

        // A new screen finds the saved tree, starts no picker, and lists only a.pdf, because b.pdf
        // is gone from the provider.
        FolderSource stored = folder(4);
        assertNull(shadowOf(stored).getNextStartedActivityForResult());
        waitUntil(() -> names(stored).size() == 1);
        assertTrue(names(stored).get(0).endsWith("a.pdf"));
    }
}
