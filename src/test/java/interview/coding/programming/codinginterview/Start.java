/*
 * Lets a person drive the app from typed lines. main runs the run test under JUnit, which builds
 * MainActivity and then, after every command from standard input, settles and prints the top
 * screen's texts. The instance keeps its own stack of activity controllers as the back stack.
 * settle turns intents started by any screen into new controllers, clears down to a clear-top
 * target, prints intents for other packages, and destroys finished screens. An empty stack ends
 * the session. The static helpers find, list, tap and settle views by what shows on screen, and
 * the tests use them as well.
 */
package interview.coding.programming.codinginterview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The start: runs the app under Robolectric on the phone of robolectric.properties and lets a
 * person use it by typed lines on standard input (README): tap TEXT, tap #ID N, drawer, back and
 * shot NAME. Its helpers serve the tests too. Surefire does not pick it up by its name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * The bottom entry is MainActivity and the top entry is the screen that commands go to; only
     * settle adds or removes entries.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public static void main(String[] args) {
        // Turns off Robolectric's preinstrumented android jars for this run; it has to be set
        // before JUnit starts Robolectric.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        boolean ok = JUnitCore.runClasses(Start.class).wasSuccessful();
        // Robolectric leaves a thread running.
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        stack.add(Robolectric.buildActivity(MainActivity.class).setup());
        settle();
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Splits at the first space only, so a target with spaces stays whole: "tap Core
            // Subjects" gives the arg "Core Subjects".
            String[] words = line.trim().split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            Activity activity = stack.get(stack.size() - 1).get();
            // Read before the command runs, so back goes to the dialog that was showing when the
            // line was typed.
            Dialog dialog = dialog();
            if (words[0].equals("tap")) {
                // window gives a showing dialog's window, so taps reach dialog buttons first.
                if (tap(window(activity), arg) == null) System.out.println("not found: " + arg);
            } else if (words[0].equals("drawer")) {
                DrawerLayout drawer = find(window(activity), DrawerLayout.class);
                if (drawer != null) drawer.openDrawer(GravityCompat.START, false);
            } else if (words[0].equals("back")) {
                // A showing dialog takes back before the activity does.
                if (dialog != null) dialog.onBackPressed();
                else activity.onBackPressed();
            } else if (words[0].equals("shot")) {
                shot(window(activity), arg);
            } else if (!words[0].isEmpty()) {
                System.out.println("commands: tap TEXT, tap #ID N, drawer, back, shot NAME");
            }
            // Settling after each command lets started screens open and finished ones close before
            // printing.
            if (!settle()) {
                System.out.println("finished");
                return;
            }
            show();
        }
    }

    /** Opens the app's own activities, prints the others' intents and drops finished screens. */
    private boolean settle() throws Exception {
        // Repeats until a pass neither adds nor removes a screen, since a screen opened during one
        // pass can start another.
        for (boolean changed = true; changed; ) {
            changed = false;
            settle(stack.get(stack.size() - 1).get());
            // Iterates over a copy because the loop body adds to stack.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                // Every controller is drained, not only the top one, because a lower screen may
                // also have started something.
                for (Intent intent; (intent = shadowOf(controller.get()).getNextStartedActivity()) != null; changed = true) {
                    // An intent with no component, or with another package's component, cannot
                    // become a controller here, so it is only printed.
                    if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(controller.get().getPackageName())) {
                        print(intent, "");
                    } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                        // Finishes screens from the top down to the first one of the target
                        // component, never reaching the bottom entry; the target is kept, not
                        // rebuilt. With Main, SingleCtegory, Single and a clear-top to Main,
                        // Single and SingleCtegory finish.
                        for (int i = stack.size() - 1; i > 0 && !stack.get(i).get().getComponentName().equals(intent.getComponent()); i--) {
                            stack.get(i).get().finish();
                        }
                    } else {
                        // Any other intent for this package is built and set up as a new top
                        // screen, with the intent so its extras arrive.
                        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                        stack.add(Robolectric.buildActivity(type, intent).setup());
                    }
                }
            }
            // Walks down from the top so that removing by index does not shift entries still to be
            // checked; each finished screen goes through pause, stop and destroy.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    stack.remove(i).pause().stop().destroy();
                    changed = true;
                }
            }
            // An empty stack means the bottom screen finished, for example after Exit in the exit
            // dialog.
            if (stack.isEmpty()) return false;
        }
        return true;
    }

    private void show() {
        Activity activity = stack.get(stack.size() - 1).get();
        System.out.println("screen: " + activity.getClass().getSimpleName() + (dialog() != null ? " dialog" : ""));
        View root = window(activity);
        DrawerLayout drawer = find(root, DrawerLayout.class);
        // While the drawer is open only its navigation view is printed, because the content behind
        // it would otherwise be listed too.
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) root = find(root, NavigationView.class);
        for (String text : texts(root)) System.out.println(text);
    }

    /** The texts shown below root in screen order, and [content descriptions] of views with none. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root)) {
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
            // A view with empty text falls back to its content description, so an icon-only button
            // shows as its bracketed description.
            if (text != null && text.length() > 0) texts.add(text.toString());
            else if (view.getContentDescription() != null) texts.add("[" + view.getContentDescription() + "]");
        }
        return texts;
    }

    private static void print(Intent intent, String indent) {
        System.out.println(indent + "intent: " + intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData()));
        Bundle extras = intent.getExtras();
        // A nested intent, such as a chooser's target, prints below its parent with two more
        // spaces of indent.
        for (String key : extras == null ? new ArrayList<String>() : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof Intent) print((Intent) value, indent + "  ");
            else System.out.println(indent + "  " + key + ": " + value);
        }
    }

    private static void shot(View root, String name) throws Exception {
        // Draws the view tree at its current size into an ARGB bitmap, which is written as a PNG
        // under target/screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen", name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    /** The showing dialog, if any. */
    static Dialog dialog() {
        // The latest dialog may already be dismissed, and a dialog that is not showing counts as
        // none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The top window: a showing dialog's, else the activity's. */
    static View window(Activity activity) {
        Dialog dialog = dialog();
        return (dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    /**
     * Runs the main looper and draws the window until animations end: DrawerLayout settles only in
     * computeScroll, which a draw calls.
     */
    static void settle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = null;
        // 25 steps of 20 ms run half a second of main-looper time, with a draw after each step so
        // drawer animations advance.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The canvas is made once the decor view has a size, since before the first layout
            // there is nothing to draw.
            if (canvas == null && root.getWidth() > 0) {
                canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
            }
            if (canvas != null) root.draw(canvas);
        }
    }

    /** Taps what in the top window of activity, as the start does, then settles. */
    static View tap(Activity activity, String what) {
        // Settling afterwards runs whatever the click posted, such as a started screen or a
        // dialog.
        View tapped = tap(window(activity), what);
        settle(activity);
        return tapped;
    }

    /**
     * Taps the view whose text or content description is what, or the N-th view of id ID for
     * "#ID N", through its nearest clickable ancestor. Returns the view tapped, or null.
     */
    static View tap(View root, String what) {
        // "#bookmark 2" becomes ["bookmark", "2", "1"] with n 2, while "#bookmark" becomes
        // ["bookmark", "1"] with n 1; the appended " 1" supplies the default index.
        String[] id = what.startsWith("#") ? (what.substring(1) + " 1").split(" ") : null;
        int n = id == null ? 1 : Integer.parseInt(id[1]);
        for (View view : views(root)) {
            // An id is looked up by name in the app's package; text and content description are
            // compared as strings.
            boolean match = id != null
                    ? view.getId() == root.getResources().getIdentifier(id[0], "id", root.getContext().getPackageName())
                    : what.equals(String.valueOf(view instanceof TextView ? ((TextView) view).getText() : null))
                      || what.equals(String.valueOf(view.getContentDescription()));
            // Views come in screen order, so n counts matching views from the top, and only a
            // match decrements it.
            if (match && --n == 0) {
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
                return view;
            }
        }
        return null;
    }

    /** The views shown on screen below root, by their middles top to bottom, then left to right. */
    static List<View> views(View root) {
        List<View> list = new ArrayList<>();
        collect(root, list);
        // Sorting by vertical middle rather than top keeps side-by-side views of different heights
        // in one row; within a row, views go left to right.
        list.sort(Comparator.comparingInt((View v) -> location(v)[1] + v.getHeight() / 2).thenComparingInt(v -> location(v)[0]));
        return list;
    }

    private static void collect(View view, List<View> list) {
        // A hidden or fully clipped view is skipped along with all its children, so off-screen
        // list rows are never listed or tapped.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        list.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), list);
        }
    }

    private static int[] location(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return xy;
    }

    /**
     * Searches depth-first, root included, and returns the first match in child order, or null.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
