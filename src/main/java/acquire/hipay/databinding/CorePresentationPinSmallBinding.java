/*
 * Binds the core_presentation_pin_small layout. Its LinearLayout root holds a card scheme image,
 * tv_amount and tv_pan text views, an EditText at tv_pin, a prompt text view, and thirteen
 * buttons: key0 to key9, keyBack, keyCancel and keyEnter. inflate creates the tree and hands the
 * root to bind, and bind may also wrap a view inflated elsewhere. bind resolves all eighteen child
 * ids in a fixed order and stops at the first missing one with a NullPointerException naming it. A
 * returned binding therefore has every field set and shares the view tree with the caller.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CorePresentationPinSmallBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; all eighteen public fields are views found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardScheme;

  /**
   * key0 to key9 are ten buttons, each bound to its own id. This class sets no text or listeners
   * on them, so any behaviour comes from the code that uses the binding.
   */
  @NonNull
  public final MaterialButton key0;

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

  /**
   * keyBack, keyCancel and keyEnter are the remaining three buttons, held as plain references like
   * key0 to key9.
   */
  @NonNull
  public final MaterialButton keyBack;

  @NonNull
  public final MaterialButton keyCancel;

  @NonNull
  public final MaterialButton keyEnter;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPan;

  /**
   * Typed as EditText although named like the text views, so callers get the editable text API.
   * The view at tv_pin must be an EditText, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvPin;

  @NonNull
  public final TextView tvPinPromote;

  /**
   * Private; instances come only from bind, which passes nineteen references that it has checked
   * are non-null.
   */
  private CorePresentationPinSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCardScheme, @NonNull MaterialButton key0, @NonNull MaterialButton key1,
      @NonNull MaterialButton key2, @NonNull MaterialButton key3, @NonNull MaterialButton key4,
      @NonNull MaterialButton key5, @NonNull MaterialButton key6, @NonNull MaterialButton key7,
      @NonNull MaterialButton key8, @NonNull MaterialButton key9, @NonNull MaterialButton keyBack,
      @NonNull MaterialButton keyCancel, @NonNull MaterialButton keyEnter,
      @NonNull TextView tvAmount, @NonNull TextView tvPan, @NonNull EditText tvPin,
      @NonNull TextView tvPinPromote) {
    this.rootView = rootView;
    this.ivCardScheme = ivCardScheme;
    this.key0 = key0;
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
    this.tvAmount = tvAmount;
    this.tvPan = tvPan;
    this.tvPin = tvPin;
    this.tvPinPromote = tvPinPromote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorePresentationPinSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorePresentationPinSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on the root
    // while still returning the root itself. Attachment, if asked for, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.core_presentation_pin_small, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent reaches addView on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorePresentationPinSmallBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_card_scheme;
      ImageView ivCardScheme = ViewBindings.findChildViewById(rootView, id);
      if (ivCardScheme == null) {
        break missingId;
      }

      // Lookup order decides which id the error names. If key5 and tv_pan are both absent, key5 is
      // reported, since its check breaks out before tv_pan is tried.
      id = R.id.key0;
      MaterialButton key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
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

      id = R.id.keyBack;
      MaterialButton keyBack = ViewBindings.findChildViewById(rootView, id);
      if (keyBack == null) {
        break missingId;
      }

      id = R.id.keyCancel;
      MaterialButton keyCancel = ViewBindings.findChildViewById(rootView, id);
      if (keyCancel == null) {
        break missingId;
      }

      id = R.id.keyEnter;
      MaterialButton keyEnter = ViewBindings.findChildViewById(rootView, id);
      if (keyEnter == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_pan;
      TextView tvPan = ViewBindings.findChildViewById(rootView, id);
      if (tvPan == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      EditText tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_pin_promote;
      TextView tvPinPromote = ViewBindings.findChildViewById(rootView, id);
      if (tvPinPromote == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null. A root that is not a
      // LinearLayout throws ClassCastException at this cast.
      return new CorePresentationPinSmallBinding((LinearLayout) rootView, ivCardScheme, key0, key1,
          key2, key3, key4, key5, key6, key7, key8, key9, keyBack, keyCancel, keyEnter, tvAmount,
          tvPan, tvPin, tvPinPromote);
    }
    // getResourceName converts the numeric id left in id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
