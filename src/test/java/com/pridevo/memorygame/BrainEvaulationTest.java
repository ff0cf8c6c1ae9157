/*
 * Robolectric tests that reach the evaluation and about screens through the main menu's buttons,
 * so they also check which screen each button opens. The history test seeds two games and one
 * answer row, checks the five chart data sets and the answers text, and then clears the history
 * and checks that both tables and the views are empty. dataSets collects the first data set of
 * every LineChart child of the charts layout.
 */
package com.pridevo.memorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrainEvaulationTest {

    @Test
    public void showsStoredHistoryAndClearsIt() {
        AnalyticsDB db = new AnalyticsDB(RuntimeEnvironment.getApplication());
        // The fifth argument is the error count that the Errors chart plots: 3 here and 1 in the
        // next row.
        db.addAnalyticsRecord(new AnalyticsDataProvider("Dec 11", 900, 1500, 60, 3, 14));
        db.addAnalyticsRecord(new AnalyticsDataProvider("Dec 12", 700, 1200, 50, 1, 12));
        db.addDiagnosisRecord(new DiagnosisDataProvider("Dec 12", 1, 0, 1));
        db.close();

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.id_brain_evaluation).performClick();
        // The intent fired by the menu button is used to build the screen, so it gets the same
        // extras the app passes.
        BrainEvaulation evaluation = Robolectric.buildActivity(BrainEvaulation.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        List<LineDataSet> sets = dataSets(evaluation);
        assertEquals(5, sets.size());
        for (LineDataSet set : sets) {
            assertTrue(set instanceof MyLineDataSet);
            assertEquals(2, set.getEntryCount());
        }
        assertEquals("Errors", sets.get(3).getLabel());
        // x is the list index and y is the error count, giving (0, 3) for the first stored game
        // and (1, 1) for the second.
        assertEquals(0f, sets.get(3).getEntryForIndex(0).getX(), 0);
        assertEquals(3f, sets.get(3).getEntryForIndex(0).getY(), 0);
        assertEquals(1f, sets.get(3).getEntryForIndex(1).getX(), 0);
        assertEquals(1f, sets.get(3).getEntryForIndex(1).getY(), 0);
        TextView answers = evaluation.findViewById(R.id.diagnosis_history);
        // Coffee 1 and supplement 1 read as yes, and vitamin 0 reads as no.
        assertEquals("Dec 12: coffee yes, vitamin no, supplement yes\n", answers.getText().toString());

        evaluation.findViewById(R.id.clear_history).performClick();
        // A new helper reads what the clear button left in the database.
        db = new AnalyticsDB(evaluation);
        assertTrue(db.getAnalyticsData().isEmpty());
        assertTrue(db.getDiagnosisData().isEmpty());
        for (LineDataSet set : dataSets(evaluation)) {
            assertEquals(0, set.getEntryCount());
        }
        assertEquals("", answers.getText().toString());
    }

    @Test
    public void aboutScreenExplainsBrainPlasticity() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.id_what_is_brain_plasticity).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ViewGroup content = about.findViewById(android.R.id.content);
        // The first child of the content frame is expected to be the explaining text.
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().startsWith("Brain plasticity is"));
    }

    private static List<LineDataSet> dataSets(BrainEvaulation evaluation) {
        ViewGroup charts = evaluation.findViewById(R.id.charts);
        List<LineDataSet> sets = new ArrayList<>();
        for (int i = 0; i < charts.getChildCount(); i++) {
            // Only chart children are taken, so the answers text and other views in the layout are
            // skipped.
            if (charts.getChildAt(i) instanceof LineChart) {
                sets.add(((LineChart) charts.getChildAt(i)).getData().getDataSetByIndex(0));
            }
        }
        return sets;
    }
}
