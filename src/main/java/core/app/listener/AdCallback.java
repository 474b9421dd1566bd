package core.app.listener;

import core.app.callback.NavigationCallback;

/**
 * The name the home screen uses for NavigationCallback; it adds nothing.
 */
public interface AdCallback extends NavigationCallback {
}
