/*
 * Ties the views of the activity_declaimer layout to typed final fields. inflate builds the tree
 * and hands its root to bind, which looks up each required child by id and builds an unchangeable
 * binding. bind requires a ScrollView root, and a binding is never returned with a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import belnenix.superhearing.boostclearhear.R;
import viewbinding.ViewBindings;

public final class ActivityDeclaimerBinding {
  /**
   * Private; reached through getRoot and cast from the view given to bind, so the layout root must
   * be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like the other public fields, this is final and is assigned only after bind finds it non-null.
   */
  @NonNull
  public final CheckBox cbCheckDisclaimer;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final AppCompatTextView tvAccept;

  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final AppCompatTextView tvPoint1;

  @NonNull
  public final AppCompatTextView tvPoint2;

  @NonNull
  public final AppCompatTextView tvPoint3;

  @NonNull
  public final AppCompatTextView tvPoint4;

  @NonNull
  public final AppCompatTextView tvPoint5;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Called only by bind once all ten children have resolved, so every argument is non-null.
   */
  private ActivityDeclaimerBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox cbCheckDisclaimer, @NonNull LinearLayout llBtnContainer,
      @NonNull AppCompatTextView tvAccept, @NonNull AppCompatTextView tvExit,
      @NonNull AppCompatTextView tvPoint1, @NonNull AppCompatTextView tvPoint2,
      @NonNull AppCompatTextView tvPoint3, @NonNull AppCompatTextView tvPoint4,
      @NonNull AppCompatTextView tvPoint5, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.cbCheckDisclaimer = cbCheckDisclaimer;
    this.llBtnContainer = llBtnContainer;
    this.tvAccept = tvAccept;
    this.tvExit = tvExit;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvPoint3 = tvPoint3;
    this.tvPoint4 = tvPoint4;
    this.tvPoint5 = tvPoint5;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller is responsible for placing getRoot().
   */
  @NonNull
  public static ActivityDeclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own ScrollView; a true
    // attachToParent with a null parent fails on the addView call below.
    View root = inflater.inflate(R.layout.activity_declaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeclaimerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Leaving this block by break is the only way to reach the error code after it; a full match
    // returns from inside.
    missingId: {
      // Order matters only for reporting: if cb_check_disclaimer and tv_exit are both absent, the
      // first break leaves id as R.id.cb_check_disclaimer, and that is the name shown.
      id = R.id.cb_check_disclaimer;
      CheckBox cbCheckDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckDisclaimer == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      AppCompatTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_point1;
      AppCompatTextView tvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_point2;
      AppCompatTextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_point3;
      AppCompatTextView tvPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint3 == null) {
        break missingId;
      }

      id = R.id.tv_point4;
      AppCompatTextView tvPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint4 == null) {
        break missingId;
      }

      id = R.id.tv_point5;
      AppCompatTextView tvPoint5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint5 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The ScrollView cast runs last, so a wrong root type shows up as a ClassCastException only
      // when every child id is present.
      return new ActivityDeclaimerBinding((ScrollView) rootView, cbCheckDisclaimer, llBtnContainer,
          tvAccept, tvExit, tvPoint1, tvPoint2, tvPoint3, tvPoint4, tvPoint5, txtTitle);
    }
    // The id left over from the failed lookup is turned into its full package:id/name string for
    // the message, and the exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
