package ru.pelraro.contentapps.engine.adapters;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.mailnews.arch.models.Rubric;

/**
 * The "my feed" settings list: one row a rubric, its check box its visibility. The main (start) rubric is the one
 * marked current (else the main page, else the first): it is held apart from the rows; tapping a row's name makes
 * that rubric the main one.
 */
public class RubricAdapter extends RecyclerView.Adapter<RubricAdapter.RubricHolder> {
    private final List<Rubric> items = new ArrayList<Rubric>();
    private Rubric mainRubric;
    private boolean mainRubricChanged;

    public void setItems(List<Rubric> rubrics) {
        items.clear();
        mainRubric = null;
        mainRubricChanged = false;
        if (rubrics == null) {
            return;
        }
        for (Rubric rubric : rubrics) {
            if (mainRubric == null && rubric.getCurrent() != null && rubric.getCurrent() == 1) {
                mainRubric = rubric;
            }
        }
        for (Rubric rubric : rubrics) {
            if (mainRubric == null && Rubric.MAIN_PAGE.getId().equals(rubric.getId())) {
                mainRubric = rubric;
            }
        }
        if (mainRubric == null && !rubrics.isEmpty()) {
            mainRubric = rubrics.get(0);
        }
        for (Rubric rubric : rubrics) {
            if (rubric != mainRubric) {
                items.add(rubric);
            }
        }
    }

    /** The rows as the user left them (visibility changed in place), the main rubric not among them. */
    public List<Rubric> getItems() {
        return new ArrayList<Rubric>(items);
    }

    public Rubric getMainRubric() {
        return mainRubric;
    }

    public boolean isMainRubricChanged() {
        return mainRubricChanged;
    }

    /** The row's rubric becomes the main one; the former main one goes back among the rows in its place. */
    public void setMainRubric(int position) {
        Rubric chosen = items.get(position);
        if (mainRubric != null) {
            items.set(position, mainRubric);
        } else {
            items.remove(position);
        }
        mainRubric = chosen;
        mainRubricChanged = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RubricHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(parent.getContext());
        name.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        CheckBox visible = new CheckBox(parent.getContext());
        row.addView(name);
        row.addView(visible);
        return new RubricHolder(row, name, visible);
    }

    @Override
    public void onBindViewHolder(@NonNull final RubricHolder holder, int position) {
        final Rubric rubric = items.get(position);
        holder.name.setText(rubric.getName());
        holder.visible.setOnCheckedChangeListener(null);
        holder.visible.setChecked(Boolean.TRUE.equals(rubric.getVisibility()));
        holder.visible.setOnCheckedChangeListener((button, checked) -> {
            int p = holder.getAdapterPosition();
            if (p != RecyclerView.NO_POSITION) {
                items.set(p, Rubric.changeVisibility(items.get(p), checked));
            }
        });
        holder.name.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (p != RecyclerView.NO_POSITION) {
                setMainRubric(p);
            }
        });
    }

    static final class RubricHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final CheckBox visible;

        RubricHolder(LinearLayout row, TextView name, CheckBox visible) {
            super(row);
            this.name = name;
            this.visible = visible;
        }
    }
}
