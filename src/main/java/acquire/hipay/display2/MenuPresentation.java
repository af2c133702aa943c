/*
 * A customer-display list built from a Builder: onCreate sets the title, a vertical RecyclerView
 * fed by ItemAdapter, and the two buttons. The selected field is shared by the adapter, which
 * highlights it and changes it on a tap, and by the confirm button, which reports it. Each button
 * closes the presentation before calling its listener; with no listener set, a button only closes
 * it.
 */
package acquire.hipay.display2;

import acquire.hipay.databinding.CorePresentationMenuBinding;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selveto.hapay.uikit.activity.BasePresentation;

import java.util.ArrayList;
import java.util.List;

/**
 * A list on the customer display for the customer to pick one item (e.g. the card application).
 * Confirm gives the index of the selected item; cancel gives the presentation.
 */
public class MenuPresentation extends BasePresentation {
    private final Builder builder;
    /**
     * Starts at 0, so confirm without a tap reports the first item; with an empty list confirm
     * still reports 0.
     */
    private int selected;

    private MenuPresentation(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CorePresentationMenuBinding binding = CorePresentationMenuBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // With no setTitle call the title is null and the text view shows empty.
        binding.tvTitle.setText(builder.title);
        binding.rvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMenu.setAdapter(new ItemAdapter());
        binding.btnConfirm.setOnClickListener(v -> {
            dismiss();
            if (builder.confirmListener != null) {
                builder.confirmListener.onConfirm(selected);
            }
        });
        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
            if (builder.cancelListener != null) {
                builder.cancelListener.onCancel(this);
            }
        });
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // 12 dp turned into pixels for the current density; for example, 24 px at density 2.0.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    parent.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            // Reads the Builder's list at bind time, so the rows show its contents as they are
            // then.
            textView.setText(builder.items.get(position));
            // Worked out again on every bind, which is how the grey highlight moves to the tapped
            // row.
            textView.setBackgroundColor(position == selected ? Color.LTGRAY : Color.TRANSPARENT);
            textView.setOnClickListener(v -> {
                int old = selected;
                // Uses the holder's current adapter position instead of the position captured at
                // bind time, which can be stale after the list changes.
                selected = holder.getAdapterPosition();
                // Both rows are rebound, so the old one loses its grey background and the new one
                // gains it; tapping the selected row rebinds it twice with no change.
                notifyItemChanged(old);
                notifyItemChanged(selected);
            });
        }

        @Override
        public int getItemCount() {
            return builder.items.size();
        }
    }

    public interface OnConfirmListener {
        void onConfirm(int index);
    }

    public interface OnCancelListener {
        void onCancel(DialogInterface dialog);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private List<String> items = new ArrayList<>();
        private OnConfirmListener confirmListener;
        private OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int title) {
            // Resolved at once with the builder's context.
            this.title = context.getString(title);
            return this;
        }

        public Builder setItems(List<String> items) {
            // null becomes an empty list; a non-null list is kept by reference, not copied.
            this.items = items == null ? new ArrayList<>() : items;
            return this;
        }

        public Builder setConfirmButton(OnConfirmListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelButton(OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public MenuPresentation show() {
            MenuPresentation presentation = new MenuPresentation(this);
            // Each call builds and shows a new presentation that starts with selected at 0.
            presentation.show();
            return presentation;
        }
    }
}
