/*
 * Binds a list of manual-entry method items to RecyclerView rows, each showing an icon, a name and
 * a click action. Items are read by position from the list reference given to the constructor, so
 * changes to that list must be followed by the usual adapter notifications.
 */
package acquire.hipay.fragment.card.manual;

import acquire.hipay.databinding.CoreItemCardManualMethodBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardManualMethodAdapter extends RecyclerView.Adapter<CardManualMethodAdapter.CoreItemCardManualBindingHolder> {

  private final List<Item> items;
  private final Context context;

  public CardManualMethodAdapter(List<Item> items, Context context) {
    this.items = items;
    this.context = context;
  }

  @Override
  public CoreItemCardManualBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    CoreItemCardManualMethodBinding itemCardManualMethodBinding = CoreItemCardManualMethodBinding.inflate(LayoutInflater.from(context), parent, false);
    return new CoreItemCardManualBindingHolder(itemCardManualMethodBinding);
  }

  @Override
  public void onBindViewHolder(CoreItemCardManualBindingHolder holder, int position) {
    Item item = items.get(position);
    holder.itemBinding.ivIcon.setImageResource(item.drawableId);
    holder.itemBinding.tvName.setText(item.nameId);
    // The listener is set on every bind, so a recycled row always takes the current item's action.
    holder.itemBinding.getRoot().setOnClickListener(item.listener);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

    public static class Item {
        /**
         * Resource ids for the icon drawable and the name string, passed to setImageResource and
         * setText.
         */
        private int drawableId;
        private int nameId;
        private View.OnClickListener listener;

        public Item(int drawableId, int nameId, View.OnClickListener listener) {
            this.drawableId = drawableId;
            this.nameId = nameId;
            this.listener = listener;
        }
    }

    public static class CoreItemCardManualBindingHolder extends RecyclerView.ViewHolder {
    private final CoreItemCardManualMethodBinding itemBinding;

    /**
     * Private, so only this adapter's onCreateViewHolder creates holders; the binding is kept to
     * reach the row's views without lookups.
     */
    private CoreItemCardManualBindingHolder(CoreItemCardManualMethodBinding itemBinding) {
      super(itemBinding.getRoot());
      this.itemBinding = itemBinding;
    }
  }
}
