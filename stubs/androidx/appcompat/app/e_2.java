// Stand-in for AppCompat's AppCompatDelegate (shrunk name e_2): locale state; no locale manager.
package androidx.appcompat.app;

import android.content.Context;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Set;

import collection.SmallSet;
import osutil.LocaleSet;

public class e_2 {
    /** Executor for locale storage work. */
    public static g_2.a_2 b = new g_2.a_2();
    /** Application context recorded by the locale sync. */
    public static Context i;
    /** App locales used below API 33; null means none were set. */
    public static LocaleSet d_4;
    /** Lock guarding d_4 and j. */
    public static final Object k = new Object();
    /** Live delegates; always empty here. */
    public static final Set<WeakReference<e_2>> j = new SmallSet<>();
    /** Whether the locale sync has run. */
    public static boolean g;

    /**
     * Returns the platform locale manager, or null when there is none; always null here.
     */
    public static Object j() {
        return null;
    }

    public static void G(Context context) {
    }

    public void d() {
    }

    /** Locale manager access (API 33+); reads nothing and writes nothing. */
    public static final class b_2 {

        /**
         * Returns an empty list here, where androidx asks the LocaleManager for the application
         * locales; b ignores its arguments instead of setting them.
         */
        public static LocaleList a(Object localeManager) {
            return LocaleList.getEmptyLocaleList();
        }

        public static void b(Object localeManager, LocaleList locales) {
        }
    }

    /** LocaleList construction (API 24+). */
    public static final class a_2 {

        public static LocaleList a(String languageTags) {
            return LocaleList.forLanguageTags(languageTags);
        }
    }
}
