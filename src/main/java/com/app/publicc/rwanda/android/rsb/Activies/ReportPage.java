/*
 * Collects a shop and product report through a form, with an optional camera photo and the
 * device's GPS position, and sends it to the server as one GET request. onCreate starts GPS
 * listening first, then wires the views. A location listener keeps overwriting latitude and
 * longitude as fixes arrive, so both stay 0.0 until the first fix. Tapping the image opens the
 * camera once permission is held, and the returned thumbnail is kept as PNG bytes in ImageData.
 * Submit runs isvalid, then sendFeedback, which reverse-geocodes the current position, builds the
 * URL from the form, and closes the activity on success.
 */
package com.app.publicc.rwanda.android.rsb.Activies;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.publicc.rwanda.android.rsb.R;
import com.app.publicc.rwanda.android.rsb.Utils.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Holds all form, photo and location state as fields, so values set by the camera and location
 * callbacks are what sendFeedback reads at submit time.
 */
public class ReportPage extends AppCompatActivity {

    private static final String TAG = "REPORT_PAGE";
    Button btnSubmit;
    private EditText txtShopName;
    private EditText txtCustomerName;
    private EditText txtMobileNo;
    private EditText txtEmail;
    private EditText txtFeedback;
    private EditText txtProductCode;
    private EditText txtShopAddress;

