/*
 * Shows the question-and-answer list for one topic picked on the previous screen, with a banner ad
 * at the bottom and an interstitial ad when the user leaves. init reads the topic name from the
 * "Category" extra and maps it in two steps: first the name becomes an index, then the index
 * selects a pair of string-array resources. It then pairs the two arrays into Question rows for
 * RecyclerAdapter. The interstitial loaded in init is shown by both the toolbar's up arrow and the
 * back key. Each path closes the screen after that ad is dismissed or fails, or at once if no ad
 * has loaded. onDestroy releases both ads.
 */
package interview.coding.programming.codinginterview;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class Single extends AppCompatActivity {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    /**
     * Parallel arrays read from the topic's resources; que[i] is paired with ans[i] when the rows
     * are built.
     */
    String que[], ans[];
    /**
     * Topic name from the intent; it is the toolbar title, the key of the first switch, and is
     * stored in every Question row.
     */
    private String name;
    private RecyclerAdapter recyclerAdapter;
    /**
     * Rows given to the adapter, filled once in init from que and ans.
     */
    private ArrayList<Question> data = new ArrayList<>();
    /**
     * Root layout looked up in init and handed to RecyclerAdapter along with the rows.
     */
    private RelativeLayout relativeLayout;

    //ads
    private InterstitialAd interstitialAd;
    /**
     * Both ad objects are created in init, so the up-arrow and back-key handlers depend on
     * onCreate having run; onDestroy releases them.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single);
        // init looks up views in the layout, so it has to run after setContentView.
        init();
    }

    private void init() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The key "Category" (capital C) is the one SingleSectionAdapter writes. The extra must be
        // present, because a switch on a null String throws NullPointerException.
        name = getIntent().getStringExtra("Category");
        // getSupportActionBar() returns the toolbar installed by setSupportActionBar just above,
        // so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(name);
        relativeLayout = findViewById(R.id.relative_layout);
        // Empties the row list before it is filled from the resource arrays below.
        data.clear();
        recyclerView = findViewById(R.id.recycler_list);
        // Row changes never resize the RecyclerView itself, so it can skip re-measuring when the
        // adapter's content changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // map the category name to the index of its question/answer arrays
        int n = 0;
        // Matches the exact, case-sensitive name. For example "Python" gives 7, while "python" or
        // any unlisted name falls to -1. Every name in SingleSectionAdapter's five arrays has a
        // case here.
        switch (name) {
            case "C":
                n = 0;
                break;
            case "C++":
                n = 1;
                break;
            case "Java":
                n = 2;
                break;
            case "Operating System":
                n = 3;
                break;
            case "DBMS":
                n = 4;
                break;
            case "Software Engineering":
                n = 5;
                break;
            case "DSA":
                n = 6;
                break;
            case "Python":
                n = 7;
                break;
            case "HTML 5":
                n = 8;
                break;
            case "CSS 3":
                n = 9;
                break;
            case "Bootstrap 4":
                n = 10;
                break;
            case "JavaScript":
                n = 11;
                break;
            case "PHP":
                n = 12;
                break;
            case "Android":
                n = 13;
                break;
            case "IOS":
                n = 14;
                break;
            case "Angular":
                n = 15;
                break;
            case "React":
                n = 16;
                break;
            case "Node":
                n = 17;
                break;
            case "Django":
                n = 18;
                break;
            case "SQL":
                n = 19;
                break;
            case "Mongo DB":
                n = 20;
                break;
            case "Programming Fundamental":
                n = 21;
                break;
            case "OOPs":
                n = 22;
                break;
            case "Computer Networks":
                n = 23;
                break;
            case "Kotlin":
                n = 24;
                break;
            case "Flutter":
                n = 25;
                break;
            case "Swift":
                n = 26;
                break;
            case "GO":
                n = 27;
                break;
            case ".Net":
                n = 28;
                break;
            case "JQuery":
                n = 29;
                break;
            case "Selenium":
                n = 30;
                break;
            case "AWS":
                n = 31;
                break;
            case "Hadoop":
                n = 32;
                break;
            case "BlockChain":
                n = 33;
                break;
            case "IOT":
                n = 34;
                break;
            case "Docker":
                n = 35;
                break;
            case "Spring":
                n = 36;
                break;
            case "Flask":
                n = 37;
                break;
            case "Laravel":
                n = 38;
                break;
            case "React Native":
                n = 39;
                break;
            case "Ionic":
                n = 40;
                break;
            case "C#":
                n = 41;
                break;
            case "Vue":
                n = 42;
                break;
            case "Express":
                n = 43;
                break;
            // -1 sends the second switch to its default, so an unknown topic shows an empty list
            // instead of failing.
            default:
                n = -1;
                break;
        }

        // Turns the index into a question/answer resource pair, so both switches must stay in
        // step. "Python" gave 7 above, and 7 here loads pythonquestions and pythonanswers. A new
        // topic needs a case in both switches.
        switch (n) {
            case 0:
                que = getResources().getStringArray(R.array.cquestion);
                ans = getResources().getStringArray(R.array.canswer);
                break;
            case 1:
                que = getResources().getStringArray(R.array.cppquestion);
                ans = getResources().getStringArray(R.array.cppanswer);
                break;
            case 2:
                que = getResources().getStringArray(R.array.javaquestion);
                ans = getResources().getStringArray(R.array.javaanswer);
                break;
            case 3:
                que = getResources().getStringArray(R.array.osque);
                ans = getResources().getStringArray(R.array.osans);
                break;
            case 4:
                que = getResources().getStringArray(R.array.databseque);
                ans = getResources().getStringArray(R.array.databaseanswer);
                break;
            case 5:
                que = getResources().getStringArray(R.array.seque);
                ans = getResources().getStringArray(R.array.seans);
                break;
            case 6:
                que = getResources().getStringArray(R.array.dsaquestion);
                ans = getResources().getStringArray(R.array.dsaanswer);
                break;
            case 7:
                que = getResources().getStringArray(R.array.pythonquestions);
                ans = getResources().getStringArray(R.array.pythonanswers);
                break;
            case 8:
                que = getResources().getStringArray(R.array.htmlquestions);
                ans = getResources().getStringArray(R.array.htmlanswers);
                break;
            case 9:
                que = getResources().getStringArray(R.array.cssquestions);
                ans = getResources().getStringArray(R.array.cssanswers);
                break;
            case 10:
                que = getResources().getStringArray(R.array.bootstrapquestions);
                ans = getResources().getStringArray(R.array.bootstrapanswers);
                break;
            case 11:
                que = getResources().getStringArray(R.array.jsquestions);
                ans = getResources().getStringArray(R.array.jsanswers);
                break;
            case 12:
                que = getResources().getStringArray(R.array.phpquestions);
                ans = getResources().getStringArray(R.array.phpanswers);
                break;
            case 13:
                que = getResources().getStringArray(R.array.androidquestion);
                ans = getResources().getStringArray(R.array.androidanswers);
                break;
            case 14:
                que = getResources().getStringArray(R.array.iosquestions);
                ans = getResources().getStringArray(R.array.iosanswers);
                break;
            case 15:
                que = getResources().getStringArray(R.array.angularquestions);
                ans = getResources().getStringArray(R.array.angularanswers);
                break;
            case 16:
                que = getResources().getStringArray(R.array.reactquestions);
                ans = getResources().getStringArray(R.array.reactanswesr);
                break;
            case 17:
                que = getResources().getStringArray(R.array.nodejsquestions);
                ans = getResources().getStringArray(R.array.nodejsanswers);
                break;
            case 18:
                que = getResources().getStringArray(R.array.djangoquestions);
                ans = getResources().getStringArray(R.array.djangoanswers);
                break;
            case 19:
                que = getResources().getStringArray(R.array.sqlquestions);
                ans = getResources().getStringArray(R.array.sqlanswers);
                break;
            case 20:
                que = getResources().getStringArray(R.array.mongodbquestions);
                ans = getResources().getStringArray(R.array.mongodbanswers);
                break;
            case 21:
                que = getResources().getStringArray(R.array.programmingfundamentalsque);
                ans = getResources().getStringArray(R.array.programmingfundamentalanswer);
                break;
            case 22:
                que = getResources().getStringArray(R.array.oopsquestion);
                ans = getResources().getStringArray(R.array.oopsanswer);
                break;
            case 23:
                que = getResources().getStringArray(R.array.computer_networks_que);
                ans = getResources().getStringArray(R.array.computer_networks_ans);
                break;
            case 24:
                que = getResources().getStringArray(R.array.kotlin_que);
                ans = getResources().getStringArray(R.array.kotlin_ans);
                break;
            case 25:
                que = getResources().getStringArray(R.array.flutter_que);
                ans = getResources().getStringArray(R.array.flutter_ans);
                break;
            case 26:
                que = getResources().getStringArray(R.array.swift_que);
                ans = getResources().getStringArray(R.array.swift_ans);
                break;
            case 27:
                que = getResources().getStringArray(R.array.go_que);
                ans = getResources().getStringArray(R.array.go_ans);
                break;
            case 28:
                que = getResources().getStringArray(R.array.dot_net_que);
                ans = getResources().getStringArray(R.array.dot_net_ans);
                break;
            case 29:
                que = getResources().getStringArray(R.array.jquery_que);
                ans = getResources().getStringArray(R.array.jquery_ans);
                break;
            case 30:
                que = getResources().getStringArray(R.array.selenium_que);
                ans = getResources().getStringArray(R.array.selenium_ans);
                break;
            case 31:
                que = getResources().getStringArray(R.array.aws_que);
                ans = getResources().getStringArray(R.array.aws_ans);
                break;
            case 32:
                que = getResources().getStringArray(R.array.hadoop_que);
                ans = getResources().getStringArray(R.array.hadoop_ans);
                break;
            case 33:
                que = getResources().getStringArray(R.array.blockchain_que);
                ans = getResources().getStringArray(R.array.blockchain_ans);
                break;
            case 34:
                que = getResources().getStringArray(R.array.iot_que);
                ans = getResources().getStringArray(R.array.iot_ans);
                break;
            case 35:
                que = getResources().getStringArray(R.array.docker_que);
                ans = getResources().getStringArray(R.array.docker_ans);
                break;
            case 36:
                que = getResources().getStringArray(R.array.spring_que);
                ans = getResources().getStringArray(R.array.spring_ans);
                break;
            case 37:
                que = getResources().getStringArray(R.array.flask_que);
                ans = getResources().getStringArray(R.array.flask_ans);
                break;
            case 38:
                que = getResources().getStringArray(R.array.laravel_que);
                ans = getResources().getStringArray(R.array.laravel_ans);
                break;
            case 39:
                que = getResources().getStringArray(R.array.react_native_que);
                ans = getResources().getStringArray(R.array.react_native_ans);
                break;
            case 40:
                que = getResources().getStringArray(R.array.ionic_que);
                ans = getResources().getStringArray(R.array.ionic_ans);
                break;
            case 41:
                que = getResources().getStringArray(R.array.c_charp_que);
                ans = getResources().getStringArray(R.array.c_charp_ans);
                break;
            case 42:
                que = getResources().getStringArray(R.array.vue_que);
                ans = getResources().getStringArray(R.array.vue_ans);
                break;
            case 43:
                que = getResources().getStringArray(R.array.express_que);
                ans = getResources().getStringArray(R.array.express_ans);
                break;
            // Empty arrays make the loop below run zero times and leave the list blank.
            default:
                que = new String[]{};
                ans = new String[]{};
                break;
        }

        // The bound comes from que alone. ans needs at least as many entries, or ans[i] throws
        // ArrayIndexOutOfBoundsException, and any extra answers are ignored. For example, 30
        // questions and 32 answers give 30 rows.
        for (int i = 0; i < que.length; i++) {
            data.add(new Question(que[i], ans[i], name));
        }

        // The adapter is built after every row has been added, so its first layout already sees
        // the whole list.
        recyclerAdapter = new RecyclerAdapter(this, data, relativeLayout);
        recyclerView.setAdapter(recyclerAdapter);


        // Banner with a fixed 50dp height, using the ad unit id from the facebook_banner string
        // resource.
        adView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        // Declared final so the anonymous listener below can reach it.
        final LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only a successful load makes the container visible. Errors, clicks and
                // impressions do nothing.
                adContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Loaded during setup so the ad can be ready by the time the user leaves; the exit paths
        // check isAdLoaded() before showing it.
        interstitialAd = new InterstitialAd(this, getString(R.string.facebook_inter));
        interstitialAd.loadAd();


    }

    @Override
    protected void onDestroy() {
        // Each ad is destroyed only if it was created, and both are released before
        // super.onDestroy().
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the options menu has no items; the toolbar's
        // up arrow still reaches onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in init; any other id skips this block.
        if (id == android.R.id.home) {
            // With an ad ready, closing is left to the listener callbacks; without one the screen
            // closes at once.
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                // The listener is attached after show(); finish() runs when the ad is dismissed or
                // fails to show, so the activity stays open while the ad is on screen.
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Closing after the ad is dismissed returns the user to the topic list.
                        finish();
                    }

                    // If showing fails, the screen still closes.
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        finish();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            } else {
                finish();
            }
        }
        // Returns true for every item, marking it handled even when nothing was done.
        return true;
    }

    /**
     * super.onBackPressed() is never called; the activity closes only by finish(), either here or
     * after the interstitial is dismissed or fails to show.
     */
    @Override
    public void onBackPressed() {
        // Same flow as the up arrow: show the loaded ad and close after it, or close immediately.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Closes only once the user dismisses the ad.
                    finish();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // A failed show still closes the screen.
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } else {
            finish();
        }

    }
}
