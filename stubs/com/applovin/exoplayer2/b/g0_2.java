// Stand-in for ExoPlayer's posted error event (shrunk name g0_2): calls a g_2.a_2 static helper.
package com.applovin.exoplayer2.b;

/**
 * Kind 0 delivers the error through g_2.a_2.d; any other kind through g_2.a_2.j.
 */
public final class g0_2 implements Runnable {
    public final g_2.a_2 dispatcher;
    public final Exception error;
    public final int kind;

    public g0_2(g_2.a_2 dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            g_2.a_2.d(dispatcher, error);
        } else {
            g_2.a_2.j(dispatcher, error);
        }
    }
}
