// Stand-in for ExoPlayer's video event listener (shrunk name n_2) and its dispatcher; sends nothing.
package com.applovin.exoplayer2.m;

public interface n_2 {

    final class a_2 {

        public static void h(a_2 dispatcher, o_2 videoSize) {
        }

        public static void f(a_2 dispatcher, String decoderName) {
        }
    }
}
