/*
 * Robolectric tests for the bookmark screen. They star questions on two topic screens, open
 * Favourite, and then check the list, expand a row and unstar another. They also drive
 * DatabaseHelper directly. nothingSavedShowsAnEmptyList depends on the database starting empty in
 * each test.
 */
package interview.coding.programming.codinginterview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

    /**
     * Shared helper; settling runs the main looper and draws, so the list is laid out before its
     * texts are read.
     */
    static Favourite open() {
        Favourite activity = Robolectric.buildActivity(Favourite.class).setup().get();
        Start.settle(activity);
        return activity;
    }

    @Test
    public void listsSavedQuestionsAndDropsAnUnstarredOne() {
        Single c = SingleTest.open("C");
        Start.tap(c, "#bookmark 1");
        Single python = SingleTest.open("Python");
        Start.tap(python, "#bookmark 2");
        // Expected strings come from the same string arrays that hold each topic's questions and
        // answers, so the test follows any change in their wording.
        String cQuestion = c.getResources().getStringArray(R.array.cquestion)[0];
        String pythonQuestion = c.getResources().getStringArray(R.array.pythonquestions)[1];
        String pythonAnswer = c.getResources().getStringArray(R.array.pythonanswers)[1];

        Favourite favourite = open();
        View root = favourite.getWindow().getDecorView();
        assertEquals("Bookmarked Questions", favourite.getSupportActionBar().getTitle());
        // Expanding the second row puts its answer below it; the first row stays collapsed, as the
        // order in the next assertion shows.
        Start.tap(favourite, pythonQuestion);
        View list = favourite.findViewById(R.id.recycler_list);
        assertEquals(Arrays.asList("1", cQuestion, "2", pythonQuestion, pythonAnswer), Start.texts(list));
        // Clearing the first star removes that row at once; the remaining row is renumbered 1,
        // shows no answer, and a removal message appears in the window.
        Start.tap(favourite, "#bookmark 1");
        assertEquals(Arrays.asList("1", pythonQuestion), Start.texts(list));
        assertTrue(Start.texts(root).contains("Question Removed from BookMarked Questions"));
        // A newly opened Favourite reads the database again, which shows that the unstar deleted
        // the row instead of only hiding it.
        assertEquals(Arrays.asList("1", pythonQuestion), Start.texts(open().findViewById(R.id.recycler_list)));
    }

    @Test
    public void nothingSavedShowsAnEmptyList() {
        assertEquals(0, ((RecyclerView) open().findViewById(R.id.recycler_list)).getAdapter().getItemCount());
    }

    @Test
    public void databaseHelperFindsOnlySavedQuestions() {
        // Uses made-up text that no topic screen holds, so these checks depend only on the helper.
        DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        databaseHelper.addquestions("What is S3?", "Object storage.", "AWS");
        assertNotNull(databaseHelper.getdata("What is S3?"));
        assertNull(databaseHelper.getdata("What is EC2?"));
        assertTrue(databaseHelper.deletedata("What is S3?"));
        assertNull(databaseHelper.getdata("What is S3?"));
        // A second delete finds no row and returns false.
        assertFalse(databaseHelper.deletedata("What is S3?"));
    }
}
