/*
 * Gives typed access to 16 children of the activity_settings layout: an inner ConstraintLayout, a
 * divider, three FrameLayout containers, four LinearLayout rows, three Switch toggles, two image
 * views and two text views. inflate builds the tree and calls bind. bind resolves the children in
 * a fixed order and either returns a fully populated binding or throws NullPointerException naming
 * the first missing ID; the root must be a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import belnenix.superhearing.boostclearhear.R;

import viewbinding.ViewBindings;

public final class SettingsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as plain View, so the divider ID may be any view class in the layout.
   */
  @NonNull
  public final View divider;

  /**
   * Bound from fl_adplaceholder. adsContainer below is a different view, bound from
   * ll_ads_container; it is also a FrameLayout even though its ID starts with ll like the
   * LinearLayout rows.
   */
  @NonNull
  public final FrameLayout adPlaceholder;

  @NonNull
  public final FrameLayout lockAppContainer;

  /**
   * Bound from imageView2, the same ID that PrivacyPolicyBinding binds as logoImage; each binding
   * resolves it against its own root.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final LinearLayout changePasswordRow;

  @NonNull
  public final LinearLayout privacyPolicyRow;

  @NonNull
  public final LinearLayout rateUsRow;

  @NonNull
  public final LinearLayout shareAppRow;

  /**
   * Declared as android.widget.Switch, like lockAppSwitch and screenDimSwitch.
   */
  @NonNull
  public final Switch autoRecordingSwitch;

  @NonNull
  public final Switch lockAppSwitch;

  @NonNull
  public final Switch screenDimSwitch;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as AppCompatTextView, unlike titleText, which is a plain TextView.
   */
  @NonNull
  public final AppCompatTextView adsText;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. Several share a type,
   * so misordered arguments would compile but bind the wrong views.
   */
  private SettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull FrameLayout adPlaceholder, @NonNull FrameLayout lockAppContainer,
      @NonNull ImageView iconImage, @NonNull ImageView backButton,
      @NonNull FrameLayout adsContainer, @NonNull LinearLayout changePasswordRow,
      @NonNull LinearLayout privacyPolicyRow, @NonNull LinearLayout rateUsRow,
      @NonNull LinearLayout shareAppRow, @NonNull Switch autoRecordingSwitch,
      @NonNull Switch lockAppSwitch, @NonNull Switch screenDimSwitch, @NonNull TextView titleText,
      @NonNull AppCompatTextView adsText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.adPlaceholder = adPlaceholder;
    this.lockAppContainer = lockAppContainer;
    this.iconImage = iconImage;
    this.backButton = backButton;
    this.adsContainer = adsContainer;
    this.changePasswordRow = changePasswordRow;
    this.privacyPolicyRow = privacyPolicyRow;
    this.rateUsRow = rateUsRow;
    this.shareAppRow = shareAppRow;
    this.autoRecordingSwitch = autoRecordingSwitch;
    this.lockAppSwitch = lockAppSwitch;
    this.screenDimSwitch = screenDimSwitch;
    this.titleText = titleText;
    this.adsText = adsText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; only the three-argument overload can add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind expects, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so at the break id names the view that failed.
    // For example, with constraintLayout2 and divider found but fl_adplaceholder missing, the
    // message names fl_adplaceholder.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      id = R.id.flLockApp;
      FrameLayout lockAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockAppContainer == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_ads_container;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.llChangePassword;
      LinearLayout changePasswordRow = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordRow == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout privacyPolicyRow = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyRow == null) {
        break missingId;
      }

      id = R.id.llRateUs;
      LinearLayout rateUsRow = ViewBindings.findChildViewById(rootView, id);
      if (rateUsRow == null) {
        break missingId;
      }

      id = R.id.llShareApp;
      LinearLayout shareAppRow = ViewBindings.findChildViewById(rootView, id);
      if (shareAppRow == null) {
        break missingId;
      }

      // The three switches are looked up in the order swAutoRecording, swLockApp, swScreenDim,
      // which is also the order in which they are reported if missing.
      id = R.id.swAutoRecording;
      Switch autoRecordingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoRecordingSwitch == null) {
        break missingId;
      }

      id = R.id.swLockApp;
      Switch lockAppSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockAppSwitch == null) {
        break missingId;
      }

      id = R.id.swScreenDim;
      Switch screenDimSwitch = ViewBindings.findChildViewById(rootView, id);
      if (screenDimSwitch == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvAds;
      AppCompatTextView adsText = ViewBindings.findChildViewById(rootView, id);
      if (adsText == null) {
        break missingId;
      }

      // All 16 views are handed over at once, so a SettingsBinding exists only when every lookup
      // has succeeded.
      return new SettingsBinding((ConstraintLayout) rootView, contentLayout, divider, adPlaceholder,
          lockAppContainer, iconImage, backButton, adsContainer, changePasswordRow, privacyPolicyRow,
          rateUsRow, shareAppRow, autoRecordingSwitch, lockAppSwitch, screenDimSwitch, titleText,
          adsText);
    }
    // Only reached via break; getResourceName turns the numeric ID into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
