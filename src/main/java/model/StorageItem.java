/*
 * Holds an icon drawable and a title string for one category button and does no work of its own.
 */
package model;

import android.graphics.drawable.Drawable;

/**
 * One cleaner category button: its icon and title.
 */
public final class StorageItem {
    public Drawable icon;
    public String title;

    public StorageItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
