/*
 * Looks up the launcher activity at run time from the package manager, rather than naming a class,
 * so it follows whatever the manifest declares. show prints a tree of the decor view's visible
 * views that have an id name or text, then draws the decor view into a bitmap. Native graphics
 * mode and the fixed 360×640 dp xhdpi screen make that drawing real and of a set size.
 */
package com.alvinia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example, not a test: launches the manifest's launcher activity in Robolectric, prints
 * what the screen shows and writes target/start-screen.png; then taps Watch video and does the same
 * for the browser screen (target/browser-screen.png). Run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        String appPackage = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(appPackage);
        Activity home = show(Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get(), "start-screen");
        // Looks up the button id by its name "watchvideo" through getIdentifier instead of using
        // R.id.
        home.findViewById(home.getResources().getIdentifier("watchvideo", "id", appPackage)).performClick();
        // The click does not start the next activity in Robolectric; getNextStartedActivity
        // returns the intent the click recorded, and buildActivity then runs it.
        Intent next = shadowOf(home).getNextStartedActivity();
        show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get(), "browser-screen");
    }

    private static Activity show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on zero width or height, so the activity must be laid out by setup
        // before show is called.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/" + name + ".png");
        return activity;
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The check getId() > 0 excludes NO_ID (-1). resourceName turns an id with no resource
        // name into "".
        String id = view.getId() > 0 && view.getResources() != null ? resourceName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view with neither an id name nor text is not printed, but its children are still
        // walked.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String resourceName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
