package interview.coding.programming.codinginterview;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The bookmarked questions. RecyclerAdapter drops a row here when its star is cleared, because
 * this class's simple name is "Favourite". The up arrow goes to MainActivity, its parent in the
 * manifest.
 */
public class Favourite extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Single's layout: its banner_container stays gone, as no ad is loaded here.
        setContentView(R.layout.activity_single);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Bookmarked Questions");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RelativeLayout relativeLayout = findViewById(R.id.relative_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerAdapter(this, new DatabaseHelper(this).getalldata(), relativeLayout));
    }
}
