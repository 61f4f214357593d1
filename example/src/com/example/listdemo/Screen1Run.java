/*
 * Runs Screen1 through setup so onCreate builds the list, then alternates real sleeps with
 * advancing the main looper so the picture loads finish. It then reads the rows from the
 * arrangement, describes each row depth-first and taps row 0, whose event Screen1 prints.
 * Destroying the controller runs onDestroy, which stops the picture server.
 */
package com.example.listdemo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the example screen under Robolectric, prints the rows it shows, taps the first row as a
 * user would and lets the screen print the event. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Screen1Run {
    @Test
    public void start() throws InterruptedException {
        ActivityController<Screen1> controller = Robolectric.buildActivity(Screen1.class).setup();
        Screen1 screen = controller.get();
        // Volley loads the pictures on its own threads and hands them back through the main looper.
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of a 50 ms sleep and 200 ms of looper time; nothing checks that the
            // pictures actually arrived.
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Child 0 of the arrangement is the list's ScrollView, as the scroll test casts it, and
        // its child 0 holds one view per row.
        ViewGroup rows = (ViewGroup) ((ViewGroup) screen.arrangement.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            StringBuilder shown = new StringBuilder("row " + i + ":");
            describe(rows.getChildAt(i), shown);
            System.out.println(shown);
        }
        System.out.println("tapping row 0");
        rows.getChildAt(0).performClick();
        controller.destroy();
    }

    private static void describe(View view, StringBuilder shown) {
        if (view instanceof TextView) {
            shown.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view instanceof ImageView) {
            Drawable picture = ((ImageView) view).getDrawable();
            // A null drawable, or one that is not a BitmapDrawable, prints as no picture.
            Bitmap bitmap = picture instanceof BitmapDrawable ? ((BitmapDrawable) picture).getBitmap() : null;
            shown.append(bitmap == null ? " [no picture]" : " [picture " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
