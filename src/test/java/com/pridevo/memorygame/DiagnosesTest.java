/*
 * Tests the daily questionnaire from the menu button to the game it starts. The first test
 * answers, submits and checks the stored row, which carries today's date in MMM dd form. It then
 * checks the PlayGame intent with its diagnose extra, and that the menu refuses a second
 * questionnaire on the same day with a toast. The second test makes the database impossible to
 * open and checks that submitting still starts the game and the questionnaire stays available.
 */
package com.pridevo.memorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiagnosesTest {

    @Test
    public void answersAreStoredOnceADayAndStartADiagnoseGame() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.id_diagnoses).performClick();
        New_Diagnoses diagnoses = Robolectric.buildActivity(New_Diagnoses.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        diagnoses.findViewById(R.id.coffeeYes).performClick();
        diagnoses.findViewById(R.id.vitaminNo).performClick();
        diagnoses.findViewById(R.id.suplYes).performClick();
        ImageView coffeeYes = diagnoses.findViewById(R.id.coffeeYes);
        // Picking an answer swaps its icon for the selected one.
        assertEquals(R.drawable.question_yes_selected_icon, shadowOf(coffeeYes.getDrawable()).getCreatedFromResId());
        diagnoses.findViewById(R.id.submitDiagnose).performClick();

        List<DiagnosisDataProvider> rows = new AnalyticsDB(diagnoses).getDiagnosisData();
        assertEquals(1, rows.size());
        // Expected date uses the same pattern as the stored row, so a run that crosses midnight
        // would see different days.
        assertEquals(new SimpleDateFormat("MMM dd").format(Calendar.getInstance().getTime()), rows.get(0).getDate());
        assertEquals(1, rows.get(0).getCoffee());
        assertEquals(0, rows.get(0).getVitamin());
        assertEquals(1, rows.get(0).getSupplement());
        Intent game = shadowOf(diagnoses).getNextStartedActivity();
        assertEquals(PlayGame.class.getName(), game.getComponent().getClassName());
        assertEquals("diagnose", game.getStringExtra("activity_name"));

        // A fresh menu finds today's row and refuses.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        again.findViewById(R.id.id_diagnoses).performClick();
        assertEquals("Diagnoses Already Done Today", ShadowToast.getTextOfLatestToast());
        // Nothing is started: the refusal ends at the toast.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void answersThatCannotBeStoredLeaveTodaysQuestionnaireOpen() {
        // A folder in the database's place makes opening it fail.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // A directory at record.db's path prevents the database file from being opened.
        main.getDatabasePath("record.db").mkdirs();
        main.findViewById(R.id.id_diagnoses).performClick();
        New_Diagnoses diagnoses = Robolectric.buildActivity(New_Diagnoses.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Submitting with no answer picked still starts the game.
        diagnoses.findViewById(R.id.submitDiagnose).performClick();
        assertEquals(PlayGame.class.getName(), shadowOf(diagnoses).getNextStartedActivity().getComponent().getClassName());

        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        again.findViewById(R.id.id_diagnoses).performClick();
        // No row could be stored, so the questionnaire opens again on the same day.
        assertEquals(New_Diagnoses.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
