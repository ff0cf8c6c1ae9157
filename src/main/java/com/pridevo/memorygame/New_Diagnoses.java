/*
 * Runs the daily questionnaire before a game: three yes/no questions, each answered by tapping one
 * of two images. Answers live in three booleans that start as false, so a question left untouched
 * is saved as no. Submit writes the answers as a row of the diagnosis table and records today's
 * date for MainActivity's once-a-day check. It then logs an event and replaces this screen with
 * PlayGame in diagnose mode.
 */
package com.pridevo.memorygame;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class New_Diagnoses extends AppCompatActivity implements View.OnClickListener {

   private boolean coffee = false , vitamin = false , supplement = false;
    private ImageView coffeeYes , coffeeNo , vitaminNo , vitaminYes , supplementNo , supplementYes;
    private Button submit;

    /**
     * Each tap sets both images of a pair, one to a selected and one to a deselected drawable, so
     * only the latest choice looks selected.
     */
    private final int SELECTED_YES_ID = R.drawable.question_yes_selected_icon;
    private final int SELECTED_NO_ID = R.drawable.question_no_selected_icon;
    private final int NOT_SELECTED_YES_ID = R.drawable.question_yes_deselected_icon;
    private final int NOT_SELECTED_NO_ID = R.drawable.question_no_deselected_icon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__diagnoses);

        coffeeYes = (ImageView) findViewById(R.id.coffeeYes);
        coffeeNo = (ImageView) findViewById(R.id.coffeeNo);
        vitaminNo = (ImageView) findViewById(R.id.vitaminNo);
        vitaminYes = (ImageView) findViewById(R.id.VitaminYes);
        supplementYes = (ImageView) findViewById(R.id.suplYes);
        supplementNo = (ImageView) findViewById(R.id.suplNo);
        submit = (Button) findViewById(R.id.submitDiagnose);

        coffeeNo.setOnClickListener(this);
        coffeeYes.setOnClickListener(this);
        vitaminNo.setOnClickListener(this);
        vitaminYes.setOnClickListener(this);
        supplementNo.setOnClickListener(this);
        supplementYes.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onBackPressed(){
        // Back leads to MainActivity, which finished itself before opening this screen.
        super.onBackPressed();
        finish();
        Intent mainMenu = new Intent(this,MainActivity.class);
        startActivity(mainMenu);
    }


    @Override
    public void onClick(View v) {
        // Views are matched by reference to the fields set in onCreate.
        if ( v == submit){

            SharedPreferences mSharedPref;
            // This is the same preference file and "date" key that MainActivity.startNewDiagnoses
            // reads.
            mSharedPref = getBaseContext().getSharedPreferences(getBaseContext().getPackageName(), MODE_PRIVATE);

            Calendar cal = Calendar.getInstance();
            // Month and day only, e.g. "Mar 07"; this must match the format MainActivity compares
            // against.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd");
            String date = sdf.format(cal.getTime());

            try {
                // Any database failure is only logged, and the game still starts.
                AnalyticsDB db = new AnalyticsDB(this.getBaseContext());
                DiagnosisDataProvider answers = new DiagnosisDataProvider();
                // Each boolean becomes 1 or 0 in its integer column; for example, a yes to coffee
                // alone gives vitamin 0, coffee 1, supplement 0.
                if(vitamin)
                    answers.setVitamin(1);
                else
                    answers.setVitamin(0);

                answers.setDate(date);

                if(coffee)
                    answers.setCoffee(1);
                else
                    answers.setCoffee(0);

                if(supplement)
                    answers.setSupplement(1);
                else
                    answers.setSupplement(0);


                db.addDiagnosisRecord(answers);
                // Closed after the single insert, because the connection is not needed again on
                // this screen.
                db.close();

                // The date is saved only once the answers are stored, so the once-per-day check
                // in MainActivity lets a failed questionnaire be taken again.
                SharedPreferences.Editor prefsEditor = mSharedPref.edit();
                prefsEditor.putString("date", date);
                // commit writes synchronously, so the date is on disk before the game starts.
                prefsEditor.commit();
            } catch (Exception e) {
                Log.e("DBError", String.valueOf(e.getMessage()));
            }
            FirebaseEvents.sendFirebaseEvent(this,"diagnose_start");
            // Finishing first takes the questionnaire off the back stack before the game opens.
            finish();

            // The static flag is reset so that a fixed-time setting from an earlier game does not
            // carry into this one.
            PlayGame.isFixedTime = false;
            Intent intent = new Intent(this , PlayGame.class);
            // "diagnose" is the mode name here, alongside "normal_step" and "fixed_step" from
            // SelectTypeActivity.
            intent.putExtra("activity_name","diagnose");
            startActivity(intent);

        }
        else if (v == coffeeNo){

            coffee = false ;
            coffeeNo.setImageResource(SELECTED_NO_ID);
            coffeeYes.setImageResource(NOT_SELECTED_YES_ID);
        }
        else if (v == coffeeYes){
            coffee = true ;
            coffeeNo.setImageResource(NOT_SELECTED_NO_ID);
            coffeeYes.setImageResource(SELECTED_YES_ID);
        }
        else if (v == vitaminNo) {
            vitamin = false ;
            vitaminNo.setImageResource(SELECTED_NO_ID);
            vitaminYes.setImageResource(NOT_SELECTED_YES_ID);
        }
        else if (v == vitaminYes) {
            vitamin = true ;
            vitaminNo.setImageResource(NOT_SELECTED_NO_ID);
            vitaminYes.setImageResource(SELECTED_YES_ID);
        }
        else if (v == supplementNo) {
            supplement = false ;
            supplementNo.setImageResource(SELECTED_NO_ID);
            supplementYes.setImageResource(NOT_SELECTED_YES_ID);
        }
        else if (v == supplementYes) {
            supplement = true ;
            supplementNo.setImageResource(NOT_SELECTED_NO_ID);
            supplementYes.setImageResource(SELECTED_YES_ID);
        }

    }
}
