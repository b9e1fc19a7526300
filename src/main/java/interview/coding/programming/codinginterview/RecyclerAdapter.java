/*
 * Shows a list of Question items as coloured, numbered cards whose answer starts hidden and
 * toggles when the card is tapped. Each card's star shows whether DatabaseHelper.getdata finds the
 * question text. Tapping the star adds or deletes that row, updates the Question's saved flag and
 * shows a Snackbar on relativeLayout. When the hosting context's class is named Favourite,
 * removing a bookmark also drops the question from data. Because data is the caller's list and not
 * a copy, that list shrinks in place.
 */
package interview.coding.programming.codinginterview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.Viewholder> {
    private Context context;
    private ArrayList<Question> data;
    private DatabaseHelper databaseHelper;
    /**
     * These are reassigned on every bind, so they only ever hold the drawables of the row bound
     * last.
     */
    private GradientDrawable bgShape,txshape;
    private RelativeLayout relativeLayout;
    /**
     * Eleven colours, chosen by position % colors.length. Example: position 13 uses index 2,
     * R.color.three.
     */
    private int colors[] = {R.color.one,R.color.two,R.color.three,R.color.four,R.color.five,R.color.six,R.color.seven,R.color.eight
            ,R.color.nine,R.color.ten,R.color.eleven};
    /**
     * Opens one DatabaseHelper for the adapter; every star lookup, add and delete goes through it.
     */
    public RecyclerAdapter(Context context, ArrayList<Question> data, RelativeLayout relativeLayout) {
        this.context = context;
        this.data = data;
        databaseHelper = new DatabaseHelper(context);
        this.relativeLayout = relativeLayout;
    }



    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pfquelayout, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder holder, final int position) {
        // Hiding the answer on each bind resets a recycled row that was left expanded, so every
        // newly bound row starts collapsed.
        holder.answer_text.setVisibility(View.GONE);
        // The layout backgrounds must be GradientDrawables, or these casts throw
        // ClassCastException. mutate() keeps each row's colour off the drawables of other rows.
        bgShape = (GradientDrawable) holder.relativeLayout.getBackground().mutate();
        // The badge fill and the answer border use the same colour for a given position.
        bgShape.setColor(context.getResources().getColor(colors[position%colors.length]));
        txshape = (GradientDrawable) holder.answer_text.getBackground().mutate();
        txshape.setStroke(3,context.getResources().getColor(colors[position%colors.length]));
        final Question questionModal = data.get(position);
        // The saved flag is rebuilt from the database on every bind instead of coming from the
        // model. A bookmark changed on another screen therefore shows once the row is bound again.
        if (databaseHelper.getdata(
                questionModal.getQuestion()) != null) {
            questionModal.setSaved(true);
            holder.imageButton.setImageResource(R.drawable.star_fill);
        } else {
            questionModal.setSaved(false);
            holder.imageButton.setImageResource(R.drawable.star);
        }



        // Numbers are 1-based: position 0 shows 1.
        holder.question_number.setText(String.valueOf(position+1));
        holder.question.setText(questionModal.getQuestion());
        holder.answer_text.setText(questionModal.getAnswer());
        holder.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (questionModal.getSaved()) {
                    if (databaseHelper.deletedata(
                            questionModal.getQuestion()
                    )) {
                        // The question is taken out of data only on the Favourite screen;
                        // elsewhere it stays in the list and only loses its star.
                        if (context.getClass().getSimpleName().equals("Favourite"))
                            data.remove(questionModal);
                        questionModal.setSaved(false);

                        // notifyDataSetChanged rebinds every row. It is needed after data.remove
                        // because the later rows' positions, numbers and colours all shift.
                        notifyDataSetChanged();
                        holder.imageButton.setImageResource(R.drawable.star);
                        Snackbar.make(relativeLayout, "Question Removed from BookMarked Questions", Snackbar.LENGTH_SHORT).show();
                    } else {
                        // If deletedata reports failure, the row stays saved and starred.
                        questionModal.setSaved(true);
                        holder.imageButton.setImageResource(R.drawable.star_fill);
                    }
                } else {
                    // Stores question, answer and topic; getdata and deletedata later find the row
                    // by the question text alone.
                    databaseHelper.addquestions(questionModal.getQuestion(),
                            questionModal.getAnswer(), questionModal.getTopic());
                    questionModal.setSaved(true);
                    holder.imageButton.setImageResource(R.drawable.star_fill);
                    Snackbar.make(relativeLayout, "Question Added to BookMarked Questions", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        holder.question_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap flips the answer between VISIBLE and GONE.
                if (holder.answer_text.getVisibility() == View.VISIBLE) {
                    holder.answer_text.setVisibility(View.GONE);
                } else holder.answer_text.setVisibility(View.VISIBLE);


            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads data's size on each call, so after a removal on the Favourite screen the count
        // drops by one.
        return data.size();
    }

    /**
     * Looks up the row's views once per inflated layout. relativeLayout (q_number) is the badge
     * that gets the row colour, and question_view (card_view) is the tap target that shows or
     * hides the answer.
     */
    public static class Viewholder extends RecyclerView.ViewHolder {
        TextView question_number, question, answer_text;
        ImageView imageButton;
        RelativeLayout relativeLayout;
        RelativeLayout question_view;

        public Viewholder(View itemView) {
            super(itemView);
            question_number = itemView.findViewById(R.id.que_num);
            question = itemView.findViewById(R.id.pfque);
            relativeLayout = itemView.findViewById(R.id.q_number);
            question_view = itemView.findViewById(R.id.card_view);

            answer_text = itemView.findViewById(R.id.que_ans);
            imageButton = itemView.findViewById(R.id.bookmark);
        }
    }
}
