/*
 * Sets up the home screen: a toolbar tied to a navigation drawer, and a grid of categories whose
 * column count follows the screen width in dp. onCreate inflates the layout and then calls init,
 * which wires the drawer menu, subscribes to a messaging topic when ConnectionDetector reports a
 * connection, and fills the grid with Myrecycleradapter. Drawer items open web pages, a share
 * chooser, the Favourite screen or a credit dialog, and each one closes the drawer. Back closes an
 * open drawer first and otherwise shows a dialog of links, whose exit button is the only path here
 * that calls finish.
 */
package interview.coding.programming.codinginterview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private RecyclerView category_list;
    private List<Category> list = new ArrayList<Category>();
    private String category = null;
    private Myrecycleradapter recyclerAdapter;
    private String[] values;
    private Intent category_intent = null;
    /**
     * Screen width in density-independent pixels; init computes it once and uses it only to pick
     * spanCount.
     */
    private float dpWidth;
    float density_d;
    /**
     * Grid column count: 2 below 360 dp, otherwise one column for each full 180 dp of width.
     */
    private int spanCount;
    private ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // init must run after setContentView, because every findViewById in it looks up views of
        // activity_main.
        init();

    }


    private void init() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        connectionDetector = new ConnectionDetector(this);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon on the toolbar and opens or closes drawerLayout when
        // that icon is tapped; R.string.open and R.string.close are its accessibility
        // descriptions.
        actionBarDrawerToggle = new ActionBarDrawerToggle(MainActivity.this, drawerLayout, toolbar, R.string.open, R.string.close);
        // Registering the toggle as the drawer listener lets it animate its icon as the drawer
        // slides; setDrawerListener replaces any earlier listener instead of adding another one.
        drawerLayout.setDrawerListener(actionBarDrawerToggle);

        navigationView = findViewById(R.id.navigation_view);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Every handled item closes the drawer after it acts; the category item does
                // nothing but close it.
                switch (menuItem.getItemId()) {
                    case R.id.rate:
                        loadUrl("https://play.google.com/store/apps/details?id=interview.coding.programming.codinginterview&hl=en");
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.share:
                        share();
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.bookmarked:
                        startActivity(new Intent(MainActivity.this, Favourite.class));
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.category:
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.moreapp:
                        loadUrl("https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=en");
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.credit:
                        cretealert();
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.privacy:
                        loadUrl("https://privacy.example/home");
                        drawerLayout.closeDrawers();
                        break;
                    default:
                        break;
                }


                // Returning true for every id, unknown ones included, marks the tapped item as
                // selected in the drawer menu.
                return true;
            }
        });
        // A null tint list keeps the menu icons in their own colours instead of the view's default
        // tint.
        navigationView.setItemIconTintList(null);
        navigationView.setBackgroundColor(Color.WHITE);
        // The topic subscription is attempted only when a connection is reported; because init
        // runs on every onCreate, a launch without a connection skips it and a later launch tries
        // again.
        if(connectionDetector != null && connectionDetector.isConnectingToInternet()){
            FirebaseMessaging.getInstance().subscribeToTopic("cs_it_app");
        }


        // Width in dp is the default display's pixel width divided by density. Example: 1080 px at
        // density 2.625 gives about 411.4 dp.
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = getResources().getDisplayMetrics().density;
        dpWidth = outMetrics.widthPixels / density;
        // Below 360 dp the grid is fixed at 2 columns. Example: 320 dp / 180 = 1.77 would truncate
        // to only 1 column.
        if (dpWidth < 360) {
            spanCount = 2;
        } else {
            // The cast truncates. Example: 411.4 dp / 180.0 = 2.29, which gives 2 columns; 720 dp
            // gives 4.
            spanCount = (int) (dpWidth / 180.0);
        }
        category_list = findViewById(R.id.category_list);
        // setHasFixedSize tells the RecyclerView that its own size does not depend on the adapter
        // contents, so item changes do not force a full relayout of the list.
        category_list.setHasFixedSize(true);
        category_list.setLayoutManager(new GridLayoutManager(this, spanCount));
        // The 5 dp spacing is converted to pixels before it is passed in. At density 2.625 that is
        // round(13.125) = 13 px.
        category_list.addItemDecoration(new ItemOffsetDecoration(2,dpToPx(this,5),true));
        category_list.setItemAnimator(new DefaultItemAnimator());
        recyclerAdapter = new Myrecycleradapter(this);
        if (recyclerAdapter != null) {
            category_list.setAdapter(recyclerAdapter);
        }




    }

    /**
     * Shows R.string.credit in a dialog. setCancelable(false) blocks closing it with back or an
     * outside tap, so Ok is the way out.
     */
    private void cretealert() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setMessage(R.string.credit).setTitle("Credit").setCancelable(false);
        ab.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogInterface.cancel();
            }
        });
        AlertDialog alert = ab.create();
        alert.setTitle("Credit");
        alert.show();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState runs after the activity's state is restored, so the toggle icon matches
        // whether the drawer is open or closed.
        actionBarDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passing the new configuration on lets the toggle update its icon and resources to match
        // it.
        actionBarDrawerToggle.onConfigurationChanged(newConfig);
    }


    @Override
    public void onBackPressed() {

        // Back never leaves the activity directly: an open start-side drawer is closed first, and
        // otherwise the exit dialog decides.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawers();
        else {
            createExitAlertDialog();

        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Converts dp to whole pixels for the given context's display, rounding to the nearest pixel.
     * Example: 5 dp at density 3.0 gives 15 px, and at 1.5 gives round(7.5) = 8 px.
     */
    public static int dpToPx(Context context, int dp) {

        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Same conversion as above, using this activity's own resources.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * Opens the address with whichever installed app handles ACTION_VIEW for that URI.
     */
    private void loadUrl(String s) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
        startActivity(browserIntent);
    }

    /**
     * Sends a plain-text ACTION_SEND with a subject and a body that ends in the store link. The
     * chooser lets the user pick the target app each time.
     */
    private void share() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");

        share.putExtra(Intent.EXTRA_SUBJECT, "Hey,Try this amazing app CS & IT Interview Questions which is a complete app to  prepare for CS & IT Interviews .Get it on google play store :-");
        share.putExtra(Intent.EXTRA_TEXT, "Hey,Try this amazing app CS & IT interview Questions which is a complete app to prepare for CS & IT Interviews.Get it on google play store :-\n" + "https://play.google.com/store/apps/details?id=interview.coding.programming.codinginterview&hl=en");

        startActivity(Intent.createChooser(share, "Share Using.."));
    }

    /**
     * Builds the exit dialog from the apps_list layout. It is not cancelable, so only its own
     * buttons close it.
     */
    private void createExitAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // A null parent is passed because the dialog supplies the window; as a result, the layout
        // params on the XML root are not applied.
        View promptView = getLayoutInflater().inflate(R.layout.apps_list, null);
        builder.setView(promptView);
        builder.setCancelable(false);
        // The dialog is created before the listeners are set, so each click handler can capture
        // this final instance and close it.
        final AlertDialog alertDialog = builder.create();

        RelativeLayout appLayout1 = promptView.findViewById(R.id.layout1);
        RelativeLayout appLayout2 = promptView.findViewById(R.id.layout2);
        RelativeLayout appLayout3 = promptView.findViewById(R.id.layout3);
        RelativeLayout appLayout4 = promptView.findViewById(R.id.layout4);
        RelativeLayout appLayout5 = promptView.findViewById(R.id.layout5);
        // appLayout6 is bound to the view with id layout7.
        RelativeLayout appLayout6 = promptView.findViewById(R.id.layout7);
        TextView rate_text = promptView.findViewById(R.id.rate_us_text);
        TextView exit_app_text = promptView.findViewById(R.id.exit_app_text);
        TextView cancel_popup = promptView.findViewById(R.id.cancel_popup);

        //set listener
        appLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadUrl("https://play.google.com/store/apps/details?id=coding.c.c_programming.c_tutorials&hl=en");
                // cancel closes the dialog like dismiss does, and also fires a cancel listener;
                // none is set here.
                alertDialog.cancel();
            }
        });

        appLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadUrl("https://play.google.com/store/apps/details?id=latest_quotes.status.sayings.quotes&hl=en");
                alertDialog.cancel();
            }
        });

        appLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View v) {
                loadUrl("https://play.google.com/store/apps/details?id=hindi.quotes_status.hindiquotes.hindistatus&hl=en");
                alertDialog.cancel();
            }
                });

        appLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View v) {
                loadUrl("https://play.google.com/store/apps/details?id=facts.psychology.latest_facts.amazing_facts&hl=en");
                alertDialog.cancel();
            }
                });

        appLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View v) {
                loadUrl("https://play.google.com/store/apps/details?id=quotes.philosophy.life_quotes.best_quotes&hl=en");
                alertDialog.cancel();
                    }
                });

        appLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadUrl("https://play.google.com/store/apps/details?id=motivational.inspiration.positive.quotes&hl=en_IN");
                alertDialog.cancel();
            }
        });

        // Opens this app's own store listing.
        rate_text.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View v) {
                loadUrl("https://play.google.com/store/apps/details?id=interview.coding.programming.codinginterview&hl=en");
                alertDialog.cancel();
            }
                });

        exit_app_text.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View v) {
                // The dialog is dismissed before finish, so it does not outlive the finishing
                // activity's window.
                if (alertDialog != null) alertDialog.dismiss();
                finish();
            }
                });

        cancel_popup.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View v) {
                alertDialog.cancel();
            }
                });

        //show

        alertDialog.show();
    }
}
