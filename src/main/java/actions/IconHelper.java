/*
 * Thin static wrappers over two platform calls: an adaptive icon from a content URI, and an
 * editor's initial surrounding text.
 */
package actions;

import android.graphics.drawable.Icon;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;

public final class IconHelper {
    public static Icon createAdaptiveIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence text) {
        // The 0 marks the given text as starting at offset 0 of the surrounding text.
        editorInfo.setInitialSurroundingSubText(text, 0);
    }
}
