/*
 * Shows the brain plasticity text from its layout, and on back goes to a newly started
 * MainActivity rather than to whatever screen lies below it.
 */
package com.pridevo.memorygame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Explains in a few sentences what brain plasticity is.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
        // The menu finishes itself when it opens this screen, so a new MainActivity is started
        // here to give back somewhere to return to.
        startActivity(new Intent(this, MainActivity.class));
    }
}
