/*
 * Exercises library pieces directly with small recording doubles. ObjectKey and EmptySignature are
 * compared by equality, hash and SHA-256 digest, and two FirstByteParser instances are passed to
 * a_2's methods. Logging Element objects trace the order of prepareThreadContext and
 * restoreThreadContext, and a dialog is shown and closed by two back routes. EchoContract and a
 * recreated gallery activity follow launched results through the activity's registry. Each double
 * logs what it received, so most assertions read those logs or returned values; the result tests
 * also read the registry's fields and the saved-state Bundle.
 */
package com.teltezo.web.whats.scanner.status.saver;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.b_2;
import androidx.activity.c;
import androidx.activity.h_2;
import androidx.activity.k_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.h_2.State;

import app.cache.signature.EmptySignature;
import app.cache.signature.ObjectKey;
import app.coroutine.context.ThreadContextKtKt;

import com.applovin.exoplayer2.b.f_2;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.a_2;
import com.teltezo.web.whats.scanner.status.saver.activity.Privacy;
import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppGallery;

import contract.ResultContract;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The library fragments the app reaches, and those whose callers hand them collaborators. */
public class LibraryTest extends AppTest {

    /**
     * Runs updateDigest on a fresh SHA-256 digest and returns the finished bytes, so keys can be
     * compared by what they write.
     */
    private static byte[] digest(ObjectKey key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDigest(digest);
        return digest.digest();
    }

