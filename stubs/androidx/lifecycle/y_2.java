// Stand-in for Lifecycle's saved-state provider (shrunk name y_2): always saves an empty Bundle.
package androidx.lifecycle;

import android.os.Bundle;

public class y_2 {

    public static Bundle a(y_2 provider) {
        return new Bundle();
    }
}
