/*
 * Builds one line chart per measure in code and fills the charts and an answers text from the
 * database when the screen opens and again after the history is cleared. showHistory reads both
 * histories, closes the database and then replaces each chart's data with a single data set that
 * uses each game's position in the stored list as x. measure maps a chart index to a game field,
 * so its cases must keep the order of MEASURES.
 */
package com.pridevo.memorygame;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the stored game results as one line chart per measure, in the stored order, and the
 * stored questionnaire answers. Both histories can be cleared.
 */
public class BrainEvaulation extends AppCompatActivity {

    /**
     * Chart labels; each label's index is the case number that measure uses, so reordering one
     * means reordering the other.
     */
    private static final String[] MEASURES = {"Focus", "Memory", "Time", "Errors", "Tries"};
    private final LineChart[] charts = new LineChart[MEASURES.length];
    private TextView diagnosisHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_evaulation);

        LinearLayout layout = (LinearLayout) findViewById(R.id.charts);
        // 200 dp converted to pixels, for example 400 px at density 2.0.
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        for (int m = 0; m < charts.length; m++) {
            charts[m] = new LineChart(this);
            charts[m].setNoDataText(getString(R.string.no_games));
            // Adding at index m puts the five charts first, in MEASURES order, ahead of any
            // children the layout already has.
            layout.addView(charts[m], m, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        diagnosisHistory = (TextView) findViewById(R.id.diagnosis_history);

        // Both tables are emptied and the screen is redrawn from the empty database. Each chart
        // then gets an empty data set, and the answers text becomes empty.
        findViewById(R.id.clear_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsDB db = new AnalyticsDB(BrainEvaulation.this);
                db.clearAnalyticsData();
                db.clearDiagnosisData();
                db.close();
                showHistory();
            }
        });
        showHistory();
    }

    private void showHistory() {
        AnalyticsDB db = new AnalyticsDB(this);
        List<AnalyticsDataProvider> games = db.getAnalyticsData();
        List<DiagnosisDataProvider> answers = db.getDiagnosisData();
        db.close();

        // x is the game's position in the list from getAnalyticsData, not its date, so each chart
        // follows the stored order. For example, the second stored game is plotted at x = 1.
        for (int m = 0; m < charts.length; m++) {
            List<Entry> points = new ArrayList<>();
            for (int i = 0; i < games.size(); i++) {
                points.add(new Entry(i, measure(games.get(i), m)));
            }
            charts[m].setData(new LineData(new MyLineDataSet(points, MEASURES[m])));
        }

        // One line per answer row, each ending in a newline; with no rows the text is empty.
        StringBuilder text = new StringBuilder();
        for (DiagnosisDataProvider answer : answers) {
            text.append(getString(R.string.diagnosis_line, answer.getDate(), yesNo(answer.getCoffee()),
                    yesNo(answer.getVitamin()), yesNo(answer.getSupplement()))).append('\n');
        }
        diagnosisHistory.setText(text);
    }

    /**
     * The value of MEASURES[m] in one game.
     */
    private static long measure(AnalyticsDataProvider game, int m) {
        // Any m above 3 returns tries, so only indexes 0 to 4 match MEASURES.
        switch (m) {
            case 0: return game.getFocus();
            case 1: return game.getMemory();
            case 2: return game.getTime();
            case 3: return game.getError();
            default: return game.getTries();
        }
    }

    /**
     * Only a stored 1 reads as yes; any other value shows no.
     */
    private String yesNo(int answer) {
        return getString(answer == 1 ? R.string.yes : R.string.no);
    }
}
