/* Stand-in for the App Inventor runtime, which no registry serves: only what this project and its example call. */
package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * Only $form and $context here; the runtime's interface also has $add and child sizing methods.
 */
public interface ComponentContainer {
    Form $form();

    Activity $context();
}
