// Stand-in for an ExoPlayer UI internal (shrunk name d_2); its posted action does nothing.
package com.applovin.exoplayer2.ui;

public class d_2 {

    public static void a(d_2 target) {
    }
}
