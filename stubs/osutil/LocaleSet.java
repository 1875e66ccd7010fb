// Stand-in for AndroidX's LocaleListCompat: wraps PlatformLocales; equal when the tags are equal.
package osutil;

import android.os.LocaleList;

public final class LocaleSet {
    public static final LocaleSet EMPTY =
            new LocaleSet(new PlatformLocales(LocaleList.getEmptyLocaleList()));

    public final PlatformLocales locales;

    public LocaleSet(PlatformLocales locales) {
        this.locales = locales;
    }

    /**
     * Parses comma-separated language tags; null or "" gives EMPTY.
     */
    public static LocaleSet fromTags(String tags) {
        if (tags == null || tags.isEmpty()) {
            return EMPTY;
        }
        return new LocaleSet(new PlatformLocales(LocaleList.forLanguageTags(tags)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleSet
                && locales.toLanguageTags().equals(((LocaleSet) other).locales.toLanguageTags());
    }

    @Override
    public int hashCode() {
        return locales.toLanguageTags().hashCode();
    }
}
