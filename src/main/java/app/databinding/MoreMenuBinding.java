/*
 * Gives typed access to the two rows, llDelete and llShare, of the popup_more_menu layout. inflate
 * builds the tree and defers to bind. bind looks up llDelete first and then llShare, and throws
 * NullPointerException naming whichever is absent first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belnenix.superhearing.boostclearhear.R;

import viewbinding.ViewBindings;

public final class MoreMenuBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from llDelete; it is a LinearLayout container, not a button widget, despite the field
   * name.
   */
  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final LinearLayout shareButton;

  private MoreMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout deleteButton,
      @NonNull LinearLayout shareButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root takes no layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both rows are missing, only llDelete is reported, because it is checked first.
      id = R.id.llDelete;
      LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new MoreMenuBinding((LinearLayout) rootView, deleteButton, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