    private ImageView imgProductImage;
    /**
     * Request code matched in onActivityResult to recognise the camera's reply.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Both permission codes are checked in onRequestPermissionsResult to tell the camera request
     * from the location request.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    private static final int MY_LOCATION_PERMISSION_CODE = 101;


    /**
     * Written only by the location listener; both are 0.0 until a fix arrives, and sendFeedback
     * sends whatever values are current.
     */
    private double latitude;
    private double longitude;
    /**
     * PNG bytes of the latest photo, or null when none was taken; a new photo replaces the old
     * one.
     */
    private byte[] ImageData;

    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    private LocationManager mLocationManager;
    private  LocationListener mLocationListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_page);

        // Runs before the views exist; it may show the location permission prompt, whose answer is
        // handled in onRequestPermissionsResult.
        getLocation();

        // Fixes come back through a callback, so at this point both values are still their 0.0
        // defaults.
        Log.e(TAG, latitude+"////"+longitude);
        try {
            // An exception here is only printed, and the activity stays open with whatever views
            // were wired before it.
            initComponent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initComponent() {
        txtShopName = findViewById(R.id.edt_shop_name);
        txtCustomerName = findViewById(R.id.edt_customer_name);
        txtMobileNo = findViewById(R.id.edt_customer_mobile);
        txtEmail = findViewById(R.id.edt_customer_email);
        txtFeedback = findViewById(R.id.edt_description);
        txtProductCode = findViewById(R.id.edt_product_code);
        txtShopAddress = findViewById(R.id.edt_address);
        imgProductImage = findViewById(R.id.img_product_image);

        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isvalid marks the first empty or bad field, so nothing is sent until every check
                // passes.
                if (isvalid()) {
                    sendFeedback();
                }
            }
        });

        imgProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera path is inside the API 23 check, so on older devices a tap does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The answer arrives in onRequestPermissionsResult, which opens the
                            // camera itself when permission is granted.
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
                        }
                    } else {
                        // With no output file given, the camera app returns only a small bitmap in
                        // the "data" extra, which onActivityResult reads.
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(cameraIntent, CAMERA_REQUEST);
                    }
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The two request codes are handled by separate checks; a denied location request does
        // nothing, leaving the coordinates at 0.0.
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show();
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            } else {
                Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == MY_LOCATION_PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Registers the listener that getLocation built, since getLocation set both fields
            // before it asked for permission.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mLocationListener);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled captures and other request codes are ignored, so an earlier photo is kept.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            imgProductImage.setImageBitmap(photo);
            ImageData = convertImageByte(photo);
        }
    }

    // convert from bitmap to byte array
    private byte[] convertImageByte(Bitmap data) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        data.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }

    /**
     * Checks the fields top to bottom and stops at the first failure, so each tap shows only one
     * error; it returns true only when every field passes.
     */
    public boolean isvalid() {
        boolean valid = false;
        if (txtShopName.getText().toString().isEmpty()) {
            txtShopName.setError("Enter Shop Name");
            txtShopName.setFocusable(true);
        } else if (txtCustomerName.getText().toString().isEmpty()) {
            txtCustomerName.setError("Enter Customer Name");
            txtCustomerName.setFocusable(true);
        } else if (txtMobileNo.getText().toString().isEmpty()) {
            txtMobileNo.setError("Enter Mobile No");
            txtMobileNo.setFocusable(true);
        } else if (txtEmail.getText().toString().isEmpty()) {
            txtEmail.setError("Enter Email");
            txtEmail.setFocusable(true);
        } else if (!txtEmail.getText().toString().matches(emailPattern)) {
            txtEmail.setError("Enter Valid Email");
            txtEmail.setFocusable(true);
        } else if (txtFeedback.getText().toString().isEmpty()) {
            txtFeedback.setError("Enter Feedback");
            txtFeedback.setFocusable(true);
        } else if (txtProductCode.getText().toString().isEmpty()) {
            txtProductCode.setError("Enter Product Code");
            txtProductCode.setFocusable(true);
        } else if (txtShopAddress.getText().toString().isEmpty()) {
            txtShopAddress.setError("Enter Shop Address");
            txtShopAddress.setFocusable(true);
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Builds the listener that overwrites latitude and longitude on each fix, and registers it for
     * GPS fixes once ACCESS_FINE_LOCATION is granted. Provider status callbacks do nothing.
     */
    private void getLocation() {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(final Location location) {

                Log.d(TAG, "onLocationChanged: " + location);

                latitude = location.getLatitude();
                longitude = location.getLongitude();

            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {

           }

            @Override
            public void onProviderDisabled(String s) {

            }
        };

        // On devices below API 23, or when permission is already held, updates are registered at
        // once with no minimum time or distance between fixes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_LOCATION_PERMISSION_CODE);
        } else {
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mLocationListener);
        }
    }

    private void sendFeedback() {
        // The queue holds only this request and is stopped once it is answered.
        final RequestQueue requestQueue = Volley.newRequestQueue(this);
        // getAddressfromLatLong runs here, on the calling thread, before the request is queued.
        // Each text is URL-encoded; the photo goes as Base64 text, empty when none was taken.
        String photo = ImageData == null ? "" : Base64.encodeToString(ImageData, Base64.NO_WRAP);
        // Uri.encode escapes characters such as & and =, so a shop name "A&B" goes as "A%26B" and
        // cannot split the query; the coordinates are appended as plain doubles, for example 0.0
        // before the first fix.
        String URL = Constants.appBaseUrl() + "EDSL_WEB_SERVICE/uploadLocation/uploadLocation?crrentLatitude="+latitude+"&currentLongitude="+longitude+"&locationAddress="+Uri.encode(getAddressfromLatLong())+"&shopName="+Uri.encode(txtShopName.getText().toString())+"&description="+Uri.encode(txtFeedback.getText().toString())+"&productImage="+Uri.encode(photo)+"&shopAddress="+Uri.encode(txtShopAddress.getText().toString())+"&qrCode="+Uri.encode(txtProductCode.getText().toString());
        StringRequest request = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The queue is stopped on both outcomes because it was made for this single
                // request.
                requestQueue.stop();
                Log.e("RESPONSE", "" + s);
                Toast.makeText(ReportPage.this, "Feedback sent Successfully...", Toast.LENGTH_SHORT).show();
                // The activity closes only on success; after an error it stays open with the form
                // filled in, so the user can submit again.
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                requestQueue.stop();
                Log.e("RESPONSE", "" + volleyError.getMessage());
                Toast.makeText(ReportPage.this, "Couldn't connect to server...", Toast.LENGTH_SHORT).show();
            }
        }
        );


        // The first attempt waits up to 10000 ms; retries follow Volley's default retry count and
        // grow the timeout by its default backoff multiplier.
        int socketTimeout = 10000;   // 10 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);

        requestQueue.add(request);
    }


    //get address with reference latitude and longitude
    private String getAddressfromLatLong() {
        // Returned unchanged when the lookup finds nothing or fails.
        String address = "";

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // This is a blocking lookup asking for at most one result. No result, or an
            // IOException, leaves address as "".
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                // Only the first line of the first match is used.
                address = addresses.get(0).getAddressLine(0);
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        return address;

    }
}