    @Test
    public void cacheKeysCompareByTheWrappedObjectAndDigestItsText() throws Exception {
        assertEquals(new ObjectKey("a"), new ObjectKey("a"));
        // The key's hash is exactly the wrapped object's hashCode, and a key is not equal to the
        // bare object it wraps.
        assertEquals(new ObjectKey("a").hashCode(), "a".hashCode());
        assertNotEquals(new ObjectKey("a"), new ObjectKey("b"));
        assertNotEquals(new ObjectKey("a"), "a");
        assertEquals("ObjectKey{object=a}", new ObjectKey("a").toString());
        // Equal text gives an equal digest even when the objects differ.
        assertArrayEquals(digest(new ObjectKey("1")), digest(new ObjectKey(new StringBuilder("1"))));
        MessageDigest empty = MessageDigest.getInstance("SHA-256");
        EmptySignature.INSTANCE.updateDigest(empty);
        // EmptySignature writes nothing: its result matches a fresh SHA-256 digest given no input.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), empty.digest());
        // fail() is reached only if a null object is accepted; the expected NullPointerException
        // skips it.
        try {
            new ObjectKey(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    /** A parser that answers from the stream's first byte, after reading it. */
    private static final class FirstByteParser implements ImageHeaderParser {
        /**
         * Each method appends the byte it read, so a test can tell which parser was asked and
         * where in the stream it started.
         */
        final List<Integer> seen = new ArrayList<>();

        @Override
        public int c(InputStream is, l1.b_2 pool) throws java.io.IOException {
            int first = is.read();
            seen.add(first);
            return first == 9 ? 90 : -1;
        }

        @Override
        public ImageType a(ByteBuffer buffer) {
            byte first = buffer.get();
            seen.add((int) first);
            return first == 1 ? ImageType.PNG : ImageType.UNKNOWN;
        }

        @Override
        public ImageType d(InputStream is) throws java.io.IOException {
            int first = is.read();
            seen.add(first);
            return first == 1 ? ImageType.JPEG : ImageType.UNKNOWN;
        }
    }

    @Test
    public void headerParsersGiveTheFirstKnownAnswerFromTheStreamsStart() throws Exception {
        FirstByteParser first = new FirstByteParser();
        FirstByteParser second = new FirstByteParser();
        List<ImageHeaderParser> parsers = Arrays.asList(first, second);
        // A stream that cannot mark is wrapped; each parser reads from the start.
        InputStream unmarkable = new FilterInputStream(new ByteArrayInputStream(new byte[] {9})) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        // For the 9 stream, the first parser answers 90, which is the expected result, so the
        // second parser is not asked.
        assertEquals(90, a_2.a(new l1.b_2(), unmarkable, parsers));
        // For the 7 stream, the first parser answers -1, so the second is asked too and the
        // expected result stays -1.
        assertEquals(-1, a_2.a(new l1.b_2(), new ByteArrayInputStream(new byte[] {7}), parsers));
        // Both parsers logged 7, the stream's first byte, so the stream was rewound between them;
        // second never saw the 9.
        assertEquals(Arrays.asList(9, 7), first.seen);
        assertEquals(Collections.singletonList(7), second.seen);
        assertEquals(-1, a_2.a(new l1.b_2(), null, parsers));
        assertEquals(-1, a_2.a(new l1.b_2(), new ByteArrayInputStream(new byte[] {9}), Collections.emptyList()));

        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1});
        assertEquals(ImageType.PNG, a_2.b(parsers, buffer));
        // The position is back at 0 although the parser's get advanced it.
        assertEquals(0, buffer.position());
        assertEquals(ImageType.UNKNOWN, a_2.b(parsers, ByteBuffer.wrap(new byte[] {5})));
        assertEquals(ImageType.UNKNOWN, a_2.b(parsers, null));
        // Here JPEG is expected, the answer only d gives, for the same first byte 1 that gave PNG
        // from the buffer.
        assertEquals(ImageType.JPEG, a_2.c(new l1.b_2(), new ByteArrayInputStream(new byte[] {1}), parsers));
        assertEquals(ImageType.UNKNOWN, a_2.c(new l1.b_2(), new ByteArrayInputStream(new byte[] {2}), parsers));
        assertEquals(ImageType.UNKNOWN, a_2.c(new l1.b_2(), null, parsers));
        assertEquals(ImageType.UNKNOWN, a_2.b(Collections.emptyList(), ByteBuffer.wrap(new byte[] {1})));
    }

    /**
     * Every Element gets a new NamedKey, and with no equals override no two keys match, so plus
     * keeps all three elements instead of replacing one with the next.
     */
    private static final class NamedKey implements CoroutineContext.Key<Element> {
    }

    /** A thread element that logs its updates and restores. */
    private static final class Element extends AbstractCoroutineContextElement implements ThreadContextElement<String> {
        final String name;
        final List<String> log;

        Element(String name, List<String> log) {
            super(new NamedKey());
            this.name = name;
            this.log = log;
        }

        @Override
        public String updateThreadContext(CoroutineContext context) {
            log.add("update " + name);
            return "old " + name;
        }

        @Override
        public void restoreThreadContext(CoroutineContext context, String oldState) {
            log.add("restore " + oldState);
        }
    }

    @Test
    public void threadContextIsPreparedInOrderAndRestoredInReverse() {
        List<String> log = new ArrayList<>();
        // An empty context is expected to prepare to the shared getNoElements object itself,
        // checked by identity.
        Object none = ThreadContextKtKt.prepareThreadContext(EmptyCoroutineContext.INSTANCE, null);
        assertSame(ThreadContextKtKt.getNoElements(), none);
        ThreadContextKtKt.restoreThreadContext(EmptyCoroutineContext.INSTANCE, none);

        Element one = new Element("a", log);
        Object state = ThreadContextKtKt.prepareThreadContext(one, null);
        // With one element, the prepared state is just what its updateThreadContext returned, and
        // restore hands that back.
        assertEquals("old a", state);
        ThreadContextKtKt.restoreThreadContext(one, state);
        assertEquals(Arrays.asList("update a", "restore old a"), log);

        log.clear();
        CoroutineContext several = new Element("a", log).plus(new Element("b", log)).plus(new Element("c", log));
        ThreadContextKtKt.restoreThreadContext(several, ThreadContextKtKt.prepareThreadContext(several, null));
        // Updates run in the order the elements were added and restores run in reverse, each with
        // its own element's old state.
        assertEquals(Arrays.asList("update a", "update b", "update c", "restore old c", "restore old b", "restore old a"), log);
    }

    @Test
    public void audioFormatKnowsThePcmFrameSize() {
        // Only the 16-bit PCM format expects a non-negative value here; the AC3 format and the a
        // constant both expect -1.
        assertEquals(4, new f_2.AudioFormat(44100, 2, AudioFormat.ENCODING_PCM_16BIT).e);
        assertEquals(-1, new f_2.AudioFormat(44100, 2, AudioFormat.ENCODING_AC3).e);
        assertEquals(-1, f_2.AudioFormat.a.e);
        assertEquals("Unhandled format: AudioFormat[sampleRate=8000, channelCount=1, encoding=3]",
                new f_2.b_2(new f_2.AudioFormat(8000, 1, AudioFormat.ENCODING_PCM_8BIT)).getMessage());
    }

    @Test
    public void sheetDialogFollowsItsLifecycleAndBackCloses() {
        Activity activity = start(Privacy.class);
        h_2 dialog = new h_2(activity, 0);
        dialog.show();
        // Showing drives the dialog's lifecycle to RESUMED, and onBackPressed then dismisses it.
        assertEquals(State.RESUMED, dialog.getLifecycle().getCurrentState());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        // Stopping ends that lifecycle; the next one starts afresh.
        assertEquals(State.INITIALIZED, dialog.getLifecycle().getCurrentState());

        dialog.show();
        OnBackPressedDispatcher dispatcher = dialog.getOnBackPressedDispatcher();
        // The second showing is closed through onBackInvoked on objects built from the dialog's
        // dispatcher, a route apart from onBackPressed, and must dismiss it too.
        new k_2(new b_2(dispatcher, 1), 0).onBackInvoked();
        assertFalse(dialog.isShowing());
    }

    /** Answers at once with its input, without starting anything. */
    private static final class EchoContract extends ResultContract<String, String> {
        @Override
        public Intent createIntent(Context context, String input) {
            throw new AssertionError("nothing is started for an immediate result");
        }

        @Override
        public String parseResult(int resultCode, Intent intent) {
            return null;
        }

        @Override
        public ImmediateResult getSynchronousResult(Context context, String input) {
            return new ImmediateResult(input);
        }
    }

    @Test
    public void immediateResultReachesTheLaunchedCallbackOrIsKeptForTheNext() {
        ComponentActivity activity = start(Privacy.class);
        List<Object> results = new ArrayList<>();
        ActivityResultLauncher<String> launcher = activity.registerForActivityResult(new EchoContract(), results::add);
        launcher.launch("done");
        waitUntil(() -> !results.isEmpty());
        assertEquals(Collections.singletonList("done"), results);
        assertFalse(activity.activityResultRegistry.e.contains(launcher.key));
        // A result for a key that is not waiting is dropped; one with no callback is kept for the next.
        int requestCode = activity.activityResultRegistry.c.get(launcher.key);
        // Running e_2 with the launcher's request code after delivery is expected to change
        // nothing: results still holds one entry.
        new androidx.activity.e_2(activity.activityResultRegistry, requestCode, new ResultContract.ImmediateResult("late")).run();
        assertEquals(1, results.size());
        activity.activityResultRegistry.f.remove(launcher.key);
        new androidx.activity.e_2(activity.activityResultRegistry, requestCode, new ResultContract.ImmediateResult("kept")).run();
        List<Object> later = new ArrayList<>();
        // Registering the key again with a new callback hands over the kept result right away,
        // with no waiting.
        activity.activityResultRegistry.register(launcher.key, new EchoContract(), later::add);
        assertEquals(Collections.singletonList("kept"), later);
    }

    @Test
    public void deleteAnswerReachesTheGalleryAfterRecreation() {
        grantStorage();
        ActivityController<WhatsAppGallery> controller = Robolectric.buildActivity(WhatsAppGallery.class).setup();
        WhatsAppGallery gallery = controller.get();
        // An IntentSender from an immutable PendingIntent goes through resultLauncher, the same
        // kind of request the gallery's delete makes in GalleryTest.
        gallery.resultLauncher.launch(new androidx.activity.result.h_2(
                PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE).getIntentSender()));
        waitUntil(() -> shadowOf(gallery).getLastIntentSenderRequest() != null);
        int requestCode = shadowOf(gallery).getLastIntentSenderRequest().requestCode;
        Bundle saved = new c(gallery, 0).a();
        // The key must be listed under KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS in the Bundle from c.
        assertEquals(Collections.singletonList(gallery.resultLauncher.key), saved.getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS"));

        WhatsAppGallery recreated = controller.recreate().get();
        recreated.binding.selectAll.setChecked(true);
        // The answer is delivered to the recreated instance with the old request code; selectAll
        // being cleared shows that its handler still received it.
        shadowOf(recreated).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
        assertFalse(recreated.binding.selectAll.isChecked());
    }
}
