// Stand-in for androidx.fragment's FragmentActivity: adds nothing the app uses to ComponentActivity.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

/**
 * Adds nothing to ComponentActivity here, unlike androidx's FragmentActivity, which hosts
 * fragments.
 */
public class FragmentActivity extends ComponentActivity {
}
