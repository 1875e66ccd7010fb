// Stand-in for ExoPlayer's posted counters event (shrunk name d0_2): calls a g_2.a_2 static helper.
package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.c.e_2;

/**
 * Kind 0 delivers enabled counters through g_2.a_2.b; any other kind delivers disabled counters
 * through g_2.a_2.h.
 */
public final class d0_2 implements Runnable {
    public final g_2.a_2 dispatcher;
    public final e_2 counters;
    public final int kind;

    public d0_2(g_2.a_2 dispatcher, e_2 counters, int kind) {
        this.dispatcher = dispatcher;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            g_2.a_2.b(dispatcher, counters);
        } else {
            g_2.a_2.h(dispatcher, counters);
        }
    }
}
