package w1;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the home chat card. d is its button.
 */
public final class b_2 {
    public final CardView b;
    public final AppCompatImageView c;
    public final View d;

    public b_2(CardView b, AppCompatImageView c, ConstraintLayout d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
