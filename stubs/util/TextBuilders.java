// Stand-in for a library string builder helper: starts a StringBuilder with the given text.
package util;

public final class TextBuilders {

    private TextBuilders() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
