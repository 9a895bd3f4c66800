/*
 * Gives typed access to the more icon, selection icon, date text and name text of the
 * layout_my_recording_list_item layout. inflate always inflates without attaching, adds the root
 * to parent only on request, then calls bind. bind resolves the four children in a fixed order and
 * throws on the first one that is absent. Only the three-argument inflate is offered.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belnenix.superhearing.boostclearhear.R;

import viewbinding.ViewBindings;

public final class MyRecordingListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  private MyRecordingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moreButton, @NonNull ImageView selectedIcon, @NonNull TextView dateText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.selectedIcon = selectedIcon;
    this.dateText = dateText;
    this.nameText = nameText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRecordingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_recording_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRecordingListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMore;
      // The order of lookups decides which ID is reported: if ivMore and tvFileName are both
      // missing, the message names ivMore.
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.tvFileDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The four views are passed in field order; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new MyRecordingListItemBinding((LinearLayout) rootView, moreButton, selectedIcon,
          dateText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
