/*
 * Binds the category screen layout to a RecyclerView field and a PrimaryToolbar field, both
 * non-null once bind returns. Callers either inflate through inflate, which hands the new root to
 * bind, or bind an existing root. A missing id stops binding with a NullPointerException naming
 * that id.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveto.hapay.uikit.widget.PrimaryToolbar;

public final class AppFragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final PrimaryToolbar toolbar;

  private AppFragmentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCategory, @NonNull PrimaryToolbar toolbar) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the root gets LayoutParams from parent
    // without being added twice; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.app_fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentCategoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in field order, rv_category and then toolbar, so if rv_category is absent the
    // toolbar is never searched for.
    missingId: {
      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PrimaryToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppFragmentCategoryBinding((LinearLayout) rootView, rvCategory, toolbar);
    }
    // Converts the id left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
