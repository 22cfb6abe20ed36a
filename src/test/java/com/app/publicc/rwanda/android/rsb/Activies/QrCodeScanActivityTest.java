/*
 * Checks the two outcomes of QrCodeScanActivity under Robolectric. Setting up the activity must
 * start the ZXing CaptureActivity. The result fed back to that scanner either forwards the decoded
 * text to ServerActivity or, when cancelled, starts nothing. Both paths end with the screen
 * finishing.
 */
package com.app.publicc.rwanda.android.rsb.Activies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class QrCodeScanActivityTest {

    private Activity activity;
    private Intent scan;

    /**
     * Creates the activity, which starts the scanner in onCreate, and stores that started intent
     * in scan so each test can answer it through receiveResult. The assertion fails early if
     * anything other than CaptureActivity was started.
     */
    private ShadowActivity startScanner() {
        activity = Robolectric.setupActivity(QrCodeScanActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        scan = shadow.getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        return shadow;
    }

    @Test
    public void scanResultOpensServerActivityWithScanData() {
        ShadowActivity shadow = startScanner();
        // SCAN_RESULT is the extra that IntentIntegrator.parseActivityResult reads the contents
        // from, so this reply imitates a successful scan.
        shadow.receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "RSB-0001"));

        Intent next = shadow.getNextStartedActivity();
        assertEquals(ServerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RSB-0001", next.getStringExtra("scanData"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledScanClosesTheScreen() {
        ShadowActivity shadow = startScanner();
        shadow.receiveResult(scan, Activity.RESULT_CANCELED, null);

        assertNull(shadow.getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
