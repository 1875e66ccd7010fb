/*
 * Packs a task selector and two untyped inputs into one Runnable so several unrelated deferred
 * jobs can share a single class. run() casts c and d to the types each case expects, so the
 * creator must pair the kind with matching objects. Cases 0 to 3 only forward to static entry
 * points of event dispatchers, which is how those dispatchers deliver callbacks on their handlers.
 * Cases 4 to 7 build a list of files or URIs from a folder or document tree, then hand the UI
 * update to a task run on the main thread. Case 8 passes a selection to an adapter's listener, and
 * the default case refreshes an adapter's list of downloaded file names.
 */
package com.applovin.exoplayer2.b;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.teltezo.web.whats.scanner.status.saver.activity.FolderSource;
import com.teltezo.web.whats.scanner.status.saver.activity.StatusSaver;
import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppGallery;

import actions.MediaSaveActivity;
import actions.StoragePaths;
import app.ui.callbacks.FolderSourceLoadTask;
import app.ui.callbacks.StatusSaverUiTask;
import app.ui.callbacks.StatusSaverVisibilityTask;
import app.ui.callbacks.WhatsAppGalleryLoadTask;
import app.ui.callbacks.WhatsAppGalleryVisibilityTask;
import documents.TreeFile;
import documents.TreeNode;
import fileutil.FileChecks;
import gallery.FolderAdapter;
import gallery.StatusDownloadAdapter;
import model.StatusItem;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

// Runs one of several deferred tasks; b selects the task, c and d are its inputs.
public final class f0_2 implements Runnable {
    /**
     * Selects the case in run(); any value other than 0 to 8 falls to the default case.
     */
    public final int b;
    /**
     * In cases 0 to 7 this is the object the work runs against; in case 8 it is the path list, and
     * in the default case it is a holder of a directory path.
     */
    public final Object c;
    /**
     * Its type depends on b, for example a decoder name for case 0 or an adapter for case 8 and
     * the default case.
     */
    public final Object d;

