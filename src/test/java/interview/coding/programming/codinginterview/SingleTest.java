/*
 * Robolectric tests for the question screen of one topic. They cover numbered questions whose
 * answers toggle on tap, the star that adds and removes a bookmark through DatabaseHelper, closing
 * by up or back, and a topic with no questions. open and star are shared with FavouriteTest, which
 * stars questions here before it opens the bookmark list.
 */
package interview.coding.programming.codinginterview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SingleTest {

    /**
     * The topic reaches the screen as the "Category" extra, with a capital C.
     */
    static Single open(String topic) {
        Single activity = Robolectric.buildActivity(Single.class, new Intent().putExtra("Category", topic)).setup().get();
        Start.settle(activity);
        return activity;
    }

    /**
     * n counts rows from 1; returns the drawable resource the n-th row's star was created from,
     * star or star_fill.
     */
    static int star(Single activity, int n) {
        ImageView star = ((RecyclerView) activity.findViewById(R.id.recycler_list)).getChildAt(n - 1).findViewById(R.id.bookmark);
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsNumberedQuestionsWithAnswersOnTap() {
        Single activity = open("C");
        String[] questions = activity.getResources().getStringArray(R.array.cquestion);
        String answer = activity.getResources().getStringArray(R.array.canswer)[0];
        View list = activity.findViewById(R.id.recycler_list);
        assertEquals("C", activity.getSupportActionBar().getTitle());
        // texts reads only views on screen, so this checks the first two rows, both collapsed.
        assertEquals(Arrays.asList("1", questions[0], "2", questions[1]), Start.texts(list));
        Start.tap(activity, questions[0]);
        // A tap on a question inserts its answer directly below it, and a second tap hides it
        // again.
        assertEquals(Arrays.asList("1", questions[0], answer, "2", questions[1]), Start.texts(list));
        Start.tap(activity, questions[0]);
        assertFalse(Start.texts(list).contains(answer));
    }

    @Test
    public void starSavesAndRemovesTheBookmark() {
        Single activity = open("Java");
        String question = activity.getResources().getStringArray(R.array.javaquestion)[1];
        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        // Taps the star of the second row, found by its id, bookmark, and its index.
        Start.tap(activity, "#bookmark 2");
        assertEquals(R.drawable.star_fill, star(activity, 2));
        assertTrue(Start.texts(activity.getWindow().getDecorView()).contains("Question Added to BookMarked Questions"));
        Question saved = databaseHelper.getdata(question);
        // The saved row holds the answer at the same array index and, as topic, the name passed in
        // the extra.
        assertEquals(activity.getResources().getStringArray(R.array.javaanswer)[1], saved.getAnswer());
        assertEquals("Java", saved.getTopic());
        // A fresh screen for the same topic restores its stars from the database: row 1 empty, row
        // 2 filled.
        Single again = open("Java");
        assertEquals(R.drawable.star, star(again, 1));
        assertEquals(R.drawable.star_fill, star(again, 2));
        // Taps the first screen again, so the row state of that screen, not the fresh one, is
        // toggled back.
        Start.tap(activity, "#bookmark 2");
        assertEquals(R.drawable.star, star(activity, 2));
        assertTrue(Start.texts(activity.getWindow().getDecorView()).contains("Question Removed from BookMarked Questions"));
        assertNull(databaseHelper.getdata(question));
    }

    @Test
    public void upAndBackCloseTheScreen() {
        // The test only checks that up and back each finish the screen for this topic.
        Single activity = open("Docker");
        Start.tap(activity, "Navigate up");
        assertTrue(activity.isFinishing());
        activity = open("Docker");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownTopicShowsAnEmptyList() {
        RecyclerView list = open("Rust").findViewById(R.id.recycler_list);
        // A topic the screen has no questions for gives an adapter with no items.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
