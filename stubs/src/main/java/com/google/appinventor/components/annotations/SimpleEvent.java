/* Stand-in for the App Inventor runtime, which no registry serves: only what this project and its example call. */
package com.google.appinventor.components.annotations;

/**
 * The runtime's SimpleEvent also has userVisible, which this stub leaves out.
 */
public @interface SimpleEvent {
    String description() default "";
}
