/* Stand-in for the App Inventor runtime, which no registry serves: only what this project and its example call. */
package com.google.appinventor.components.runtime;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    /** Hands the event to the screen that the component was created on. */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        // This stub casts to AndroidNonvisibleComponent, so any other component throws
        // ClassCastException, and it skips the runtime's check that a handler is registered.
        return ((AndroidNonvisibleComponent) component).form.dispatchEvent(component, eventName, args);
    }
}
