// Stand-in for androidx.savedstate's SavedStateRegistry: collects the providers' bundles when the owner saves its state.
package savedstate;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StateRegistry {

    public interface StateProvider {
        Bundle a();
    }

    private final Map<String, StateProvider> providers = new LinkedHashMap<>();
    private Bundle restored;

    public void registerProvider(String key, StateProvider provider) {
        // A duplicate key replaces the provider; SavedStateRegistry throws.
        providers.put(key, provider);
    }

    public Bundle save() {
        Bundle out = new Bundle();
        for (Map.Entry<String, StateProvider> entry : providers.entrySet()) {
            out.putBundle(entry.getKey(), entry.getValue().a());
        }
        return out;
    }

    public void restore(Bundle state) {
        restored = state;
    }

    /** The bundle a provider saved under key before the owner was recreated, or null. */
    public Bundle consumeRestored(String key) {
        // Null before restore; SavedStateRegistry throws IllegalStateException.
        if (restored == null) {
            return null;
        }
        Bundle bundle = restored.getBundle(key);
        restored.remove(key);
        return bundle;
    }
}
