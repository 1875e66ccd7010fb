// Stand-in for AndroidX's LocaleListPlatformWrapper: a thin holder around a platform LocaleList.
package osutil;

import android.os.LocaleList;

public final class PlatformLocales {
    private final LocaleList localeList;

    public PlatformLocales(LocaleList localeList) {
        this.localeList = localeList;
    }

    public boolean isEmpty() {
        return localeList.isEmpty();
    }

    public String toLanguageTags() {
        return localeList.toLanguageTags();
    }
}
