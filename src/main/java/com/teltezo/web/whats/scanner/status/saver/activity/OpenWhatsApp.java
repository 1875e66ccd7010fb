/*
 * Shows a web page full screen in a WebView, using a desktop user agent and settings that allow
 * JavaScript, DOM storage, databases, file and content access, and pinch zoom without on-screen
 * controls. onCreate inflates a binding whose root is the WebView itself, applies all settings,
 * loads url and then attaches CustomWebChromeClient. The back key does not leave directly:
 * onBackPressed shows a back_box dialog with close, delete and cancel views. onExitConfirmed
 * performs the real back navigation through callSuperOnBackPressed and then dismisses the dialog.
 */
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

import callbacks.CustomWebChromeClient;
import databinding.ActivityOpenWhatsAppBinding;
import app.ui.callbacks.DialogDismissListener;
import app.ui.callbacks.OpenWhatsAppDialogListener;

import com.teltezo.web.whats.scanner.status.saver.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class OpenWhatsApp extends AppCompatActivity {
	public ActivityOpenWhatsAppBinding binding;
	/**
	 * The url is built per instance from a fixed prefix plus the default locale's language code,
	 * e.g. "en" appended at the end.
	 */
	public final String url = "https://web.whatsapp.com/\ud83c\udf10/" + Locale.getDefault().getLanguage();

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_open_whats_app);
		ActivityOpenWhatsAppBinding inflate = inflate(getLayoutInflater());
        this.binding = inflate;
        Intrinsics.checkNotNull(inflate);
        setContentView(inflate.rootView);

        ActivityOpenWhatsAppBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        // Every setting here is applied before loadUrl below, so the first page load already uses
        // them.
        binding1.webView.getSettings().setJavaScriptEnabled(true);
        ActivityOpenWhatsAppBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.webView.getSettings().setAllowContentAccess(true);
        ActivityOpenWhatsAppBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.webView.getSettings().setAllowFileAccess(true);
        ActivityOpenWhatsAppBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        ActivityOpenWhatsAppBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        binding5.webView.getSettings().setDomStorageEnabled(true);
        ActivityOpenWhatsAppBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        binding6.webView.getSettings().setDatabaseEnabled(true);
        ActivityOpenWhatsAppBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        binding7.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        ActivityOpenWhatsAppBinding binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        binding8.webView.getSettings().setLoadWithOverviewMode(true);
        ActivityOpenWhatsAppBinding binding9 = this.binding;
        Intrinsics.checkNotNull(binding9);
        binding9.webView.getSettings().setUseWideViewPort(true);
        ActivityOpenWhatsAppBinding binding10 = this.binding;
        Intrinsics.checkNotNull(binding10);
        binding10.webView.getSettings().setSupportZoom(true);
        ActivityOpenWhatsAppBinding binding11 = this.binding;
        Intrinsics.checkNotNull(binding11);
        binding11.webView.getSettings().setBuiltInZoomControls(true);

        ActivityOpenWhatsAppBinding binding12 = this.binding;
        Intrinsics.checkNotNull(binding12);
        binding12.webView.getSettings().setDisplayZoomControls(false);
        ActivityOpenWhatsAppBinding binding13 = this.binding;
        Intrinsics.checkNotNull(binding13);
        binding13.webView.getSettings().setSaveFormData(true);
        ActivityOpenWhatsAppBinding binding14 = this.binding;
        Intrinsics.checkNotNull(binding14);
        binding14.webView.getSettings().setLoadsImagesAutomatically(true);
        ActivityOpenWhatsAppBinding binding15 = this.binding;
        Intrinsics.checkNotNull(binding15);
        binding15.webView.getSettings().setBlockNetworkImage(false);
        ActivityOpenWhatsAppBinding binding16 = this.binding;
        Intrinsics.checkNotNull(binding16);
        binding16.webView.getSettings().setBlockNetworkLoads(false);
        ActivityOpenWhatsAppBinding binding17 = this.binding;
        Intrinsics.checkNotNull(binding17);
        binding17.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        ActivityOpenWhatsAppBinding binding18 = this.binding;
        Intrinsics.checkNotNull(binding18);
        binding18.webView.getSettings().setNeedInitialFocus(false);
        ActivityOpenWhatsAppBinding binding19 = this.binding;
        Intrinsics.checkNotNull(binding19);
        binding19.webView.getSettings().setGeolocationEnabled(true);
        ActivityOpenWhatsAppBinding binding20 = this.binding;
        Intrinsics.checkNotNull(binding20);
        // SINGLE_COLUMN layout together with wide viewport and overview mode decides how the page
        // is fitted to the screen width.
        binding20.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ActivityOpenWhatsAppBinding binding21 = this.binding;
        Intrinsics.checkNotNull(binding21);
        binding21.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        ActivityOpenWhatsAppBinding binding22 = this.binding;
        Intrinsics.checkNotNull(binding22);
        binding22.webView.setScrollbarFadingEnabled(true);
        ActivityOpenWhatsAppBinding binding23 = this.binding;
        Intrinsics.checkNotNull(binding23);
        // Desktop user agent so the web client serves the desktop page
        binding23.webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/75.0.3770.100 Safari/537.36");
        ActivityOpenWhatsAppBinding binding24 = this.binding;
        Intrinsics.checkNotNull(binding24);
        // The user agent is set just above, before this call, so the first request already carries
        // the desktop string.
        binding24.webView.loadUrl(this.url);
        ActivityOpenWhatsAppBinding binding25 = this.binding;
        Intrinsics.checkNotNull(binding25);
        // The chrome client is attached only after the load has been issued and receives a
        // reference to this activity.
        binding25.webView.setWebChromeClient(new CustomWebChromeClient(this));
	}

	/**
	 * Both arguments must be non-null, or an exception is thrown before anything runs. The default
	 * back handling runs first, then the dialog is dismissed.
	 */
	public static void onExitConfirmed(OpenWhatsApp activity, Dialog dialog) {
		Intrinsics.checkNotNullParameter(activity, "this$0");
		Intrinsics.checkNotNullParameter(dialog, "$dialog");
		activity.callSuperOnBackPressed();
		dialog.dismiss();
	}

	@Override
	public final void onBackPressed() {
		// A new dialog is inflated and shown on every back press; nothing here reuses an earlier
		// one.
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);
		LayoutInflater inflater = getLayoutInflater();
		Intrinsics.checkNotNullExpressionValue(inflater, "this as Activity).layoutInflater");
		View dialogLayout = inflater.inflate(R.layout.back_box, null);
		Intrinsics.checkNotNull(dialogLayout);
		// These findViewById results are used without null checks, so back_box must contain close,
		// delete and cancel.
		ImageView imageView = dialogLayout.findViewById(R.id.close);
		LinearLayout linearLayout = dialogLayout.findViewById(R.id.delete);
		LinearLayout linearLayout2 = dialogLayout.findViewById(R.id.cancel);
		builder.setView(dialogLayout);
		AlertDialog dialog = builder.create();
		Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
		dialog.show();
		// Close and cancel both get a DialogDismissListener for the same dialog, told apart by the
		// int argument. Delete gets OpenWhatsAppDialogListener holding this activity and the
		// dialog.
		imageView.setOnClickListener(new DialogDismissListener(dialog, 0));
		linearLayout.setOnClickListener(new OpenWhatsAppDialogListener(this, dialog));
		linearLayout2.setOnClickListener(new DialogDismissListener(dialog, 1));
	}

	/**
	 * A super call can only be made from an instance method of this class, so this wrapper gives
	 * the static onExitConfirmed access to the inherited back behaviour.
	 */
	private void callSuperOnBackPressed() {
		super.onBackPressed();
	}

	/**
	 * The layout's root is the WebView, so the same view is passed as both the root view and the
	 * webView field. A null inflate result throws with "rootView".
	 */
	private ActivityOpenWhatsAppBinding inflate(LayoutInflater layoutInflater) {
		View view = layoutInflater.inflate(R.layout.activity_open_whats_app, null, false);
		if (view != null) {
			return new ActivityOpenWhatsAppBinding((WebView) view, (WebView) view);
		}
		throw new NullPointerException("rootView");
	}

}
