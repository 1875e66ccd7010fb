/*
 * Holds the home screen's four feature cards as ConstraintLayouts and eight TextViews, text1 to
 * text8, all final and set once by the constructor, with no root field. The four card parameters
 * share one type and the eight texts share another, so the arguments must follow the declared
 * order exactly. A mix-up compiles and shows only at runtime, as the wrong card reacting or the
 * wrong label changing.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the home feature cards.
 */
public final class HomeCardsBinding {
    public final ConstraintLayout btnDirectChat;
    public final ConstraintLayout btnOpenWhatsApp;
    public final ConstraintLayout btnWhatsAppSaver;
    public final ConstraintLayout btnWhatsappGallery;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    public final TextView text8;

    public HomeCardsBinding(ConstraintLayout btnDirectChat, ConstraintLayout btnOpenWhatsApp,
            ConstraintLayout btnWhatsAppSaver, ConstraintLayout btnWhatsappGallery, TextView text1,
            TextView text2, TextView text3, TextView text4, TextView text5, TextView text6,
            TextView text7, TextView text8) {
        this.btnDirectChat = btnDirectChat;
        this.btnOpenWhatsApp = btnOpenWhatsApp;
        this.btnWhatsAppSaver = btnWhatsAppSaver;
        this.btnWhatsappGallery = btnWhatsappGallery;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
    }
}
