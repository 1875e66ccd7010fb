// Stand-in for androidx.activity's ComponentActivity: an Activity with an activity-result registry whose state survives recreation.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.b_2;

import contract.ResultContract;

import savedstate.StateRegistry;

/**
 * Unlike androidx, this activity has no Lifecycle, ViewModel store or OnBackPressedDispatcher; it
 * keeps only the result registry and saved state.
 */
public class ComponentActivity extends Activity {
    private static final String REGISTRY_KEY = "android:support:activity-result";
    private static final String SAVED_STATE_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    public final ComponentActivity$b activityResultRegistry = new ComponentActivity$b(this);
    public final StateRegistry savedStateRegistry = new StateRegistry();
    private int nextKey;

    public ComponentActivity() {
        savedStateRegistry.registerProvider(REGISTRY_KEY, new c(this, 0));
    }

    /** The registry's saved state; the provider c with tag 0 hands it to the state registry. */
    public static Bundle g(ComponentActivity activity) {
        return activity.activityResultRegistry.saveState();
    }

    public void invalidateMenu() {
        invalidateOptionsMenu();
    }

    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ResultContract<I, O> contract, b_2 callback) {
        return activityResultRegistry.register("activity_rq#" + nextKey++, contract, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedStateRegistry.restore(savedInstanceState.getBundle(SAVED_STATE_KEY));
            Bundle registryState = savedStateRegistry.consumeRestored(REGISTRY_KEY);
            if (registryState != null) {
                activityResultRegistry.restoreState(registryState);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(SAVED_STATE_KEY, savedStateRegistry.save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
