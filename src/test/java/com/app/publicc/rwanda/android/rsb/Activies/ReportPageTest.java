/*
 * Drives ReportPage, the report form, under Robolectric against a local WebServiceStub whose
 * upload path records the decoded query values of each report. Each test grants permissions,
 * creates the page, fills fields by id and feeds camera results through the shadow activity. It
 * then reads the field errors, the latest toast or the recorded report. The stub is shared by the
 * whole class, so its report list is cleared and APP_BASE_URL is pointed at it again before every
 * test.
 */
package com.app.publicc.rwanda.android.rsb.Activies;

import static com.app.publicc.rwanda.android.rsb.Activies.ServerActivityTest.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.publicc.rwanda.android.rsb.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import webservice.WebServiceStub;

@RunWith(RobolectricTestRunner.class)
public class ReportPageTest {

    /** The geocoder device: every fix is at this address. */
    @Implements(Geocoder.class)
    public static class ShadowGeocoderWithAddress {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "KN 4 Ave, Kigali");
            return Collections.singletonList(address);
        }
    }

    private static WebServiceStub stub;
    private ReportPage page;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = new WebServiceStub(WebServiceStub.SAMPLE_REGISTRY);
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    @Before
    public void openPage() {
        stub.reports.clear();
        System.setProperty("APP_BASE_URL", stub.baseUrl());
    }

    /**
     * Permissions must be granted before setupActivity, because creating the page already asks for
     * them. With none granted, the page requests fine location, as the camera test checks.
     */
    private void start(String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        page = Robolectric.setupActivity(ReportPage.class);
    }

    private EditText field(int id) {
        return page.findViewById(id);
    }

    private void fillForm() {
        field(R.id.edt_shop_name).setText("Corner Shop & Sons");
        field(R.id.edt_customer_name).setText("Aline");
        field(R.id.edt_customer_mobile).setText("0788000000");
        field(R.id.edt_customer_email).setText("aline@mail.gov.rw");
        field(R.id.edt_description).setText("Sticker looks fake");
        field(R.id.edt_product_code).setText("RSB-0001");
        field(R.id.edt_address).setText("Kimironko market");
    }

    /**
     * Clicks the image view and expects an ACTION_IMAGE_CAPTURE intent started for a result. It
     * answers with a 4 by 4 red bitmap in the data extra. The caller must already hold the camera
     * permission; otherwise the click requests that permission instead of starting the camera.
     */
    private Bitmap takePhoto() {
        page.findViewById(R.id.img_product_image).performClick();
        Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        return photo;
    }

    /**
     * Submits two invalid forms in turn. With both name and product code empty, only the name gets
     * an error, so checking stops at the first bad field. Next, an email with no dot after the @
     * is rejected. Neither submission may upload anything or close the page.
     */
    @Test
    public void submitMarksTheFirstBadFieldAndSendsNothing() throws Exception {
        start();
        fillForm();
        field(R.id.edt_customer_name).setText("");
        field(R.id.edt_product_code).setText("");
        page.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Enter Customer Name", field(R.id.edt_customer_name).getError().toString());
        assertNull(field(R.id.edt_product_code).getError());

        fillForm();
        field(R.id.edt_customer_email).setText("aline@mail");
        page.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Enter Valid Email", field(R.id.edt_customer_email).getError().toString());

        // Gives any upload a click might have started time to arrive, and its callbacks time to
        // run, before asserting that the stub received nothing.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stub.reports.isEmpty());
        assertFalse(page.isFinishing());
    }

    @Test
    public void pictureAsksForCameraThenTakesThePhoto() {
        start();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, shadowOf(page).getLastRequestedPermission().requestedPermissions);
        page.findViewById(R.id.img_product_image).performClick();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(page).getLastRequestedPermission().requestedPermissions);
        // The test answers the camera request with code 100 and a grant, and expects the capture
        // intent to start without a second click. The real grant follows so that the click in
        // takePhoto goes straight to the camera.
        page.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(page).getNextStartedActivityForResult().intent.getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Bitmap photo = takePhoto();
        assertTrue(((BitmapDrawable) ((ImageView) page.findViewById(R.id.img_product_image)).getDrawable()).getBitmap().sameAs(photo));
    }

    /**
     * The geocoder shadow fixes the address, a GPS fix is simulated, and a photo is taken. The
     * report must then carry the fix coordinates as decimal strings, the geocoded address, the
     * form values and the photo. The latitude key is matched exactly as the stub receives it,
     * crrentLatitude.
     */
    @Test
    @Config(shadows = ShadowGeocoderWithAddress.class)
    public void validReportReachesTheServiceWithFixAddressAndPhoto() throws Exception {
        start(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-1.9441);
        fix.setLongitude(30.0619);
        LocationManager locationManager = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix);
        // Idling delivers the simulated fix to whatever the page registered with the
        // LocationManager, before the photo and the submit happen.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap photo = takePhoto();
        fillForm();
        page.findViewById(R.id.btnSubmit).performClick();

        // The upload completes after the click returns, so the test polls the main looper until
        // the page is finishing and only then reads the toast and the report.
        idleUntil(() -> page.isFinishing());
        assertEquals("Feedback sent Successfully...", ShadowToast.getTextOfLatestToast());
        Map<String, String> report = stub.reports.get(0);
        assertEquals("-1.9441", report.get("crrentLatitude"));
        assertEquals("30.0619", report.get("currentLongitude"));
        assertEquals("KN 4 Ave, Kigali", report.get("locationAddress"));
        assertEquals("Corner Shop & Sons", report.get("shopName"));
        assertEquals("Sticker looks fake", report.get("description"));
        assertEquals("Kimironko market", report.get("shopAddress"));
        assertEquals("RSB-0001", report.get("qrCode"));
        // Decoding the Base64 text and comparing pixels with sameAs shows that the same 4 by 4
        // bitmap was sent without loss.
        byte[] png = Base64.decode(report.get("productImage"), Base64.DEFAULT);
        assertTrue(photo.sameAs(android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length)));
    }

    @Test
    public void failingServiceToastsAndKeepsThePageOpen() throws Exception {
        // Appending nowhere/ gives the upload a path for which the stub has no context, so the JDK
        // server answers 404. The page must then show the connection toast and stay open. Only
        // location is granted here and no photo is taken.
        System.setProperty("APP_BASE_URL", stub.baseUrl() + "nowhere/");
        start(Manifest.permission.ACCESS_FINE_LOCATION);
        fillForm();
        page.findViewById(R.id.btnSubmit).performClick();

        idleUntil(() -> "Couldn't connect to server...".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
    }
}
