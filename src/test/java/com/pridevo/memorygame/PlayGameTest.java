/*
 * Plays the memory game through the grid's item clicks while keeping its own tally of card faces,
 * matched cards, tries, errors and memory checks. That tally is compared with what PlayGame passes
 * to Result and stores. learnAllCards must run first, because it fills faces, which partnerOf and
 * matchRemainingPairs rely on. Fixed-time games start from SelectTypeActivity's minutes dialog,
 * and the back test starts a game from an empty intent. Real sleeps make the only long focus and
 * memory intervals about 2000 ms, so averages times counts can be bounded.
 */
package com.pridevo.memorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.mo.my.brain.booster.SelectTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayGameTest {

    private PlayGame game;
    private GridView grid;
    /**
     * Face resource seen at each grid position when it was turned up.
     */
    private final int[] faces = new int[24];
    /**
     * Positions the test knows to be matched; 24 cells hold 12 pairs.
     */
    private final boolean[] matched = new boolean[24];
    private int tries;
    private int errors;
    /**
     * Memory checks the test expects PlayGame to time; the memory extra, an average, is multiplied
     * by this count.
     */
    private int memoryChecks;

    @Test
    public void normalGameWithOneMissEndsInResultAndIsStored() throws Exception {
        SelectTypeActivity select = Robolectric.setupActivity(SelectTypeActivity.class);
        select.findViewById(R.id.normal_btn).performClick();
        startGame(shadowOf(select).getNextStartedActivity());
        learnAllCards();

        // A miss: the first card of a known pair, then a card of another pair.
        int first = nextUnmatched(0);
        int partner = partnerOf(first);
        // other is the first unmatched card after first that is not its partner.
        int other = nextUnmatched(first + 1) == partner ? nextUnmatched(partner + 1) : nextUnmatched(first + 1);
        tap(first);
        tap(other);
        // A miss adds one try and one error.
        tries++;
        errors++;
        tap(partner);
        // After the miss, the wrong card shows the seen image again.
        assertEquals(R.drawable.seen, imageOf(other, R.id.grid_item_iv));
        // The memory check opened by the partner lasts 2.5 s: about 2000 ms are counted.
        Thread.sleep(2500);
        tap(first);
        tries++;
        // This tap completes the known pair, so both cards are marked matched.
        memoryChecks += 2;
        matched[first] = matched[partner] = true;
        assertEquals(faces[first], imageOf(first, R.id.grid_item_iv));
        assertEquals(View.VISIBLE, cell(first).findViewById(R.id.matched_img).getVisibility());

        // 2.5 s pass before the next pair is started: the focus timer ticks at 1 s and 2 s, and
        // each tick holds the time since the interval began, so about 2000 ms are counted.
        Thread.sleep(2500);

        // Matches pairs until all 12 are done, which ends a normal game.
        matchRemainingPairs(12);
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        // The pair that ends the game is not counted: goAhead runs before startFocusing counts it.
        tries--;
        assertEquals(tries, result.getIntExtra("tries", -1));
        assertEquals(errors, result.getIntExtra("errors", -1));
        // The extras are averages, so multiplying by the count gives the total. The only long
        // interval is about 2000 ms, and the range from 900 to 2800 allows for timer slack.
        long focus = result.getLongExtra("focus", -1) * tries;
        assertTrue("focus " + focus, focus > 900 && focus < 2800);
        long memory = result.getLongExtra("memory", -1) * memoryChecks;
        assertTrue("memory " + memory, memory > 900 && memory < 2800);
        List<AnalyticsDataProvider> rows = new AnalyticsDB(game).getAnalyticsData();
        assertEquals(1, rows.size());
        assertEquals(tries, rows.get(0).getTries());
        assertEquals(errors, rows.get(0).getError());
    }

    @Test
    public void fixedTimeGameReshufflesAtSixPairsAndEndsWhenTimeIsUp() {
        // One minute, passed on as the double 1.0.
        SelectTypeActivity select = playWithMinutes("1");
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals(1.0, intent.getDoubleExtra("time", 0), 0);
        startGame(intent);
        learnAllCards();
        // After six pairs the game reshuffles. Each matched card shows the seen image, its matched
        // mark is hidden, and no result screen is started.
        matchRemainingPairs(6);
        assertTrue(ShadowToast.showedToast("Magic!"));
        for (int i = 0; i < 24; i++) {
            if (matched[i]) {
                assertEquals(R.drawable.seen, imageOf(i, R.id.grid_item_iv));
                assertEquals(View.GONE, cell(i).findViewById(R.id.matched_img).getVisibility());
            }
        }
        assertNull(shadowOf(game).getNextStartedActivity());

        // Moving the looper clock past 60 s ends the game by time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(ShadowToast.showedToast("Time's Up!"));
        assertEquals(Result.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // The timed-out game is stored once.
        assertEquals(1, new AnalyticsDB(game).getAnalyticsData().size());
    }

    @Test
    public void badMinutesShowToastAndStartNoGame() {
        SelectTypeActivity select = playWithMinutes("");
        assertEquals("Invalid minutes input!", ShadowToast.getTextOfLatestToast());
        // Empty minutes start no game.
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeLeavingTheGame() {
        // An empty intent is enough to start a game here.
        startGame(new Intent());
        game.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Want to Exit the Game", shadowOf(dialog).getTitle());
        // Confirming leaves the game for MainActivity and finishes it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    private SelectTypeActivity playWithMinutes(String minutes) {
        SelectTypeActivity select = Robolectric.setupActivity(SelectTypeActivity.class);
        select.findViewById(R.id.fixed_time_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(minutes);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the dialog's button posts before the caller checks it.
        idle();
        return select;
    }

    private void startGame(Intent intent) {
        game = Robolectric.buildActivity(PlayGame.class, intent).setup().get();
        grid = game.findViewById(R.id.gridView);
        // Lets posted layout and setup work run so the grid's children exist.
        idle();
    }

    /**
     * Turns the cards up two by two in grid order. A first card whose partner was seen before
     * is a chance to remember it, so missing it counts as an error.
     */
    private void learnAllCards() {
        // Turns pairs (0,1), (2,3) and so on in grid order; a pair that happens to match is
        // recorded as matched.
        for (int i = 0; i < 24; i += 2) {
            faces[i] = tap(i);
            // Each earlier face equal to the new first card means its partner was already seen, so
            // tapping i + 1 is a miss that adds an error and a memory check.
            for (int j = 0; j < i; j++) {
                if (faces[j] == faces[i]) {
                    errors++;
                    memoryChecks++;
                }
            }
            faces[i + 1] = tap(i + 1);
            matched[i] = matched[i + 1] = faces[i] == faces[i + 1];
            tries++;
        }
    }

    /** Matches the known pairs in grid order until the given number of pairs is matched. */
    private void matchRemainingPairs(int pairs) {
        // Stops at the end of the grid or once 2 * pairs cards are matched, counting pairs matched
        // earlier; for example, pairs = 6 stops at 12 matched cards.
        for (int p = nextUnmatched(0); p < 24 && countMatched() < 2 * pairs; p = nextUnmatched(p + 1)) {
            int q = partnerOf(p);
            tap(p);
            tap(q);
            tries++;
            // Each pair tapped with its partner known adds one memory check.
            memoryChecks++;
            matched[p] = matched[q] = true;
        }
    }

    private int tap(int position) {
        // The position is passed as both position and id.
        grid.performItemClick(cell(position), position, position);
        idle();
        // Returns the resource of the tapped card's face after the looper has run.
        return imageOf(position, R.id.grid_item_iv);
    }

    private View cell(int position) {
        // Uses the child index as the grid position, which relies on all 24 cells being laid out
        // as children.
        return grid.getChildAt(position);
    }

    private int imageOf(int position, int id) {
        return shadowOf(((ImageView) cell(position).findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int nextUnmatched(int from) {
        // Returns 24 when no unmatched card is left at or after from.
        while (from < 24 && matched[from]) {
            from++;
        }
        return from;
    }

    private int partnerOf(int position) {
        for (int i = 0; i < 24; i++) {
            // The other position with the same face; this needs faces filled by learnAllCards.
            if (i != position && faces[i] == faces[position]) {
                return i;
            }
        }
        // Thrown when the face has been seen at only one position.
        throw new AssertionError("no partner for " + position);
    }

    private int countMatched() {
        int count = 0;
        for (boolean m : matched) {
            count += m ? 1 : 0;
        }
        return count;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
