/*
 * Starts the app from its manifest launcher and walks the start screens under Robolectric with
 * native graphics, saving each one as a PNG as it is reached. TestApp.start runs before the test
 * and ContentServer.stop after it. TestApp.tap and TestApp.next move from one activity to the
 * next. capture waits for background image loads, lays out the decor view at a fixed size, draws
 * it to a bitmap, writes the file, and appends the class name to screens, which also numbers the
 * files.
 */
package com.dallavan.photoeditor.catface;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import com.dallavan.photoeditor.catface.ui.activity.MenuActivity;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The start (README): the app as its host starts it, from the manifest's launcher through the intro and the splash to
 * the menu, with the stand-in content server; each screen reached is saved as target/screens/NN-Name.png.
 * Run alone with: mvn -B test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * Simple class names in the order reached; its size gives the next file number.
     */
    private final List<String> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Started before each test and stopped after it, so every run begins with the server up.
        TestApp.start();
    }

    @After
    public void stopServer() {
        ContentServer.stop();
    }

    @Test
    public void launcherGoesThroughIntroAndSplashToTheMenu() throws Exception {
        // Limited to this app's package, so only its own launcher activity resolves.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The manifest must declare exactly one launcher.
        assertEquals(1, launchers.size());
        // Resolved by name from the manifest, so the test follows whichever activity is declared
        // there.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity intro = Robolectric.buildActivity(launcher, main).setup().get();
        capture(intro);
        // Skipping the intro starts the next activity, which TestApp.next returns.
        TestApp.tap(intro.findViewById(R.id.tvSkip));

        Activity splash = TestApp.next(intro);
        capture(splash);
        // Advances the main looper by 4 seconds so that the splash's delayed work runs and the
        // menu gets started.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);

        Activity menu = TestApp.next(splash);
        // Runs the menu's posted work before it is captured.
        ShadowLooper.idleMainLooper();
        capture(menu);
        assertEquals(MenuActivity.class, menu.getClass());
        System.out.println("Screens reached, in order: " + String.join(" -> ", screens));
    }

    private void capture(Activity activity) throws Exception {
        // About 40 × 25 ms, roughly one second of real time, idling the main looper each round so
        // that results from other threads get delivered.
        for (int i = 0; i < 40; i++) { // images that Glide loads on its own threads
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out exactly at 1080 by 1920, so the drawing has that
        // size whatever the window reports.
        int width = 1080, height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Numbered from 01 in reaching order, for example "02-" followed by the class name for the
        // second screen.
        String name = String.format("%02d-%s", screens.size() + 1, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Added after naming, so the first screen is 01 and not 00.
        screens.add(activity.getClass().getSimpleName());
        System.out.println("Screen " + screens.size() + ": " + activity.getClass().getSimpleName() + " -> target/screens/" + name + ".png");
    }
}
