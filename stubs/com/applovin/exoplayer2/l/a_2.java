// Stand-in for ExoPlayer's Assertions (shrunk name a_2): only the null check.
package com.applovin.exoplayer2.l;

public final class a_2 {

    private a_2() {
    }

    /**
     * Returns the argument, or throws NullPointerException when it is null.
     */
    public static <T> T b(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
