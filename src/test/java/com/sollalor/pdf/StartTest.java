/*
 * Walks the first start of the app from the launcher intent. OpenApp shows a splash, then starts a
 * language chooser; picking Vietnamese starts a three-page intro, which starts MainActivity. Each
 * started intent is popped from the shadow application's queue in order and built into an activity
 * by the class it names. Each screen is drawn to a PNG on the way. A second launch of OpenApp must
 * start only MainActivity, so the language and intro choices made earlier persist in the test's
 * application state.
 */
package com.sollalor.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.sollalor.document.scanner.R;
import com.sollalor.pdf.activities.MainActivity;
import com.sollalor.pdf.ads.OpenApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The start flow from the launcher intent to MainActivity; also the README's start command (PNGs in target/screens). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * getNextStartedActivity pops started intents in the order they were started, so each read
     * must come after the step that started that activity.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void launcherRunsLanguageAndIntroOnceThenMain() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity open = Robolectric.buildActivity(OpenApp.class, launcher).setup().get();
        // Runs the main-looper tasks due now, so the splash's posted start of the next activity
        // has happened before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(open, "1-splash");

        Intent lang = app.getNextStartedActivity();
        assertEquals("app.module.activities.LanguageActivity", lang.getComponent().getClassName());
        // The language and intro screens are checked only by class-name string; activityClass
        // loads the class the intent names so it can be built.
        Activity language = Robolectric.buildActivity(activityClass(lang), lang).setup().get();
        screenshot(language, "2-language");
        // The language options are found by view tag; tapping the "vi" one chooses the language
        // and starts the intro.
        language.getWindow().getDecorView().findViewWithTag("vi").performClick();

        Intent introIntent = app.getNextStartedActivity();
        assertEquals("app.module.activities.IntroActivity", introIntent.getComponent().getClassName());
        Activity intro = Robolectric.buildActivity(activityClass(introIntent), introIntent).setup().get();
        // The intro (its texts read through OpenApp) and every later screen are in Vietnamese.
        assertTrue(shows(intro, "Quét tài liệu"));
        Button next = find(intro.getWindow().getDecorView(), Button.class);
        // The same Next button is tapped three times; after the third tap, MainActivity has been
        // started. Idling before each screenshot lets each page's posted work finish before it is
        // drawn.
        for (int page = 1; page <= 3; page++) {
            shadowOf(Looper.getMainLooper()).idle();
            screenshot(intro, "3-intro-" + page);
            next.performClick();
        }

        Intent home = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // By the time MainActivity is started, the splash activity from the first launch has
        // finished itself.
        assertTrue(open.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(main, "4-main");
        // A fresh install has no documents, so the empty-list view is visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ct_no_data).getVisibility());
        assertTrue(shows(main, "Chưa có tài liệu nào"));

        // A later start goes straight through to MainActivity.
        Robolectric.buildActivity(OpenApp.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // The second launch started exactly one activity, and the queue is now empty.
        assertNull(app.getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The unchecked cast holds because the intent was started as an activity; Class.forName
        // throws ClassNotFoundException if the name is not on the classpath.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Depth-first, pre-order search: returns the view itself if it has the type, otherwise the
     * first match among its children in child order, or null if there is none. On the intro, this
     * yields the first Button in layout order.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a view of the activity's window shows text containing the given text. */
    static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Before layout, a view can be 0 by 0, and createBitmap rejects zero sizes, so each side
        // is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result is ignored because mkdirs also returns false when the directory already
        // exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
