/*
 * Boots the application under Robolectric and opens whichever activity the package manager gives
 * as the launch intent, instead of a named class. It signs the package first, drives the activity
 * to resumed, drains the main looper and prints each visible text in its window. It then draws the
 * decor view into a bitmap, writes it as a PNG and takes the activity down through pause, stop and
 * destroy.
 */
package com.selvodor.toeicguru;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: boots the Application, launches the launcher activity as the host would, runs its
 * looper, prints the texts its window shows and saves a PNG of the window to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gives the package a signing certificate before launch, so code that reads the app's
        // signatures during start-up finds one.
        HostSigning.sign(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name from the launch intent is loaded by reflection and narrowed to Activity;
        // setup runs create, start and resume.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // Runs tasks posted during setup, so the window shows their effect before its texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View window = controller.get().getWindow().getDecorView();
        System.out.println("Window of " + launch.getComponent().getShortClassName() + ":");
        printTexts(window);

        // The bitmap takes the decor view's laid-out size, so the picture is exactly what the
        // window drew.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/screens/main.png");
        // Creates target/screens when absent; the stream then opens or throws.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        controller.pause().stop().destroy();
    }

    /**
     * Walks the view tree depth-first and prints each visible, non-empty TextView's text indented
     * by four spaces. A view that is not VISIBLE or has no on-screen area returns before the child
     * loop, so its whole subtree is skipped.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Buttons and edit fields extend TextView, so their labels print too; empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("    " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
