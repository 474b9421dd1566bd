package core.app.ui.base.common;

import com.IdeaDesign.ILoveYouQuotes.R;

/**
 * The styleable of Fragment_ScrimInsetsFrameLayout: index 0 is the scrim drawable.
 */
public final class ScrimStyleable {
    public static final int[] attrs = {R.attr.insetForeground};

    private ScrimStyleable() {
    }
}
