package acquire.app.fragment.settings.category;

import acquire.app.R;
import acquire.app.databinding.AppDialogColorBinding;
import acquire.app.databinding.AppItemDialogColorBinding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.selveto.hapay.uikit.dialog.BaseDialog;
import com.selveto.hapay.uikit.widget.list.BaseBindingRecyclerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Dialog that offers the fixed colors in list and passes the chosen color int to the listener on
 * confirm.
 */
public class ColorDialog extends BaseDialog {
    private final String title;

    /**
     * Every entry must be a string that Color.parseColor accepts, because each one is parsed again
     * on every bind.
     */
    public static List<String> list = Arrays.asList("#004D9B", "#6536C6", "#039BE5", "#E53935", "#F0B415", "#0EB176", "#52575C", "#0000FF", "#7FFF00", "#FF8C00");

    public ColorDialog(Context context, ColorItemListener listener, String title) {
        super(context, R.style.BaseDialog_Edit);
        this.listener = listener;
        this.title = title;
    }

    private final ColorItemListener listener;
    /**
     * Written by the adapter, both when a row is tapped and when the highlighted row is rebound.
     */
    private int selectedColor;
    /**
     * Set once a row has been tapped, so confirm only reports a color the user picked.
     */
    private boolean colorChosen;

    @Override
    protected View onCreateDialogView(LayoutInflater inflater) {
        final AppDialogColorBinding binding = AppDialogColorBinding.inflate(inflater);
        setCancelable(true);

        binding.tvTitle.setText(title);

        binding.rvColorMenu.setAdapter(new ColorMenuAdapter(list));

        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                if (colorChosen) {
                    listener.callBack(selectedColor);
                }
                dismiss();
            }
        });
        return binding.getRoot();
    }

    /**
     * At most one row is highlighted at a time; select holds its position, and -1 means no row is
     * highlighted.
     */
    public class ColorMenuAdapter extends BaseBindingRecyclerAdapter<AppItemDialogColorBinding> {
        private final List<String> colors;
        private int select;

        public ColorMenuAdapter(List<String> colors) {
            this.colors = colors;
            select = -1;
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }

        @Override
        protected void bindItemData(AppItemDialogColorBinding itemContentBinding, int position) {
            itemContentBinding.vColor.setOnClickListener(null);
            int intColor = Color.parseColor(colors.get(position));
            itemContentBinding.vColor.setBackgroundColor(intColor);

            if (select == position) {
                itemContentBinding.cvContainer.setStrokeColor(itemContentBinding.vColor.getResources().getColor(R.color.base_colorPrimary));
                // Rebinding the highlighted row records its color again, which keeps selectedColor
                // in step with select.
                selectedColor = intColor;
            } else {
                itemContentBinding.cvContainer.setStrokeColor(itemContentBinding.vColor.getResources().getColor(R.color.base_background));
            }

            itemContentBinding.vColor.setOnClickListener(v -> {
                itemContentBinding.cvContainer.setStrokeColor(v.getResources().getColor(R.color.base_colorPrimary));
                selectedColor = intColor;
                colorChosen = true;
                select = position;
                // A full refresh is needed so that the row highlighted before gets its stroke
                // reset to the background color.
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface ColorItemListener {
        void callBack(int color);
    }
}
