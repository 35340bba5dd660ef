/*
 * Holds the Robolectric steps the screen tests share: opening a screen with string extras, opening
 * whatever a screen started, and driving its buttons, list rows and input dialogs. Each step that
 * can post work idles the main looper afterwards, so dialogs, toasts and started intents are in
 * place before a test reads them.
 */
package com.lanbenix.morninja;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the screen tests share: starting screens, following their intents, driving lists and dialogs. */
final class Screens {
    private Screens() {
    }

    /**
     * Clearing the active network makes the app see no connection.
     */
    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Extras come in key, value pairs, and an odd count fails on the missing value. setup takes
     * the activity through create, start and resume.
     */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the activity started last, as Android would. */
    static Activity follow(Activity from) {
        // Takes the intent off the queue, so a second call sees the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return start(intent);
    }

    /** Opens the screen that the intent names. */
    static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    /** Waits up to five seconds for a screen that a background thread starts. */
    static Intent awaitStart(Activity from) throws InterruptedException {
        // 100 polls 50 ms apart make the five seconds. The looper is not idled, because the start
        // comes from another thread.
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing was started");
    }

    static void tap(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapRow(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        View row = list.getAdapter().getView(position, null, list);
        // Passes the adapter's id so the list's item click listener gets the same arguments as a
        // real tap.
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the open dialog's field and presses its Search button. */
    static void answer(String text) {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds the EditText as its first child, and the positive button
        // submits it.
        ViewGroup field = dialog.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) field.getChildAt(0)).setText(text);
        dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
