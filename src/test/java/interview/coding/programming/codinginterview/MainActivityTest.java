/*
 * Robolectric tests for the main screen. They cover the toolbar and the two-column grid of five
 * sections, opening a section, each drawer item, and the back path through the drawer and the exit
 * dialog. Started intents are never run. They are read back from the activity's shadow with
 * getNextStartedActivity and compared by action, data, extra or component. drawerTap and back
 * settle the activity after acting, because closing the drawer and showing a dialog need the
 * looper run and a draw before they can be checked.
 */
package interview.coding.programming.codinginterview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * JUnit makes a new instance for each test method, so every test gets its own freshly set-up
     * MainActivity and drawer.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

    @Test
    public void launchShowsTitleAndFiveSectionsInTwoColumns() {
        Start.settle(activity);
        assertEquals(activity.getString(R.string.app_name), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView grid = activity.findViewById(R.id.category_list);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("Languages", "Core Subjects", "App Development", "Web Development", "Trending Technologies"), Start.texts(grid));
        // Launching is expected to subscribe the app to this messaging topic.
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("cs_it_app"));
    }

    @Test
    public void sectionOpensItsTopics() {
        Start.settle(activity);
        Start.tap(activity, "Web Development");
        // The tap only records the intent; building SingleCtegory from that intent checks that its
        // extra is enough to show the chosen section.
        SingleCtegory section = Robolectric.buildActivity(SingleCtegory.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Web Development", section.getSupportActionBar().getTitle());
        // 13 is the number of topics listed under Web Development.
        assertEquals(13, ((RecyclerView) section.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void drawerItemsActAndCloseTheDrawer() {
        assertEquals(STORE + "interview.coding.programming.codinginterview&hl=en", drawerTap("Rate Us").getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=en", drawerTap("More Apps").getDataString());
        Intent privacy = drawerTap("Privacy Policy");
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/home", privacy.getDataString());
        // Share wraps its send intent in a chooser, so the actual ACTION_SEND intent is read from
        // the EXTRA_INTENT extra.
        Intent send = drawerTap("Share").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + "interview.coding.programming.codinginterview&hl=en"));
        assertEquals(Favourite.class.getName(), drawerTap("Bookmarked").getComponent().getClassName());
        // Categories and Credit start nothing; Credit shows a dialog instead, with the title
        // Credit, the credit text and an Ok button.
        assertNull(drawerTap("Categories"));
        assertNull(drawerTap("Credit"));
        assertEquals(Arrays.asList("Credit", activity.getString(R.string.credit), "Ok"), Start.texts(Start.window(activity)));
        // Ok dismisses the dialog, leaving none showing.
        Start.tap(activity, "Ok");
        assertNull(Start.dialog());
    }

    @Test
    public void backClosesTheDrawerThenTheExitDialogOffersAppsCancelAndExit() {
        // Passing false opens the drawer without animation, so the first back press finds it
        // already open.
        drawer.openDrawer(GravityCompat.START, false);
        back();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(Start.dialog());
        // Each pair is a button label in the exit dialog and the tail of the store link it should
        // open.
        String[][] links = {{"C Programming", "coding.c.c_programming.c_tutorials&hl=en"},
                {"Latest Quotes", "latest_quotes.status.sayings.quotes&hl=en"},
                {"Hindi Quotes", "hindi.quotes_status.hindiquotes.hindistatus&hl=en"},
                {"Amazing Facts", "facts.psychology.latest_facts.amazing_facts&hl=en"},
                {"Life Quotes", "quotes.philosophy.life_quotes.best_quotes&hl=en"},
                {"Motivational Quotes", "motivational.inspiration.positive.quotes&hl=en_IN"},
                {"Rate Us", "interview.coding.programming.codinginterview&hl=en"}};
        // Each round reopens the exit dialog with back and checks that back on the dialog itself
        // leaves it showing. It then taps one app link, which must close the dialog and start a
        // view of that link.
        for (String[] link : links) {
            back();
            Dialog dialog = Start.dialog();
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
            Start.tap(activity, link[0]);
            assertNull(Start.dialog());
            assertEquals(STORE + link[1], shadowOf(activity).getNextStartedActivity().getDataString());
        }
        // Cancel only dismisses the dialog; Exit finishes the activity.
        back();
        Start.tap(activity, "Cancel");
        assertNull(Start.dialog());
        assertFalse(activity.isFinishing());
        back();
        Start.tap(activity, "Exit");
        assertTrue(activity.isFinishing());
    }

    /**
     * Presses back and then settles, so a dialog or drawer animation has finished before the next
     * check.
     */
    private void back() {
        activity.onBackPressed();
        Start.settle(activity);
    }

    /** Taps an item of the open drawer; returns the intent it started, or null. */
    private Intent drawerTap(String item) {
        // Opens the drawer without animation before each tap, since the previous item closed it.
        drawer.openDrawer(GravityCompat.START, false);
        Start.settle(activity);
        View tapped = Start.tap(activity.findViewById(R.id.navigation_view), item);
        Start.settle(activity);
        // Checks that the item was found and that choosing it closed the drawer, whatever else it
        // did.
        assertTrue(tapped != null && !drawer.isDrawerOpen(GravityCompat.START));
        // Null when the item started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }
}
