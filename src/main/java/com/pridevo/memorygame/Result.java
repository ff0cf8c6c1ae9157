package com.pridevo.memorygame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the measures of the game just played, from the extras that PlayGame puts: focus and memory
 * as average milliseconds, tries, errors and the time in seconds.
 */
public class Result extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.result_text)).setText(getString(R.string.result_text,
                intent.getLongExtra("focus", 0), intent.getLongExtra("memory", 0),
                intent.getIntExtra("tries", 0), intent.getIntExtra("errors", 0),
                intent.getLongExtra("time", 0)));

        MainActivity.showInterstitial();
    }

    /**
     * Going back returns to a new MainActivity, because MainActivity finished itself before the
     * game started.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Back has already finished this screen.
        finish();
        // The menu finished itself before the game, so without a new one, back would leave the
        // app.
        startActivity(new Intent(this, MainActivity.class));
    }
}
