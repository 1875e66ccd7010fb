// Stand-in for AndroidX's TypefaceCompat: never builds a typeface.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import fontprovider.FontInfo;

public class TypefaceHelper {
    public static final TypefaceHelper impl = new TypefaceHelper();

    /**
     * Always null: no typeface can be created here.
     */
    public Typeface createFromFonts(Context context, FontInfo[] fonts, int style) {
        return null;
    }
}
