/*
 * Ties the views of the activity_app_lock layout to typed final fields, so callers can reach each
 * widget directly instead of searching the tree again. The inflate methods build the view tree
 * from the layout and pass its root to bind. bind resolves each required child by resource id and
 * hands them all to the private constructor. A binding is fixed once it is built, and getRoot
 * returns the view the caller shows or attaches. bind casts the root to ConstraintLayout, so it
 * accepts only a tree whose root has that type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import belnenix.superhearing.boostclearhear.R;
import viewbinding.ViewBindings;

public final class ActivityAppLockBinding {
  /**
   * Private and reachable only through getRoot; it is the same view object that was given to bind,
   * cast to the layout's root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is set only from a non-null lookup in bind, so it stays
   * non-null and points into the tree under rootView for the binding's whole life.
   */
  @NonNull
  public final RelativeLayout codeView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBackSpace;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RelativeLayout ll0;

  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final RelativeLayout ll2;

  @NonNull
  public final RelativeLayout ll3;

  @NonNull
  public final RelativeLayout ll4;

  @NonNull
  public final RelativeLayout ll5;

  @NonNull
  public final RelativeLayout ll6;

  @NonNull
  public final RelativeLayout ll7;

  @NonNull
  public final RelativeLayout ll8;

  @NonNull
  public final RelativeLayout ll9;

  @NonNull
  public final FrameLayout llAdsContainer;

  @NonNull
  public final RelativeLayout llClose;

  @NonNull
  public final RelativeLayout llDone;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final AppCompatTextView tvAds;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every lookup has returned non-null, so no argument arriving here
   * is null; it only stores references and does no checks of its own.
   */
  private ActivityAppLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout codeView, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout constraintLayout6, @NonNull FrameLayout flAdplaceholder,
      @NonNull ImageView imageView, @NonNull ImageView ivBackSpace,
      @NonNull LinearLayout linearLayout5, @NonNull RelativeLayout ll0,
      @NonNull RelativeLayout ll1, @NonNull RelativeLayout ll2, @NonNull RelativeLayout ll3,
      @NonNull RelativeLayout ll4, @NonNull RelativeLayout ll5, @NonNull RelativeLayout ll6,
      @NonNull RelativeLayout ll7, @NonNull RelativeLayout ll8, @NonNull RelativeLayout ll9,
      @NonNull FrameLayout llAdsContainer, @NonNull RelativeLayout llClose,
      @NonNull RelativeLayout llDone, @NonNull LinearLayout llDots,
      @NonNull AppCompatTextView tvAds, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.flAdplaceholder = flAdplaceholder;
    this.imageView = imageView;
    this.ivBackSpace = ivBackSpace;
    this.linearLayout5 = linearLayout5;
    this.ll0 = ll0;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.ll9 = ll9;
    this.llAdsContainer = llAdsContainer;
    this.llClose = llClose;
    this.llDone = llDone;
    this.llDots = llDots;
    this.tvAds = tvAds;
    this.tvForgetPassword = tvForgetPassword;
    this.tvTitle = tvTitle;
  }

  /**
   * Callers pass this view to setContentView, or add it to a hierarchy, when they built the
   * binding with the one-argument inflate.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built without a parent and is not
   * attached, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityAppLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the parent is non-null, so the returned
    // view is the layout's own root and not the parent; the parent is passed only so the root gets
    // layout parameters that suit it.
    View root = inflater.inflate(R.layout.activity_app_lock, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because this call dereferences it;
      // attaching happens before bind, so the root is already in the parent if bind then throws.
      parent.addView(root);
    }
    // The binding wraps the inflated root and not the parent, so getRoot() never returns the
    // ViewGroup passed in.
    return bind(root);
  }

  @NonNull
  public static ActivityAppLockBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Every successful path returns from inside this labeled block, so the statements after it run
    // only after a break, with id still holding the resource that failed.
    missingId: {
      // Lookups run in this fixed order, which only decides which id is named when several are
      // missing; for example, if code_view through ll2 are found and ll3 is not, id is left as
      // R.id.ll3 and the later checks never run.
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

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivBackSpace;
      ImageView ivBackSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSpace == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.ll0;
      RelativeLayout ll0 = ViewBindings.findChildViewById(rootView, id);
      if (ll0 == null) {
        break missingId;
      }

      id = R.id.ll1;
      RelativeLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      RelativeLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      RelativeLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      RelativeLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      RelativeLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll6;
      RelativeLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll7;
      RelativeLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.ll8;
      RelativeLayout ll8 = ViewBindings.findChildViewById(rootView, id);
      if (ll8 == null) {
        break missingId;
      }

      id = R.id.ll9;
      RelativeLayout ll9 = ViewBindings.findChildViewById(rootView, id);
      if (ll9 == null) {
        break missingId;
      }

      id = R.id.ll_ads_container;
      FrameLayout llAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdsContainer == null) {
        break missingId;
      }

      id = R.id.llClose;
      RelativeLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llDone;
      RelativeLayout llDone = ViewBindings.findChildViewById(rootView, id);
      if (llDone == null) {
        break missingId;
      }

      id = R.id.ll_dots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.tvAds;
      AppCompatTextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException and not with the missing-view error.
      return new ActivityAppLockBinding((ConstraintLayout) rootView, codeView, constraintLayout3,
          constraintLayout4, constraintLayout5, constraintLayout6, flAdplaceholder, imageView,
          ivBackSpace, linearLayout5, ll0, ll1, ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9,
          llAdsContainer, llClose, llDone, llDots, tvAds, tvForgetPassword, tvTitle);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing ll3 gives a
    // message ending in id/ll3; an id that has no resource entry would make this call throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, so callers that catch the
    // missing-view case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
