/*
 * Drives the app's home screen: it builds the view binding by hand, wires the home cards, drawer
 * menu and banner ad, and routes taps to the feature screens. onClick reads binding, which is set
 * only at the end of onCreate's binding block, so onCreate must finish first; if a view is
 * missing, onCreate instead throws with that view's resource name. Drawer entries are handled by
 * onClick, while the home cards and menu button use listener objects that are given this activity
 * and an index. The storage-gated features check both read and write storage permissions and
 * otherwise request them with code 102. The back key opens an exit dialog instead of closing, and
 * each resume replaces the interstitial ad object and sets it up again.
 */
package com.teltezo.web.whats.scanner.status.saver;

import actions.ActionClickListener;
import actions.BannerAdListener;
import actions.DialogDismissListener;
import actions.MainNavListener;
import actions.MediaSaveActivity;
import actions.StoragePaths;
import actions.ToolbarClickListener;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.m_2;
import androidx.appcompat.app.b_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.teltezo.web.whats.scanner.status.saver.activity.DirectChat;
import com.teltezo.web.whats.scanner.status.saver.activity.OpenWhatsApp;
import com.teltezo.web.whats.scanner.status.saver.activity.Privacy;
import com.teltezo.web.whats.scanner.status.saver.activity.StatusSaver;
import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppCleaner;
import com.teltezo.web.whats.scanner.status.saver.activity.WhatsAppGallery;

import databinding.ChatCardBinding;
import databinding.DrawerMenuBinding;
import databinding.HomeCardsBinding;
import databinding.MainBinding;

import f.d_2;

import java.io.File;
import java.util.ArrayList;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds on MediaSaveActivity, which supplies the interstitialAd field and the
 * startWithInterstitial, setupInterstitialAd and loadNativeAd methods used below; the activity is
 * also the click listener for every drawer entry.
 */
