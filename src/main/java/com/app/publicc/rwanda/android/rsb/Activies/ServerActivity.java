/*
 * Looks up the record behind a scanned code and shows it in a dialog. The scanned text arrives as
 * the "scanData" intent extra. onCreate sets the layout and calls initComponent, which wires the
 * two buttons and, when a connection is available, calls getDatafromServer to send one GET
 * request. The response listener reads a message and a type through Gson, then picks one of eleven
 * dialog layouts by the type word ONE to ELEVEN; each branch from TWO on parses the raw text again
 * with JSONObject to read its fields by key. The Close and Try Again buttons each start the
 * scanner activity and finish this one, and the progress dialog field is shared by the request and
 * both Volley listeners.
 */
package com.app.publicc.rwanda.android.rsb.Activies;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.publicc.rwanda.android.rsb.DataModel.ReponseData;
import com.app.publicc.rwanda.android.rsb.R;
import com.app.publicc.rwanda.android.rsb.Utils.CheckConnection;
import com.app.publicc.rwanda.android.rsb.Utils.Constants;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ServerActivity extends AppCompatActivity {


    ImageView img;

    Button btnReport;

    Button btnBack;

    LinearLayout lyt_content;
    String lat, lon;
    public static String latitude;
    public static String longitude;

    private TextView mProductNameBrand,mProductSubCategory,
            mUsdn,mCompanyName,mGS1Code,mDateOfActivation,mStrength,mVolume;

    private ImageView mProductFrontImage;

    /**
     * Created non-cancelable in initComponent, so the user cannot close it while the lookup runs.
     * getDatafromServer shows it, and each Volley listener dismisses it; the success listener does
     * so only after its whole try/catch has run.
     */
    private ProgressDialog progressBar;

    /**
     * Tag for the request URL, the raw and parsed response logs and the image logs; LOG_TAG below
     * is used for the caught exceptions and for a second copy of the response.
     */
    private final static String TAG = ServerActivity.class.getSimpleName();

    private static String LOG_TAG = "CardViewActivity";

    private static final long MIN_UPDATE_INTERVAL_IN_MS = 1000 * 10;
    private static final float MIN_UPDATE_DISTANCE_IN_M = 10;


    /**
     * The layout must be set before initComponent runs, because initComponent finds the two
     * buttons in it with findViewById; with no content view both lookups would return null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        initComponent();

    }

    /**
     * Keeps the default behaviour: it closes this screen and returns to whatever is below it,
     * without starting the scanner as the dialog buttons do. While the spinner or a result dialog
     * is showing, all of them non-cancelable, the back key goes to that dialog and does nothing.
     * So this runs only when no dialog is up, for example after a reply whose type matches no
     * branch.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Scanned text from the "scanData" extra, set in initComponent and appended to the query as
     * the usdn parameter by getDatafromServer.
     */
    String data;
    /**
     * Sets up the spinner, reads the scanned text, wires the Report and Back buttons, then starts
     * either the lookup or the offline screen. The connection check sits outside the try, so it
     * runs even when a missing extra or view has cut the setup short.
     */
    private void initComponent() {

        try{
            progressBar = new ProgressDialog(this);
            progressBar.setCancelable(false);
            progressBar.setMessage("Please wait...");

            // getExtras returns null when the launching intent carried no extras; getString on it
            // then throws the NullPointerException caught below, which skips the button wiring.
            Bundle bundle = getIntent().getExtras();
            // A missing "scanData" key gives null without throwing; string concatenation then
            // writes the text null into the URL as the usdn value.
            data = bundle.getString("scanData");

            btnReport = findViewById(R.id.btn_report);
            btnBack = findViewById(R.id.btn_back);

            // Report opens ReportPage on top of this screen; this activity is not finished, so
            // back returns here with its result still shown.
            btnReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent= new Intent(ServerActivity.this, ReportPage.class);
                    startActivity(intent);
                }
            });

            // Back only finishes this activity, unlike the dialog buttons, which start the scanner
            // first and then finish.
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }catch (NullPointerException e){
            // Only NullPointerException is caught, as thrown by a missing extras bundle or a
            // button id absent from the layout; the message is logged and setup goes on to the
            // connection check.
            Log.e(LOG_TAG,""+e.getMessage());
        }

        // When CheckConnection reports no connection, NoInternetActivity is started on top while
        // this screen stays open, with no request sent and the spinner never shown.
        if (CheckConnection.isInternetAvailable(ServerActivity.this)) {
            getDatafromServer();
        } else {
            startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
        }
    }


    /**
     * Sends one GET lookup for the scanned text and turns the reply into a result dialog. Volley
     * delivers both listeners on the main thread, so they build and show dialogs directly. The
     * spinner is shown before the request is queued, and each listener dismisses it.
     */
    private void getDatafromServer() {
        progressBar.show();

        // A new RequestQueue is created on every call, and this request is its only entry. The queue
        // is stopped once the request is answered.
        final RequestQueue queue = Volley.newRequestQueue(ServerActivity.this);
        // The scanned text is appended to the query exactly as read from the extra; marktype,
        // latitude, longitude and macId are literal values that do not change between calls.
        String Url = Constants.lookupBaseUrl() + "RSB_WEB_SERVICE_V1/publicUSDN/publicUSDN?usdn="+data+"&marktype=01&latitude=464&longitude=3564&macId=0";
        Log.e(TAG, "" + Url);
        // StringRequest hands the whole body to onResponse as one string. That string is parsed
        // twice below: once by Gson for the message, the type and the type ONE fields, and again
        // by JSONObject in each branch from TWO on.
        StringRequest request = new StringRequest(Request.Method.GET, Url, new Response.Listener<String>() {

            @Override
            public void onResponse(String productRESPONSE) {
                queue.stop();
                // Everything from parsing to filling the dialog runs inside this try, so a body
                // that is not JSON, a missing key or a missing output object ends in the catch
                // block's error dialog rather than an uncaught exception.
                try {

                    String stResponseMSG,stResponseType;
                    Log.e(LOG_TAG,"RESPONSE>>> "+productRESPONSE);

                    Gson gson = new Gson();

                    ReponseData responseData;

                    // Gson maps the body onto ReponseData. Text that is not JSON throws
                    // JsonSyntaxException here. An empty body makes fromJson return null, which
                    // then fails at the getMessage call below. Both cases end in the catch.
                    responseData = gson.fromJson(productRESPONSE, ReponseData.class);


                    Log.e(TAG, "" + productRESPONSE);
                    Log.e(TAG, "" + responseData.getMessage());

                    // The empty-string prefix turns a null message or type into the text null, so
                    // the equalsIgnoreCase checks below never throw. A reply with neither field
                    // passes the sticker check and matches none of the type branches.
                    stResponseMSG = "" + responseData.getMessage();
                    stResponseType = "" + responseData.getType();


                    // The message is checked before the type, so a reply whose message is INVALID
                    // STICKER in any letter case gets the not-available dialog whatever its type
                    // says.
                    if (stResponseMSG.equalsIgnoreCase("INVALID STICKER")) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(ServerActivity.this);
                        builder.setTitle("Result");
                        builder.setCancelable(false);
                        builder.setMessage("PRODUCT DETAILS NOT AVAILABLE");
                        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(ServerActivity.this, QrCodeScanActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        final AlertDialog dialog = builder.create();
                        LayoutInflater layoutInflater = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View viewCustom_dialog = layoutInflater.inflate(R.layout.custom_dialog, null);
                        // setView makes the inflated layout the dialog body, and the builder's
                        // fixed message is drawn above it.
                        dialog.setView(viewCustom_dialog);
                        // A window feature must be requested before the dialog installs its
                        // content, which happens in show(), so this call has to stay above it.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.show();
                        // lyt_data can only be found once show() has attached the custom view.
                        // Hiding it leaves just the builder's message and the Close button in the
                        // body.
                        dialog.findViewById(R.id.lyt_data).setVisibility(View.GONE);


                    } else {

                        // Each response type is shown in its own dialog layout
                        if(stResponseType.equalsIgnoreCase("ONE")){

                            // Type ONE is the only branch that reads its fields through the Gson
                            // model instead of a JSONObject. A field absent from the reply comes
                            // back null, and setText shows null as empty text, so a missing field
                            // leaves a blank row instead of failing the branch.
                            String stVolume, stCompanyName, stProductName, stCategory, stDescription, stBrand, stStandardsReference, stStickerType, stProductLicenceNumber, stLicenseExpiryDate, stLicenseIssueDate, uSDN;
                            // Only volume gets the empty-string prefix, so whatever type its
                            // getter returns is turned into text; a null volume shows as the word
                            // null.
                            stVolume = ""+responseData.getOutput().getVOLUME();
                            stCompanyName = responseData.getOutput().getCOMPANYNAME();
                            stProductName = responseData.getOutput().getPRODUCTNAME();
                            stCategory = responseData.getOutput().getCATEGORY();
                            stDescription = responseData.getOutput().getDESCRIPTION();
                            stBrand = responseData.getOutput().getBRAND();
                            stStandardsReference = responseData.getOutput().getSTANDARDSREFERENCE();
                            stStickerType = responseData.getOutput().getSTICKERTYPE();
                            stProductLicenceNumber = responseData.getOutput().getPRODUCTLICENSENUMBER();
                            stLicenseExpiryDate = responseData.getOutput().getLICENSEEXPIRYDATE();
                            stLicenseIssueDate = responseData.getOutput().getLICENSEISSUEDATE();
                            uSDN = responseData.getOutput().getUSDN();
                            // The image bytes come straight from the model, and their length
                            // decides further down between the thumbnail and the not-available
                            // text.
                            byte[] decoded = responseData.getOutput().getPRODUCTIMAGE();

                            // The title carries the USDN returned in the reply, not the scanned
                            // text that was sent in the request.
                            AlertDialog.Builder builder = new AlertDialog.Builder(ServerActivity.this);
                            builder.setTitle("Result (USDN : " + uSDN + ")");
                            // Non-cancelable, so back and outside taps are ignored and only the
                            // Close button ends the dialog.
                            builder.setCancelable(false);
                            // Close dismisses, opens a new scanner activity and finishes this one,
                            // so each scan gets a fresh ServerActivity and this one does not stay
                            // on the back stack.
                            builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(ServerActivity.this, QrCodeScanActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                            final AlertDialog dialog = builder.create();
                            // Inflated with a null parent, so the root element's layout_
                            // attributes are dropped and the dialog's own container sets the
                            // body's size.
                            LayoutInflater layoutInflater = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View viewCustom_dialog = layoutInflater.inflate(R.layout.custom_dialog, null);
                            dialog.setView(viewCustom_dialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // The dialog's views, including the inflated custom layout, are
                            // attached during show(), so the findViewById lookups below only find
                            // them after this call.
                            dialog.show();

                            ((TextView) dialog.findViewById(R.id.txt_product_name)).setText(stProductName);
                            ((TextView) dialog.findViewById(R.id.txt_company_name)).setText(stCompanyName);
                            ((TextView) dialog.findViewById(R.id.txt_brand)).setText(stBrand);
                            ((TextView) dialog.findViewById(R.id.txt_description)).setText(stDescription);
                            ((TextView) dialog.findViewById(R.id.txt_standard_reference)).setText(stStandardsReference);
                            ((TextView) dialog.findViewById(R.id.txt_volume)).setText(stVolume);
                            ((TextView) dialog.findViewById(R.id.txt_sticker_type)).setText(stStickerType);
                            ((TextView) dialog.findViewById(R.id.txt_category)).setText(stCategory);
                            ((TextView) dialog.findViewById(R.id.txt_product_license_no)).setText(stProductLicenceNumber);
                            ((TextView) dialog.findViewById(R.id.txt_license_issue_date)).setText(stLicenseIssueDate);
                            ((TextView) dialog.findViewById(R.id.txt_license_expiry_date)).setText(stLicenseExpiryDate);



                            // Both views come from the custom layout; the check below makes
                            // exactly one of them visible.
                            ImageView imgProduct = dialog.findViewById(R.id.img_product);
                            TextView txtProductNotAvailable = dialog.findViewById(R.id.txt_product_not_available);




                            // A non-empty array goes to Glide, which decodes the bytes itself. A
                            // 0-length array skips Glide and the tap listener entirely and shows
                            // the not-available text instead.
                            if (decoded.length != 0) {
                                // Glide is bound to this activity, so the load follows the
                                // activity's lifecycle and is cleared when the activity is
                                // destroyed.
                                Glide.with(ServerActivity.this)
                                        .load(decoded)
                                        .into(imgProduct);

                                // Tapping the thumbnail opens a second dialog with a larger image.
                                // It keeps the builder's default cancelable setting and sits over
                                // the result dialog; its Close only dismisses itself and leaves
                                // the result in place.
                                imgProduct.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(android.view.View view) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(ServerActivity.this);
                                        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                            }
                                        });

                                        final AlertDialog dialog = builder.create();

                                        LayoutInflater inflater = getLayoutInflater();
                                        View viewDialog = inflater.inflate(R.layout.layout_imageview, null);
                                        // The image view is looked up in the freshly inflated view
                                        // rather than in the dialog, so it exists before show();
                                        // Glide fills it after the dialog is on screen.
                                        final ImageView imageView_itemDialog = viewDialog.findViewById(R.id.img_product_image);

                                        dialog.setView(viewDialog);
                                        dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
                                        dialog.show();


                                        // The same bytes are read again from responseData.
                                        // asBitmap makes Glide decode them as a still bitmap for
                                        // the larger view.
                                        Glide.with(ServerActivity.this)
                                                .load(responseData.getOutput().getPRODUCTIMAGE())
                                                .asBitmap()
                                                .into(imageView_itemDialog);


                                    }
                                });

                                imgProduct.setVisibility(View.VISIBLE);
                                txtProductNotAvailable.setVisibility(View.GONE);
                            } else {

                                imgProduct.setVisibility(View.GONE);
                                txtProductNotAvailable.setVisibility(View.VISIBLE);
                            }

                        }else if(stResponseType.equalsIgnoreCase("TWO")){

                            // From type TWO on, the raw body is parsed a second time with
                            // JSONObject. getJSONObject throws JSONException when the reply has no
                            // output object, which lands in the catch.
                            JSONObject jsonObject = new JSONObject(productRESPONSE);
                            JSONObject object_output = jsonObject.getJSONObject("output");



                            String stImporter_name, stSticker_type, stProduct_name, stBrand, stDescription, stVolume, stCountry_of_origin, stUsdn,stProductImage;
                            // getString throws JSONException for a key the output lacks, and turns
                            // a number or boolean value into its text. Every key read here must
                            // therefore be present for the dialog to appear at all.
                            stImporter_name = object_output.getString("IMPORTER_NAME");
                            stSticker_type = object_output.getString("STICKER_TYPE");
                            stProduct_name = object_output.getString("PRODUCT_NAME");
                            stBrand = object_output.getString("BRAND");
                            stDescription = object_output.getString("DESCRIPTION");
                            stVolume = ""+object_output.getString("VOLUME");
                            stCountry_of_origin = object_output.getString("COUNTRY_OF_ORIGIN");
                            stUsdn = object_output.getString("USDN");
                            stProductImage = object_output.getString("PRODUCTIMAGE");

                            // As for type ONE, the Gson-mapped array feeds both the emptiness check
                            // and the thumbnail. An empty array shows the "not available" text.
                            byte[] decoded = responseData.getOutput().getPRODUCTIMAGE();

                            // Concatenating an array with a string logs its type and identity
                            // hash, not its bytes.
                            Log.e(TAG, "" + decoded);


                            // The title puts the USDN on a second line through the newline, as
                            // every branch after ONE does.
                            AlertDialog.Builder builder = new AlertDialog.Builder(ServerActivity.this);
                            builder.setTitle("Result\n(USDN : "+stUsdn+")");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(ServerActivity.this, QrCodeScanActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                            final AlertDialog dialog = builder.create();
                            LayoutInflater layoutInflater = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // custom_dialog_one holds the country of origin row that type TWO
                            // fills. Its company row is reused for the importer once the dialog is
                            // shown.
                            View viewCustom_dialog = layoutInflater.inflate(R.layout.custom_dialog_one, null);
                            dialog.setView(viewCustom_dialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // After show, the company-name row gets its hint replaced with
                            // Importer Name, and the importer's name goes into the value view, so
                            // no separate importer view is needed in the layout.
                            dialog.show();


                            ((TextView) dialog.findViewById(R.id.txt_product_name)).setText(stProduct_name);

                            ((TextView) dialog.findViewById(R.id.txt_hint_company_name)).setText("Importer Name");

                            ((TextView) dialog.findViewById(R.id.txt_company_name)).setText(stImporter_name);
                            ((TextView) dialog.findViewById(R.id.txt_brand)).setText(stBrand);
                            ((TextView) dialog.findViewById(R.id.txt_description)).setText(stDescription);
                            ((TextView) dialog.findViewById(R.id.txt_country_of_orgin)).setText(stCountry_of_origin);
                            ((TextView) dialog.findViewById(R.id.txt_volume)).setText(stVolume);
                            ((TextView) dialog.findViewById(R.id.txt_sticker_type)).setText(stSticker_type);



                            ImageView imgProduct = dialog.findViewById(R.id.img_product);
                            TextView txtProductNotAvailable = dialog.findViewById(R.id.txt_product_not_available);


                            // The same empty-or-not test as type ONE picks between thumbnail and
                            // text, and a tap on the thumbnail opens the same kind of enlarged
                            // view.
                            if (decoded.length != 0) {

                                Glide.with(ServerActivity.this)
                                        .load(decoded)
                                        .into(imgProduct);

                                Log.e(TAG, "" + decoded);
                                imgProduct.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(android.view.View view) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(ServerActivity.this);
                                        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                            }
                                        });
                                        final AlertDialog dialog = builder.create();

                                        LayoutInflater inflater = getLayoutInflater();
                                        View viewDialog = inflater.inflate(R.layout.layout_imageview, null);
                                        final ImageView imageView_itemDialog = viewDialog.findViewById(R.id.img_product_image);

                                        dialog.setView(viewDialog);
                                        dialog.requestWindowFeature(Window.FEATURE_ACTION_BAR);
                                        dialog.show();


                                        Glide.with(ServerActivity.this)
                                                .load(responseData.getOutput().getPRODUCTIMAGE())
                                                .asBitmap()
                                                .into(imageView_itemDialog);


                                    }
                                });

                                imgProduct.setVisibility(View.VISIBLE);
                                txtProductNotAvailable.setVisibility(View.GONE);
                            } else {

                                imgProduct.setVisibility(View.GONE);
                                txtProductNotAvailable.setVisibility(View.VISIBLE);
                            }

                        }else if(stResponseType.equalsIgnoreCase("THREE")){

                            // Type THREE reads seven fields and fills custom_dialog_two.
                            // SERVICE_TYPE is not shown as a value; it only picks the wording of
                            // the two date labels below.
                            JSONObject jsonObject = new JSONObject(productRESPONSE);
                            JSONObject object_output = jsonObject.getJSONObject("output");



                            String company_name, ServiceType, stSticker_type, stEquipment_name, stDate, stDue_date, stUsdn;
                            company_name = object_output.getString("COMPANY_NAME");
                            ServiceType = object_output.getString("SERVICE_TYPE");
                            stSticker_type = object_output.getString("STICKER_TYPE");
                            stEquipment_name = object_output.getString("EQUIPMENT_NAME");
                            stDate = object_output.getString("DATE");
                            stDue_date = object_output.getString("DUE_DATE");
                            stUsdn = object_output.getString("USDN");

                            AlertDialog.Builder builder = new AlertDialog.Builder(ServerActivity.this);
                            builder.setTitle("Result\n(USDN : "+stUsdn+")");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(ServerActivity.this, QrCodeScanActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                            final AlertDialog dialog = builder.create();
                            LayoutInflater layoutInflater = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View viewCustom_dialog = layoutInflater.inflate(R.layout.custom_dialog_two, null);
                            dialog.setView(viewCustom_dialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // Once the dialog is shown, five values fill custom_dialog_two, and
                            // the sticker type goes into the txt_category view.
                            dialog.show();


                            ((TextView) dialog.findViewById(R.id.txt_company_name)).setText(company_name);
                            ((TextView) dialog.findViewById(R.id.txt_category)).setText(stSticker_type);
                            ((TextView) dialog.findViewById(R.id.txt_equipment_name)).setText(stEquipment_name);
                            ((TextView) dialog.findViewById(R.id.txt_date)).setText(stDate);
                            ((TextView) dialog.findViewById(R.id.txt_due_date)).setText(stDue_date);

                            // hint_date and hint_due_date are the label views next to the two
                            // dates. Only their text changes here; the date values set above stay
                            // as they are.
                            TextView txt_date, txt_due_date;
                            txt_date = dialog.findViewById(R.id.hint_date);
                            txt_due_date = dialog.findViewById(R.id.hint_due_date);

                            // contains is case-sensitive and CALIBRATION is tested first. A
                            // service type holding both words gets the calibration labels. One
                            // holding neither word, or holding them in lower case, keeps the label
                            // text from the layout.
                            if (ServiceType.contains("CALIBRATION")){
                                txt_date.setText("Calibration Date");
                                txt_due_date.setText("Calibration Due Date");
                            }else if (ServiceType.contains("VERIFICATION")){
                                txt_date.setText("Verification Date");
                                txt_due_date.setText("Verification Due Date");
                            }

                        }else if(stResponseType.equalsIgnoreCase("FOUR")) {

                            // Type FOUR reads ten fields: nine go into custom_dialog_four and USDN
                            // into the title. All keys are read before the builder is made, so a
                            // missing key stops the branch before any dialog appears.
                            JSONObject jsonObject = new JSONObject(productRESPONSE);
                            JSONObject object_output = jsonObject.getJSONObject("output");



                            String company_name, Certification, SchemeType, certificateType, CertificateNumber, StandReferenceNo, CertificateIssueDate, CertificateExpiryDate, ScopeOfApplication, stUsdn;
                            company_name = object_output.getString("COMPANY_NAME");
                            Certification = object_output.getString("CERTIFICATION");
                            SchemeType = object_output.getString("SCHEME_TYPE");
                            certificateType = object_output.getString("CERTIFICATE_TYPE");
                            CertificateNumber = object_output.getString("CERTIFICATE_NUMBER");
                            StandReferenceNo = object_output.getString("STANDARDS_REFERENCE_NUMBER");
                            CertificateIssueDate = object_output.getString("CERTIFICATE_ISSUE_DATE");
                            CertificateExpiryDate = object_output.getString("CERTIFICATE_EXPIRY_DATE");
                            ScopeOfApplication = object_output.getString("SCOPE");
                            stUsdn = object_output.getString("USDN");


                            AlertDialog.Builder builder = new AlertDialog.Builder(ServerActivity.this);
                            builder.setTitle("Result\n(USDN : "+stUsdn+")");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(ServerActivity.this, QrCodeScanActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                            final AlertDialog dialog = builder.create();
                            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View viewCustom_dialog = layoutInflater.inflate(R.layout.custom_dialog_four, null);
                            dialog.setView(viewCustom_dialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // The nine values written after show keep the label texts the layout
                            // defines, with no relabeling as in THREE.
                            dialog.show();

                            ((TextView) dialog.findViewById(R.id.txt_company_name)).setText(company_name);
                            ((TextView) dialog.findViewById(R.id.txt_certification)).setText(Certification);
                            ((TextView) dialog.findViewById(R.id.txt_scheme_type)).setText(SchemeType);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_type)).setText(certificateType);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_number)).setText(CertificateNumber);
                            ((TextView) dialog.findViewById(R.id.txt_standard_reference)).setText(StandReferenceNo);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_issue_date)).setText(CertificateIssueDate);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_expiry_date)).setText(CertificateExpiryDate);
                            ((TextView) dialog.findViewById(R.id.txt_scope_of_application)).setText(ScopeOfApplication);



                        }else if(stResponseType.equalsIgnoreCase("FIVE")) {

                            // Type FIVE has FOUR's fields without the expiry date and scope. Its
                            // certificate description comes from the DESCRIPTION key and goes into
                            // custom_dialog_five.
                            JSONObject jsonObject = new JSONObject(productRESPONSE);
                            JSONObject object_output = jsonObject.getJSONObject("output");



                            String company_name, Certification, SchemeType, certificateType, CertificateNumber, StandReferenceNo, CertificateIssueDate, CertificateDescription, stUsdn;


                            company_name = object_output.getString("COMPANY_NAME");
                            Certification = object_output.getString("CERTIFICATION");
                            SchemeType = object_output.getString("SCHEME_TYPE");
                            certificateType = object_output.getString("CERTIFICATE_TYPE");
                            CertificateNumber = object_output.getString("CERTIFICATE_NUMBER");
                            StandReferenceNo = object_output.getString("STANDARDS_REFERENCE_NUMBER");
                            CertificateIssueDate = object_output.getString("CERTIFICATE_ISSUE_DATE");
                            CertificateDescription = object_output.getString("DESCRIPTION");
                            stUsdn = object_output.getString("USDN");


                            AlertDialog.Builder builder = new AlertDialog.Builder(ServerActivity.this);
                            builder.setTitle("Result\n(USDN : "+stUsdn+")");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(ServerActivity.this, QrCodeScanActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                            final AlertDialog dialog = builder.create();
                            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View viewCustom_dialog = layoutInflater.inflate(R.layout.custom_dialog_five, null);
                            dialog.setView(viewCustom_dialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.show();

                            ((TextView) dialog.findViewById(R.id.txt_company_name)).setText(company_name);
                            ((TextView) dialog.findViewById(R.id.txt_certification)).setText(Certification);
                            ((TextView) dialog.findViewById(R.id.txt_scheme_type)).setText(SchemeType);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_type)).setText(certificateType);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_number)).setText(CertificateNumber);
                            ((TextView) dialog.findViewById(R.id.txt_standard_reference)).setText(StandReferenceNo);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_issue_date)).setText(CertificateIssueDate);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_description)).setText(CertificateDescription);



                        }else if(stResponseType.equalsIgnoreCase("SIX")){

                            // Type SIX is FOUR without a scheme type. Its scope goes into a view
                            // with id txt_scope, not the txt_scope_of_application id used in
                            // FOUR's layout.
                            JSONObject jsonObject = new JSONObject(productRESPONSE);
                            JSONObject object_output = jsonObject.getJSONObject("output");



                            String company_name, Certification, CertificateType, CertificateNumber, StandReferenceNo, CertificateIssueDate, CertificateExpiryDate, ScopeOfApplication, stUsdn;
                            company_name = object_output.getString("COMPANY_NAME");
                            Certification = object_output.getString("CERTIFICATION");
                            CertificateType = object_output.getString("CERTIFICATE_TYPE");
                            CertificateNumber = object_output.getString("CERTIFICATE_NUMBER");
                            StandReferenceNo = object_output.getString("STANDARDS_REFERENCE_NUMBER");
                            CertificateIssueDate = object_output.getString("CERTIFICATE_ISSUE_DATE");
                            CertificateExpiryDate = object_output.getString("CERTIFICATE_EXPIRY_DATE");
                            ScopeOfApplication = object_output.getString("SCOPE");
                            stUsdn = object_output.getString("USDN");


                            AlertDialog.Builder builder = new AlertDialog.Builder(ServerActivity.this);
                            builder.setTitle("Result\n(USDN : "+stUsdn+")");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(ServerActivity.this, QrCodeScanActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                            final AlertDialog dialog = builder.create();
                            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View viewCustom_dialog = layoutInflater.inflate(R.layout.custom_dialog_six, null);
                            dialog.setView(viewCustom_dialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.show();

                            ((TextView) dialog.findViewById(R.id.txt_company_name)).setText(company_name);
                            ((TextView) dialog.findViewById(R.id.txt_certification)).setText(Certification);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_type)).setText(CertificateType);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_number)).setText(CertificateNumber);
                            ((TextView) dialog.findViewById(R.id.txt_standard_reference)).setText(StandReferenceNo);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_issue_date)).setText(CertificateIssueDate);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_expiry_date)).setText(CertificateExpiryDate);
                            ((TextView) dialog.findViewById(R.id.txt_scope)).setText(ScopeOfApplication);


                        }else if(stResponseType.equalsIgnoreCase("SEVEN")){

                            // Type SEVEN has no dates. It adds INTERNAL_DOCUMENTS_SCHEME and reads
                            // its description from CERTIFICATE_DESCRIPTION, a different key from
                            // the DESCRIPTION that FIVE uses.
                            JSONObject jsonObject = new JSONObject(productRESPONSE);
                            JSONObject object_output = jsonObject.getJSONObject("output");



                            String company_name, Certification, CertificateType, CertificateNumber, StandReferenceNo, InternalDocumentsScheme, CertificateDescription, stUsdn;


                            company_name = object_output.getString("COMPANY_NAME");
                            Certification = object_output.getString("CERTIFICATION");
                            CertificateType = object_output.getString("CERTIFICATE_TYPE");
                            CertificateNumber = object_output.getString("CERTIFICATE_NUMBER");
                            StandReferenceNo = object_output.getString("STANDARDS_REFERENCE_NUMBER");
                            InternalDocumentsScheme = object_output.getString("INTERNAL_DOCUMENTS_SCHEME");
                            CertificateDescription = object_output.getString("CERTIFICATE_DESCRIPTION");
                            stUsdn = object_output.getString("USDN");


                            AlertDialog.Builder builder = new AlertDialog.Builder(ServerActivity.this);
                            builder.setTitle("Result\n( USDN : "+stUsdn+" )");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(ServerActivity.this, QrCodeScanActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                            final AlertDialog dialog = builder.create();
                            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View viewCustom_dialog = layoutInflater.inflate(R.layout.custom_dialog_seven, null);
                            dialog.setView(viewCustom_dialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.show();

                            ((TextView) dialog.findViewById(R.id.txt_company_name)).setText(company_name);
                            ((TextView) dialog.findViewById(R.id.txt_certification)).setText(Certification);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_type)).setText(CertificateType);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_number)).setText(CertificateNumber);
                            ((TextView) dialog.findViewById(R.id.txt_standard_reference)).setText(StandReferenceNo);
                            ((TextView) dialog.findViewById(R.id.txt_internal_document_scheme)).setText(InternalDocumentsScheme);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_description)).setText(CertificateDescription);



                        }else if(stResponseType.equalsIgnoreCase("EIGHT")){

                            // Type EIGHT reads eight fields into custom_dialog_eight, among them
                            // the company address, a report number, a sample number, a laboratory
                            // name and two dates, with USDN again in the title.
                            JSONObject jsonObject = new JSONObject(productRESPONSE);
                            JSONObject object_output = jsonObject.getJSONObject("output");

                            String company_name, CompanyAddress, ReportNumber, RsbSampleNumber, NameOfLaboratory, StandReferenceNo, SampleSubmissionDate, AnalysisCompletionDate, stUsdn;

                            company_name = object_output.getString("COMPANY_NAME");
                            CompanyAddress = object_output.getString("COMPANY_ADDRESS");
                            ReportNumber = object_output.getString("REPORT_NUMBER");
                            RsbSampleNumber = object_output.getString("RSB_SAMPLE_NUMBER");
                            NameOfLaboratory = object_output.getString("NAME_OF_LABORATORY");
                            StandReferenceNo = object_output.getString("STANDARDS_REFERENCE_NUMBER");
                            SampleSubmissionDate = object_output.getString("SAMPLE_SUBMISSION_DATE");
                            AnalysisCompletionDate = object_output.getString("ANALYSIS_COMPLETION_DATE");
                            stUsdn = object_output.getString("USDN");


                            AlertDialog.Builder builder = new AlertDialog.Builder(ServerActivity.this);
                            builder.setTitle("Result\n( USDN : "+stUsdn+" )");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(ServerActivity.this, QrCodeScanActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                            final AlertDialog dialog = builder.create();
                            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View viewCustom_dialog = layoutInflater.inflate(R.layout.custom_dialog_eight, null);
                            dialog.setView(viewCustom_dialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.show();

                            ((TextView) dialog.findViewById(R.id.txt_company_name)).setText(company_name);
                            ((TextView) dialog.findViewById(R.id.txt_company_address)).setText(CompanyAddress);
                            ((TextView) dialog.findViewById(R.id.txt_report_number)).setText(ReportNumber);
                            ((TextView) dialog.findViewById(R.id.txt_rsb_sample_number)).setText(RsbSampleNumber);
                            ((TextView) dialog.findViewById(R.id.txt_name_of_laboratory)).setText(NameOfLaboratory);
                            ((TextView) dialog.findViewById(R.id.txt_standard_reference)).setText(StandReferenceNo);
                            ((TextView) dialog.findViewById(R.id.txt_sample_submission_date)).setText(SampleSubmissionDate);
                            ((TextView) dialog.findViewById(R.id.txt_analysis_completion_date)).setText(AnalysisCompletionDate);



                        }else if(stResponseType.equalsIgnoreCase("NINE")){

                            // Type NINE reads five fields about a participant, a training and a
                            // certificate reference, plus the company name, into
                            // custom_dialog_nine.
                            JSONObject jsonObject = new JSONObject(productRESPONSE);
                            JSONObject object_output = jsonObject.getJSONObject("output");




                            String NameOfParticipant, NameOfTraining, TrainingDate, CertificateRefNumber, company_name, stUsdn;

                            NameOfParticipant = object_output.getString("NAME_OF_PARTICIPANT");
                            NameOfTraining = object_output.getString("NAME_OF_TRAINING");
                            TrainingDate = object_output.getString("TRAINING_DATE");
                            CertificateRefNumber = object_output.getString("CERTIFICATE_REFERENCE_NUMBER");
                            company_name = object_output.getString("COMPANY_NAME");
                            stUsdn = object_output.getString("USDN");


                            AlertDialog.Builder builder = new AlertDialog.Builder(ServerActivity.this);
                            builder.setTitle("Result\n( USDN : "+stUsdn+" )");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(ServerActivity.this, QrCodeScanActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                            final AlertDialog dialog = builder.create();
                            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View viewCustom_dialog = layoutInflater.inflate(R.layout.custom_dialog_nine, null);
                            dialog.setView(viewCustom_dialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.show();

                            ((TextView) dialog.findViewById(R.id.txt_name_of_participant)).setText(NameOfParticipant);
                            ((TextView) dialog.findViewById(R.id.txt_name_of_training)).setText(NameOfTraining);
                            ((TextView) dialog.findViewById(R.id.txt_training_date)).setText(TrainingDate);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_reference_number)).setText(CertificateRefNumber);
                            ((TextView) dialog.findViewById(R.id.txt_company_name)).setText(company_name);



                        }else if(stResponseType.equalsIgnoreCase("TEN")){

                            // Type TEN reads eleven fields into custom_dialog_ten. Unlike THREE,
                            // the service type is shown as a value, and the date labels stay as
                            // the layout defines them.
                            JSONObject jsonObject = new JSONObject(productRESPONSE);
                            JSONObject object_output = jsonObject.getJSONObject("output");

                            String DateOfActivation, CompanyName, ServiceType, EquipmentName, StickerType, Date, DueDate, Range, Model, SerialNumber, EquipmentStatus, stUsdn;

                            DateOfActivation = object_output.getString("DATE_OF_ACTIVATION");
                            CompanyName = object_output.getString("COMPANY_NAME");
                            ServiceType = object_output.getString("SERVICE_TYPE");
                            EquipmentName = object_output.getString("EQUIPMENT_NAME");
                            StickerType = object_output.getString("STICKER_TYPE");
                            Date = object_output.getString("DATE");
                            DueDate = object_output.getString("DUE_DATE");
                            Range = object_output.getString("RANGE");
                            Model = object_output.getString("MODEL");
                            // getString matches keys exactly, so this key is looked up letter for
                            // letter as written here and must match the reply's field name in the
                            // same form.
                            SerialNumber = object_output.getString("SERAIL_NUMBER");
                            EquipmentStatus = object_output.getString("EQUIPMENT_STATUS");
                            stUsdn = object_output.getString("USDN");

                            AlertDialog.Builder builder = new AlertDialog.Builder(ServerActivity.this);
                            builder.setTitle("Result\n(USDN : "+stUsdn+")");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(ServerActivity.this, QrCodeScanActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                            final AlertDialog dialog = builder.create();
                            LayoutInflater layoutInflater = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View viewCustom_dialog = layoutInflater.inflate(R.layout.custom_dialog_ten, null);
                            dialog.setView(viewCustom_dialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.show();

                            ((TextView) dialog.findViewById(R.id.txt_date_of_activation)).setText(DateOfActivation);
                            ((TextView) dialog.findViewById(R.id.txt_company_name)).setText(CompanyName);
                            ((TextView) dialog.findViewById(R.id.txt_service_type)).setText(ServiceType);
                            ((TextView) dialog.findViewById(R.id.txt_equipment_name)).setText(EquipmentName);
                            ((TextView) dialog.findViewById(R.id.txt_sticker_type)).setText(StickerType);
                            ((TextView) dialog.findViewById(R.id.txt_date)).setText(Date);
                            ((TextView) dialog.findViewById(R.id.txt_due_date)).setText(DueDate);
                            ((TextView) dialog.findViewById(R.id.txt_range)).setText(Range);
                            ((TextView) dialog.findViewById(R.id.txt_model)).setText(Model);
                            ((TextView) dialog.findViewById(R.id.txt_serial_number)).setText(SerialNumber);
                            ((TextView) dialog.findViewById(R.id.txt_equipment_status)).setText(EquipmentStatus);


                        }else if(stResponseType.equalsIgnoreCase("ELEVEN")){

                            // Type ELEVEN reads seven licence fields into custom_dialog_eleven.
                            // Its scope comes from SCOPE_OF_APPLICATION rather than the SCOPE key
                            // that FOUR and SIX read.
                            JSONObject jsonObject = new JSONObject(productRESPONSE);
                            JSONObject object_output = jsonObject.getJSONObject("output");



                            String CompanyName, TypeOfLicense, LicenseNumber, ScopeOfApplication, IssueDate, ValidDate,
                                    CertificateType, stUsdn;

                            CompanyName = object_output.getString("COMPANY_NAME");
                            TypeOfLicense = object_output.getString("TYPE_OF_LICENSE");
                            LicenseNumber = object_output.getString("LICENSE_NUMBER");
                            ScopeOfApplication = object_output.getString("SCOPE_OF_APPLICATION");
                            IssueDate = object_output.getString("ISSUE_DATE");
                            ValidDate = object_output.getString("VALID_DATE");
                            CertificateType = object_output.getString("CERTIFICATE_TYPE");
                            stUsdn = object_output.getString("USDN");

                            AlertDialog.Builder builder = new AlertDialog.Builder(ServerActivity.this);
                            builder.setTitle("Result\n(USDN : "+stUsdn+")");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(ServerActivity.this, QrCodeScanActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                            final AlertDialog dialog = builder.create();
                            LayoutInflater layoutInflater = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View viewCustom_dialog = layoutInflater.inflate(R.layout.custom_dialog_eleven, null);
                            dialog.setView(viewCustom_dialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.show();

                            ((TextView) dialog.findViewById(R.id.txt_company_name)).setText(CompanyName);
                            ((TextView) dialog.findViewById(R.id.txt_type_of_licence)).setText(TypeOfLicense);
                            ((TextView) dialog.findViewById(R.id.txt_licence_number)).setText(LicenseNumber);
                            ((TextView) dialog.findViewById(R.id.txt_scope_of_application)).setText(ScopeOfApplication);
                            ((TextView) dialog.findViewById(R.id.txt_issue_date)).setText(IssueDate);
                            ((TextView) dialog.findViewById(R.id.txt_valid_date)).setText(ValidDate);
                            ((TextView) dialog.findViewById(R.id.txt_certificate_type)).setText(CertificateType);




                        }
                    }

                } catch (Exception e) {
                    // Any exception from parsing or filling the views ends here and gets the same
                    // dialog as a network failure. Try Again does not resend the request; it
                    // returns to the scanner for a new scan.
                    e.printStackTrace();
                    Log.e(LOG_TAG, "ERROR >>> " + e.getMessage());

                    AlertDialog.Builder builder = new AlertDialog.Builder(ServerActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage("Couldn't connect to the sever");
                    builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(ServerActivity.this, QrCodeScanActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    // This error dialog has no title or custom view; being non-cancelable, it
                    // leaves Try Again as the only way out.
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }

                // Runs after either the try or the catch, so the spinner closes on every outcome
                // of a delivered response. When the type matched no branch, nothing else is shown
                // and the activity's own layout stays on screen.
                progressBar.dismiss();



            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Called once Volley gives up on the request, for example after a timeout, a
                // failed connection or an error status. The queue is stopped and the spinner
                // closed before the dialog opens, as on the success path.
                queue.stop();
                progressBar.dismiss();
                Log.e(LOG_TAG, "ERROR >>> " + error.getMessage());

                AlertDialog.Builder builder = new AlertDialog.Builder(ServerActivity.this);
                builder.setCancelable(false);
                builder.setMessage("Couldn't connect to the sever");
                builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(ServerActivity.this, QrCodeScanActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        // The first try waits 60000 ms, with one retry and a multiplier of 1.0. Volley adds the
        // current timeout times the multiplier after a timed-out try, so the retry waits 120000 ms
        // and a silent server holds the spinner for about three minutes before the error listener
        // runs.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        // Adding the request is enough to send it, since newRequestQueue has already started the
        // queue's dispatchers.
        queue.add(request);

    }



    /**
     * Public, taking only a View, which is the form a layout's onClick attribute calls. It opens
     * the scanner and finishes this screen, the same exit as the dialog buttons.
     */
    public void onCLickRefresh(View view) {
        startActivity(new Intent(getApplicationContext(), QrCodeScanActivity.class));
        finish();
    }

}
