/*
 * Replaces the system's media store and external storage documents providers with
 * Robolectric-registered content providers whose static lists hold both scripted answers and a
 * record of what the app asked for. Each register() clears whatever an earlier test left, then
 * binds a new instance to the authority, so a test calls it before starting the activity.
 * MediaStoreProvider finds files by path, gives inserted rows ids from 40 upward and answers
 * delete requests with a PendingIntent. TreeProvider lists scripted child documents, serves a
 * fixed five-byte file and drops deleted children from later listings.
 */
package com.teltezo.web.whats.scanner.status.saver;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Stand-ins for the system's media store and external storage documents, answering only what the app asks. */
public final class SystemProviders {
    private SystemProviders() {
    }

    /** A provider of the system's: answers nothing it is not told to. */
    private abstract static class SystemProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Unless a subclass overrides it, insert answers null and delete and update answer 0, so
         * the app sees those calls refused or doing nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The media store: finds files by DATA, inserts new rows, answers delete requests with a PendingIntent. */
    public static class MediaStoreProvider extends SystemProvider {
        /**
         * Absolute path to row id, the answer to a DATA lookup in query(); tests may add entries
         * after register(), as the delete test does with id 7.
         */
        static final Map<String, Long> ids = new LinkedHashMap<>();
        /**
         * Every URI insert() returned, in order; its size also picks the next id.
         */
        static final List<Uri> inserted = new ArrayList<>();
        /**
         * URIs from every create_delete_request call, in the order received, kept across calls.
         */
        static final List<Uri> deleteRequests = new ArrayList<>();
        /**
         * The PendingIntent the last call() returned, for comparing with what the activity
         * launched.
         */
        static PendingIntent pending;

        /** Registers the store with each file under an id 1, 2, ...; clears what an earlier test left. */
        static void register(File... files) {
            ids.clear();
            inserted.clear();
            deleteRequests.clear();
            pending = null;
            for (File file : files) {
                ids.put(file.getAbsolutePath(), (long) ids.size() + 1);
            }
            // Robolectric attaches a new instance under the authority each time; state lives in
            // the static fields, not in the instance.
            Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        }

        static Uri uri(long id) {
            return Uri.parse("content://media/external/file/" + id);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has only an _ID column, and an empty cursor tells the app the file is
            // unknown.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns._ID});
            // Only a selection that is exactly DATA=? after trimming is recognised; any other
            // query gets an empty cursor. For example, DATA=? with the path of a.jpg returns one
            // row holding 7.
            if (selection != null && (MediaStore.MediaColumns.DATA + "=?").equals(selection.trim()) && ids.containsKey(args[0])) {
                cursor.addRow(new Object[] {ids.get(args[0])});
            }
            return cursor;
        }

        /** As the system's store, a new row's folder must start with one its collection takes. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            // Collections under /video/ also accept Movies, others only DCIM or Pictures, and a
            // null folder passes. The pattern needs a slash after the folder, so Pictures/Saved/
            // passes, while Download/x or a bare DCIM throws.
            if (folder != null && !folder.matches(uri.getPath().contains("/video/") ? "(DCIM|Movies|Pictures)/.*" : "(DCIM|Pictures)/.*")) {
                throw new IllegalArgumentException("Primary directory of " + folder + " not allowed for " + uri);
            }
            // Ids start at 40 and grow by one per insert, apart from the ids register() hands out:
            // the first insert returns .../40, the second .../41.
            Uri row = ContentUris.withAppendedId(uri, 40 + inserted.size());
            inserted.add(row);
            return row;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every row opens the same cache file in the asked mode, so a test can make opens fail
            // by putting something else at that path.
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "media"), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Any other method name fails the test through this assertion.
            assertEquals("create_delete_request", method);
            // The URIs to delete come as a ClipData under clip_data, and each item's URI is
            // recorded.
            ClipData clip = extras.getParcelable("clip_data");
            for (int i = 0; i < clip.getItemCount(); i++) {
                deleteRequests.add(clip.getItemAt(i).getUri());
            }
            // FLAG_IMMUTABLE meets the mutability flag that newer Android demands; the action only
            // marks the intent for comparison.
            pending = PendingIntent.getActivity(getContext(), 0, new Intent("delete"), PendingIntent.FLAG_IMMUTABLE);
            Bundle result = new Bundle();
            // The caller reads the PendingIntent back under the key result.
            result.putParcelable("result", pending);
            return result;
        }
    }

    /** The external storage documents: lists a tree's children, opens and deletes them. */
    public static class TreeProvider extends SystemProvider {
        static final String AUTHORITY = "com.android.externalstorage.documents";
        /**
         * Document ids returned for every children query, in order; call() removes deleted ids so
         * later listings omit them.
         */
        static final List<String> children = new ArrayList<>();
        /**
         * Every URI a deleteDocument call named.
         */
        static final List<Uri> deleted = new ArrayList<>();

        /** Registers the provider with these child document ids; clears what an earlier test left. */
        static void register(String... documentIds) {
            children.clear();
            children.addAll(Arrays.asList(documentIds));
            deleted.clear();
            Robolectric.setupContentProvider(TreeProvider.class, AUTHORITY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {DocumentsContract.Document.COLUMN_DOCUMENT_ID});
            // Only children queries return rows; any other query gets an empty cursor with just
            // the id column.
            if (uri.getPath().endsWith("/children")) {
                for (String child : children) {
                    cursor.addRow(new Object[] {child});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            String id = DocumentsContract.getDocumentId(uri);
            // The type follows the id's suffix: t1.jpg gives image/jpeg, t2.mp4 gives video/mp4,
            // and .nomedia falls through to application/octet-stream.
            return id.endsWith(".jpg") ? "image/jpeg" : id.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        }

        /** Every document reads as the same five bytes, but one named gone.jpg cannot be opened. */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            if (DocumentsContract.getDocumentId(uri).endsWith("/gone.jpg")) {
                throw new FileNotFoundException(uri.toString());
            }
            try {
                // The file is written again on each open and always opened read-only, whatever
                // mode was asked.
                return ParcelFileDescriptor.open(AppTest.file(getContext().getCacheDir(), "doc", 5), ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                // openFile may only throw FileNotFoundException, so an I/O failure while writing
                // the file is rethrown as one.
                throw new FileNotFoundException(e.toString());
            }
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            assertEquals("android:deleteDocument", method);
            // The document arrives under uri; removing its id from children keeps it out of the
            // next listing.
            Uri uri = extras.getParcelable("uri");
            deleted.add(uri);
            children.remove(DocumentsContract.getDocumentId(uri));
            return new Bundle();
        }
    }
}
