/* Stand-in for the App Inventor runtime, which no registry serves: only what this project and its example call. */
package com.google.appinventor.components.runtime;

/** The screen of the companion app, which runs a project live from the designer. */
public class ReplForm extends Form {
}
