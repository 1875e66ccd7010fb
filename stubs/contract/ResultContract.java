// Stand-in for androidx.activity's ActivityResultContract: turns an input into a request and its answer into a result.
package contract;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract<I, O> {

    /** A result known without starting anything; the registry posts it instead of launching. */
    public static final class ImmediateResult {
        public final Object value;

        public ImmediateResult(Object value) {
            this.value = value;
        }
    }

    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);

    public ImmediateResult getSynchronousResult(Context context, I input) {
        return null;
    }
}
