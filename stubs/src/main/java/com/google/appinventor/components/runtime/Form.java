/* Stand-in for the App Inventor runtime, which no registry serves: only what this project and its example call. */
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** A screen of the app. The app's own screen overrides dispatchEvent to handle its components' events. */
public class Form extends Activity implements ComponentContainer {
    @Override
    public Form $form() {
        return this;
    }

    @Override
    public Activity $context() {
        return this;
    }

    /** Returns whether the app handled the event; a screen with no handlers handles none. */
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        return false;
    }
}
