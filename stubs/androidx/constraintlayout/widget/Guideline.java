// Stand-in for constraint-layout's Guideline: an empty View.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Guideline extends android.view.View {

    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