public final class MainActivity extends MediaSaveActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only after every view in onCreate's binding block has been found, so onClick and
     * the listeners can rely on it only once onCreate has returned normally.
     */
    public MainBinding binding;
    /**
     * Looked up from the content view after the inflated root is set, then passed to the drawer
     * toggle.
     */
    public DrawerLayout drawerLayout;

    @Override
    public void onClick(View v) {

        // Throws on a null view before the switch reads its id.
        Intrinsics.checkNotNull(v);

        // Only rate_us and privacy fill this and break to the startActivity after the switch;
        // every other case returns first.
        Intent intent;
        switch (v.getId()) {
            case R.id.rate_us:
                binding.tracker.c();
                // Tries the store app link first; if no activity handles the market scheme, the
                // ActivityNotFoundException is caught and the web store URL is kept in intent for
                // the startActivity after the switch.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    return;
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                }
                break;
            case R.id.share:
                binding.tracker.c();
                try {
                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                    intent1.setType("text/plain");
                    intent1.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // trimIndent removes the common indentation and a blank first and last line
                    // from the message built around this package's store URL.
                    intent1.putExtra(Intent.EXTRA_TEXT, StringsKt.trimIndent("\n                        \n" + "Let me recommend you this application\n" + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n                        " + "\n          \n                      "));
                    // Shown through a chooser; any exception while building or starting it is
                    // swallowed, so a failed share leaves the screen as it was.
                    startActivity(Intent.createChooser(intent1, "choose one"));
                } catch (Exception ignored) {
                }
                return;
            case R.id.privacy:
                // The only handled case that skips the tracker call and opens its screen directly,
                // without the interstitial path.
                intent = new Intent(this, Privacy.class);
                break;
            case R.id.exitApp:
                binding.tracker.c();
                // Goes through the overridden onBackPressed, so this shows the exit dialog rather
                // than finishing at once.
                onBackPressed();
                return;
            case R.id.header_menu:
                // Only the tracker call; tapping the header image has no other effect here.
                binding.tracker.c();
                return;
            case R.id.btn_statusSave:
                binding.tracker.c();
                // Write and read storage must both be granted already; if either is missing, the
                // tap only requests them with code 102 and does not navigate.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    intent = new Intent(this, StatusSaver.class);
                    // Opens the screen through the base class's interstitial path and then calls
                    // setupInterstitialAd, the same pair used by every ad-gated case.
                    startWithInterstitial(this, intent);
                    setupInterstitialAd();
                } else {
                    String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    File storageDir = StoragePaths.imagesDir;
                    ActivityCompat.requestPermissions(this, permission, 102);
                }
                return;
            case R.id.btn_whatsOpen:
                binding.tracker.c();
                // Needs no storage permission, so it goes straight to the interstitial path.
                intent = new Intent(this, OpenWhatsApp.class);
                startWithInterstitial(this, intent);
                setupInterstitialAd();
                return;
            case R.id.btn_cleaner:
                binding.tracker.c();
                // Same permission gate as btn_statusSave, here leading to the cleaner screen.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    intent = new Intent(this, WhatsAppCleaner.class);
                    startWithInterstitial(this, intent);
                    setupInterstitialAd();
                } else {
                    String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    File storageDir = StoragePaths.imagesDir;
                    ActivityCompat.requestPermissions(this, permission, 102);
                }
                return;
            case R.id.btnGallery:
                binding.tracker.c();
                // Same gate again for the gallery; results for code 102 arrive in
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    intent = new Intent(this, WhatsAppGallery.class);
                    startWithInterstitial(this, intent);
                    setupInterstitialAd();
                } else {
                    String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    File storageDir = StoragePaths.imagesDir;
                    ActivityCompat.requestPermissions(this, permission, 102);
                }
                return;
            case R.id.btn_directChatMenu:
                binding.tracker.c();
                // Drawer direct-chat entry; like btn_whatsOpen, it has no permission check.
                intent = new Intent(this, DirectChat.class);
                startWithInterstitial(this, intent);
                setupInterstitialAd();
                return;
            default:
                // Ids this activity does not handle are ignored.
                return;
        }
        // Reached only from privacy and from rate_us after the market link failed, so the intent
        // here is either the privacy screen or the web store page.
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Resources.getColor with a theme argument needs API 23, so older devices keep the theme's
        // status bar color; this runs before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar, getTheme()));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A second, detached inflation of the same layout; its root replaces the content view once
        // every required child is found.
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Binds the layout by hand; the first view that is missing is reported after the block
        View missingParent = inflate;
        // missingParent and missingId are updated before each lookup, so a null result that breaks
        // out names the failed id and the view whose resources resolve it. For example, if card3
        // is absent, missingId is card3 and missingParent is buttonsView.
        int missingId = R.id.appChat;
        bind:
        {
            View appChatView = m_2.E(R.id.appChat, inflate);
            if (appChatView == null) break bind;

            // The chat card's children are looked up inside appChatView, so missingParent switches
            // to it until the block returns to the root.
            missingParent = appChatView;
            missingId = R.id.appCompatImageView2;
            AppCompatImageView chatImage = (AppCompatImageView) m_2.E(R.id.appCompatImageView2, appChatView);
            if (chatImage == null) break bind;
            missingId = R.id.btn_whatsAppCleaner;
            ConstraintLayout chatButton = (ConstraintLayout) m_2.E(R.id.btn_whatsAppCleaner, appChatView);
            if (chatButton == null) break bind;
            ChatCardBinding chatCard = new ChatCardBinding((CardView) appChatView, chatImage, chatButton);

            missingParent = inflate;
            missingId = R.id.banner;
            MaxAdView banner = (MaxAdView) m_2.E(R.id.banner, inflate);
            if (banner == null) break bind;
            missingId = R.id.btn;
            View buttonsView = m_2.E(R.id.btn, inflate);
            if (buttonsView == null) break bind;

            // The home card views are searched inside buttonsView; the card, image and layout ids
            // are only checked for presence and are not kept.
            missingParent = buttonsView;
            missingId = R.id.btn_dircetChate;
            ConstraintLayout btnDirectChat = (ConstraintLayout) m_2.E(R.id.btn_dircetChate, buttonsView);
            if (btnDirectChat == null) break bind;
            missingId = R.id.btn_openWhatsApp;
            ConstraintLayout btnOpenWhatsApp = (ConstraintLayout) m_2.E(R.id.btn_openWhatsApp, buttonsView);
            if (btnOpenWhatsApp == null) break bind;
            missingId = R.id.btn_whatsAppSaver;
            ConstraintLayout btnWhatsAppSaver = (ConstraintLayout) m_2.E(R.id.btn_whatsAppSaver, buttonsView);
            if (btnWhatsAppSaver == null) break bind;
            missingId = R.id.btn_whatsappGallery;
            ConstraintLayout btnWhatsappGallery = (ConstraintLayout) m_2.E(R.id.btn_whatsappGallery, buttonsView);
            if (btnWhatsappGallery == null) break bind;
            missingId = R.id.card1;
            if (m_2.E(R.id.card1, buttonsView) == null) break bind;
            missingId = R.id.card2;
            if (m_2.E(R.id.card2, buttonsView) == null) break bind;
            missingId = R.id.card3;
            if (m_2.E(R.id.card3, buttonsView) == null) break bind;
            missingId = R.id.card4;
            if (m_2.E(R.id.card4, buttonsView) == null) break bind;
            missingId = R.id.image_1;
            if (m_2.E(R.id.image_1, buttonsView) == null) break bind;
            missingId = R.id.image_2;
            if (m_2.E(R.id.image_2, buttonsView) == null) break bind;
            missingId = R.id.image_3;
            if (m_2.E(R.id.image_3, buttonsView) == null) break bind;
            missingId = R.id.image_4;
            if (m_2.E(R.id.image_4, buttonsView) == null) break bind;
            missingId = R.id.layout_1;
            if (m_2.E(R.id.layout_1, buttonsView) == null) break bind;
            missingId = R.id.layout_2;
            if (m_2.E(R.id.layout_2, buttonsView) == null) break bind;
            missingId = R.id.layout_3;
            if (m_2.E(R.id.layout_3, buttonsView) == null) break bind;
            missingId = R.id.layout_4;
            if (m_2.E(R.id.layout_4, buttonsView) == null) break bind;
            missingId = R.id.text1;
            TextView text1 = (TextView) m_2.E(R.id.text1, buttonsView);
            if (text1 == null) break bind;
            missingId = R.id.text2;
            TextView text2 = (TextView) m_2.E(R.id.text2, buttonsView);
            if (text2 == null) break bind;
            missingId = R.id.text3;
            TextView text3 = (TextView) m_2.E(R.id.text3, buttonsView);
            if (text3 == null) break bind;
            missingId = R.id.text4;
            TextView text4 = (TextView) m_2.E(R.id.text4, buttonsView);
            if (text4 == null) break bind;
            missingId = R.id.text5;
            TextView text5 = (TextView) m_2.E(R.id.text5, buttonsView);
            if (text5 == null) break bind;
            missingId = R.id.text6;
            TextView text6 = (TextView) m_2.E(R.id.text6, buttonsView);
            if (text6 == null) break bind;
            missingId = R.id.text7;
            TextView text7 = (TextView) m_2.E(R.id.text7, buttonsView);
            if (text7 == null) break bind;
            missingId = R.id.text8;
            TextView text8 = (TextView) m_2.E(R.id.text8, buttonsView);
            if (text8 == null) break bind;
            HomeCardsBinding homeCards = new HomeCardsBinding(btnDirectChat, btnOpenWhatsApp, btnWhatsAppSaver,
                    btnWhatsappGallery, text1, text2, text3, text4, text5, text6, text7, text8);

            missingParent = inflate;
            missingId = R.id.btn_menu;
            AppCompatImageView menuButton = (AppCompatImageView) m_2.E(R.id.btn_menu, inflate);
            if (menuButton == null) break bind;
            // The inflated root is cast to DrawerLayout; it is passed twice to MainBinding below
            // and becomes the content view.
            DrawerLayout rootLayout = (DrawerLayout) inflate;
            missingId = R.id.guidline;
            if (m_2.E(R.id.guidline, inflate) == null) break bind;
            missingId = R.id.include_menu;
            View menuView = m_2.E(R.id.include_menu, inflate);
            if (menuView == null) break bind;

            // The drawer entries are searched inside the included menu view; these are the views
            // that onClick dispatches on.
            missingParent = menuView;
            missingId = R.id.btn_cleaner;
            LinearLayout cleanerButton = (LinearLayout) m_2.E(R.id.btn_cleaner, menuView);
            if (cleanerButton == null) break bind;
            missingId = R.id.btn_directChatMenu;
            LinearLayout directChatButton = (LinearLayout) m_2.E(R.id.btn_directChatMenu, menuView);
            if (directChatButton == null) break bind;
            missingId = R.id.btnGallery;
            LinearLayout galleryButton = (LinearLayout) m_2.E(R.id.btnGallery, menuView);
            if (galleryButton == null) break bind;
            missingId = R.id.btn_statusSave;
            LinearLayout statusSaveButton = (LinearLayout) m_2.E(R.id.btn_statusSave, menuView);
            if (statusSaveButton == null) break bind;
            missingId = R.id.btn_whatsOpen;
            LinearLayout whatsOpenButton = (LinearLayout) m_2.E(R.id.btn_whatsOpen, menuView);
            if (whatsOpenButton == null) break bind;
            missingId = R.id.exitApp;
            LinearLayout exitButton = (LinearLayout) m_2.E(R.id.exitApp, menuView);
            if (exitButton == null) break bind;
            missingId = R.id.header_menu;
            ImageView headerMenu = (ImageView) m_2.E(R.id.header_menu, menuView);
            if (headerMenu == null) break bind;
            missingId = R.id.layout1;
            if (m_2.E(R.id.layout1, menuView) == null) break bind;
            missingId = R.id.line1;
            if (m_2.E(R.id.line1, menuView) == null) break bind;
            missingId = R.id.linearLayout3;
            if (m_2.E(R.id.linearLayout3, menuView) == null) break bind;
            missingId = R.id.privacy;
            TextView privacyText = (TextView) m_2.E(R.id.privacy, menuView);
            if (privacyText == null) break bind;
            missingId = R.id.rate_us;
            TextView rateUsText = (TextView) m_2.E(R.id.rate_us, menuView);
            if (rateUsText == null) break bind;
            missingId = R.id.share;
            TextView shareText = (TextView) m_2.E(R.id.share, menuView);
            if (shareText == null) break bind;
            missingId = R.id.textView;
            TextView menuTitle = (TextView) m_2.E(R.id.textView, menuView);
            if (menuTitle == null) break bind;
            DrawerMenuBinding drawerMenu = new DrawerMenuBinding(cleanerButton, directChatButton, galleryButton,
                    statusSaveButton, whatsOpenButton, exitButton, headerMenu, privacyText, rateUsText, shareText,
                    menuTitle);

            missingParent = inflate;
            missingId = R.id.linearLayout;
            if (m_2.E(R.id.linearLayout, inflate) == null) break bind;
            missingId = R.id.navigation;
            NavigationView navigationView = (NavigationView) m_2.E(R.id.navigation, inflate);
            if (navigationView == null) break bind;

            // Created only after all lookups succeed, so binding is never partly filled.
            binding = new MainBinding(rootLayout, chatCard, banner, homeCards, menuButton, rootLayout, drawerMenu);
            // Replaces the content view set earlier with this inflated root, so later findViewById
            // calls search this tree.
            setContentView(rootLayout);
            // Each of the eight home card texts, and later the drawer title, is marked as
            // selected.
            binding.homeCards.text1.setSelected(true);
            binding.homeCards.text2.setSelected(true);
            binding.homeCards.text3.setSelected(true);
            binding.homeCards.text4.setSelected(true);
            binding.homeCards.text5.setSelected(true);
            binding.homeCards.text6.setSelected(true);
            binding.homeCards.text7.setSelected(true);
            binding.homeCards.text8.setSelected(true);
            // Every drawer entry routes to onClick; the home cards below use their own listener
            // objects with an index instead.
            binding.drawerMenu.cleanerButton.setOnClickListener(this);
            binding.drawerMenu.directChatButton.setOnClickListener(this);
            binding.drawerMenu.galleryButton.setOnClickListener(this);
            binding.drawerMenu.statusSaveButton.setOnClickListener(this);
            binding.drawerMenu.whatsOpenButton.setOnClickListener(this);
            binding.drawerMenu.shareText.setOnClickListener(this);
            binding.drawerMenu.rateUsText.setOnClickListener(this);
            binding.drawerMenu.privacyText.setOnClickListener(this);
            binding.drawerMenu.exitButton.setOnClickListener(this);
            binding.drawerMenu.headerMenu.setOnClickListener(this);
            // The banner loads, refreshes automatically and gets a listener that holds the same
            // view.
            MaxAdView maxAdView = binding.banner;
            maxAdView.loadAd();
            maxAdView.startAutoRefresh();
            maxAdView.setListener(new BannerAdListener(maxAdView));
            // Created here, but onResume runs after onCreate and replaces it with a new instance
            // before the user can tap.
            interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.applovinInterstitial), this);
            // The numbers pick a behavior inside each listener class; MainNavListener gets 0 to 2
            // here, and so does ToolbarClickListener, counting the menu button below.
            binding.homeCards.btnWhatsAppSaver.setOnClickListener(new MainNavListener(this, 2));
            binding.homeCards.btnDirectChat.setOnClickListener(new ToolbarClickListener(this, 0));
            binding.adCard.button.setOnClickListener(new MainNavListener(this, 1));
            binding.homeCards.btnWhatsappGallery.setOnClickListener(new ToolbarClickListener(this, 1));
            binding.homeCards.btnOpenWhatsApp.setOnClickListener(new MainNavListener(this, 0));
            drawerLayout = findViewById(R.id.drawer_layout);
            b_2 toggle = new b_2(this, drawerLayout);
            // The drawer's list is created on first use so the toggle can be added to it.
            if (drawerLayout.u == null) {
                drawerLayout.u = new ArrayList();
            }
            drawerLayout.u.add(toggle);
            // Syncs the toggle's indicator with the current state of the start drawer
            View startDrawer = toggle.b.e(8388611);
            // Starts at 0.0 and becomes 1.0 only when the looked-up view is non-null and
            // DrawerLayout.n returns true for it; a null view keeps 0.0.
            float position = 0.0f;
            if (startDrawer != null ? DrawerLayout.n(startDrawer) : false) {
                position = 1.0f;
            }
            toggle.e(position);
            d_2 arrowDrawable = toggle.c_3;
            View drawerView = toggle.b.e(8388611);
            // Picks one of two toggle values using the same check on a fresh lookup.
            int descriptionRes = (drawerView != null ? DrawerLayout.n(drawerView) : false) ? toggle.e : toggle.d;
            // Setting the flag after logging limits this warning to one time per toggle.
            if (!toggle.f && !toggle.a.a()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.f = true;
            }
            toggle.a.b(arrowDrawable, descriptionRes);
            // The toolbar menu button uses ToolbarClickListener with index 2.
            binding.menuButton.setOnClickListener(new ToolbarClickListener(this, 2));
            binding.drawerMenu.textView.setSelected(true);
            return;
        }
        // Reached only when a lookup broke out of the block; getResourceName turns missingId into
        // a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingParent.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        // Overrides back without calling super, so back does not finish the activity directly and
        // instead builds and shows a custom exit dialog.
        View inflate;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundedCornersDialog);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "this as Activity).layoutInflater");
        // checkNotNullExpressionValue throws with the given text if inflation returned null.
        Intrinsics.checkNotNullExpressionValue(inflate = layoutInflater.inflate(R.layout.exit_layout, null), "inflater.inflate(R.layout.exit_layout,null)");
        LinearLayout cancelButton = inflate.findViewById(R.id.cancel);
        LinearLayout exitButton = inflate.findViewById(R.id.exit);
        // A native ad is loaded into the dialog's container before the dialog is created and
        // shown.
        loadNativeAd((FrameLayout) inflate.findViewById(R.id.native_add));
        builder.setView(inflate);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        // Both buttons get listeners that hold the dialog, and the exit listener also holds this
        // activity.
        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 0));
        exitButton.setOnClickListener(new ActionClickListener(dialog, 0, this));
        dialog.show();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // The superclass is called first, whatever the request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only when grantResults is non-empty, and reads just the first result.
        if (requestCode == 0 && grantResults.length > 0) {
            int firstResult = grantResults[0];
            if (firstResult == PackageManager.PERMISSION_GRANTED && requestCode == 102) {
                if (requestCode == 0 && grantResults.length > 0 && firstResult == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, WhatsAppGallery.class));
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new interstitial object replaces the one from onCreate or the previous resume, and
        // setupInterstitialAd is then called on it.
        interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
        setupInterstitialAd();
    }

}
