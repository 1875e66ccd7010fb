// Stand-in for AndroidX's TraceCompat: sections are accepted and nothing is traced.
package osutil;

public final class TraceHelper {
    public static int level;

    private TraceHelper() {
    }

    public static final class Section {

        private Section() {
        }

        /**
         * Does nothing; TraceCompat starts a trace section.
         */
        public static void begin(String name) {
        }

        public static void end() {
        }
    }
}
