package stubs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app under Robolectric, its host here (README, "Start"): starts the stub server on a free
 * loopback port and points the app at it, creates the real Application, launches the manifest's
 * launcher activity, follows the screens the app opens by itself, prints each screen's class and
 * writes a PNG of each to target/screens/. Not a test: run it with
 *   mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    static StubServer server;

    /** Before the Application is made, as the app reads the setting when it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("sleeptic.server", server.url());
    }

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        Intent next = new Intent(Intent.ACTION_MAIN).setClassName(app, found.get(0).activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int screen = 1; next != null && screen <= 6; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup().visible();
            Activity activity = controller.get();
            Intent started = null;
            for (long end = System.currentTimeMillis() + 15000; started == null && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                started = Shadows.shadowOf(activity).getNextStartedActivity();
                if (started == null) Thread.sleep(50);
            }
            ShadowLooper.idleMainLooper();
            System.out.println("screen " + screen + ": " + type.getName());
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + png.getPath());
            next = started != null && started.getComponent() != null ? started : null;
        }
        System.out.println("stub server received:");
        for (String line : server.log) System.out.println("  " + line);
    }
}
