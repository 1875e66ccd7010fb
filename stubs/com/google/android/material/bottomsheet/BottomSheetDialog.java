// Stand-in for material's BottomSheetDialog: the dialog with its own back dispatcher, shown at the bottom of the screen.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BottomSheetDialog extends androidx.activity.h_2 {

    public BottomSheetDialog(Context context) {
        super(context, 0);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        Window window = getWindow();
        // Only pins the window to the bottom, where Material's sheet can also be dragged and
        // swiped away.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
