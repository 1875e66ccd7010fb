/*
 * A second selector-driven Runnable: run() casts the stored target by its int selector and
 * performs one deferred action. Most branches call a single method on the target. Selector 4
 * recreates an activity, below API 28 trying reflected thread members first and falling back to
 * recreate(). Selector 5 fetches an emoji font, builds its metadata and reports success or failure
 * to the loader's callback under the loader's lock. Selector 13 measures three media folders and
 * posts the formatted sizes to the main looper. The default branch removes pending files from a
 * folder adapter and resets its selection UI.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.j1_2;
import androidx.emoji2.text.n_2;

import com.teltezo.web.whats.scanner.status.saver.activity.FolderSource;
import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppCleaner;

import actions.MainThreadTask;
import actions.StoragePaths;
import activityutil.ActivityHelper;
import activityutil.LifecycleCheckTask;
import activityutil.Recreator;
import activityutil.UnregisterTask;
import databinding.FolderSourceBinding;
import fontprovider.FontInfo;
import gallery.FolderAdapter;
import osutil.TraceHelper;
import kotlin.jvm.internal.Intrinsics;
import textfield.DropdownHelper;
import textfield.EndIconHelper;
import typeface.FontFiles;
import typeface.TypefaceHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Ref;

public final class g_2 implements Runnable {
    public final int b;
    public final Object c;

    public g_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Starts at 1 (recreated). Any step of the reflective path in selector 4 that cannot
        // finish sets it to 0, which leads to a plain recreate() at the end.
        int recreated = 1;
        switch (this.b) {
            case 0:
                // Selector 0 is the fallback a dialog gives its back dispatcher; it runs the
                // platform Dialog back behaviour.
                h_2.a((h_2) this.c);
                return;
            case 1:
                androidx.appcompat.app.e_2.G((Context) this.c);
                return;
            case 2:
                ((Toolbar) this.c).l();
                return;
            case 3:
                ((j1_2) this.c).c(false);
                return;
            case 4: {
                Activity activity = (Activity) this.c;
                int flags = ActivityHelper.flags;
                // Nothing happens for an activity that is already finishing.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 28 the framework's recreate() is used directly.
                    if (sdk >= 28) {
                        Class<?> threadClass = Recreator.activityThreadClass;
                        activity.recreate();
                    } else {
                        Class<?> threadClass = Recreator.activityThreadClass;
                        // On API 26/27 the relaunch hook is required; a stop hook is always required
                        if (((sdk != 26 && sdk != 27 ? 0 : 1) == 0 || Recreator.relaunchMethod != null)
                                && (Recreator.performStopMethod != null || Recreator.performStopLegacyMethod != null)) {
                            try {
                                // The token and the main-thread object are both read by
                                // reflection. A null for either, or any throw, sets recreated to
                                // 0, so the attempt falls back to recreate().
                                Object token = Recreator.tokenField.get(activity);
                                if (token != null) {
                                    Object mainThread = Recreator.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        // LifecycleCheck is registered and a LifecycleCheckTask
                                        // carrying the token is posted before the relaunch call.
                                        // UnregisterTask is posted afterwards on both the success
                                        // path and the error path.
                                        Recreator.LifecycleCheck callbacks = new Recreator.LifecycleCheck(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler mainHandler = Recreator.mainHandler;
                                        mainHandler.post(new LifecycleCheckTask(callbacks, token));
                                        int useRelaunch = sdk != 26 && sdk != 27 ? 0 : 1;
                                        try {
                                            // On API 26 and 27 the reflected relaunch gets nine
                                            // arguments: the token, then null, null, 0, false,
                                            // null, null, false and false. Other levels below 28
                                            // call recreate() here.
                                            if (useRelaunch != 0) {
                                                Method relaunch = Recreator.relaunchMethod;
                                                Object[] args = new Object[9];
                                                args[0] = token;
                                                args[1] = null;
                                                args[2] = null;
                                                args[3] = 0;
                                                Boolean no = Boolean.FALSE;
                                                args[4] = no;
                                                args[5] = null;
                                                args[6] = null;
                                                args[7] = no;
                                                args[8] = no;
                                                relaunch.invoke(mainThread, args);
                                            } else {
                                                activity.recreate();
                                            }
                                        } catch (Throwable error) {
                                            Recreator.mainHandler.post(new UnregisterTask(application, callbacks));
                                            // The rethrown error reaches the outer catch, which
                                            // sets recreated to 0, so a failed relaunch still ends
                                            // in a plain recreate().
                                            throw error;
                                        }
                                        mainHandler.post(new UnregisterTask(application, callbacks));
                                    } else {
                                        recreated = 0;
                                    }
                                } else {
                                    recreated = 0;
                                }
                            } catch (Throwable ignored) {
                                recreated = 0;
                            }
                        } else {
                            recreated = 0;
                        }
                    }
                    if (recreated == 0) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 5: {
                androidx.emoji2.text.l.b_2 loader = (androidx.emoji2.text.l.b_2) this.c;
                // The load is skipped when no callback h is registered; the lock on d guards every
                // read of h in this branch.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontInfo font = loader.d();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any non-zero result code, 2 included, throws. The outer catch then passes
                    // that error to the callback.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    n_2 metadata;
                    try {
                        int level = TraceHelper.level;
                        // Trace sections nest: buildTypeface wraps MetadataRepo.create. Each
                        // section that was begun is ended on every path, either in a catch before
                        // rethrowing or after its block.
                        TraceHelper.Section.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.l.a_2 fontProvider = loader.c;
                        Context context = loader.a;
                        fontProvider.getClass();
                        FontInfo[] fonts = {font};
                        // The Typeface is built from the one fetched font, and the same font file
                        // is memory-mapped so its bytes can be parsed into metadata. A null from
                        // either step aborts with an exception.
                        Typeface typeface = TypefaceHelper.impl.createFromFonts(context, fonts, 0);
                        MappedByteBuffer buffer = FontFiles.mapFile(loader.a, font.uri);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            TraceHelper.Section.begin("EmojiCompat.MetadataRepo.create");
                            metadata = new n_2(typeface, androidx.emoji2.text.m_2.a(buffer));
                        } catch (Throwable error) {
                            int innerLevel = TraceHelper.level;
                            TraceHelper.Section.end();
                            throw error;
                        }
                        TraceHelper.Section.end();
                    } catch (Throwable error) {
                        int outerLevel = TraceHelper.level;
                        TraceHelper.Section.end();
                        throw error;
                    }
                    TraceHelper.Section.end();
                    synchronized (loader.d) {
                        // The callback is read again under the lock instead of reusing the earlier
                        // check, and is skipped if it is now null. Success and failure both end
                        // with loader.b().
                        androidx.emoji2.text.f_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(metadata);
                        }
                    }
                    loader.b();
                } catch (Throwable error) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.f_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.a(error);
                        }
                    }
                    loader.b();
                }
                return;
            }
            case 6:
                com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) this.c);
                return;
            case 7:
                ((com.applovin.exoplayer2.ui.f_2) this.c).b();
                return;
            case 9:
                ((EndIconHelper) this.c).animateEndIcon(true);
                return;
            case 10:
                DropdownHelper dropdownHelper = (DropdownHelper) this.c;
                // The popup state is read once, so the icon update and the stored popupShowing
                // flag get the same value.
                boolean isPopupShowing = dropdownHelper.autoCompleteView.isPopupShowing();
                dropdownHelper.updateEndIcon(isPopupShowing);
                dropdownHelper.popupShowing = isPopupShowing;
                return;
            case 11:
                ((com.google.android.material.timepicker.c) this.c).j();
                return;
            case 12:
                FolderSource folderSource = (FolderSource) this.c;
                Intrinsics.checkNotNullParameter(folderSource, "this$0");
                FolderSourceBinding folderSourceBinding = folderSource.binding;
                // The binding must be non-null here, or the Kotlin check throws.
                Intrinsics.checkNotNull(folderSourceBinding);
                folderSourceBinding.selectAll.setChecked(false);
                return;
            case 13: {
                WhatsAppCleaner whatsAppCleaner = (WhatsAppCleaner) this.c;
                Intrinsics.checkNotNullParameter(whatsAppCleaner, "this$0");
                // Ref.ObjectRef boxes carry the sizes into the posted task. Images start as an
                // empty string while audio and video start at "0", so when neither images folder
                // exists the images size stays blank, but a missing video or audio folder shows
                // "0".
                Ref.ObjectRef imagesSize = new Ref.ObjectRef<>();
                imagesSize.element = "";
                Ref.ObjectRef audioSize = new Ref.ObjectRef<>();
                audioSize.element = "0";
                Ref.ObjectRef videoSize = new Ref.ObjectRef<>();
                videoSize.element = "0";
                File imagesDir = StoragePaths.imagesDir;
                // If the first folder does not exist, the assignment inside the condition switches
                // to the alternative one. For example, with imagesDir missing but androidImagesDir
                // present, androidImagesDir is the folder measured.
                if (imagesDir.exists() || (imagesDir = StoragePaths.androidImagesDir).exists()) {
                    imagesSize.element = WhatsAppCleaner.formatSize(WhatsAppCleaner.calculateDirSize(imagesDir));
                }
                File videoDir = StoragePaths.videoDir;
                if (videoDir.exists() || (videoDir = StoragePaths.androidVideoDir).exists()) {
                    videoSize.element = WhatsAppCleaner.formatSize(WhatsAppCleaner.calculateDirSize(videoDir));
                }
                File audioDir = StoragePaths.audioDir;
                if (audioDir.exists() || (audioDir = StoragePaths.androidAudioDir).exists()) {
                    audioSize.element = WhatsAppCleaner.formatSize(WhatsAppCleaner.calculateDirSize(audioDir));
                }
                // The three results are posted to the main looper with selector 3, in the order
                // video, audio, images.
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(whatsAppCleaner, videoSize, audioSize, imagesSize, 3));
                return;
            }
            default:
                // Reached by every selector without its own case, 8 included, and the target is
                // cast to FolderAdapter. Pending files are removed from the list, the checked
                // states and pending list are cleared, select-all is unchecked and the action
                // layout is hidden before a full redraw.
                FolderAdapter folderAdapter = (FolderAdapter) this.c;
                Intrinsics.checkNotNullParameter(folderAdapter, "this$0");
                if (!folderAdapter.pendingFiles.isEmpty()) {
                    Iterator<File> it = ((ArrayList<File>) folderAdapter.pendingFiles).iterator();
                    while (it.hasNext()) {
                        File next = it.next();
                        if (folderAdapter.files.contains(next)) {
                            folderAdapter.files.remove(next);
                        }
                    }
                }
                SparseBooleanArray sparseBooleanArray = folderAdapter.checkedStates;
                Intrinsics.checkNotNull(sparseBooleanArray);
                sparseBooleanArray.clear();
                folderAdapter.pendingFiles.clear();
                folderAdapter.selectAllButton.setChecked(false);
                folderAdapter.actionLayout.setVisibility(View.GONE);
                folderAdapter.notifyDataSetChanged();
                return;
        }
    }
}
