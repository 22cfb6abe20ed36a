package com.app.publicc.rwanda.android.rsb.Activies;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * The app's start. It opens the QR code scanner, and the decoded text opens ServerActivity with
 * the extra "scanData". Every result and failure dialog returns here.
 */
public class QrCodeScanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new IntentIntegrator(this).initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // A cancelled scan has no contents and only closes this screen.
        if (result.getContents() != null) {
            Intent intent = new Intent(this, ServerActivity.class);
            intent.putExtra("scanData", result.getContents());
            startActivity(intent);
        }
        finish();
    }
}
