/*
 * Binds the app_item_tax_table_item layout, a LinearLayout root holding three TextViews, to typed
 * final fields. inflate builds the view tree and passes it to bind. bind can also take a tree
 * built elsewhere, and it resolves every child before the private constructor runs, so a returned
 * binding never holds a null view.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppItemTaxTableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView because bind looks up iv_default as a TextView.
   */
  @NonNull
  public final TextView ivDefault;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private AppItemTaxTableItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ivDefault,
      @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemTaxTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemTaxTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only lends layout parameters. The addView below
    // does the attaching instead, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_item_tax_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemTaxTableItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to that view. If tv_name and tv_value were both
    // absent, the exception would name tv_name, the first one checked.
    missingId: {
      id = R.id.iv_default;
      TextView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new AppItemTaxTableItemBinding((LinearLayout) rootView, ivDefault, tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
