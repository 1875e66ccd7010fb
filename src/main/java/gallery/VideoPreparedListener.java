/*
 * Starts playback when a MediaPlayer is prepared, shows the given MediaController with no timeout,
 * and makes the media loop.
 */
package gallery;

import android.media.MediaPlayer;
import android.widget.MediaController;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
     public final MediaController mediaController;

    public final void onPrepared(MediaPlayer mp) {
        MediaController controller = this.mediaController;
        Intrinsics.checkNotNullParameter(controller, "$mediaController");
        Intrinsics.checkNotNullParameter(mp, "mp");

        mp.start();
        // A timeout of 0 keeps the controller visible until hide() is called.
        controller.show(0);
        // With looping on, playback restarts from the beginning when the media reaches its end.
        mp.setLooping(true);

    }

    public VideoPreparedListener(MediaController mediaController) {
        this.mediaController = mediaController;
    }
}
