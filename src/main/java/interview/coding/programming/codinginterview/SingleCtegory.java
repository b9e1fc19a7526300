/*
 * Lists the topics of one section, whose name arrives in the "category" extra (lowercase key,
 * unlike the "Category" key Single reads). init shows the section name as the toolbar title and
 * picks the matching SingleSectionAdapter number. Tapping a row then opens Single for that topic.
 */
package interview.coding.programming.codinginterview;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SingleCtegory extends AppCompatActivity {

    private Toolbar toolbar;
    private RecyclerView recycler_view;
    private String category;
    private SingleSectionAdapter singleSectionAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_ctegory);
        init();
    }

    private void init() {
        toolbar = findViewById(R.id.toolbar);
        category = getIntent().getStringExtra("category");
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(true);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        setSupportActionBar(toolbar);
        // The title is set only when the extra is present; otherwise the action bar keeps the
        // title it already had.
        if (category != null){
        getSupportActionBar().setTitle(category);}
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The names are compared from the literal side, so a missing extra leaves the list empty.
        if ("Languages".equals(category)){
            // The numbers 1 to 5 must match the branches in SingleSectionAdapter. For example,
            // "Core Subjects" gives 2, which binds core_subjects with subject_img.
            singleSectionAdapter = new SingleSectionAdapter(1,this);
        }else if ("Core Subjects".equals(category)){
            singleSectionAdapter = new SingleSectionAdapter(2,this);
        }else if ("App Development".equals(category)){
            singleSectionAdapter  = new SingleSectionAdapter(3,this);
        }else if ("Web Development".equals(category)){
            singleSectionAdapter = new SingleSectionAdapter(4,this);
        }else if ("Trending Technologies".equals(category)){
            singleSectionAdapter = new SingleSectionAdapter(5,this);
        }
        // A missing or unlisted section name leaves the adapter null, so the list shows no rows.
        recycler_view.setAdapter(singleSectionAdapter);
    }
}
