/*
 * Robolectric tests for the screen that lists one section's topics. They check the title and up
 * arrow, the topic list and its icons, the intent sent when a topic is tapped, and where the up
 * arrow leads. Screens are opened directly with the "category" extra rather than through the main
 * grid. ShadowUpNavigation turns navigateUpTo into a started intent and a finish that the test can
 * check.
 */
package interview.coding.programming.codinginterview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SingleCtegoryTest {

    /**
     * A null section gives a null string when the extra is read, which the first test uses for the
     * case with no section.
     */
    static SingleCtegory open(String section) {
        Intent intent = new Intent().putExtra("category", section);
        SingleCtegory activity = Robolectric.buildActivity(SingleCtegory.class, intent).setup().get();
        Start.settle(activity);
        return activity;
    }

    @Test
    public void showsTheSectionsTopicsWithIconsAndUpArrow() {
        SingleCtegory activity = open("Languages");
        assertEquals("Languages", activity.getSupportActionBar().getTitle());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("C", "C++", "Java", "C#", "Python", "JavaScript", "PHP", "Kotlin", "Swift", "GO", "SQL", ".Net"), Start.texts(list));
        // Index 11 is the twelfth and last row, .Net; the drawable shadow reports which resource
        // the icon was created from.
        ImageView last = list.getChildAt(11).findViewById(R.id.imageView);
        assertEquals(R.drawable.dotnet, shadowOf(last.getDrawable()).getCreatedFromResId());
        RecyclerView trending = open("Trending Technologies").findViewById(R.id.recycler_view);
        // Trending Technologies holds six topics.
        assertEquals(6, trending.getAdapter().getItemCount());
        // Started without the section, the screen opens with an empty list.
        assertEquals(0, ((RecyclerView) open(null).findViewById(R.id.recycler_view)).getChildCount());
    }

    @Test
    public void tappingATopicOpensItsQuestions() {
        SingleCtegory activity = open("Languages");
        Start.tap(activity, "C#");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Single.class.getName(), intent.getComponent().getClassName());
        // The topic screen's extra key is "Category" with a capital C, unlike the "category" key
        // this screen reads.
        assertEquals("C#", intent.getStringExtra("Category"));
    }

    @Test
    public void upArrowReturnsToMain() {
        SingleCtegory activity = open("Core Subjects");
        // The up arrow has no text, so it is found by its content description.
        Start.tap(activity, "Navigate up");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The clear-top flag and the finish come from ShadowUpNavigation, which starts the parent
        // and finishes the screen.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }
}
