// Stand-in for androidx.activity's ComponentActivity result registry (shrunk name): starts requests for its activity.
package androidx.activity;

import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.h_2;

import contract.ResultContract;

public final class ComponentActivity$b extends androidx.activity.result.f_2 {
    public final ComponentActivity activity;

    public ComponentActivity$b(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public <I> void onLaunch(int requestCode, ResultContract<I, ?> contract, I input) {
        ResultContract.ImmediateResult immediate = contract.getSynchronousResult(activity, input);
        if (immediate != null) {
            new Handler(Looper.getMainLooper()).post(new e_2(this, requestCode, immediate));
            return;
        }
        // Launchers may be called from worker threads; the activity starts requests on its own.
        activity.runOnUiThread(() -> {
            if (input instanceof h_2) {
                h_2 request = (h_2) input;
                try {
                    // Unlike androidx, no fill-in intent or flags from the request are passed, and
                    // a failed send answers RESULT_CANCELED with null data.
                    activity.startIntentSenderForResult(request.sender, requestCode, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    dispatchResult(requestCode, ComponentActivity.RESULT_CANCELED, null);
                }
                return;
            }
            activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
        });
    }
}
