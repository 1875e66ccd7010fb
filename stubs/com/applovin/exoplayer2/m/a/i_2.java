// Stand-in for an ExoPlayer video internal (shrunk name i_2); its posted action does nothing.
package com.applovin.exoplayer2.m.a;

public class i_2 {

    public static void a(i_2 target) {
    }
}
