/*
 * Drives the whole app on the host from the launcher intent. open builds each screen, follow runs
 * the looper and walks through the screens each one starts, and show draws and prints what is
 * visible. The taps loop repeats the follow-then-show step after every click. The step counter is
 * shared by all printed steps and file names.
 */
package com.mivario.bettingtips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import stubs.PlayStore;
import stubs.TipsServer;

/**
 * The start: `mvn -B test -Dtest=Launch [-Dtaps=vipa,fav]` runs the app on its host, Robolectric, with the stand-ins
 * of stubs/ (tips server, store). It launches the manifest's launcher activity, opens each screen of the app that the
 * app asks for, prints the other intents it sends, clicks the views named in -Dtaps one after the other (in the open
 * dialog, else on the screen), and after each step prints the screen's visible texts and saves target/launch-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    /**
     * Numbers the printed steps and screenshots. It is incremented before use, so the first is 1
     * ("target/launch-1-start.png").
     */
    private int step;

    @Test
    public void start() throws Exception {
        TipsServer server = new TipsServer(new File("stubs/tips-server")).start();
        Host.installStore(new PlayStore());
        Application app = RuntimeEnvironment.getApplication();
        // Following from the launcher screen means a screen that forwards at once (for example,
        // after a splash) ends at the screen it opens.
        Activity screen = follow(open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        show("start", screen);
        // Without -Dtaps the split gives one empty string, which the next line skips.
        for (String id : System.getProperty("taps", "").split(",")) {
            if (id.isEmpty()) continue;
            // A name with no such id resource gives 0, which no view carries, so the lookup fails
            // and the exception below names the tap.
            int viewId = app.getResources().getIdentifier(id, "id", app.getPackageName());
            // The open dialog is searched first, so its buttons win over views with the same id
            // behind it.
            Dialog dialog = dialogOf(screen);
            View view = dialog != null ? dialog.findViewById(viewId) : null;
            if (view == null) view = screen.findViewById(viewId);
            if (view == null) throw new IllegalArgumentException("No view " + id + " on " + screen.getLocalClassName());
            view.performClick();
            // The click may start screens or send intents, so these are followed before printing.
            screen = follow(screen);
            show(id, screen);
        }
        server.stop();
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        // Needs an explicit intent. follow only opens intents with a component in this package,
        // and the launcher intent from the package manager names one.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the looper for 2 s, then opens each screen of this app that the screen asks for. */
    private Activity follow(Activity screen) throws Exception {
        long end = System.currentTimeMillis() + 2000;
        // waitFor is used only as a pump here. Its condition turns true after the 2 s, so the
        // looper runs in steps of 10 ms until then.
        Host.waitFor(() -> System.currentTimeMillis() > end);
        // Drains every started intent in order. Each in-app one is followed recursively, so the
        // returned screen is the last one opened.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(screen.getPackageName())) {
                screen = follow(open(next));
            } else {
                // A chooser carries its real intent in EXTRA_INTENT, so the mail intent's
                // recipients get printed along with the chooser.
                Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("   sent: " + next.toUri(0) + (inner == null ? "" : " of " + inner.toUri(0) + " to "
                        + Arrays.toString(inner.getStringArrayExtra(Intent.EXTRA_EMAIL))));
            }
        }
        return screen;
    }

    private static Dialog dialogOf(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it is showing and its context wraps this very
        // screen. This leaves out dialogs of earlier screens.
        return dialog != null && dialog.isShowing() && ((ContextWrapper) dialog.getContext()).getBaseContext() == screen ? dialog : null;
    }

    private void show(String name, Activity screen) throws Exception {
        System.out.println("== " + ++step + " " + name + ": " + screen.getClass().getSimpleName());
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        printTexts(decor);
        Dialog dialog = dialogOf(screen);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // Centres the dialog on the screen's bitmap. With a 320×480 screen and a 280×200
            // dialog, the shift is (20, 140).
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            printTexts(top);
        }
        File png = new File("target/launch-" + step + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png);
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // entirely.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) System.out.println("   " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
