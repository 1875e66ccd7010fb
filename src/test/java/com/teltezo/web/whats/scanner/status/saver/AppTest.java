/*
 * Base class for the app's Robolectric tests. Before each test it points every external-storage
 * lookup at one temporary folder, created on first use and reused afterwards. It wipes that folder
 * so files from earlier tests never leak in. Subclasses start activities with start and follow
 * screen changes with next. They write fixture files with file, poll background work with
 * waitUntil, and inspect view trees with all and texts.
 */
package com.teltezo.web.whats.scanner.status.saver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric: one external storage folder for the whole run (the app keeps its
 * media paths in constants), emptied before each test, and helpers to follow the screens the app
 * opens and to wait for its worker threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static and created lazily, so every test in the same JVM gets the same path.
     */
    private static File storage;

    protected Application app;

    @Before
    public void setUpStorage() throws IOException {
        app = RuntimeEnvironment.getApplication();
        if (storage == null) {
            storage = Files.createTempDirectory("storage").toFile();
        }
        // delete removes the folder itself as well, so mkdirs recreates it empty before the
        // environment is pointed at it.
        delete(storage);
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        // As on a device: the external storage is mounted and is the primary volume.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers a StorageManager volume backed by the same folder, so code that asks for the
        // primary storage volume also lands in it.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary", storage,
                "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
    }

    /**
     * Works depth first, removing children before their parent, because File.delete does not
     * remove a non-empty directory. listFiles returns null for a plain file, which ends the
     * recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Takes the device offline, so no ad wait comes before a screen opens. */
    protected void offline() {
        // With a null active network, ConnectivityManager reports no connection at all.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    protected void grantStorage() {
        // Grants both storage permissions to the application, so runtime permission checks in any
        // activity pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Creates the activity, as the system would for the intent, and brings it to the resumed state. */
    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <A extends Activity> A start(Class<A> type) {
        // An explicit intent naming only the class carries no extras, like a plain launch of that
        // screen.
        return start(type, new Intent(app, type));
    }

    /** The activity that from asked to open next, started; fails when it opened none. */
    protected static Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second call on the same
        // activity sees the next started intent, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            // The class is resolved from the intent's component and started with that same intent,
            // so its extras reach the new activity.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, giving worker threads time; fails after 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Each turn first idles the main looper so results posted by worker threads get delivered,
        // then checks the condition. The 10 ms sleep gives those threads time between turns.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after a failed check, so a condition that becomes true
            // on the final turn still passes.
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Writes a file of size bytes, making its folders. */
    protected static File file(File dir, String name, int size) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The contents are all zero bytes; only the length matters, so size 1500 gives a
            // 1500-byte file.
            out.write(new byte[size]);
        }
        return file;
    }

    /** Every view with the id under root, in layout order. */
    protected static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        // Pre-order traversal: a matching parent comes before its children, which keeps the result
        // in layout order.
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The texts of the visible TextViews under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        // A view that is not visible hides its whole subtree, so none of its texts are collected.
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (root instanceof TextView) {
            // Empty texts are kept here, unlike in Start's printout, so list positions match the
            // visible TextViews one to one.
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }
}
