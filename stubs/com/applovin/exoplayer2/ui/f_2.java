// Stand-in for an ExoPlayer UI internal (shrunk name f_2); its posted actions do nothing.
package com.applovin.exoplayer2.ui;

public class f_2 {

    public static void u(f_2 target) {
    }

    public void b() {
    }
}
