package com.lanbenix.morninja;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does (README: mvn -q test -Dtest=Launch), lets Splash's timer run
 * and prints what the main screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Uses the manifest's launcher intent, so the activity marked as launcher is the one that
        // starts.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lanbenix.morninja");
        Activity splash = Screens.start(launch);
        // Splash starts the main screen from a background thread, so the intent is polled for.
        Activity main = Screens.start(Screens.awaitStart(splash));
        System.out.println(((TextView) main.findViewById(R.id.header_text)).getText());
        ListView list = main.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each category row shows its label in degera.
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.degera);
            System.out.println("  " + row.getText());
        }
    }
}
