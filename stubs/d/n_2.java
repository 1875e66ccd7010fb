// Stand-in for kotlinx.coroutines' Symbol (shrunk name n_2): a named marker compared by identity.
package d;

public final class n_2 {
    public final String name;

    public n_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
