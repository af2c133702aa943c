/*
 * Wraps the charge keypad layout, a GridLayout with fifteen MaterialButton keys, so callers reach
 * each key through a typed field instead of looking it up. A caller either calls inflate, which
 * builds the view tree from R.layout.app_keyboard_charge and passes it to bind, or calls bind on a
 * tree it already has. bind looks up every key by id in a fixed order and builds the object only
 * when all fifteen are found. The first id that is not found stops the lookups and is reported by
 * resource name in a NullPointerException. The fields are final, so they keep the views found at
 * bind time.
 */
package acquire.app.databinding;

import acquire.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class AppKeyboardChargeBinding implements ViewBinding {
  /**
   * The GridLayout that bind received; getRoot hands it back so the caller can put the keypad on
   * screen.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final MaterialButton key0;

  @NonNull
  public final MaterialButton key00;

  @NonNull
  public final MaterialButton key1;

  @NonNull
  public final MaterialButton key2;

  @NonNull
  public final MaterialButton key3;

  @NonNull
  public final MaterialButton key4;

  @NonNull
  public final MaterialButton key5;

  @NonNull
  public final MaterialButton key6;

  @NonNull
  public final MaterialButton key7;

  @NonNull
  public final MaterialButton key8;

  @NonNull
  public final MaterialButton key9;

  @NonNull
  public final MaterialButton keyAdd;

  @NonNull
  public final MaterialButton keyBack;

  @NonNull
  public final MaterialButton keyClear;

  @NonNull
  public final MaterialButton keyQtd;

  /**
   * Private, so instances come only from bind, which has already checked every button for null.
   */
  private AppKeyboardChargeBinding(@NonNull GridLayout rootView, @NonNull MaterialButton key0,
      @NonNull MaterialButton key00, @NonNull MaterialButton key1, @NonNull MaterialButton key2,
      @NonNull MaterialButton key3, @NonNull MaterialButton key4, @NonNull MaterialButton key5,
      @NonNull MaterialButton key6, @NonNull MaterialButton key7, @NonNull MaterialButton key8,
      @NonNull MaterialButton key9, @NonNull MaterialButton keyAdd, @NonNull MaterialButton keyBack,
      @NonNull MaterialButton keyClear, @NonNull MaterialButton keyQtd) {
    this.rootView = rootView;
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
    this.keyAdd = keyAdd;
    this.keyBack = keyBack;
    this.keyClear = keyClear;
    this.keyQtd = keyQtd;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppKeyboardChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated detached, so no parent supplies layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppKeyboardChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and attaching is done by addView below; a true attachToParent with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_keyboard_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppKeyboardChargeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this block to the error path below; the block is left
    // without error only through the return.
    missingId: {
      id = R.id.key0;
      // Looks up key0 under rootView; a null result means the layout has no such view.
      MaterialButton key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key00;
      MaterialButton key00 = ViewBindings.findChildViewById(rootView, id);
      if (key00 == null) {
        break missingId;
      }

      id = R.id.key1;
      MaterialButton key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      MaterialButton key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      MaterialButton key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      MaterialButton key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      MaterialButton key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      MaterialButton key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      MaterialButton key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      MaterialButton key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      MaterialButton key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      // The layout ids key_add and key_qtd use underscores while keyBack and keyClear do not; the
      // fields are camel-cased either way.
      id = R.id.key_add;
      MaterialButton keyAdd = ViewBindings.findChildViewById(rootView, id);
      if (keyAdd == null) {
        break missingId;
      }

      id = R.id.keyBack;
      MaterialButton keyBack = ViewBindings.findChildViewById(rootView, id);
      if (keyBack == null) {
        break missingId;
      }

      id = R.id.keyClear;
      MaterialButton keyClear = ViewBindings.findChildViewById(rootView, id);
      if (keyClear == null) {
        break missingId;
      }

      id = R.id.key_qtd;
      MaterialButton keyQtd = ViewBindings.findChildViewById(rootView, id);
      if (keyQtd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a GridLayout; another root type throws
      // ClassCastException, and only after all fifteen lookups have succeeded.
      return new AppKeyboardChargeBinding((GridLayout) rootView, key0, key00, key1, key2, key3, key4,
          key5, key6, key7, key8, key9, keyAdd, keyBack, keyClear, keyQtd);
    }
    // Example: if the key5 lookup fails, id still holds R.id.key5, so the message ends with the
    // resource name getResourceName returns for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
