/*
 * Starts the app as a launcher would and follows it screen by screen under Robolectric. launch
 * starts a ContentServer, publishes its address as the app.server system property and runs the
 * androidx startup provider before the first activity exists. It then builds each started intent's
 * activity in turn until one starts nothing in time, prints that screen's visible texts and tries
 * to draw it. main runs the same test through JUnitCore from the command line.
 */
package com.IdeaDesign.ILoveYouQuotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: the content server stand-in, then the LAUNCHER activity under Robolectric
 * (the host), followed from screen to screen until one stays; its texts are printed and, where
 * Robolectric's native graphics draw here, it is written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    /**
     * Exit status 0 when the test passed and 1 otherwise, with each failure's stack trace on
     * standard error.
     */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(RunApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test public void launch() throws Exception {
        ContentServer server = new ContentServer(0, new File("stubs/contentserver/data")).start();
        System.setProperty("app.server", server.address());
        // Startup initializers run before any activity is built, as they would at process start.
        Robolectric.setupContentProvider(InitializationProvider.class);
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first activity answering MAIN with LAUNCHER for this package; get(0) throws if
        // none is declared.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(app, launcher.activityInfo.name);
        Activity screen = null;
        while (intent != null) {
            // Each screen is built with the intent that started it, so extras reach the next
            // screen.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("Screen: " + screen.getClass().getName());
            Activity current = screen;
            try {
                // A screen that starts nothing within TestWait's ten seconds makes until throw
                // AssertionError, which here means that screen stays and ends the loop.
                TestWait.until(() -> shadowOf(current).peekNextStartedActivity() != null);
                intent = shadowOf(current).getNextStartedActivity();
            } catch (AssertionError stays) {
                intent = null;
            }
        }
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        try {
            // The decor view is measured and laid out at exactly 480 by 800 before drawing; any
            // failure on the way only prints a note, so the run still passes.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("No picture: " + e);
        }
        server.stop();
    }

    /**
     * Depth-first walk in child order that skips any non-VISIBLE view with its whole subtree and
     * prints each non-empty TextView text, indented by two spaces.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
