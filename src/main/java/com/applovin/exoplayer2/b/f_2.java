/*
 * Declares a processing contract over audio formats and ByteBuffers. a(AudioFormat) takes a
 * proposed format and may reject it with b_2, and the remaining methods move ByteBuffers in and
 * out or return flags.
 */
package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.l.ai;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface f_2 {
    /**
     * A zero-capacity direct buffer in native byte order, held as one static instance.
     */
    public static final ByteBuffer a = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    public final class AudioFormat {
        public static final AudioFormat a = new AudioFormat(-1, -1, -1);
        public final int sampleRate;
        public final int channelCount;
        public final int encoding;
        public final int e;

        @Override
        public String toString() {
            // Prints sampleRate, channelCount and encoding, but not e.
            return new StringBuilder("AudioFormat[sampleRate=").append(sampleRate).append(", channelCount=").append(channelCount)
                    .append(", encoding=").append(encoding).append(']').toString();
        }

        public AudioFormat(int sampleRate, int channelCount, int encoding) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.encoding = encoding;
            // e is derived from ai.c with the encoding and channel count only when ai.d accepts
            // the encoding, and otherwise it is -1.
            this.e = ai.d(encoding) ? ai.c(encoding, channelCount) : -1;
        }
    }

    public final class b_2 extends Exception {
        public b_2(AudioFormat audioFormat) {
            super("Unhandled format: " + audioFormat);
        }
    }

    /**
     * May throw b_2, whose message embeds the rejected format's toString.
     */
    AudioFormat a(AudioFormat audioFormat) throws b_2;

    void a(ByteBuffer byteBuffer);

    boolean a();

    void b();

    ByteBuffer c();

    boolean d();

    void e();

    void f();
}
