// Stand-in for Glide's ByteBufferUtil (shrunk name a_2): only the rewind.
package d2;

import java.nio.ByteBuffer;

public final class a_2 {

    private a_2() {
    }

    /** Moves the buffer's position back to 0. */
    public static void c(ByteBuffer buffer) {
        buffer.position(0);
    }
}
