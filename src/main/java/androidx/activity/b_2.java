/*
 * Packs an int selector and a target object into one Runnable, so many unrelated deferred actions
 * share a single class; run() casts the target according to the selector and performs that action.
 * Most selectors forward to one method on the target. Selector 2 reconciles stored app locales
 * with the current ones once. Selector 9 moves the splash screen on to the terms screen. Selector
 * 10 and the default branch remove selected items from a gallery adapter's list and reset its
 * selection UI. Each caller must pair a selector with a target of the matching type, or the cast
 * in run() throws ClassCastException.
 */
package androidx.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.LocaleList;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.j1_2;

import com.applovin.exoplayer2.ui.d_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teltezo.web.whats.scanner.status.saver.activity.TermsAndCondition;
import com.teltezo.web.whats.scanner.status.saver.activity.splash;

import collection.SmallSet;
import gallery.GalleryAdapter;
import gallery.SheetGalleryAdapter;
import osutil.LocaleSet;
import osutil.PlatformLocales;
import osutil.VersionCheck;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class b_2 implements Runnable {
    /**
     * Selector that picks the branch of run() and so fixes which type c must have.
     */
    public final int b;
    /**
     * Target of the action, held as Object, so its type is checked only by the cast in run().
     */
    public final Object c;

    public b_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                ((ComponentActivity) this.c).invalidateMenu();
                return;
            case 1:
                ((OnBackPressedDispatcher) this.c).b();
                return;
            case 2:
                Context context = (Context) this.c;
                androidx.appcompat.app.g_2.a_2 executor = androidx.appcompat.app.e_2.b;
                // This component works as a one-time marker: the whole block below runs only while
                // it is not enabled (state 1), and it is enabled at the end.
                ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                    androidx.appcompat.app.e_2.i = context;
                    LocaleSet current;
                    // When isAtLeastT() holds, the current locales come from the platform locale
                    // manager. Otherwise they come from the static d_4. EMPTY is used when either
                    // source is absent.
                    if (VersionCheck.isAtLeastT()) {
                        Object localeManager = androidx.appcompat.app.e_2.j();
                        if (localeManager != null) {
                            LocaleList localeList = androidx.appcompat.app.e_2.b_2.a(localeManager);
                            current = new LocaleSet(new PlatformLocales(localeList));
                        } else {
                            current = LocaleSet.EMPTY;
                        }
                    } else {
                        current = androidx.appcompat.app.e_2.d_4;
                        if (current == null) {
                            current = LocaleSet.EMPTY;
                        }
                    }
                    // Stored tags are read and applied only when no locales are currently set, so
                    // an existing choice is left as it is.
                    if (current.locales.isEmpty()) {
                        LocaleSet stored = LocaleSet.fromTags(androidx.appcompat.app.g_2.b(context));
                        Objects.requireNonNull(stored);
                        if (VersionCheck.isAtLeastT()) {
                            Object localeManager = androidx.appcompat.app.e_2.j();
                            if (localeManager != null) {
                                androidx.appcompat.app.e_2.b_2.b(localeManager, androidx.appcompat.app.e_2.a_2.a(stored.locales.toLanguageTags()));
                            }
                        } else if (!stored.equals(androidx.appcompat.app.e_2.d_4)) {
                            // The lock on k covers both the write to d_4 and the walk over the
                            // delegate set j. Each delegate still reachable through its weak
                            // reference is told through d(), and cleared references yield null and
                            // are skipped.
                            synchronized (androidx.appcompat.app.e_2.k) {
                                androidx.appcompat.app.e_2.d_4 = stored;
                                Iterator<WeakReference<androidx.appcompat.app.e_2>> it = androidx.appcompat.app.e_2.j.iterator();
                                while (true) {
                                    // The cast to SmallSet.SetIterator assumes j is a SmallSet.
                                    SmallSet.SetIterator setIterator = (SmallSet.SetIterator) it;
                                    if (!setIterator.hasNext()) {
                                        break;
                                    }
                                    androidx.appcompat.app.e_2 delegate = (androidx.appcompat.app.e_2) ((WeakReference) setIterator.next()).get();
                                    if (delegate != null) {
                                        delegate.d();
                                    }
                                }
                            }
                        }
                    }
                    // Arguments 1 and 1 are COMPONENT_ENABLED_STATE_ENABLED and DONT_KILL_APP: the
                    // marker is enabled without killing the process, so this block is skipped on
                    // later runs.
                    context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                }
                // Set on both paths, including when the marker was already enabled, so it records
                // that this check has run.
                androidx.appcompat.app.e_2.g = true;
                return;
            case 3:
                // N is null when nothing is expanded, and then this branch does nothing.
                Toolbar.f_2 expandedMenu = ((Toolbar) this.c).N;
                androidx.appcompat.view.menu.h_2 menuItem = expandedMenu == null ? null : expandedMenu.c;
                if (menuItem != null) {
                    menuItem.collapseActionView();
                    return;
                }
                return;
            case 4:
                ((j1_2) this.c).a();
                return;
            case 5:
                ((androidx.emoji2.text.l.b_2) this.c).c();
                return;
            case 6:
                com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2) this.c);
                return;
            case 7:
                d_2.a((d_2) this.c);
                return;
            case 8:
                com.applovin.exoplayer2.ui.f_2.u((com.applovin.exoplayer2.ui.f_2) this.c);
                return;
            case 9:
                splash splashActivity = (splash) this.c;
                // Kotlin's parameter check throws if the target is null.
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intent intent = new Intent(splashActivity, TermsAndCondition.class);
                splashActivity.startActivity(intent);
                // finish() takes the splash screen off the back stack after the terms screen is
                // started.
                splashActivity.finish();
                return;
            case 10:
                GalleryAdapter galleryAdapter = (GalleryAdapter) this.c;
                Intrinsics.checkNotNullParameter(galleryAdapter, "this$0");
                // Each selected Uri is removed from files, and the contains() check makes absent
                // entries a no-op.
                if (!galleryAdapter.selected.isEmpty()) {
                    Iterator<Uri> it2 = ((ArrayList<Uri>) galleryAdapter.selected).iterator();
                    while (it2.hasNext()) {
                        Uri next = it2.next();
                        if (galleryAdapter.files.contains(next)) {
                            galleryAdapter.files.remove(next);
                        }
                    }
                }
                // Once rows are removed, the old checked positions no longer match them. So the
                // checked-state map, the selection list and the select-all box are all reset
                // before notifyDataSetChanged() redraws every row.
                SparseBooleanArray sparseBooleanArray = galleryAdapter.checkedStates;
                Intrinsics.checkNotNull(sparseBooleanArray);
                sparseBooleanArray.clear();
                galleryAdapter.selected.clear();
                galleryAdapter.selectAllButton.setChecked(false);
                // The bottom bar is hidden because the selection is now empty.
                galleryAdapter.bottomBar.setVisibility(View.GONE);
                galleryAdapter.notifyDataSetChanged();
                return;
            default:
                // Same cleanup as selector 10 for the sheet adapter, keyed by File instead of Uri.
                // It dismisses the bottom sheet instead of hiding a bar.
                SheetGalleryAdapter galleryAdapter2 = (SheetGalleryAdapter) this.c;
                Intrinsics.checkNotNullParameter(galleryAdapter2, "this$0");
                if (!galleryAdapter2.selectedFiles.isEmpty()) {
                    Iterator<File> it3 = galleryAdapter2.selectedFiles.iterator();
                    while (it3.hasNext()) {
                        File next2 = it3.next();
                        if (galleryAdapter2.files.contains(next2)) {
                            galleryAdapter2.files.remove(next2);
                        }
                    }
                }
                SparseBooleanArray sparseBooleanArray2 = galleryAdapter2.checkedStates;
                Intrinsics.checkNotNull(sparseBooleanArray2);
                sparseBooleanArray2.clear();
                galleryAdapter2.selectedFiles.clear();
                galleryAdapter2.selectAllButton.setChecked(false);
                Dialog dialog = galleryAdapter2.bottomSheet;
                Intrinsics.checkNotNull(dialog);
                // The isShowing() check limits dismiss() to a sheet that is still on screen.
                if (dialog.isShowing()) {
                    BottomSheetDialog sheetDialog = galleryAdapter2.bottomSheet;
                    Intrinsics.checkNotNull(sheetDialog);
                    sheetDialog.dismiss();
                }
                galleryAdapter2.notifyDataSetChanged();
                return;
        }
    }
}
