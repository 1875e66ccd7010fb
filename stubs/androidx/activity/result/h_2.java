// Stand-in for androidx.activity's IntentSenderRequest (shrunk name): the IntentSender to start for a result.
package androidx.activity.result;

import android.content.IntentSender;

public final class h_2 {
    public final IntentSender sender;

    public h_2(IntentSender sender) {
        this.sender = sender;
    }
}
