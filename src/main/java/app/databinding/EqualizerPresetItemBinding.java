/*
 * Gives typed access to the tvPreset text view of the layout_equalizer_preset_item layout, whose
 * root must be a LinearLayout. Only the three-argument inflate exists, so callers always state a
 * parent and whether to attach to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belnenix.superhearing.boostclearhear.R;

import viewbinding.ViewBindings;

public final class EqualizerPresetItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView presetText;

  private EqualizerPresetItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView presetText) {
    this.rootView = rootView;
    this.presetText = presetText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EqualizerPresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_equalizer_preset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EqualizerPresetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPreset;
      TextView presetText = ViewBindings.findChildViewById(rootView, id);
      if (presetText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when tvPreset is found inside it.
      return new EqualizerPresetItemBinding((LinearLayout) rootView, presetText);
    }
    // Reached only after a break, when id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
