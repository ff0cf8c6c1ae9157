/*
 * Lets the player pick a game mode and then opens PlayGame in its place. The normal button starts
 * at once, while the fixed-time button first asks for a number of minutes in a dialog. Each path
 * logs an analytics event, sets the static PlayGame.isFixedTime flag and passes the mode name as
 * the "activity_name" extra. Fixed mode also passes the minutes as a double "time" extra.
 */
package com.mo.my.brain.booster;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.pridevo.memorygame.FirebaseEvents;
import com.pridevo.memorygame.MainActivity;
import com.pridevo.memorygame.PlayGame;

public class SelectTypeActivity extends AppCompatActivity {
    public static boolean isFromDiagnosis = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_type);

        Button normalBtn = (Button) findViewById(R.id.normal_btn);
        normalBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                FirebaseEvents.sendFirebaseEvent(SelectTypeActivity.this,"start_normal_step");
                finish();
                // finish() runs before the new screen starts, so this chooser is off the back
                // stack when the game opens.
                Intent i = new Intent(SelectTypeActivity.this, PlayGame.class);
                i.putExtra("activity_name", "normal_step");
                PlayGame.isFixedTime = false;
                startActivity(i);
            }
        });

        Button fixedTimeBtn = (Button) findViewById(R.id.fixed_time_btn);
        fixedTimeBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SelectTypeActivity.this);
                final EditText input = new EditText(SelectTypeActivity.this);
                // Only digits can be typed, so a typed value such as 15 becomes 15.0. An empty
                // field makes parseDouble throw, which ends in the toast below.
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setHint("Time(min)");

                alertDialog.setMessage("Enter number of minutes to play.");

                alertDialog.setView(input);

                alertDialog.setPositiveButton("Play",

                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                double min  = (Double.parseDouble(input.getText().toString()));
                                // Two events are sent: one whose name carries the raw minutes
                                // text, such as "start_fixed_step time = 15", and one with a fixed
                                // name.
                                FirebaseEvents.sendFirebaseEvent(SelectTypeActivity.this,"start_fixed_step time = "+ input.getText().toString());
                                FirebaseEvents.sendFirebaseEvent(SelectTypeActivity.this,"start_fixed_step");
                                finish();
                                Intent i = new Intent(SelectTypeActivity.this, PlayGame.class);
                                PlayGame.isFixedTime = true;
                                i.putExtra("time", min);
                                i.putExtra("activity_name", "fixed_step");
                                startActivity(i);
                            } catch (NumberFormatException e) {
                                Toast.makeText(SelectTypeActivity.this, "Invalid minutes input!", Toast.LENGTH_SHORT).show();
                            }
                        }
                });

                alertDialog.show();
            }
        });
    }

    @Override
    public void onBackPressed(){
        // Back returns to MainActivity, which finished itself before opening this screen.
        super.onBackPressed();
        finish();
        Intent i = new Intent(SelectTypeActivity.this, MainActivity.class);
        startActivity(i);
    }

}
