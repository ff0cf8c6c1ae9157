/*
 * Runs a 24-card memory game on a grid in which each of 12 drawables sits on two shuffled cells.
 * The card state array is shared with the grid adapter, which redraws each cell from it.
 * onItemClick moves cards between states and counts matched pairs. goAhead, after twelve pairs, or
 * timesUp, when a fixed-time countdown ends, passes average focus time, average memory time,
 * tries, errors and elapsed seconds to the Result screen and stores them in AnalyticsDB. Three
 * java.util.Timer objects tick once a second on a background thread and write volatile fields;
 * onPause folds running intervals into the totals and cancels the timers, and onResume restarts
 * them, so onCreate must have created them first.
 */
package com.pridevo.memorygame;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import co.ceryle.fitgridview.FitGridAdapter;
import co.ceryle.fitgridview.FitGridView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class PlayGame extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Read in onCreate, onResume and goAhead; when true, the "time" extra starts a countdown and
     * matched cards are reshuffled once six pairs are matched.
     */
    public static boolean isFixedTime = false;
    /**
     * One state per grid cell, indexed like mThumbsIds; the adapter holds this same array, so
     * changes made here show once notifyDataSetChanged runs.
     */
    private CardType[] states = new CardType[24];
    private int[] seen_counts = new int[24];
    private ImageAdapter adapter;
    /**
     * Grid indices of the face-up unmatched cards, or -1 for an empty slot; when both are set, a
     * mismatched pair is still face up waiting for the next click.
     */
    private int visible1 = -1;
    private int visible2 = -1;
    /**
     * Reaching 12 ends the game. In fixed-time mode it is reset to 0 at every 6th match, when the
     * matched cards are reshuffled, so there only the countdown ends the game.
     */
    private int pairsMatched = 0;
    /**
     * Whole seconds since the game started, counted by totalTimer; it is volatile because the
     * timer thread writes it while the UI thread reads it.
     */
    private volatile long totalTime = 0;
    /**
     * Milliseconds of the current memory interval as of the last one-second tick; totalMemoryTime
     * sums the finished intervals and totalMems counts the started ones, and together they give
     * the average memory time.
     */
    private volatile long memoryTime = 0;
    private long totalMemoryTime = 0;
    private int totalMems = 0;
    private long lastMemoryInMilliseconds = 0;
    private Timer memoryTimer;
    private Timer totalTimer;
    private Timer focusTimer;
    /**
     * Milliseconds since the last second card was turned, as of the last tick; totalFocusTime sums
     * these and totalPaired counts them, and that count is also reported as tries.
     */
    private volatile long focusTime = 0;
    private long totalFocusTime = 0;
    private boolean memoryTimerRunning = false;
    /**
     * Mismatches made while a memory interval was running, that is, while the partner of the first
     * card had already been seen.
     */
    private int errors = 0;
    private int totalPaired = 0;
    private long lastFocusInMilliseconds = 0;
    private CountDownTimer fixedTimer;
    /**
     * Milliseconds left on the countdown as of its last tick; it stays -1 until a tick arrives,
     * and onResume only rebuilds the countdown once it is set.
     */
    private long fixedTimeToFinish = -1;
    private String activityName;

    /**
     * Holds each of the 12 drawables twice; onCreate shuffles it so that a card's image is
     * mThumbsIds[position], and two cards match when their ids are equal.
     */
    private int[] mThumbsIds = {
            R.drawable.car1, R.drawable.car2,
            R.drawable.car3, R.drawable.car4,
            R.drawable.car5, R.drawable.car6,
            R.drawable.car7, R.drawable.car8,
            R.drawable.car9, R.drawable.car10,
            R.drawable.car11, R.drawable.car12,
            R.drawable.car1, R.drawable.car2,
            R.drawable.car3, R.drawable.car4,
            R.drawable.car5, R.drawable.car6,
            R.drawable.car7, R.drawable.car8,
            R.drawable.car9, R.drawable.car10,
            R.drawable.car11, R.drawable.car12
    };
    /**
     * Card back drawn for HIDDEN cards.
     */
    private final int SEEN_IMG_ID = R.drawable.seen;

    @Override
    protected void onPause() {
        super.onPause();
        // Adds the partial intervals before the timers stop, so time up to the pause is counted;
        // onResume then restarts running intervals from zero.
        totalFocusTime += focusTime;
        totalMemoryTime += memoryTime;
        totalTimer.cancel();
        memoryTimer.cancel();
        focusTimer.cancel();
        if (fixedTimer != null)
            fixedTimer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancelling the previous Timer before replacing it leaves only one task counting seconds;
        // its first tick comes one second after the resume.
        totalTimer.cancel();
        totalTimer = new Timer();
        totalTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                totalTime++;
            }
        }, 1000, 1000);
        // The countdown was cancelled in onPause, so a new one starts from the milliseconds left
        // at its last tick; for example, 42000 left gives a 42-second countdown.
        if (fixedTimeToFinish > -1 && isFixedTime) {
            fixedTimer = new CountDownTimer(fixedTimeToFinish, 1000) {
                public void onTick(long millisUntilFinished) {
                    fixedTimeToFinish = (millisUntilFinished);
                }

                public void onFinish() {
                    Toast.makeText(PlayGame.this, "Time's Up!", Toast.LENGTH_SHORT).show();
                    timesUp();
                }
            };
            fixedTimer.start();
        }
        // onPause added the time counted so far to the totals, so a measurement that was running
        // starts again from zero. focusTime is only above zero when a focus interval was running.
        if (memoryTimerRunning) {
            memoryTime = 0;
            lastMemoryInMilliseconds = System.currentTimeMillis();
            memoryTimer = new Timer();
            memoryTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    long ms = System.currentTimeMillis();
                    // Each tick sets the whole time elapsed since the start, so ticks at 1s and
                    // 2s give 2000.
                    long diff = ms - lastMemoryInMilliseconds;
                    memoryTime = diff;
                }
            }, 1000, 1000);
        }
        if (focusTime > 0) {
            focusTime = 0;
            lastFocusInMilliseconds = System.currentTimeMillis();
            focusTimer = new Timer();
            focusTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    long ms = System.currentTimeMillis();
                    long diff = ms - lastFocusInMilliseconds;
                    focusTime = diff;
                }
            }, 1000, 1000);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game);
        // Shuffled once, before any card is drawn, so the layout stays fixed for the game unless
        // randomizeMatchedPairs moves matched cards.
        shuffleArray(mThumbsIds);
        activityName = getIntent().getStringExtra("activity_name");
        Log.d("activity name", "onCreate: " + activityName);

        if (isFixedTime) {
            // The extra is in minutes: 1.5 gives 90 seconds, so a 90000 ms countdown that ticks
            // every second; the default of -1 means no countdown.
            double fixedTime = getIntent().getDoubleExtra("time", -1);
            if (fixedTime != -1) {
                double totalSeconds = fixedTime * 60;
                long totalMillis = (long) (1000 * totalSeconds);
                fixedTimer = new CountDownTimer(totalMillis, 1000) {
                    public void onTick(long millisUntilFinished) {
                        fixedTimeToFinish = (millisUntilFinished);
                    }

                    public void onFinish() {
                        Toast.makeText(PlayGame.this, "Time's Up!", Toast.LENGTH_SHORT).show();
                        timesUp();
                    }
                };
                fixedTimer.start();
            }
        }
        // Created without tasks so that onPause and the start and stop methods can cancel them at
        // any time; onResume schedules totalTimer.
        memoryTimer = new Timer();
        focusTimer = new Timer();
        totalTimer = new Timer();

        // Every card starts face down and never seen.
        Arrays.fill(states, CardType.UNSEEN);
        Arrays.fill(seen_counts, 0);
        FitGridView gridView = (FitGridView) findViewById(R.id.gridView);
        adapter = new ImageAdapter(this, states);
        gridView.setFitGridAdapter(adapter);
        gridView.setOnItemClickListener(this);

    }

    private void goAhead() {
        if (pairsMatched == 12) {
            if (activityName != null)
                FirebaseEvents.sendFirebaseEvent(this, activityName + "_end");
            // Adds the running focus interval to the total before the averages are taken.
            stopFocusing();
            Intent i = new Intent(this, Result.class);
            long avgFocus = 0;
            long avgMem = 0;
            // The averages are integer milliseconds. With no tries, totalPaired is zero, the
            // division throws ArithmeticException, a toast shows it and both averages stay 0. With
            // tries but no memory intervals, avgFocus is set and avgMem stays 0.
            try {
                avgFocus = totalFocusTime / totalPaired;
                avgMem = totalMemoryTime / totalMems;
            } catch (Exception ex) {
                Toast.makeText(this, "Error: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

            i.putExtra("focus", avgFocus);
            i.putExtra("memory", avgMem);
            i.putExtra("tries", totalPaired);
            i.putExtra("errors", errors);
            i.putExtra("time", totalTime);
            //save to db
            try {
                // A failed save is only logged, so the Result screen still opens.
                AnalyticsDB db = new AnalyticsDB(getBaseContext());
                // Stores the month abbreviation and two-digit day, with no year.
                String date = new SimpleDateFormat("MMM dd").format(Calendar.getInstance().getTime());
                AnalyticsDataProvider pr = new AnalyticsDataProvider(date, avgFocus, avgMem, totalTime, errors, totalPaired);
                db.addAnalyticsRecord(pr);
                Log.i("Success", "DB Saved");
            } catch (Exception e) {
                Log.e("DBError", String.valueOf(e.getMessage()));
            }
            //end save db
            startActivity(i);
            // Finishing removes the game from the back stack, so Back on the Result screen does
            // not return to the finished board.
            finish();
        } else if (pairsMatched == 6 && isFixedTime) {
            randomizeMatchedPairs();
        }
    }

    /**
     * Reports the game when the countdown ends, however many pairs are matched, using the same
     * extras and database record as goAhead.
     */
    private void timesUp() {
        stopFocusing();
        Intent i = new Intent(this, Result.class);
        long avgFocus = 0;
        long avgMem = 0;
        try {
            avgFocus = totalFocusTime / totalPaired;
            avgMem = totalMemoryTime / totalMems;
        } catch (Exception ex) {
            Toast.makeText(this, "Error: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

        i.putExtra("focus", avgFocus);
        i.putExtra("memory", avgMem);
        i.putExtra("tries", totalPaired);
        i.putExtra("errors", errors);
        i.putExtra("time", totalTime);
        //save to db
        try {
            AnalyticsDB db = new AnalyticsDB(getBaseContext());
            String date = new SimpleDateFormat("MMM dd").format(Calendar.getInstance().getTime());
            AnalyticsDataProvider pr = new AnalyticsDataProvider(date, avgFocus, avgMem, totalTime, errors, totalPaired);
            db.addAnalyticsRecord(pr);
            Log.i("Success", "DB Saved");
        } catch (Exception e) {
            Log.e("DBError", String.valueOf(e.getMessage()));
        }
        //end save db
        startActivity(i);
        finish();
    }

    /**
     * Shuffles in place by Fisher–Yates: walking i from the last index down to 1, it swaps element
     * i with a random index from 0 to i. For 24 ids, index 23 can swap with any cell and index 1
     * only with 0 or 1.
     */
    private static void shuffleArray(int[] array) {
        Random random = new Random();
        for (int i = array.length - 1; i > 0; i--) {
            int index = random.nextInt(i + 1);
            // Simple swap
            int temp = array[index];
            array[index] = array[i];
            array[i] = temp;
        }
    }

    /**
     * Opens the interval after a second card is turned: the ended interval's time is added first,
     * then totalPaired counts this try. Each tick stores the time elapsed since the start, so a
     * stop 2.5 s later records 2000 ms, the value set at the second tick.
     */
    private void startFocusing() {
        focusTimer.cancel();
        totalFocusTime += focusTime;
        totalPaired += 1;
        lastFocusInMilliseconds = System.currentTimeMillis();
        focusTime = 0;
        focusTimer = new Timer();
        focusTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                long ms = System.currentTimeMillis();
                long diff = ms - lastFocusInMilliseconds;
                focusTime = diff;
            }
        }, 1000, 1000);
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving; Yes ends the game without saving results and opens MainActivity,
        // and No leaves the game as it is.
        new AlertDialog.Builder(this)
                .setTitle("Do You Want to Exit the Game")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PlayGame.this.finish();
                        Intent t = new Intent(PlayGame.this, MainActivity.class);
                        startActivity(t);

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * Ends the focus interval when a first card is turned or the game ends. It adds the interval's
     * time and zeroes focusTime so a later add or onPause does not count it twice.
     */
    private void stopFocusing() {
        totalFocusTime += focusTime;
        // Logs only when there is at least one try, since the average divides by totalPaired.
        if (totalPaired != 0) {
            Log.i("Total Focus Time: ", "" + totalFocusTime);
            Log.i("Avg Focus Time: ", "" + totalFocusTime / totalPaired);
            Log.i("Total Pairs: ", "" + totalPaired);
        }
        focusTimer.cancel();
        focusTime = 0;
    }

    /**
     * Opens a memory interval when the first card's partner has already been seen;
     * memoryTimerRunning tells the second click and onResume that one is open.
     */
    private void startMemoryTimer() {
        memoryTimerRunning = true;
        memoryTimer.cancel();
        totalMemoryTime += memoryTime;
        totalMems += 1;
        memoryTime = 0;
        lastMemoryInMilliseconds = System.currentTimeMillis();
        memoryTimer = new Timer();
        memoryTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                long ms = System.currentTimeMillis();
                long diff = ms - lastMemoryInMilliseconds;
                memoryTime = diff;
            }
        }, 1000, 1000);


    }

    /**
     * Closes the memory interval at the second card; zeroing memoryTime keeps the next
     * startMemoryTimer or onPause from adding it again.
     */
    private void stopMemoryTimer() {
        memoryTimerRunning = false;
        totalMemoryTime += memoryTime;
        if (totalMems != 0) {
            Log.i("Total Focus Time: ", "" + totalMemoryTime);
            Log.i("Avg Focus Time: ", "" + totalMemoryTime / totalMems);
            Log.i("Total Pairs: ", "" + totalMems);
        }
        memoryTimer.cancel();
        memoryTime = 0;

    }

    /**
     * With 6 pairs matched, count is 12. The matched cells are collected in grid order, each is
     * set HIDDEN, and its image is swapped with the one at a shuffled matched cell. The swaps stay
     * within these 12 cells, which hold 6 complete pairs, so they again hold 6 pairs in new
     * places, and pairsMatched restarts at 0 for them.
     */
    private void randomizeMatchedPairs() {
        Toast.makeText(this, "Magic!", Toast.LENGTH_SHORT).show();
        int count = pairsMatched * 2;
        pairsMatched = 0;
        int[] matching = new int[count];
        int i = 0, j = 0;
        // The j < count test stops the scan once all matched cells are found.
        for (; i < states.length && j < count; i++) {
            if (states[i] == CardType.MATCHED) {
                matching[j] = i;
                j++;
            }
        }

        // The shuffled copy picks each swap partner, while matching keeps the cells in their
        // original order.
        int[] shuffledMatchings = Arrays.copyOf(matching, matching.length);
        shuffleArray(shuffledMatchings);
        for (i = 0; i < count; i++) {
            states[matching[i]] = CardType.HIDDEN;
            int origImg = mThumbsIds[matching[i]];
            mThumbsIds[matching[i]] = mThumbsIds[shuffledMatchings[i]];
            mThumbsIds[shuffledMatchings[i]] = origImg;
        }

        // Redraws the grid so the reshuffled cards show the back image.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        final ImageView iv = (ImageView) view.findViewById(R.id.grid_item_iv);
        // Clicks on face-up cards are ignored, so a card can never be paired with itself.
        if (states[position] == CardType.MATCHED || states[position] == CardType.VISIBLE) {
            // lock clicking on matched pairs or cards that has been seen by the time
            return;
        }
        //if two cards are shown
        if (visible1 != -1 && visible2 != -1) {

            iv.setImageResource(SEEN_IMG_ID);
            states[visible1] = CardType.HIDDEN;
            states[visible2] = CardType.HIDDEN;
            adapter.notifyDataSetChanged();

            //empty the two selected cards.
            visible2 = -1;
            visible1 = -1;
            if (memoryTimerRunning) {
                errors += 1;
                stopMemoryTimer();
            }

        }


        // A never-seen card shows its image and becomes VISIBLE in whichever slot it fills.
        if (states[position] == CardType.UNSEEN) {
            iv.setImageResource(mThumbsIds[position]);
            if (visible1 == -1 && visible2 == -1) {
                //set the card to visible1
                visible1 = position;
                seen_counts[position] += 1;
                states[position] = CardType.VISIBLE;
                //we just start this card so we will start the memory timer to see if we manage to
                //match this card by the time
                stopFocusing();
                // If the twin image lies on a card that is not UNSEEN, the player has seen it
                // before, for instance turned and put back HIDDEN, so a memory interval starts.
                // Otherwise nothing is timed for this try.
                int currId = mThumbsIds[position];

                for (int i = 0; i < states.length; i++) {
                    if (i != position) {
                        int otherId = mThumbsIds[i];
                        if (otherId == currId && states[i] != CardType.UNSEEN) {
                            startMemoryTimer();
                            return;
                        }
                    }
                }
            }
            //if visible1 is not used and visible2 is being used - check if we have a match
            else if (visible1 == -1 && visible2 != -1) {
                int id1 = mThumbsIds[position];
                int id2 = mThumbsIds[visible2];
                // A match makes both cards MATCHED and clears both slots. A mismatch leaves both
                // face up until the next click and adds an error if the partner had been seen
                // before.
                if (id1 == id2) {
                    states[visible2] = CardType.MATCHED;
                    states[position] = CardType.MATCHED;
                    adapter.notifyDataSetChanged();

                    //empty the two selected cards.
                    visible2 = -1;
                    visible1 = -1;
                    if (memoryTimerRunning) {
                        stopMemoryTimer();
                    }
                    pairsMatched++;
                    goAhead();

                } else {
                    visible1 = position;
                    states[position] = CardType.VISIBLE;
                    if (memoryTimerRunning) {
                        errors += 1;
                        stopMemoryTimer();
                    }

                }
                // Runs after either outcome, so each second card counts as one try.
                startFocusing();
            }
            // if visible1 is being used but not visible2 then check for a match
            else if (visible2 == -1 && visible1 != -1) {
                int id1 = mThumbsIds[position];
                int id2 = mThumbsIds[visible1];
                if (id1 == id2) {
                    states[visible1] = CardType.MATCHED;
                    states[position] = CardType.MATCHED;
                    adapter.notifyDataSetChanged();

                    //empty the two selected cards.
                    visible2 = -1;
                    visible1 = -1;
                    if (memoryTimerRunning) {
                        stopMemoryTimer();
                    }
                    pairsMatched++;
                    goAhead();
                } else {
                    visible2 = position;
                    states[position] = CardType.VISIBLE;
                    if (memoryTimerRunning) {
                        errors += 1;
                        stopMemoryTimer();
                    }

                }
                startFocusing();
            }
        } else if (states[position] == CardType.HIDDEN) {
            seen_counts[position] += 1;
            states[position] = CardType.VISIBLE;
            iv.setImageResource(mThumbsIds[position]);
            if (visible1 == -1 && visible2 == -1) {
                //set the card to visible1
                visible1 = position;
                seen_counts[position] += 1;
                states[position] = CardType.VISIBLE;
                //we just start this card so we will start the memory timer to see if we manage to
                //match this card by the time
                stopFocusing();
                int currId = mThumbsIds[position];

                // Same partner check as for a never-seen card, so opening a known card whose twin
                // was also seen starts a memory interval.
                for (int i = 0; i < states.length; i++) {
                    if (i != position) {
                        int otherId = mThumbsIds[i];
                        if (otherId == currId && states[i] != CardType.UNSEEN) {
                            startMemoryTimer();
                            return;
                        }
                    }
                }
            }
            //if visible1 is not used and visible2 is being used - check if we have a match
            else if (visible1 == -1 && visible2 != -1) {
                int id1 = mThumbsIds[position];
                int id2 = mThumbsIds[visible2];
                if (id1 == id2) {
                    states[visible2] = CardType.MATCHED;
                    states[position] = CardType.MATCHED;
                    adapter.notifyDataSetChanged();

                    //empty the two selected cards.
                    visible2 = -1;
                    visible1 = -1;
                    if (memoryTimerRunning) {
                        stopMemoryTimer();
                    }
                    pairsMatched++;
                    goAhead();
                } else {
                    visible1 = position;
                    states[position] = CardType.VISIBLE;
                    if (memoryTimerRunning) {
                        errors += 1;
                        stopMemoryTimer();
                    }

                }
                // As with never-seen cards, every second card starts a focus interval, whether or
                // not it matched.
                startFocusing();
            }
            // if visible1 is being used but not visible2 then check for a match
            else if (visible2 == -1 && visible1 != -1) {
                int id1 = mThumbsIds[position];
                int id2 = mThumbsIds[visible1];
                if (id1 == id2) {
                    states[visible1] = CardType.MATCHED;
                    states[position] = CardType.MATCHED;
                    adapter.notifyDataSetChanged();

                    //empty the two selected cards.
                    visible2 = -1;
                    visible1 = -1;
                    if (memoryTimerRunning) {
                        stopMemoryTimer();
                    }
                    pairsMatched++;
                    goAhead();
                } else {
                    visible2 = position;
                    states[position] = CardType.VISIBLE;
                    if (memoryTimerRunning) {
                        errors += 1;
                        stopMemoryTimer();
                    }

                }
                // Closes this second-card path the same way, opening the focus interval that the
                // next first card will end.
                startFocusing();
            }
        }
    } //end on item click

    /**
     * Draws each grid cell from the shared states array and from the outer mThumbsIds.
     */
    class ImageAdapter extends FitGridAdapter {

        private Context mContext;
        private CardType[] states;

        public ImageAdapter(Context c, CardType[] states) {
            super(c, R.layout.grid_item);
            mContext = c;
            // Keeps the activity's own array reference, so state changes made in onItemClick reach
            // the grid.
            this.states = states;
        }


        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public void onBindView(int position, View view) {

        }

        /**
         * MATCHED cells show the image with the matched overlay, HIDDEN cells hide the overlay and
         * show the back, and VISIBLE cells show the image; UNSEEN cells keep what the layout
         * draws. An exception from these lookups is caught, and the cell is returned as it is.
         */
        public View getView(int position, View itemView, ViewGroup parent) {
            super.getView(position, itemView, parent);
            ImageView itemIv;
            try {
                if (states[position] == CardType.MATCHED) {
                    itemIv = itemView.findViewById(R.id.grid_item_iv);
                    itemIv.setImageResource(mThumbsIds[position]);
                    itemIv = itemView.findViewById(R.id.matched_img);
                    itemIv.setVisibility(View.VISIBLE);
                } else if (states[position] == CardType.HIDDEN) {
                    itemIv = itemView.findViewById(R.id.matched_img);
                    itemIv.setVisibility(View.GONE);

                    itemIv = itemView.findViewById(R.id.grid_item_iv);
                    itemIv.setImageResource(SEEN_IMG_ID);

                } else if (states[position] == CardType.VISIBLE) {
                    itemIv = itemView.findViewById(R.id.grid_item_iv);
                    itemIv.setImageResource(mThumbsIds[position]);

                }
            } catch (Exception ex) {
                ;
            }
            return super.getView(position, itemView, parent);
        }
    }

}
