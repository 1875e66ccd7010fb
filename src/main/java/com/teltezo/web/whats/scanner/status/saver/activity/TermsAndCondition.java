/*
 * Gate shown before MainActivity. The string "true" stored under the package-name key in
 * PREFERENCE_NAME preferences marks acceptance and makes onCreate forward at once. acceptClick
 * goes straight on when three permissions are granted; otherwise it requests the two storage
 * permissions with request code 0. A granted result there, or an all-files access grant returning
 * with code 2296, stores the flag and starts MainActivity. declineClick closes the task's
 * activities.
 */
package com.teltezo.web.whats.scanner.status.saver.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.teltezo.web.whats.scanner.status.saver.MainActivity;
import com.teltezo.web.whats.scanner.status.saver.R;

import kotlin.jvm.internal.Intrinsics;

public final class TermsAndCondition extends AppCompatActivity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing key defaults to "false", so only an exact stored "true" skips the screen.
		// finish removes this screen from the back stack.
		if (Intrinsics.areEqual(getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE).getString(getPackageName(), "false"), "true")) {
			startActivity(new Intent(getApplicationContext(), MainActivity.class));
			finish();
			return;
		}
		setContentView(R.layout.activity_terms_and_condition);
	}

	public final void acceptClick(View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		// All three permissions must already be granted to proceed directly, and this path does
		// not store the flag. Otherwise only the two storage permissions are requested, using code
		// 0, which onRequestPermissionsResult matches.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			startActivity(new Intent(getApplicationContext(), MainActivity.class));
		} else {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returning from the all-files storage access screen
		if (requestCode == 2296 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			if (Environment.isExternalStorageManager()) {
				SharedPreferences.Editor edit = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE).edit();
				edit.putString(getPackageName(), "true");
				// commit writes synchronously, so the flag is on disk before MainActivity starts.
				edit.commit();
				startActivity(new Intent(getApplicationContext(), MainActivity.class));
				return;
			}
			Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
		}
	}

	public final void declineClick(View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		// finishAffinity finishes this activity and those below it in the task that share its
		// affinity.
		finishAffinity();
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Intrinsics.checkNotNullParameter(permissions, "permissions");
		Intrinsics.checkNotNullParameter(grantResults, "grantResults");
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only grantResults[0], the result for WRITE_EXTERNAL_STORAGE, decides the outcome. An
		// empty array from a cancelled request, or a denial, returns without storing anything.
		if (requestCode != 0 || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		SharedPreferences.Editor edit = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE).edit();
		edit.putString(getPackageName(), "true");
		edit.commit();
		startActivity(new Intent(getApplicationContext(), MainActivity.class));
	}
}
