/*
 * Defines a listener interface and a_2, a dispatcher that moves each event onto a handler before
 * the listener is called. A public a or b method on a_2 posts a task to the handler, and that task
 * later runs a private b, c or d method. The task is either a lambda or a separate Runnable; f0_2,
 * for example, reaches the private methods through the static bridges. When the listener is null
 * no handler is kept, and every public method does nothing.
 */
package com.applovin.exoplayer2.b;

import android.os.Handler;

import com.applovin.exoplayer2.l.ai;

public interface g_2 {
    public final class a_2 {
        private final Handler a;
        private final g_2 b;

        public a_2(Handler handler, g_2 listener) {
            // The handler passes through l.a_2.b and is kept only when a listener exists, so a
            // null listener makes every public method a no-op.
            this.a = listener != null ? com.applovin.exoplayer2.l.a_2.b(handler) : null;
            this.b = listener;
        }

        private void b(int bufferSize, long elapsedMs, long durationMs) {
            ai.a(this.b).a(bufferSize, elapsedMs, durationMs);
        }

        private void b(long lagMs) {
            ai.a(this.b).a(lagMs);
        }

        /**
         * Static bridges such as this one let outside Runnables reach private methods; f0_2 case 0
         * uses g this way.
         */
        public static void b(a_2 dispatcher, com.applovin.exoplayer2.c.e_2 counters) {
            dispatcher.d(counters);
        }

        /**
         * The deprecated one-argument listener method is called first, then the two-argument one,
         * with the same format.
         */
        private void b(com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 details) {
            ai.a(this.b).a(format);
            ai.a(this.b).b(format, details);
        }

        private void b(String decoderName) {
            ai.a(this.b).b(decoderName);
        }

        private void b(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            ai.a(this.b).b(decoderName, initializedTimestampMs, initializationDurationMs);
        }

        private void b(boolean skipSilenceEnabled) {
            ai.a(this.b).a_(skipSilenceEnabled);
        }

        /**
         * counters.a() runs on the handler thread just before the listener's d.
         */
        private void c(com.applovin.exoplayer2.c.e_2 counters) {
            counters.a();
            ai.a(this.b).d(counters);
        }

        private void c(Exception error) {
            ai.a(this.b).c(error);
        }

        public static void d(a_2 dispatcher, Exception error) {
            dispatcher.d(error);
        }

        private void d(com.applovin.exoplayer2.c.e_2 counters) {
            ai.a(this.b).c(counters);
        }

        private void d(Exception error) {
            ai.a(this.b).b(error);
        }

        public static void f(a_2 dispatcher, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 details) {
            dispatcher.b(format, details);
        }

        public static void g(a_2 dispatcher, String decoderName) {
            dispatcher.b(decoderName);
        }

        public static void h(a_2 dispatcher, com.applovin.exoplayer2.c.e_2 counters) {
            dispatcher.c(counters);
        }

        public static void j(a_2 dispatcher, Exception error) {
            dispatcher.c(error);
        }

        /**
         * Each public method reads the handler once and posts only when it is non-null, and
         * primitive arguments are captured by value at call time.
         */
        public void a(int bufferSize, long elapsedMs, long durationMs) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(() -> b(bufferSize, elapsedMs, durationMs));
            }
        }

        public void a(long lagMs) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(() -> b(lagMs));
            }
        }

        public void a(com.applovin.exoplayer2.c.e_2 counters) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new d0_2(this, counters, 0));
            }
        }

        public void a(com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 details) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new androidx.emoji2.text.g_2(this, format, details, 1));
            }
        }

        public void a(Exception error) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new g0_2(this, error, 0));
            }
        }

        public void a(String decoderName) {
            Handler handler = this.a;
            if (handler != null) {
                // Goes through f0_2 with kind 0, which calls the static g and then the listener's
                // b(String).
                handler.post(new f0_2(this, 0, decoderName));
            }
        }

        public void a(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(() -> b(decoderName, initializedTimestampMs, initializationDurationMs));
            }
        }

        public void a(boolean skipSilenceEnabled) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(() -> b(skipSilenceEnabled));
            }
        }

        /**
         * counters.a() runs here on the caller's thread before the post, whereas a(e_2) posts
         * without calling it.
         */
        public void b(com.applovin.exoplayer2.c.e_2 counters) {
            counters.a();
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new d0_2(this, counters, 1));
            }
        }

        public void b(Exception error) {
            Handler handler = this.a;
            if (handler != null) {
                handler.post(new g0_2(this, error, 1));
            }
        }
    }

    void b(Exception error);

    void b(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void b(String decoderName);

    void c(com.applovin.exoplayer2.c.e_2 counters);

    void d(com.applovin.exoplayer2.c.e_2 counters);

    /**
     * Still called by the dispatcher, right before b(format, details).
     */
    @Deprecated
    void a(com.applovin.exoplayer2.v_2 format);

    void b(com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 details);

    void a(long lagMs);

    void c(Exception error);

    /**
     * Receives the flag that a_2.a(boolean) posts.
     */
    void a_(boolean skipSilenceEnabled);

    void a(int bufferSize, long elapsedMs, long durationMs);
}
