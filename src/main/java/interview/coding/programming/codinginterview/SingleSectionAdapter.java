/*
 * Binds the topic rows of one section and opens Single for a tapped topic. num is fixed at
 * construction and picks one of five pairs of parallel arrays: a name array and an image array of
 * equal length. getItemCount and onBindViewHolder branch on num the same way. The tapped row's
 * name is passed on as the "Category" extra, so each name here must exactly equal a case label in
 * Single's first switch.
 */
package interview.coding.programming.codinginterview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SingleSectionAdapter extends RecyclerView.Adapter<SingleSectionAdapter.ViewHolder> {

    /**
     * Array order is row order, and it must line up with languages_img index for index. For
     * example, position 3 is "C#" with R.drawable.csharp.
     */
    public static String[] languages = {"C", "C++", "Java", "C#", "Python", "JavaScript", "PHP", "Kotlin", "Swift", "GO", "SQL", ".Net"};

    public static String[] core_subjects = {"Programming Fundamental", "OOPs", "Operating System", "DBMS", "DSA", "Computer Networks", "Software Engineering"};

    public static String[] app_development = {"Android", "IOS", "Flutter", "React Native", "Ionic"};

    public static String[] web_development = {"HTML 5", "CSS 3", "Bootstrap 4", "JQuery", "Angular", "React", "Vue", "Node", "Express", "Laravel", "Django", "Flask", "Spring"};

    public static String[] trending_technology = {"AWS", "Hadoop", "BlockChain", "IOT", "Selenium", "Docker"};

    /**
     * Each image array has the same length as its name array; a shorter one would throw
     * ArrayIndexOutOfBoundsException during binding.
     */
    private int[] languages_img = {R.drawable.c, R.drawable.cpp, R.drawable.java, R.drawable.csharp, R.drawable.python, R.drawable.javascript,
            R.drawable.php, R.drawable.kotlin, R.drawable.swift, R.drawable.go, R.drawable.sql, R.drawable.dotnet};

    private int[] subject_img = {R.drawable.fundamentals, R.drawable.oops, R.drawable.os, R.drawable.dbms, R.drawable.dsa, R.drawable.computer_network,
            R.drawable.software_engineering};

    private int app_development_img[] = {R.drawable.android, R.drawable.ios, R.drawable.flutter, R.drawable.react_native, R.drawable.ionic};

    private int[] web_development_img = {R.drawable.html, R.drawable.css, R.drawable.bootstrap, R.drawable.jquery, R.drawable.angular,
            R.drawable.react, R.drawable.vue, R.drawable.node, R.drawable.express, R.drawable.laravel, R.drawable.django, R.drawable.flask, R.drawable.spring};

    private int[] trending_tect_img = {R.drawable.aws, R.drawable.hadoop, R.drawable.blockchain, R.drawable.iot, R.drawable.selenium, R.drawable.docker};

    /**
     * Section number 1 to 5 passed in by SingleCtegory; other values are not rejected.
     */
    private int num;
    private Context context;
    public SingleSectionAdapter(int num,Context context) {
        this.num = num;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_category_list_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A num outside 1 to 5 matches no branch, so the row keeps the text and image it was
        // inflated with.
        if (num == 1) {
            holder.textView.setText(languages[position]);
            holder.imageView.setImageResource(languages_img[position]);
        }else if (num == 2){
            holder.textView.setText(core_subjects[position]);
            holder.imageView.setImageResource(subject_img[position]);
        }else if (num == 3){
            holder.textView.setText(app_development[position]);
            holder.imageView.setImageResource(app_development_img[position]);
        }else if (num == 4){
            holder.textView.setText(web_development[position]);
            holder.imageView.setImageResource(web_development_img[position]);
        }else if (num == 5){
            holder.textView.setText(trending_technology[position]);
            holder.imageView.setImageResource(trending_tect_img[position]);
        }
        // The listener reads the text when the row is clicked, not the position from bind time. A
        // recycled holder therefore sends the name it currently shows; "Bootstrap 4", for example,
        // becomes index 10 in Single.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,Single.class);
                intent.putExtra("Category",holder.textView.getText());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Starts at 1, so a num outside 1 to 5 still yields one unbound row rather than an empty
        // list; num 4 gives 13.
        int count = 1;
        if (num == 1){
            count = languages.length;
        }else if (num == 2){
            count = core_subjects.length;
        }else if (num == 3){
            count = app_development.length;
        }else if (num == 4){
            count = web_development.length;
        }else if (num == 5){
            count = trending_technology.length;
        }
        return count;
    }

    /**
     * Holds the three views looked up once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public RelativeLayout relativeLayout;
        public ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
        }
    }

}
