// Stand-in for androidx.appcompat's AppCompatActivity: adds nothing the app uses to FragmentActivity.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
