package core.app.callback;

/**
 * Lifecycle hooks a screen may hand to AdManager; none is required.
 */
public interface LifecycleCallback {
}
