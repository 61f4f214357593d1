/* Stand-in for the App Inventor runtime, which no registry serves: only what this project and its example call. */
package com.google.appinventor.components.annotations;

/**
 * These PROPERTY_TYPE constants sit here in this stub; the runtime keeps them in
 * PropertyTypeConstants, and its annotation also takes editorArgs.
 */
public @interface DesignerProperty {
    String PROPERTY_TYPE_ASSET = "asset";
    String PROPERTY_TYPE_BOOLEAN = "boolean";
    String PROPERTY_TYPE_COLOR = "color";
    String PROPERTY_TYPE_FLOAT = "float";
    String PROPERTY_TYPE_INTEGER = "integer";
    String PROPERTY_TYPE_STRING = "string";
    String PROPERTY_TYPE_TEXTALIGNMENT = "textalignment";

    String editorType();

    String defaultValue() default "";
}
