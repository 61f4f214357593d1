/* Stand-in for the App Inventor runtime, which no registry serves: only what this project and its example call. */
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

/**
 * Only these elements exist here; the runtime's annotation also has others, such as versionName
 * and helpUrl.
 */
public @interface DesignerComponent {
    int version();

    String description() default "";

    ComponentCategory category();

    boolean nonVisible() default false;

    String iconName() default "";
}
