// Stand-in for an ExoPlayer analytics internal (shrunk name a_2); its posted action does nothing.
package com.applovin.exoplayer2.a;

public class a_2 {

    public static void b0(a_2 target) {
    }
}
