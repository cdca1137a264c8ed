/*
 * Starts the test servers, launches whichever activity the package manager's launch intent names,
 * draws its window into a PNG and checks that the login title and both input fields are on screen.
 * The Robolectric setup drives the activity through startup. The 360x640dp qualifier fixes the
 * window size that the bitmap copies, and native graphics mode makes the draw produce real pixels.
 */
package com.valrorex.lawyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.BindException;

import stubserver.StubServers;

/**
 * The start (README): the stand-in servers up, the app run from the manifest's launcher activity, and a picture
 * of its first screen saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void startsOnTheLoginScreen() throws Exception {
        try {
            StubServers.start();
        } catch (BindException e) {
            // already serving: started by the other tests of this run (their Robolectric sandbox has its own classes)
        }
        MyApplication app = MyApplication.cache();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the launch intent, so the test follows whatever the
        // manifest declares as the launcher.
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(first, launch).setup().get();

        View decor = activity.getWindow().getDecorView();
        // Because setup() has already laid out the decor view, its size is the window size; a zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("first screen: " + png.getAbsolutePath());

        // The title text and the two field ids are checked only after the picture is saved, so a
        // failing assertion still leaves the screenshot to inspect.
        assertEquals("登录", ((TextView) activity.findViewById(R.id.tv_login)).getText().toString());
        assertTrue(activity.findViewById(R.id.loginMobile).isShown());
        assertTrue(activity.findViewById(R.id.loginPassword).isShown());
    }
}
