/*
 * Stores the card's root CardView, its image and the ConstraintLayout named button in final
 * fields. The constructor sets them once, in argument order, without checks.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the home chat card.
 */
public final class ChatCardBinding {
    public final CardView rootView;
    public final AppCompatImageView image;
    public final ConstraintLayout button;

    public ChatCardBinding(CardView rootView, AppCompatImageView image, ConstraintLayout button) {
        this.rootView = rootView;
        this.image = image;
        this.button = button;
    }
}
