// Stand-in for AndroidX's TypefaceCompatUtil: never maps a file.
package typeface;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

public final class FontFiles {

    private FontFiles() {
    }

    /**
     * Always null: no file is opened.
     */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        return null;
    }
}