    @Override
    public final void run() {
        int kind = this.b;
        switch (kind) {
            case 0:
                // Static g calls the dispatcher's private b(String), which passes the decoder name
                // to the listener; g_2.a_2.a(String) posts this case to its handler.
                g_2.a_2.g((g_2.a_2) c, (String) this.d);
                return;
            case 1:
                com.applovin.exoplayer2.l.w.a((com.applovin.exoplayer2.l.w) c, (com.applovin.exoplayer2.l.w.b_2) this.d);
                return;
            case 2:
                com.applovin.exoplayer2.m.n_2.a_2.h((com.applovin.exoplayer2.m.n_2.a_2) c,
                        (com.applovin.exoplayer2.m.o_2) this.d);
                return;
            case 3:
                com.applovin.exoplayer2.m.n_2.a_2.f((com.applovin.exoplayer2.m.n_2.a_2) c, (String) this.d);
                return;
            case 4: {
                FolderSource activity = (FolderSource) c;
                String path = (String) this.d;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The list sits in a Ref holder so FolderSourceLoadTask receives the same object;
                // below Android Q it stays empty, and the UI task still runs.
                Ref.ObjectRef holder = new Ref.ObjectRef<>();
                holder.element = new ArrayList<>();
                // The document-tree scan needs Android Q or later, and path must be a non-null
                // tree URI string, because checkNotNull throws otherwise.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intrinsics.checkNotNull(path);
                    Uri uri = Uri.parse(path);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                    TreeNode[] nodes = TreeNode.fromUri(activity, uri).listChildren();
                    int length = nodes.length;
                    int index = 0;
                    while (index < length) {
                        TreeNode node = nodes[index];
                        index++;
                        TreeFile file = (TreeFile) node;
                        String uriText = file.uri.toString();
                        Intrinsics.checkNotNullExpressionValue(uriText, "item.uri.toString()");
                        // A child URI ending in .nomedia is skipped, and every other child is
                        // added in listing order.
                        if (!uriText.endsWith(".nomedia")) {
                            ((ArrayList) holder.element).add(file.uri);
                        }
                    }
                }
                // Runs on every path, including when nothing was listed.
                activity.runOnUiThread(new FolderSourceLoadTask(activity, holder, 0));
                return;
            }
            case 5: {
                StatusSaver saver = (StatusSaver) c;
                File appDir = (File) this.d;
                Intrinsics.checkNotNullParameter(saver, "this$0");
                Intrinsics.checkNotNullParameter(appDir, "$app_dir");
                // Visibility task 1 runs on the UI thread before the scan, while the step below
                // posts one of two other tasks when the scan ends.
                saver.runOnUiThread(new StatusSaverVisibilityTask(saver, 1));
                File[] files = appDir.listFiles();
                // Cleared even when the directory is missing or empty, so entries from an earlier
                // scan do not survive a rescan.
                saver.savedStatuses.clear();
                Handler handler;
                Runnable runnable;
                // listFiles returns null when appDir is not a readable directory, and both null
                // and empty lead to visibility task 2.
                if (files != null && files.length != 0) {
                    // File objects sort by path name, so for example a.jpg comes before b.mp4
                    // whatever order the file system returns.
                    Arrays.sort(files);
                    Iterator<File> iterator = ArrayIteratorKt.iterator(files);
                    while (iterator.hasNext()) {
                        File file = iterator.next();
                        if (file.length() > 0L && !FileChecks.shouldSkip(file)) {
                            StatusItem item = new StatusItem(file);
                            saver.savedStatuses.add(item);
                        }
                    }
                    // A folder whose files were all filtered out still takes this branch and posts
                    // the UI task with an empty list.
                    handler = new Handler(Looper.getMainLooper());
                    runnable = new StatusSaverUiTask(saver, 2);
                } else {
                    handler = new Handler(Looper.getMainLooper());
                    runnable = new StatusSaverVisibilityTask(saver, 2);
                }
                handler.post(runnable);
                return;
            }
            case 6: {
                StatusSaver saver = (StatusSaver) c;
                String path = (String) this.d;
                Intrinsics.checkNotNullParameter(saver, "this$0");
                // Below Android R, recentStatuses is neither cleared nor filled, but the
                // visibility task below is still posted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    saver.recentStatuses.clear();
                    Intrinsics.checkNotNull(path);
                    Uri uri = Uri.parse(path);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                    TreeNode[] nodes = TreeNode.fromUri(saver, uri).listChildren();
                    // Holds the copied paths already added, so a path that comes back twice is
                    // kept once.
                    ArrayList list = new ArrayList<>();
                    int length = nodes.length;
                    int index = 0;
                    while (index < length) {
                        TreeNode node = nodes[index];
                        index++;
                        // The try covers one child at a time: any exception from the cast,
                        // extension lookup or copy is printed, and the loop moves on to the next
                        // child.
                        try {
                            Uri fileUri = ((TreeFile) node).uri;
                            Intrinsics.checkNotNullExpressionValue(fileUri, "item.uri");
                            String extension = MediaSaveActivity.getFileExtension(saver, fileUri);
                            // Each child is copied to a local file with the extension that was
                            // looked up, and the returned path decides whether the item is kept.
                            String filePath = saver.copyUriToFile(saver, ((TreeFile) node).uri, "." + extension);
                            Intrinsics.checkNotNullExpressionValue(filePath, "filePAth");
                            // Keeps only paths ending in .jpg, .png, .mp4 or .mp3 that are not
                            // already in list, so a copy ending in .webp, or a repeated .jpg path,
                            // is skipped.
                            if (!filePath.endsWith(".jpg") && !filePath.endsWith(".png") && !filePath.endsWith(".mp4")
                                    && !filePath.endsWith(".mp3") || list.contains(filePath)) {
                                continue;
                            }
                            StatusItem item = new StatusItem(new File(filePath));
                            saver.recentStatuses.add(item);
                            list.add(filePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                new Handler(Looper.getMainLooper()).post(new StatusSaverVisibilityTask(saver, 0));
                return;
            }
            case 7: {
                WhatsAppGallery gallery = (WhatsAppGallery) c;
                File myDir = (File) this.d;
                Intrinsics.checkNotNullParameter(gallery, "this$0");
                Intrinsics.checkNotNullParameter(myDir, "$myDir");
                // Visibility task 0 runs on the UI thread before images are collected from both
                // folders.
                gallery.runOnUiThread(new WhatsAppGalleryVisibilityTask(gallery, 0));
                Ref.ObjectRef dirFiles = new Ref.ObjectRef<>();
                // Images from myDir are copied into a new ArrayList, while the download-folder
                // result is passed on just as collectImages returned it.
                dirFiles.element = new ArrayList<>(gallery.collectImages(myDir));
                // mediaFiles is cleared here and combinedFiles starts empty; all three holders go
                // to WhatsAppGalleryLoadTask on the main looper.
                gallery.mediaFiles.clear();
                Ref.ObjectRef downloadFiles = new Ref.ObjectRef<>();
                downloadFiles.element = gallery.collectImages(StoragePaths.statusDownloaderDir);
                Ref.ObjectRef combinedFiles = new Ref.ObjectRef<>();
                combinedFiles.element = new ArrayList<>();
                new Handler(Looper.getMainLooper()).post(new WhatsAppGalleryLoadTask(gallery, combinedFiles, downloadFiles, dirFiles));
                return;
            }
            case 8: {
                List paths = (List) c;
                FolderAdapter adapter = (FolderAdapter) this.d;
                Intrinsics.checkNotNullParameter(paths, "$path");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The listener is called only with a non-empty path list, while the follow-up task
                // on the main looper is posted in both cases.
                if (!paths.isEmpty() && !paths.isEmpty()) {
                    adapter.listener.onFilesSelected(paths);
                }
                new Handler(Looper.getMainLooper()).post(new androidx.activity.g_2(adapter, 14));
                return;
            }
            default: {
                Ref.ObjectRef holder = (Ref.ObjectRef) c;
                StatusDownloadAdapter adapter = (StatusDownloadAdapter) this.d;
                Intrinsics.checkNotNullParameter(holder, "$app_dir");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // holder.element must be a directory path string, and when that path does not
                // exist, downloadedPaths keeps its old contents.
                File file = new File((String) holder.element);
                if (file.exists()) {
                    File[] files = file.listFiles();
                    ArrayList<String> downloadedPaths = adapter.downloadedPaths;
                    Intrinsics.checkNotNull(downloadedPaths);
                    // For an existing directory the list is cleared and then refilled with bare
                    // names in sorted order, so /x/b.jpg and /x/a.jpg give [a.jpg, b.jpg].
                    downloadedPaths.clear();
                    if (files != null && files.length != 0) {
                        Arrays.sort(files);
                        Iterator<File> iterator = ArrayIteratorKt.iterator(files);
                        while (iterator.hasNext()) {
                            File file1 = iterator.next();
                            ArrayList<String> downloaded = adapter.downloadedPaths;
                            Intrinsics.checkNotNull(downloaded);
                            downloaded.add(file1.getName());
                        }
                    }
                }
                // Unlike the other scanning cases, nothing is posted to the UI thread here.
                return;
            }
        }
    }

    /**
     * Parameters come in the order target, kind, argument, which differs from the field order, so
     * new f0_2(dispatcher, 0, name) sets b to 0, c to dispatcher and d to name.
     */
    public f0_2(Object target, int kind, Object argument) {
        this.b = kind;
        this.c = target;
        this.d = argument;
    }
}
