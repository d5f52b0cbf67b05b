/*
 * Robolectric tests for the app's launch flow and its screens. Launching resolves to
 * SplashActivity, which finishes itself and starts ImplBasePluginMainActivity 3000 ms after it is
 * created. The package name picks both the splash layout and whether the main screen gets the kefu
 * button and its dialog. Results from activities that the main screen starts must reach the
 * middleClass singleton, which records them under its own log tag. Tests that need a given build
 * go through open, which changes the application's package name before the activity is created.
 */
package com.pritatec.sdk;

import static android.view.View.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import com.pritatec.yzsdds.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Opens the activity as the build with this package name. */
    static ViewGroup open(Class<? extends Activity> activity, String packageName) {
        // Overwrites the package name in the base context's mPackageInfo, which getPackageName
        // reads from, so the activity set up next sees the given name; the change stays in place
        // for the rest of the test.
        Object loadedApk = ReflectionHelpers.getField(RuntimeEnvironment.getApplication().getBaseContext(), "mPackageInfo");
        ReflectionHelpers.setField(loadedApk, "mPackageName", packageName);
        // Returns the content frame, so child 0 is the view the activity set and child 1 is
        // anything laid over it.
        return Robolectric.setupActivity(activity).findViewById(android.R.id.content);
    }

    @Test
    public void launcherOpensSplashThenMainScreenAfter3000Ms() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // The time is taken before setup so that the wait below ends exactly 1 ms short of 3000 ms
        // after creation; if setup takes 5 ms, the idle call runs for 2994 ms.
        long created = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(created + 2999 - SystemClock.uptimeMillis(), MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // This last millisecond reaches 3000 ms, when the splash must finish and start the main
        // screen.
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ImplBasePluginMainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(ImplBasePluginMainActivity.class, next).setup();
        // A second splash is destroyed before its delay runs out; the start seen above has already
        // been taken from the queue, so an empty queue after 3000 ms shows that destroying the
        // splash cancels its pending start.
        Robolectric.buildActivity(SplashActivity.class).setup().destroy();
        ShadowLooper.idleMainLooper(3000, MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void defaultSplashStretchesSpWithBarsHidden() {
        View sp = open(SplashActivity.class, "com.pritatec.yzsdds.mi").getChildAt(0);
        assertEquals(R.drawable.sp, shadowOf(sp.getBackground()).getCreatedFromResId());
        // Equal heights show the splash image is stretched over the whole window rather than kept
        // at its own size.
        assertEquals(sp.getRootView().getHeight(), sp.getHeight());
        assertEquals(SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_IMMERSIVE_STICKY | SYSTEM_UI_FLAG_FULLSCREEN,
                sp.getRootView().getSystemUiVisibility());
    }

    @Test
    public void honorAndOppoPackagesGetTheirSplashLayouts() {
        View honor = open(SplashActivity.class, "com.fengze.yzsdds.honor").getChildAt(0);
        // Each of these package names is told apart by the solid colour its layout sets, not by a
        // drawable.
        assertEquals(0xFF6A1B9A, ((ColorDrawable) honor.getBackground()).getColor());
        View oppo = open(SplashActivity.class, "com.adriver.sztsjh.nearme.gamecenter").getChildAt(0);
        assertEquals(0xFF2E7D32, ((ColorDrawable) oppo.getBackground()).getColor());
    }

    @Test
    public void kefuButtonOverTheGameScreenUnlessThePackageEndsInMi() {
        Button kefu = (Button) open(ImplBasePluginMainActivity.class, "com.fengze.yzsdds.honor").getChildAt(1);
        assertEquals(R.drawable.kefu, shadowOf(kefu.getBackground()).getCreatedFromResId());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) kefu.getLayoutParams();
        // Expected values in order: gravity, width, height, left margin and bottom margin of the
        // button.
        assertArrayEquals(new int[] {Gravity.BOTTOM | Gravity.LEFT, 80, 80, 20, 20},
                new int[] {params.gravity, params.width, params.height, params.leftMargin, params.bottomMargin});
        // A package name ending in mi leaves only the game view in the frame, with no button.
        assertEquals(1, open(ImplBasePluginMainActivity.class, "com.pritatec.yzsdds.mi").getChildCount());
    }

    @Test
    public void kefuTapShowsTheServiceDialogThatOnlyOkCloses() {
        open(ImplBasePluginMainActivity.class, "com.fengze.yzsdds.honor").getChildAt(1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("客服联系", shadowOf(dialog).getTitle());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("service@support.example\n 办公时间：08:00-19:00"));
        // The dialog is still showing after back, so it cannot be cancelled.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The OK button's dismiss is posted to the main looper, so the looper must run before the
        // dialog reports it is closed.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void everyActivityResultGoesToMiddleClass() {
        Activity main = Robolectric.setupActivity(ImplBasePluginMainActivity.class);
        Intent request = new Intent("pay"), data = new Intent("paid");
        main.startActivityForResult(request, 4711);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, data);
        // RESULT_OK is -1, so the logged text shows the request code, result code and data all
        // arrive unchanged.
        assertEquals("onActivityResult 4711 -1 " + data, ShadowLog.getLogsForTag("middleClass").get(0).msg);
    }
}
