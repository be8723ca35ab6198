/*
 * Runs as a single test only to launch one screen under Robolectric and show what it displays. It
 * starts TestServer without logging in, turns the screen and extras properties into an explicit
 * intent and builds the activity through setup. It lets about two seconds pass so requests answer,
 * then prints every visible text and draws the decor view into a PNG. NATIVE graphics mode makes
 * the drawing produce real pixels, and the qualifiers fix the window size.
 */
package com.brasaro.yunhulu.cloudgourd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start on this machine (README): Robolectric is the host. Starts the server
 * replacement (stubs/server) and points the app at it, then launches the launcher screen, or
 * -Dscreen=ClassName with -Dextras=key=value,..., prints the texts it shows and writes a PNG of
 * it (-Dpng=path, default target/screen.png). Run only by the start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        TestServer.get();
        String screen = System.getProperty("screen", "WelcomeActivity");
        // A name with a dot is used as a full class name; one without is taken from the
        // ui.activity package, e.g. "MainActivity".
        String name = screen.contains(".") ? screen : "com.brasaro.yunhulu.cloudgourd.ui.activity." + screen;
        Intent intent = new Intent();
        String extras = System.getProperty("extras", "");
        // Each pair splits at its first '=', so "a=b=c" puts "b=c" under key "a". Pairs with no
        // '=' or an empty key are skipped, including the one empty pair from an unset property.
        // All values are strings.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // Class.forName fails the run with ClassNotFoundException for an unknown name.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        intent.setClassName("com.brasaro.yunhulu.cloudgourd", name);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Twenty rounds of a real 100 ms sleep and 100 ms of main-looper time let background
        // answers arrive and their posted work run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + cls.getSimpleName() + " shows:");
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, which the qualifiers fix.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first and skips whole subtrees that are hidden or have no visible
     * rectangle. It prints the non-empty text of every TextView, subclasses included, in layout
     * order.
     */
    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
