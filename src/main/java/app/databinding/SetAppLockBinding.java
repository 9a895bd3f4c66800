/*
 * Gives typed access to the activity_set_app_lock layout: ten digit cells, close, done and
 * backspace views, a dots row, two text views, an ad view and several container layouts, 24 child
 * views in all. Either inflate overload builds the tree and passes its root to bind. bind looks up
 * each child in a fixed order, stopping at the first one absent and throwing NullPointerException
 * with its resource name. Only when all 24 are found does it call the private constructor, so no
 * field of a returned binding is null. The root must be a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import belnenix.superhearing.boostclearhear.R;

import viewbinding.ViewBindings;

public final class SetAppLockBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from adview, the first of all 24 lookups, so it is the one reported whenever it and any
   * later view are missing.
   */
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final RelativeLayout codeView;

  /**
   * constraintLayout3 to constraintLayout6 keep the layout's own ID names as field names, and each
   * is bound from the ID of the same name.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Bound from imageView, the only image view here besides backspaceButton.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView backspaceButton;

  /**
   * Bound from linearLayout5 even though the field is named lockContainer.
   */
  @NonNull
  public final LinearLayout lockContainer;

  /**
   * The ten digit fields digit0Layout to digit9Layout are bound in order from ll0 to ll9, so
   * digitNLayout always holds the view with ID llN.
   */
  @NonNull
  public final RelativeLayout digit0Layout;

  @NonNull
  public final RelativeLayout digit1Layout;

  @NonNull
  public final RelativeLayout digit2Layout;

  @NonNull
  public final RelativeLayout digit3Layout;

  @NonNull
  public final RelativeLayout digit4Layout;

  @NonNull
  public final RelativeLayout digit5Layout;

  @NonNull
  public final RelativeLayout digit6Layout;

  @NonNull
  public final RelativeLayout digit7Layout;

  @NonNull
  public final RelativeLayout digit8Layout;

  @NonNull
  public final RelativeLayout digit9Layout;

  /**
   * Bound from llClose; doneButton below is bound from llDone.
   */
  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final RelativeLayout doneButton;

  /**
   * Bound from ll_dots, a LinearLayout, unlike the RelativeLayout key cells around it.
   */
  @NonNull
  public final LinearLayout dotsLayout;

  /**
   * Bound from tv_navads; it is required like every other view, so bind throws if a layout variant
   * omits it.
   */
  @NonNull
  public final TextView navAdsText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter list mirrors the field order exactly. Many parameters share a type, so swapping
   * two digit arguments would compile and silently mislabel keys.
   */
  private SetAppLockBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout adView,
      @NonNull RelativeLayout codeView, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView iconImage,
      @NonNull ImageView backspaceButton, @NonNull LinearLayout lockContainer,
      @NonNull RelativeLayout digit0Layout, @NonNull RelativeLayout digit1Layout,
      @NonNull RelativeLayout digit2Layout, @NonNull RelativeLayout digit3Layout,
      @NonNull RelativeLayout digit4Layout, @NonNull RelativeLayout digit5Layout,
      @NonNull RelativeLayout digit6Layout, @NonNull RelativeLayout digit7Layout,
      @NonNull RelativeLayout digit8Layout, @NonNull RelativeLayout digit9Layout,
      @NonNull RelativeLayout closeButton, @NonNull RelativeLayout doneButton,
      @NonNull LinearLayout dotsLayout, @NonNull TextView navAdsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adView = adView;
    this.codeView = codeView;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.iconImage = iconImage;
    this.backspaceButton = backspaceButton;
    this.lockContainer = lockContainer;
    this.digit0Layout = digit0Layout;
    this.digit1Layout = digit1Layout;
    this.digit2Layout = digit2Layout;
    this.digit3Layout = digit3Layout;
    this.digit4Layout = digit4Layout;
    this.digit5Layout = digit5Layout;
    this.digit6Layout = digit6Layout;
    this.digit7Layout = digit7Layout;
    this.digit8Layout = digit8Layout;
    this.digit9Layout = digit9Layout;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.dotsLayout = dotsLayout;
    this.navAdsText = navAdsText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetAppLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetAppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the layout root, not parent. When attachToParent
    // is true the root is added here instead, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_set_app_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetAppLockBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so the break keeps the last ID tried for the error
    // message.
    int id;
    missingId: {
      id = R.id.adview;
      RelativeLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.code_view;
      RelativeLayout codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Bound from ivBackSpace; it is an ImageView, not a RelativeLayout like the digit cells.
      id = R.id.ivBackSpace;
      ImageView backspaceButton = ViewBindings.findChildViewById(rootView, id);
      if (backspaceButton == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout lockContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockContainer == null) {
        break missingId;
      }

      // Example: if ll0 to ll4 resolve but ll5 is missing, the break leaves id at R.id.ll5 and the
      // exception names ll5. Any later missing view, such as llDone, is not reported.
      id = R.id.ll0;
      RelativeLayout digit0Layout = ViewBindings.findChildViewById(rootView, id);
      if (digit0Layout == null) {
        break missingId;
      }

      id = R.id.ll1;
      RelativeLayout digit1Layout = ViewBindings.findChildViewById(rootView, id);
      if (digit1Layout == null) {
        break missingId;
      }

      id = R.id.ll2;
      RelativeLayout digit2Layout = ViewBindings.findChildViewById(rootView, id);
      if (digit2Layout == null) {
        break missingId;
      }

      id = R.id.ll3;
      RelativeLayout digit3Layout = ViewBindings.findChildViewById(rootView, id);
      if (digit3Layout == null) {
        break missingId;
      }

      id = R.id.ll4;
      RelativeLayout digit4Layout = ViewBindings.findChildViewById(rootView, id);
      if (digit4Layout == null) {
        break missingId;
      }

      id = R.id.ll5;
      RelativeLayout digit5Layout = ViewBindings.findChildViewById(rootView, id);
      if (digit5Layout == null) {
        break missingId;
      }

      id = R.id.ll6;
      RelativeLayout digit6Layout = ViewBindings.findChildViewById(rootView, id);
      if (digit6Layout == null) {
        break missingId;
      }

      id = R.id.ll7;
      RelativeLayout digit7Layout = ViewBindings.findChildViewById(rootView, id);
      if (digit7Layout == null) {
        break missingId;
      }

      id = R.id.ll8;
      RelativeLayout digit8Layout = ViewBindings.findChildViewById(rootView, id);
      if (digit8Layout == null) {
        break missingId;
      }

      id = R.id.ll9;
      RelativeLayout digit9Layout = ViewBindings.findChildViewById(rootView, id);
      if (digit9Layout == null) {
        break missingId;
      }

      // llClose and llDone are checked after all ten digits, so a missing digit is reported before
      // either of them.
      id = R.id.llClose;
      RelativeLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.llDone;
      RelativeLayout doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.ll_dots;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.tv_navads;
      TextView navAdsText = ViewBindings.findChildViewById(rootView, id);
      if (navAdsText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The 24 views are passed in the constructor's parameter order; the cast requires the root
      // to be a ConstraintLayout.
      return new SetAppLockBinding((ConstraintLayout) rootView, adView, codeView, constraintLayout3,
          constraintLayout4, constraintLayout5, constraintLayout6, iconImage, backspaceButton,
          lockContainer, digit0Layout, digit1Layout, digit2Layout, digit3Layout, digit4Layout,
          digit5Layout, digit6Layout, digit7Layout, digit8Layout, digit9Layout, closeButton,
          doneButton, dotsLayout, navAdsText, titleText);
    }
    // Converts the numeric ID into its resource name so the message is readable; this runs only
    // after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
