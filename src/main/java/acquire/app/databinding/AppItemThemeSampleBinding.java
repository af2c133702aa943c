/*
 * Binds the app_item_theme_sample layout to typed fields. Its LinearLayout root holds a
 * MaterialCardView, a RelativeLayout, a name TextView and a keypad made of the TextViews key0 to
 * key9, key00, keyCancel and keyEnter plus the ImageView keyBack. inflate creates the tree and
 * hands it to bind. bind looks up each of the seventeen children by id in a fixed order and only
 * then calls the private constructor, so every public field of a returned binding is non-null. A
 * missing child, or a root that is not a LinearLayout, makes bind throw instead of returning.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class AppItemThemeSampleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, so getRoot can return it as that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key00;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  /**
   * Unlike the other keypad keys, keyBack is an ImageView, so TextView setters used on the other
   * keys do not apply to it.
   */
  @NonNull
  public final ImageView keyBack;

  @NonNull
  public final TextView keyCancel;

  @NonNull
  public final TextView keyEnter;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters arrive in the same order bind looks them up. Since most share the TextView type,
   * swapping two arguments would still compile but would wire the wrong key to the field.
   */
  private AppItemThemeSampleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvContainer, @NonNull TextView key0, @NonNull TextView key00,
      @NonNull TextView key1, @NonNull TextView key2, @NonNull TextView key3, @NonNull TextView key4,
      @NonNull TextView key5, @NonNull TextView key6, @NonNull TextView key7,
      @NonNull TextView key8, @NonNull TextView key9, @NonNull ImageView keyBack,
      @NonNull TextView keyCancel, @NonNull TextView keyEnter, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.key0 = key0;
    this.key00 = key00;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyBack = keyBack;
    this.keyCancel = keyCancel;
    this.keyEnter = keyEnter;
    this.rlToolbar = rlToolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemThemeSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemThemeSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout
    // parameters for the root. Attachment happens only through addView, which requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_item_theme_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemThemeSampleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id left at
    // the view that was not found.
    missingId: {
      id = R.id.cv_container;
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.key0;
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key00;
      TextView key00 = ViewBindings.findChildViewById(rootView, id);
      if (key00 == null) {
        break missingId;
      }

      id = R.id.key1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      TextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      TextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      TextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      TextView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      TextView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      TextView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      TextView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.keyBack;
      ImageView keyBack = ViewBindings.findChildViewById(rootView, id);
      if (keyBack == null) {
        break missingId;
      }

      id = R.id.keyCancel;
      TextView keyCancel = ViewBindings.findChildViewById(rootView, id);
      if (keyCancel == null) {
        break missingId;
      }

      id = R.id.keyEnter;
      TextView keyEnter = ViewBindings.findChildViewById(rootView, id);
      if (keyEnter == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the root of the layout is not a LinearLayout.
      return new AppItemThemeSampleBinding((LinearLayout) rootView, cvContainer, key0, key00, key1,
          key2, key3, key4, key5, key6, key7, key8, key9, keyBack, keyCancel, keyEnter, rlToolbar,
          tvName);
    }
    // getResourceName gives the package-qualified name. A layout that lacks keyEnter but has every
    // earlier view fails with a message ending in id/keyEnter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
