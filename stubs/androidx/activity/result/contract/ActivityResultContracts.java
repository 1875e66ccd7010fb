// Stand-in for androidx.activity's ActivityResultContracts: only the IntentSender contract the app uses.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.h_2;

import contract.ResultContract;

public final class ActivityResultContracts {

    /** Starts an IntentSender (such as the system's delete confirmation) and answers its ActivityResult. */
    public static final class StartIntentSenderForResult extends ResultContract<h_2, ActivityResult> {
        @Override
        public Intent createIntent(Context context, h_2 input) {
            // Unlike androidx, the request isn't put in an extra; the registry starts the sender
            // from the input itself.
            return new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
        }

        @Override
        public ActivityResult parseResult(int resultCode, Intent intent) {
            return new ActivityResult(resultCode, intent);
        }
    }
}
