// Stand-in for Emoji2's MetadataRepo (shrunk name n_2): keeps nothing and knows no emoji.
package androidx.emoji2.text;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public class n_2 {

    public n_2(Typeface typeface, ByteBuffer metadata) {
    }
}
