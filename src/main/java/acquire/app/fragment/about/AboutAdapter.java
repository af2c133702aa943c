package acquire.app.fragment.about;

import acquire.app.databinding.AppItemAboutBinding;

import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;

import java.util.List;

/**
 * The rows of the About screen: a title and its value. The list is shared with the caller, which
 * may append rows later and then notify the adapter.
 */
public class AboutAdapter extends BaseBindingRecyclerAdapter<AppItemAboutBinding> {

    private final List<AboutItem> items;

    public AboutAdapter(List<AboutItem> items) {
        this.items = items;
    }

    @Override
    protected void bindItemData(AppItemAboutBinding itemBinding, int position) {
        AboutItem item = items.get(position);
        itemBinding.tvInfoTitle.setText(item.title);
        itemBinding.tvInfoContent.setText(item.content);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One row: a title and its value (a null value shows empty).
     */
    public static class AboutItem {
        private final String title;
        private final String content;

        public AboutItem(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}
