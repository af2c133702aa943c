/*
 * Feeds a RecyclerView from a list of drawable resource IDs, one row per ID. Each row inflates the
 * card-scheme item layout and shows its image in the icon view. The adapter keeps the given list
 * itself rather than a copy, so the row count and images follow whatever that list holds.
 */
package acquire.hipay.fragment.card;

import acquire.hipay.databinding.CoreItemCardSchemeBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardSchemeAdapter extends RecyclerView.Adapter<CardSchemeAdapter.CardItemCardSchemeBindingHolder> {

    private final List<Integer> images;
    private final Context context;

    public CardSchemeAdapter(List<Integer> images, Context context) {
        this.images = images;
        this.context = context;
    }


    @Override
    public CardItemCardSchemeBindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because the RecyclerView attaches the row view itself.
        CoreItemCardSchemeBinding itemCardSchemeBinding = CoreItemCardSchemeBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CardItemCardSchemeBindingHolder(itemCardSchemeBinding);
    }

    @Override
    public void onBindViewHolder(CardItemCardSchemeBindingHolder holder, int position) {
        // The position indexes straight into images, which is valid because getItemCount reports
        // images.size().
        holder.itemBinding.ivIcon.setImageResource(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class CardItemCardSchemeBindingHolder extends RecyclerView.ViewHolder {
        private final CoreItemCardSchemeBinding itemBinding;

        /**
         * The constructor is private, so only the enclosing adapter creates holders.
         */
        private CardItemCardSchemeBindingHolder(CoreItemCardSchemeBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
