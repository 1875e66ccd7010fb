// Stand-in for an ExoPlayer internal (shrunk name w) with a nested listener type; does nothing.
package com.applovin.exoplayer2.l;

public class w {

    public interface b_2 {
    }

    public static void a(w owner, b_2 listener) {
    }
}
