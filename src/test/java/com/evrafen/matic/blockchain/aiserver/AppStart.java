/*
 * Starts the app the way a launcher would, under Robolectric with native graphics. It follows the
 * splash to the screen it routes to, prints that screen's visible text and writes a PNG of it. The
 * launcher intent names the splash class. next returns the intent the splash started, and that
 * intent is started as the front screen.
 */
package com.evrafen.matic.blockchain.aiserver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not a test: surefire does not pick this name): the app under Robolectric
 * from its manifest, ApplicationPGA then the launcher activity, run until the splash has routed; prints
 * the screen in front and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName with asSubclass turns the class name in the intent into an Activity class
        // that start accepts; a class that is not an Activity throws ClassCastException.
        Activity splash = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        System.out.println("Started " + app.getClass().getSimpleName() + ", then " + splash.getClass().getSimpleName());
        // No expected class is passed, so the intent the splash actually started decides the front
        // screen.
        Intent next = next(splash, null);
        Activity front = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        waitFor(() -> true);
        View root = front.getWindow().getDecorView();
        System.out.println("Screen in front: " + front.getClass().getSimpleName());
        print(root, "  ");
        // The decor view's measured size sizes the bitmap; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must already exist
        // there or the stream cannot open.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, so blank input fields still print their prompt.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children print at the same indent, so the output is a flat list in tree order.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
