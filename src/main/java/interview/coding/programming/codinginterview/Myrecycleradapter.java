/*
 * Builds a fixed list of five sections once, in the constructor, and serves it to a RecyclerView.
 * Each row is inflated from category_item. Binding a row fills its name and icon and attaches a
 * listener that starts the next screen for that row's section.
 */
package interview.coding.programming.codinginterview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The main grid of sections; tapping one opens SingleCtegory with its name as the "category"
 * extra, which SingleCtegory compares with equals.
 */
public class Myrecycleradapter extends RecyclerView.Adapter<Myrecycleradapter.ViewHolder> {
    private Context context;
    private List<Category> list = new ArrayList<Category>();

    public Myrecycleradapter(Context context) {
        this.context = context;
        // The order here is the order of the grid. Each name also becomes the extra value, so a
        // change of spelling must be matched wherever that extra is compared.
        list.add(new Category("Languages", R.drawable.languages));
        list.add(new Category("Core Subjects", R.drawable.core_subjects));
        list.add(new Category("App Development", R.drawable.app_development));
        list.add(new Category("Web Development", R.drawable.web_development));
        list.add(new Category("Trending Technologies", R.drawable.trending_technologies));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is still
        // passed so that the row layout's own layout params are applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The variable is final so the anonymous listener can capture it; each bind installs a
        // fresh listener for whichever category the recycled row now shows.
        final Category category = list.get(position);
        holder.name.setText(category.getName());
        holder.image.setImageResource(category.getImage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SingleCtegory.class);
                intent.putExtra("category", category.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the two views once for each inflated row, so binding needs no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.category_name);
            image = itemView.findViewById(R.id.category_image);
        }
    }
}
