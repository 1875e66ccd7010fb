// Stand-in for Emoji2's MetadataListReader (shrunk name m_2): parses nothing, returns the buffer.
package androidx.emoji2.text;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public class m_2 {

    /**
     * Returns the buffer unread, as the metadata for n_2.
     */
    public static ByteBuffer a(MappedByteBuffer buffer) {
        return buffer;
    }
}
