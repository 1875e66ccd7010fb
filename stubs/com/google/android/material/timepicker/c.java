// Stand-in for a Material time picker internal (shrunk name c): its posted action does nothing.
package com.google.android.material.timepicker;

public class c {

    public void j() {
    }
}
