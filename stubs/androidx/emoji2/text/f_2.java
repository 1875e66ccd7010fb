// Stand-in for Emoji2's EmojiCompat (shrunk name f_2): only the loader callback type.
package androidx.emoji2.text;

public class f_2 {

    /** Receives the result of a metadata load. */
    public abstract static class h_2 {

        public abstract void a(Throwable error);

        public abstract void b(n_2 metadata);
    }
}
