// Stand-in for kotlin's shrunk Intrinsics (f_2): hands on to kotlin-stdlib's Intrinsics.
package s4;

import kotlin.jvm.internal.Intrinsics;

public final class f_2 {

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Concatenates: prefix followed by value. */
    public static String g(Object value, String prefix) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
