// Stand-in for AndroidX's FontsContractCompat.FontInfo: a font file uri and its lookup result code.
package fontprovider;

import android.net.Uri;

public final class FontInfo {
    public final Uri uri;
    /** 0 means found; any other value is a failure. */
    public final int resultCode;

    public FontInfo(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
