/*
 * Follows the app's real chain of started activities instead of asserting anything. It answers the
 * scanner, builds each activity with the exact intent its predecessor started, and stops when the
 * newest activity starts nothing. It then waits for that activity's alert dialog and prints the
 * dialog's title, its message if non-empty, and every visible non-empty text view.
 */
package com.app.publicc.rwanda.android.rsb.Activies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webservice.WebServiceStub;

/**
 * The README's start, not a test: runs the app from its launcher with Robolectric as the Android
 * host and the stand-in services on 127.0.0.1, scans the code given as -Dcode (the camera's part),
 * creates each activity the app starts and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() throws Exception {
        // The registry file can be chosen with the registry property. Both base URL properties
        // point at the same local server, which serves the lookup path and the upload path.
        WebServiceStub services = new WebServiceStub(System.getProperty("registry", WebServiceStub.SAMPLE_REGISTRY));
        System.setProperty("LOOKUP_BASE_URL", services.baseUrl());
        System.setProperty("APP_BASE_URL", services.baseUrl());

        Activity activity = Robolectric.setupActivity(QrCodeScanActivity.class);
        Intent scan = shadowOf(activity).getNextStartedActivity();
        // Without a code property, the scan result sent is the empty string.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", System.getProperty("code", "")));
        // Each round takes the next intent started by the activity just built. The loop ends when
        // the newest activity starts nothing, which leaves activity as the last screen.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // awaitDialog polls the main looper until the latest dialog is a showing AlertDialog that
        // is not a ProgressDialog. If none appears after about ten seconds, the run fails.
        AlertDialog dialog = ServerActivityTest.awaitDialog();
        System.out.println("Title: " + shadowOf(dialog).getTitle());
        if (shadowOf(dialog).getMessage() != null && shadowOf(dialog).getMessage().length() > 0) {
            System.out.println("Message: " + shadowOf(dialog).getMessage());
        }
        print(dialog.getWindow().getDecorView());
        services.stop();
    }

    /**
     * Walks the view tree depth first and skips any subtree that is not VISIBLE. Buttons extend
     * TextView, so their labels are printed too.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
    }
}
