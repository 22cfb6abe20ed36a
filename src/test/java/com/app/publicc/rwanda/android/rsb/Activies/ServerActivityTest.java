/*
 * Exercises ServerActivity, which receives a scanned code as the scanData extra, against a local
 * WebServiceStub loaded with the sample registry. lookUp builds and resumes the activity with that
 * extra, then waits for the answer dialog. Each test inspects that dialog's title, message, labels
 * or visibilities, or the buttons on the activity. assertClosingOpensScanner checks that the
 * positive button leads back to QrCodeScanActivity. LOOKUP_BASE_URL is reset before each test
 * because the failure test redirects it. idleUntil and awaitDialog are package-visible statics, so
 * ReportPageTest and RunApp reuse them.
 */
package com.app.publicc.rwanda.android.rsb.Activies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.publicc.rwanda.android.rsb.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import webservice.WebServiceStub;

@RunWith(RobolectricTestRunner.class)
public class ServerActivityTest {

    private static WebServiceStub stub;
    private ServerActivity activity;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = new WebServiceStub(WebServiceStub.SAMPLE_REGISTRY);
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    @Before
    public void pointAtStub() {
        System.setProperty("LOOKUP_BASE_URL", stub.baseUrl());
    }

    /**
     * Each call builds a new activity and replaces the activity field, so later button and intent
     * checks apply to the most recent lookup.
     */
    private AlertDialog lookUp(String code) throws InterruptedException {
        activity = Robolectric.buildActivity(ServerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServerActivity.class).putExtra("scanData", code)).setup().get();
        return awaitDialog();
    }

    /** Runs the main looper, as Android does, until the app's callbacks have brought about done. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of a 20 ms sleep plus a looper drain, about ten seconds in all, so
        // background work can post its results. The final assert turns a timeout into an ordinary
        // test failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static AlertDialog awaitDialog() throws InterruptedException {
        // The ProgressDialog check is needed because ProgressDialog extends AlertDialog, so a
        // loading dialog would otherwise count as the answer. The isShowing check skips dialogs
        // that were already dismissed.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void assertClosingOpensScanner(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QrCodeScanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Collects each visible leaf TextView whose resource entry name starts with txt_. Views
     * without an id carry View.NO_ID, which is -1, so the id > 0 test excludes them before
     * getResourceEntryName could fail. Visibility is checked on the leaf only, not on its parents.
     */
    private static void collectFields(View view, List<TextView> fields) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectFields(((ViewGroup) view).getChildAt(i), fields);
            }
        } else if (view instanceof TextView && view.getId() > 0 && view.getVisibility() == View.VISIBLE
                && view.getResources().getResourceEntryName(view.getId()).startsWith("txt_")) {
            fields.add((TextView) view);
        }
    }

    /**
     * For every registry record, turns the primitive values of its output into strings, with
     * objects and arrays counted as empty strings. An output of {A:"x", B:[1]}, for example, gives
     * [x, ""]. The test then looks up the key and expects the title to contain it, at least five
     * txt_ fields, and each field's text to be one of those values. Two field names are exempt
     * from the value check.
     */
    @Test
    public void eachTypeOpensItsDialogWithItsFieldsFilled() throws Exception {
        JsonObject registry = JsonParser.parseReader(new FileReader(WebServiceStub.SAMPLE_REGISTRY)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> record : registry.entrySet()) {
            JsonObject output = record.getValue().getAsJsonObject().getAsJsonObject("output");
            List<String> values = new ArrayList<>();
            for (Map.Entry<String, JsonElement> field : output.entrySet()) {
                values.add(field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "");
            }
            AlertDialog dialog = lookUp(record.getKey());
            assertTrue(shadowOf(dialog).getTitle().toString().contains(record.getKey()));
            List<TextView> fields = new ArrayList<>();
            collectFields(dialog.getWindow().getDecorView(), fields);
            assertTrue(record.getKey(), fields.size() >= 5);
            for (TextView field : fields) {
                String name = field.getResources().getResourceEntryName(field.getId());
                if (!name.equals("txt_hint_company_name") && !name.equals("txt_product_not_available")) {
                    assertTrue(record.getKey() + " " + name, values.contains(field.getText().toString()));
                }
            }
        }
    }

    @Test
    public void serviceTypeNamesTheDateLabels() throws Exception {
        // The two codes are expected to give calibration and verification labels on the same
        // hint_date and hint_due_date views, so those label texts depend on the record.
        AlertDialog calibration = lookUp("RSB-0004");
        assertEquals("Calibration Date", ((TextView) calibration.findViewById(R.id.hint_date)).getText().toString());
        assertEquals("Calibration Due Date", ((TextView) calibration.findViewById(R.id.hint_due_date)).getText().toString());
        AlertDialog verification = lookUp("RSB-0005");
        assertEquals("Verification Date", ((TextView) verification.findViewById(R.id.hint_date)).getText().toString());
        assertEquals("Verification Due Date", ((TextView) verification.findViewById(R.id.hint_due_date)).getText().toString());
    }

    @Test
    public void unknownCodeGetsTheInvalidStickerNotice() throws Exception {
        // For a code missing from the registry, the stub answers INVALID STICKER with no type or
        // output. The dialog must then show only the notice and hide lyt_data.
        AlertDialog dialog = lookUp("RSB-9999");
        assertEquals("PRODUCT DETAILS NOT AVAILABLE", shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.lyt_data).getVisibility());
        assertClosingOpensScanner(dialog);
    }

    @Test
    public void errorStatusAndNonJsonBodyGetTheFailureDialog() throws Exception {
        // With nowhere/ added, the lookup path matches no stub context, so the response has an
        // error status.
        System.setProperty("LOOKUP_BASE_URL", stub.baseUrl() + "nowhere/");
        AlertDialog error = lookUp("RSB-0001");
        assertEquals("Couldn't connect to the sever", shadowOf(error).getMessage().toString());
        assertClosingOpensScanner(error);

        // A second server on a free loopback port answers status 200 with an HTML body. The same
        // failure message must therefore also cover a successful response that is not JSON.
        HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        page.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("<html>maintenance</html>".getBytes());
            exchange.close();
        });
        page.start();
        System.setProperty("LOOKUP_BASE_URL", "http://127.0.0.1:" + page.getAddress().getPort() + "/");
        AlertDialog notJson = lookUp("RSB-0001");
        page.stop(0);
        assertEquals("Couldn't connect to the sever", shadowOf(notJson).getMessage().toString());
        assertClosingOpensScanner(notJson);
    }

    @Test
    public void noNetworkOpensNoInternetScreen() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, setup alone must start NoInternetActivity, so no dialog is
        // awaited here.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(ServerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServerActivity.class).putExtra("scanData", "RSB-0001")).setup().get();
        assertEquals(NoInternetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void productImageShowsThumbnailThatOpensFullImage() throws Exception {
        // RSB-0001 is expected to carry an image and RSB-0002 none. The first shows the thumbnail
        // and hides the not-available text; the second does the reverse.
        AlertDialog dialog = lookUp("RSB-0001");
        ImageView thumbnail = dialog.findViewById(R.id.img_product);
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_product_not_available).getVisibility());
        // The thumbnail's drawable arrives after the dialog is shown, so the test waits for it
        // before clicking. The click must open a second dialog whose full image ends up as a
        // BitmapDrawable.
        idleUntil(() -> thumbnail.getDrawable() != null);
        thumbnail.performClick();
        ImageView full = awaitDialog().findViewById(R.id.img_product_image);
        idleUntil(() -> full.getDrawable() instanceof BitmapDrawable);

        AlertDialog noImage = lookUp("RSB-0002");
        assertEquals(View.GONE, noImage.findViewById(R.id.img_product).getVisibility());
        assertEquals(View.VISIBLE, noImage.findViewById(R.id.txt_product_not_available).getVisibility());
    }

    @Test
    public void reportBackAndRefreshButtons() throws Exception {
        lookUp("RSB-0001");
        // These buttons are found on the activity's own layout, not in the dialog. Back finishes
        // the first activity, so refresh is tried on a fresh lookup. Refresh must both start the
        // scanner and finish.
        activity.findViewById(R.id.btn_report).performClick();
        assertEquals(ReportPage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());

        lookUp("RSB-0001");
        activity.findViewById(R.id.btn_refresh).performClick();
        assertEquals(QrCodeScanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
