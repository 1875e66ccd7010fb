/*
 * Holds activity_main's top-level views in final fields set once by the constructor. adCard,
 * homeCards and drawerMenu are nested bindings, so their views are reached in two steps, for
 * example homeCards.btnDirectChat. banner is typed as a MaxAdView, unlike the FrameLayout banners
 * of the other screens.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.ads.MaxAdView;

/**
 * Views of activity_main. tracker is the root DrawerLayout again.
 */
public final class MainBinding {
    public final DrawerLayout rootView;
    public final ChatCardBinding adCard;
    public final MaxAdView banner;
    public final HomeCardsBinding homeCards;
    public final AppCompatImageView menuButton;
    public final DrawerLayout tracker;
    public final DrawerMenuBinding drawerMenu;

    public MainBinding(DrawerLayout rootView, ChatCardBinding adCard, MaxAdView banner,
            HomeCardsBinding homeCards, AppCompatImageView menuButton, DrawerLayout tracker,
            DrawerMenuBinding drawerMenu) {
        this.rootView = rootView;
        this.adCard = adCard;
        this.banner = banner;
        this.homeCards = homeCards;
        this.menuButton = menuButton;
        this.tracker = tracker;
        this.drawerMenu = drawerMenu;
    }
}
