package com.app.resource.fingerprint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.resource.fingerprint.themes.custom.pattern.PatternView;
import com.app.resource.fingerprint.themes.remote.ApiThemeInterface;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import server.StubApiServer;
import unnamed.BaseThemeApi;
import unnamed.RetrofitClient2;
import unnamed.ThemeApi;

/** The device under Robolectric: apps installed on it, and starting the app as Android does. */
public final class Device {

    private static final Map<Activity, ActivityController<? extends Activity>> SHOWN = new WeakHashMap<>();
    private static final List<Class<?>> PATH = new ArrayList<>();

    private Device() {
    }

    /** Intent the home screen sends when the user taps the app's icon. */
    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * On a device Retrofit answers on the main thread; under the JVM it would answer on OkHttp's thread, changing the
     * theme store's lists while they are laid out. Here the catalogue comes from the stand-in server, as the first Retrofit
     * client keeps its base URL, and its answer comes on the main looper.
     */
    public static void themeApiAnswersOnMainLooper() throws IOException {
        StubApiServer.shared();
        ThemeApi.getInstance();
        BaseThemeApi.apiService = RetrofitClient2.getRetrofit().newBuilder()
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(ApiThemeInterface.class);
    }

    /** A phone: a dialer and two more launchable apps. */
    public static void phone() {
        installApp("com.android.dialer", "Phone", Intent.ACTION_DIAL);
        installApp("com.example.chat", "Chat");
        installApp("com.example.notes", "Notes");
    }

    /** Installs a launchable app whose activity also answers the given actions. */
    public static void installApp(String pkg, String label, String... actions) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        for (String action : actions) {
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    /**
     * Starts the activity the intent resolves to as Android does (one that finishes in onCreate is
     * destroyed without being started or resumed), lets its posted work run, and follows each
     * activity it starts while finishing, until one stays on screen; that one is returned.
     */
    public static Activity launch(Intent intent) throws Exception {
        // A test that ended right after a click on a butterknife-bound view leaves butterknife's
        // debounce shut for all later tests: the re-enable it posted went with the main looper's
        // queue, which Robolectric clears between tests. A launch starts with it open.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        PATH.clear();
        while (true) {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo;
            String name = info.targetActivity != null ? info.targetActivity : info.name;
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).create();
            PATH.add(controller.get().getClass());
            if (!controller.get().isFinishing()) {
                controller.start().postCreate(null).resume().visible().windowFocusChanged(true);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            }
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            if (!controller.get().isFinishing() || next == null) {
                SHOWN.put(controller.get(), controller);
                return controller.get();
            }
            controller.pause().stop().destroy();
            intent = next;
        }
    }

    /** The activities the last launch went through, the one it returned last. */
    public static List<Class<?>> path() {
        return new ArrayList<>(PATH);
    }

    /** The user leaves a screen that launch returned (to another app, say) and comes back to it. */
    public static void leaveAndComeBack(Activity shown) {
        SHOWN.get(shown).pause().stop().restart().start().resume();
        idle();
    }

    /** Lets the main looper run what is due within the next second (animations, posted work). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The first shown view of the given type under root. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the views under root that are on screen, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws a pattern through the dots numbered 0..8 row by row, as a finger would. */
    public static void draw(PatternView view, int... dots) {
        int cell = view.getWidth() / 3;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = cell * (dots[i] % 3) + cell / 2f;
            float y = cell * (dots[i] / 3) + cell / 2f;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }
}
