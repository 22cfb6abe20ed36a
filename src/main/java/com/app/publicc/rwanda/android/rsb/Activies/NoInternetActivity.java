/*
 * Shows the no_internet string resource as the whole screen. onCreate builds a single TextView in
 * code, with no layout file, and makes it the content view.
 */
package com.app.publicc.rwanda.android.rsb.Activies;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.app.publicc.rwanda.android.rsb.R;

/**
 * Tells the user that there is no internet connection.
 */
public class NoInternetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(R.string.no_internet);
        setContentView(message);
    }
}
