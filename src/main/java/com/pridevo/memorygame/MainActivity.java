/*
 * Runs the main menu: five buttons lead to the questionnaire, evaluation, game chooser, about and
 * settings screens, and each click logs an analytics event first. On creation it schedules the
 * daily reminder the first time it runs. It also loads an interstitial ad and loads a fresh one
 * whenever the shown ad closes. The ad object is static, so showInterstitial can be called from
 * other screens, and it shows something only when an ad has finished loading.
 */
package com.pridevo.memorygame;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mo.my.brain.booster.SelectTypeActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity implements View.OnClickListener
{
    private static final String TAG = "MainActivity";

    /**
     * Shared by every MainActivity instance; each onCreate replaces it with a new ad.
     */
    private static InterstitialAd mInterstitialAd;


    public static void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Button listeners
        ((Button) findViewById(R.id.id_brain_evaluation)).setOnClickListener(this);
        ((Button) findViewById(R.id.id_diagnoses)).setOnClickListener(this);
        ((Button) findViewById(R.id.id_train_my_brain)).setOnClickListener(this);
        ((Button) findViewById(R.id.id_what_is_brain_plasticity)).setOnClickListener(this);
        ((Button) findViewById(R.id.id_settings)).setOnClickListener(this);

        setAlarmOnFirstRun();


        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest.Builder builder = new AdRequest.Builder();
        mInterstitialAd.loadAd(builder.build());
        // A new ad is requested as soon as one is closed, so the next showInterstitial call has an
        // ad to show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest.Builder builder = new AdRequest.Builder();
                mInterstitialAd.loadAd(builder.build());
            }
        });


    }


    void startNewDiagnoses(){

        SharedPreferences mSharedPref;
        // This package-named preference file and its "date" key are the ones New_Diagnoses writes
        // after storing a questionnaire.
        mSharedPref = getBaseContext().getSharedPreferences(getBaseContext().getPackageName(),MODE_PRIVATE);

        Calendar cal = Calendar.getInstance();
        // The key holds month and day only, e.g. "Mar 07", and this format must match
        // New_Diagnoses or no day would ever match.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd");
        String date = sdf.format(cal.getTime());
        String stored_date = mSharedPref.getString("date","");

        // Both this branch and the last one open the questionnaire, so only a stored date equal to
        // today's blocks it.
        if (stored_date == "")
        {
            finish();
            Intent start_diagnoses = new Intent(this,New_Diagnoses.class);
            startActivity(start_diagnoses);
        }

        else if (date.equalsIgnoreCase(stored_date))
        {
            // The menu stays open, because finish() is not called here.
            Toast.makeText(this,"Diagnoses Already Done Today",Toast.LENGTH_SHORT).show();
        }

        else
            {
                finish();
                Intent start_diagnoses = new Intent(this,New_Diagnoses.class);
                startActivity(start_diagnoses);
            }

    }

    void startBrainEvaluation(){
        // The menu is left on the back stack beneath the evaluation screen.
        Intent brainEvaluation = new Intent(this,BrainEvaulation.class);
        startActivity(brainEvaluation);
    }

    void playGame(){
        finish();
        Intent selectType = new Intent(this ,SelectTypeActivity.class);
        startActivity(selectType);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_diagnoses:
                FirebaseEvents.sendFirebaseEvent(this,"open_diagnoses");
                startNewDiagnoses();
            break;

            case R.id.id_brain_evaluation:
                FirebaseEvents.sendFirebaseEvent(this,"open_evaluation");
                startBrainEvaluation();
            break;

            case R.id.id_train_my_brain:
                FirebaseEvents.sendFirebaseEvent(this,"open_train_my_brain");
                playGame();
            break;
            case R.id.id_what_is_brain_plasticity:
                FirebaseEvents.sendFirebaseEvent(this,"open_what_is_brain_plas");
                startActivity(new Intent(this,AboutActivity.class));
                finish();
            break;
            case R.id.id_settings:
                FirebaseEvents.sendFirebaseEvent(this,"open_settings");
                startActivity(new Intent(this,PreferenceActivity.class));
                finish();
                break;

        }
    }

    private void setAlarmOnFirstRun() {
        // These are the default preferences, a different file from the one holding the
        // questionnaire date.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        if (sp != null) {
            // first_run reads as true until it is written, so the alarm is set on the first run
            // and the flag is cleared right after.
            if (sp.getBoolean("first_run", true)) {
                AlarmService alarm = new AlarmService(this);
                // Hour 10 is in 24-hour form: AlarmService schedules a daily repeating alarm at
                // 10:00, starting tomorrow if 10:00 today has passed.
                alarm.setAlarmTime(10);
                sp.edit().putBoolean("first_run", false).apply();
                Log.d(TAG, "setAlarmOnFirstRun:");
            }
        }
    }

}
