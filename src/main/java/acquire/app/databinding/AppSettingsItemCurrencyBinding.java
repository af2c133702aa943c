/*
 * Binds one currency list row, a LinearLayout with three TextViews for the alpha code, numeric
 * code and symbol, to typed fields. inflate builds the row from
 * R.layout.app_settings_item_currency and passes it to bind, or a caller binds an existing row
 * view. bind looks up the three views in that order and builds the binding only when all three are
 * found. The first view not found is named in a NullPointerException.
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

public final class AppSettingsItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlphaCode;

  @NonNull
  public final TextView tvNumericCode;

  @NonNull
  public final TextView tvSymbol;

  private AppSettingsItemCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlphaCode, @NonNull TextView tvNumericCode, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.tvAlphaCode = tvAlphaCode;
    this.tvNumericCode = tvNumericCode;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingsItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingsItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the row root; a row meant for a list
    // can pass a parent and false to take its layout params without being added.
    View root = inflater.inflate(R.layout.app_settings_item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingsItemCurrencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first; whenever a lookup returns null, control jumps past the return to the
      // error path.
      id = R.id.tv_alpha_code;
      TextView tvAlphaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphaCode == null) {
        break missingId;
      }

      id = R.id.tv_numeric_code;
      TextView tvNumericCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNumericCode == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Built only when all three TextViews exist; the root must be a LinearLayout for the cast.
      return new AppSettingsItemCurrencyBinding((LinearLayout) rootView, tvAlphaCode,
          tvNumericCode, tvSymbol);
    }
    // Example: with tv_symbol absent, the first two lookups succeed, id holds R.id.tv_symbol, and
    // that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
