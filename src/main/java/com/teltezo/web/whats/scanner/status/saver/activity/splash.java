/*
 * Shows the splash layout and, on each resume, posts a runnable to the main looper to run after
 * one second and sets up an interstitial ad. onPause removes that runnable so it does not fire
 * while the activity is paused.
 */
package com.teltezo.web.whats.scanner.status.saver.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.b_2;

import actions.MediaSaveActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.teltezo.web.whats.scanner.status.saver.R;

public final class splash extends MediaSaveActivity {
   public Handler handler;
   public b_2 hideRunnable;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_splash);
   }

   @Override
   public final void onPause() {
      super.onPause();
      Handler handler = this.handler;
      b_2 runnable = this.hideRunnable;
      // Both fields are set only in onResume, which the lifecycle always runs before onPause, so
      // neither is null here.
      handler.removeCallbacks(runnable);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // A fresh runnable and handler are made on each resume, so every pause-and-resume restarts
      // the 1000 ms delay.
      this.hideRunnable = new b_2(this, 9);
      this.handler = new Handler(Looper.getMainLooper());
      Handler handler = this.handler;
      b_2 runnable = this.hideRunnable;
      handler.postDelayed(runnable, 1000L);
      this.setupInterstitialAd();
      this.interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
   }
}
