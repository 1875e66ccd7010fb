// Stand-in for androidx.activity's ActivityResultLauncher: launches its registered contract.
package androidx.activity.result;

public final class ActivityResultLauncher<I> {
    public final f_2 registry;
    public final String key;

    public ActivityResultLauncher(f_2 registry, String key) {
        this.registry = registry;
        this.key = key;
    }

    public void launch(I input) {
        registry.launch(key, input);
    }
}
