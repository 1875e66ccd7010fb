/*
 * Holds the drawer's views in final fields, set once by the constructor with no checks, and it
 * keeps no root view of its own. The six LinearLayout entries share one type and the four
 * TextViews another, so the argument order matters. Swapping galleryButton and cleanerButton, for
 * example, still compiles but leaves each field holding the other's row. headerMenu is the only
 * ImageView.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the side drawer menu. textView is its title.
 */
public final class DrawerMenuBinding {
    public final LinearLayout cleanerButton;
    public final LinearLayout directChatButton;
    public final LinearLayout galleryButton;
    public final LinearLayout statusSaveButton;
    public final LinearLayout whatsOpenButton;
    public final LinearLayout exitButton;
    public final ImageView headerMenu;
    public final TextView privacyText;
    public final TextView rateUsText;
    public final TextView shareText;
    public final TextView textView;

    public DrawerMenuBinding(LinearLayout cleanerButton, LinearLayout directChatButton,
            LinearLayout galleryButton, LinearLayout statusSaveButton, LinearLayout whatsOpenButton,
            LinearLayout exitButton, ImageView headerMenu, TextView privacyText,
            TextView rateUsText, TextView shareText, TextView textView) {
        this.cleanerButton = cleanerButton;
        this.directChatButton = directChatButton;
        this.galleryButton = galleryButton;
        this.statusSaveButton = statusSaveButton;
        this.whatsOpenButton = whatsOpenButton;
        this.exitButton = exitButton;
        this.headerMenu = headerMenu;
        this.privacyText = privacyText;
        this.rateUsText = rateUsText;
        this.shareText = shareText;
        this.textView = textView;
    }
}
