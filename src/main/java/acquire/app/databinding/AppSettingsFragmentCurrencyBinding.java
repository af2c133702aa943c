/*
 * Binds the currency settings screen, a LinearLayout with a currency RecyclerView and a
 * SearchView, to typed fields. inflate builds the tree from
 * R.layout.app_settings_fragment_currency and passes it to bind; bind looks up rv_currency, then
 * search_view, and builds the binding only when both exist. A missing view ends the lookups with a
 * NullPointerException carrying that view's resource name.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppSettingsFragmentCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCurrency;

  @NonNull
  public final SearchView searchView;

  private AppSettingsFragmentCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCurrency, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.rvCurrency = rvCurrency;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingsFragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingsFragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.app_settings_fragment_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingsFragmentCurrencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both views are missing the message names rv_currency.
      id = R.id.rv_currency;
      RecyclerView rvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrency == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException follows.
      return new AppSettingsFragmentCurrencyBinding((LinearLayout) rootView, rvCurrency, searchView);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
