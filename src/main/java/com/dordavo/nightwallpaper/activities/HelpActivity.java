/*
 * Shows a static help screen by inflating activity_help and does nothing else.
 */
package com.dordavo.nightwallpaper.activities;

import android.os.Bundle;

import com.dordavo.nightwallpaper.R;

import androidx.appcompat.app.AppCompatActivity;

public class HelpActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
