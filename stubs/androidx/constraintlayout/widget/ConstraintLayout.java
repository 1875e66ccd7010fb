// Stand-in for constraint-layout's ConstraintLayout: a vertical LinearLayout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ConstraintLayout extends android.widget.LinearLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children stack vertically, ignoring layout constraints.
        setOrientation(VERTICAL);
    }
}
