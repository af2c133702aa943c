/*
 * Gives typed access to the views of the core_fragment_pin layout: a grid layout, ten buttons key0
 * to key9, back, cancel and enter buttons, three text views, an edit field and two images. Both
 * inflate overloads end in bind, which checks each id in turn and stops at the first required view
 * that is absent; only iv_back may be absent. The root must be a LinearLayout, because bind casts
 * it to that type before building the object and getRoot returns that type.
 */
package acquire.hipay.databinding;

import acquire.hipay.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class CoreFragmentPinBinding implements ViewBinding {
  /**
   * Held as LinearLayout rather than View, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required container found under the root; bind checks it first, so a layout lacking it fails on
   * gl_pin_layout before any key is looked up.
   */
  @NonNull
  public final GridLayout glPinLayout;

  /**
   * The one field bind never null-checks, so it is null whenever iv_back is absent and callers
   * must test it.
   */
  @Nullable
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCardScheme;

  /**
   * key0 to key9 and the three named keys are each checked one by one in bind, so every one is
   * non-null once the object exists.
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
   * An EditText despite the tv prefix, so unlike the TextView fields its text can be edited.
   */
  @NonNull
  public final EditText tvPin;

  @NonNull
  public final TextView tvPinPromote;

  /**
   * Private; every argument except ivBack has passed a null check in bind by the time it arrives
   * here.
   */
  private CoreFragmentPinBinding(@NonNull LinearLayout rootView, @NonNull GridLayout glPinLayout,
      @Nullable ImageView ivBack, @NonNull ImageView ivCardScheme, @NonNull MaterialButton key0,
      @NonNull MaterialButton key1, @NonNull MaterialButton key2, @NonNull MaterialButton key3,
      @NonNull MaterialButton key4, @NonNull MaterialButton key5, @NonNull MaterialButton key6,
      @NonNull MaterialButton key7, @NonNull MaterialButton key8, @NonNull MaterialButton key9,
      @NonNull MaterialButton keyBack, @NonNull MaterialButton keyCancel,
      @NonNull MaterialButton keyEnter, @NonNull TextView tvAmount, @NonNull TextView tvPan,
      @NonNull EditText tvPin, @NonNull TextView tvPinPromote) {
    this.rootView = rootView;
    this.glPinLayout = glPinLayout;
    this.ivBack = ivBack;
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

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root's layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreFragmentPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFragmentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand, so a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.core_fragment_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFragmentPinBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed; for
    // example, if key7 is absent, key0 to key6 pass, the key7 check breaks, and the exception
    // names key7.
    missingId: {
      id = R.id.gl_pin_layout;
      GridLayout glPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (glPinLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // No null check follows this lookup, so the absence of iv_back does not stop the binding.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_card_scheme;
      ImageView ivCardScheme = ViewBindings.findChildViewById(rootView, id);
      if (ivCardScheme == null) {
        break missingId;
      }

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
      // The lookup is typed as EditText, so a tv_pin of another view type fails with a
      // ClassCastException rather than the missing-view message.
      EditText tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_pin_promote;
      TextView tvPinPromote = ViewBindings.findChildViewById(rootView, id);
      if (tvPinPromote == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout,
      // even when every child view is present.
      return new CoreFragmentPinBinding((LinearLayout) rootView, glPinLayout, ivBack, ivCardScheme,
          key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, keyBack, keyCancel, keyEnter,
          tvAmount, tvPan, tvPin, tvPinPromote);
    }
    // Reached only through a break, when a required view was not found; getResourceName turns the
    // id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
