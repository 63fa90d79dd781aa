/*
 * Runs the real start-up path under Robolectric, without asserting anything, to produce a picture
 * and a text dump of the first screen after the splash. It waits for the intent the splash starts,
 * builds that activity from the same intent, idles the main looper, and then draws the window into
 * a bitmap.
 */
package com.daldeno.saddam.sammas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as its host: Splash_Screen, then, once its 3-second thread has
 * run, the activity it asked for. Writes that screen to target/start.png and prints its texts.
 * Run: mvn test -Dtest=StartApp (not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(Splash_Screen.class).setup();
        Intent next = null;
        // Up to 100 polls of 100 ms; if nothing starts, next stays null and the next statement
        // throws a NullPointerException.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The class is taken from the intent, so whichever screen the splash chose is built, and
        // it is given the same intent and extras.
        Class<? extends Activity> screenClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which setup has already measured; with
        // native graphics mode, draw produces real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screenClass.getSimpleName() + " shows (picture: target/start.png):");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Buttons and edit texts extend TextView, so they are printed too; hidden or empty ones
        // are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Recurses depth-first, so texts come out in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
