/* Stand-in for the App Inventor runtime, which no registry serves: only what this project and its example call. */
package com.google.appinventor.components.runtime;

import android.view.View;

/** A visible component, such as an arrangement, holding the view that shows it. */
public class AndroidViewComponent implements Component {
    private final View view;

    /**
     * This stub wraps whatever view it is given; in the runtime the class is abstract, built from
     * a ComponentContainer, with getView left to subclasses.
     */
    public AndroidViewComponent(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
