// Stand-in for ExoPlayer's DecoderCounters (shrunk name e_2): holds no counts.
package com.applovin.exoplayer2.c;

public class e_2 {

    public void a() {
    }
}
