package core.app.ui.base.common;

import android.graphics.drawable.Drawable;

/**
 * One drawer row: its text and icon.
 */
public class NavigationItem {
    public final String text;
    public final Drawable drawable;

    public NavigationItem(String text, Drawable drawable) {
        this.text = text;
        this.drawable = drawable;
    }
}
