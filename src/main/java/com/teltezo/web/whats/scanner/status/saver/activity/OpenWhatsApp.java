package com.teltezo.web.whats.scanner.status.saver.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.m_2;

import callbacks.CustomWebChromeClient;
import app.ui.callbacks.DialogDismissListener;
import app.ui.callbacks.OpenWhatsAppDialogListener;

import com.teltezo.web.whats.scanner.status.saver.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the web client in a full-screen WebView. Leaving goes through a confirmation dialog.
 */
public final class OpenWhatsApp extends AppCompatActivity {
	public static final int defaultValue = 0;
	public m_2 binding;
	/**
	 * Built once per instance from the default locale, ending in the language code, such as "/en"
	 * for English. A locale change while the activity lives is not picked up.
	 */
	public final String url = "https://web.whatsapp.com/\ud83c\udf10/" + Locale.getDefault().getLanguage();

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_open_whats_app);
		// The second setContentView replaces the first layout, and every setting below applies to
		// this newly inflated view.
		m_2 inflate = inflate(getLayoutInflater());
        this.binding = inflate;
        Intrinsics.checkNotNull(inflate);
        setContentView(inflate.c);

        m_2 binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((WebView) binding1.c).getSettings().setJavaScriptEnabled(true);
        m_2 binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((WebView) binding2.c).getSettings().setAllowContentAccess(true);
        m_2 binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((WebView) binding3.c).getSettings().setAllowFileAccess(true);
        m_2 binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((WebView) binding4.c).getSettings().setMediaPlaybackRequiresUserGesture(false);
        m_2 binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ((WebView) binding5.c).getSettings().setDomStorageEnabled(true);
        m_2 binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        ((WebView) binding6.c).getSettings().setDatabaseEnabled(true);
        m_2 binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        ((WebView) binding7.c).getSettings().setCacheMode(-1);
        m_2 binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        ((WebView) binding8.c).getSettings().setLoadWithOverviewMode(true);
        m_2 binding9 = this.binding;
        Intrinsics.checkNotNull(binding9);
        ((WebView) binding9.c).getSettings().setUseWideViewPort(true);
        m_2 binding10 = this.binding;
        Intrinsics.checkNotNull(binding10);
        ((WebView) binding10.c).getSettings().setSupportZoom(true);
        m_2 binding11 = this.binding;
        Intrinsics.checkNotNull(binding11);
        ((WebView) binding11.c).getSettings().setBuiltInZoomControls(true);

        m_2 binding12 = this.binding;
        Intrinsics.checkNotNull(binding12);
        ((WebView) binding12.c).getSettings().setDisplayZoomControls(false);
        m_2 binding13 = this.binding;
        Intrinsics.checkNotNull(binding13);
        ((WebView) binding13.c).getSettings().setSaveFormData(true);
        m_2 binding14 = this.binding;
        Intrinsics.checkNotNull(binding14);
        ((WebView) binding14.c).getSettings().setLoadsImagesAutomatically(true);
        m_2 binding15 = this.binding;
        Intrinsics.checkNotNull(binding15);
        ((WebView) binding15.c).getSettings().setBlockNetworkImage(false);
        m_2 binding16 = this.binding;
        Intrinsics.checkNotNull(binding16);
        ((WebView) binding16.c).getSettings().setBlockNetworkLoads(false);
        m_2 binding17 = this.binding;
        Intrinsics.checkNotNull(binding17);
        ((WebView) binding17.c).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        m_2 binding18 = this.binding;
        Intrinsics.checkNotNull(binding18);
        ((WebView) binding18.c).getSettings().setNeedInitialFocus(false);
        m_2 binding19 = this.binding;
        Intrinsics.checkNotNull(binding19);
        ((WebView) binding19.c).getSettings().setGeolocationEnabled(true);
        m_2 binding20 = this.binding;
        Intrinsics.checkNotNull(binding20);
        ((WebView) binding20.c).getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        m_2 binding21 = this.binding;
        Intrinsics.checkNotNull(binding21);
        ((WebView) binding21.c).setScrollBarStyle(0);
        m_2 binding22 = this.binding;
        Intrinsics.checkNotNull(binding22);
        ((WebView) binding22.c).setScrollbarFadingEnabled(true);
        m_2 binding23 = this.binding;
        Intrinsics.checkNotNull(binding23);
        // Desktop user agent so the web client serves the desktop page
        ((WebView) binding23.c).getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.100 Safari/537.36");
        m_2 binding24 = this.binding;
        Intrinsics.checkNotNull(binding24);
        ((WebView) binding24.c).loadUrl(this.url);
        m_2 binding25 = this.binding;
        Intrinsics.checkNotNull(binding25);
        ((WebView) binding25.c).setWebChromeClient(new CustomWebChromeClient(this));
	}

	/**
	 * Runs when exit is confirmed. It calls the default back handling, then dismisses the dialog.
	 */
	public static void onExitConfirmed(OpenWhatsApp activity, Dialog dialog) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullParameter(dialog, "$dialog");
		activity.callSuperOnBackPressed();
		dialog.dismiss();
	}

	/**
	 * Back never leaves directly. The delete row's listener handles exit, and the close and cancel
	 * rows get dismiss listeners.
	 */
	@Override
	public final void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);
		LayoutInflater inflater = getLayoutInflater();
		Intrinsics.checkNotNullExpressionValue(inflater, "this as Activity).layoutInflater");
		View dialogLayout = inflater.inflate(R.layout.back_box, null);
		Intrinsics.checkNotNull(dialogLayout);
		ImageView imageView = dialogLayout.findViewById(R.id.close);
		LinearLayout linearLayout = dialogLayout.findViewById(R.id.delete);
		LinearLayout linearLayout2 = dialogLayout.findViewById(R.id.cancel);
		builder.setView(dialogLayout);
		AlertDialog dialog = builder.create();
		Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
		dialog.show();
		imageView.setOnClickListener(new DialogDismissListener(dialog, 0));
		linearLayout.setOnClickListener(new OpenWhatsAppDialogListener(this, dialog));
		linearLayout2.setOnClickListener(new DialogDismissListener(dialog, 1));
	}

	/**
	 * Lets the static exit handler reach the superclass back behavior, which onBackPressed here
	 * overrides.
	 */
	private void callSuperOnBackPressed() {
		super.onBackPressed();
	}

	/**
	 * The layout's root must be a WebView, or the cast throws. The same view is passed for both
	 * constructor arguments.
	 */
	private m_2 inflate(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.activity_open_whats_app, null, false);
		if (view != null) {
			return new m_2((WebView) view, (WebView) view);
		}
		throw new NullPointerException("rootView");
	}

}
