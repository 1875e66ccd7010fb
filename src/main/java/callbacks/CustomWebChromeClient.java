/*
 * Answers a WebView's permission prompts for OpenWhatsApp by checking the two runtime permissions
 * named in StoragePaths. When both are held, every resource the page asked for is granted, not
 * just a subset. Otherwise the activity starts the system permission dialog with request code 101,
 * and the user's answer goes to the activity rather than back to this client.
 */
package callbacks;

import android.content.pm.PackageManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import actions.StoragePaths;

import com.teltezo.web.whats.scanner.status.saver.activity.OpenWhatsApp;

/**
 * Grants the web client's camera and microphone requests once both permissions are held, and
 * asks for them otherwise.
 */
public final class CustomWebChromeClient extends WebChromeClient {
    public final OpenWhatsApp activity;

    public CustomWebChromeClient(OpenWhatsApp activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // 0 is PERMISSION_GRANTED. Without both, the request stays unanswered and the user is
        // asked instead.
        String camera = StoragePaths.CAMERA_PERMISSION;
        String audio = StoragePaths.RECORD_AUDIO_PERMISSION;
        if (ContextCompat.checkSelfPermission(activity, camera) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, audio) == PackageManager.PERMISSION_GRANTED) {
            request.grant(request.getResources());
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{camera, audio}, 101);
        }
    }
}
