// Stand-in for ExoPlayer's Util (shrunk name ai): only the cast and the PCM size helpers.
package com.applovin.exoplayer2.l;

import android.media.AudioFormat;

public final class ai {

    private ai() {
    }

    /**
     * Returns the argument unchanged; it is not checked for null.
     */
    public static <T> T a(T value) {
        return value;
    }

    /**
     * True for the linear PCM encodings: 8, 16, 24 (packed) and 32 bit integer, and float.
     */
    public static boolean d(int encoding) {
        return encoding == AudioFormat.ENCODING_PCM_8BIT
                || encoding == AudioFormat.ENCODING_PCM_16BIT
                || encoding == AudioFormat.ENCODING_PCM_FLOAT
                || encoding == AudioFormat.ENCODING_PCM_24BIT_PACKED
                || encoding == AudioFormat.ENCODING_PCM_32BIT;
    }

    /**
     * Bytes per PCM frame: bytes per sample times the channel count.
     *
     * @throws IllegalArgumentException for an encoding that is not linear PCM
     */
    public static int c(int encoding, int channelCount) {
        switch (encoding) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return channelCount;
            case AudioFormat.ENCODING_PCM_16BIT:
                return channelCount * 2;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
                return channelCount * 3;
            case AudioFormat.ENCODING_PCM_32BIT:
            case AudioFormat.ENCODING_PCM_FLOAT:
                return channelCount * 4;
            default:
                throw new IllegalArgumentException();
        }
    }
}
