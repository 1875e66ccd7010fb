// Stand-in for material's NavigationView: a FrameLayout holding the drawer menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;

public class NavigationView extends android.widget.FrameLayout {

    public NavigationView(Context context, AttributeSet attrs) {
        // Ignores any menu attributes, which Material's NavigationView inflates into items.
        super(context, attrs);
    }
}
