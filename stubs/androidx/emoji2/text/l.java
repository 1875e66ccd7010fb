// Stand-in for Emoji2's FontRequestEmojiCompatConfig (shrunk name l): its loader never finds a font.
package androidx.emoji2.text;

import android.content.Context;

import fontprovider.FontInfo;

public class l {

    /** Stand-in for the font provider helper; holds nothing. */
    public static class a_2 {
    }

    /** Stand-in for the font metadata loader. */
    public static class b_2 {
        /** Context the font is loaded for. */
        public Context a;
        /** Font provider helper. */
        public a_2 c = new a_2();
        /** Lock guarding h. */
        public final Object d = new Object();
        /** Load callback; null once cleared. */
        public f_2.h_2 h;

        public void c() {
        }

        public void b() {
        }

        /**
         * Looks up the font; always reports result code 1 (not found) with no uri.
         */
        public FontInfo d() {
            return new FontInfo(null, 1);
        }
    }
}
