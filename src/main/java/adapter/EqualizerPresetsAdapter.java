/*
 * Shows equalizer presets as a list of text rows and draws one of them as selected. The owner
 * fills it with setPresets and restores the highlight with setSelectedPosition. A tap on a row
 * moves the highlight, stores the tapped index in preferences under AppConstants.presetPosition,
 * and passes that row's preset to the listener. Every change redraws all rows through
 * notifyDataSetChanged.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.EqualizerPresetItemBinding;
import app.settings.AppConstants;
import app.settings.PreferencesStore;
import listener.PresetSelectListener;
import model.EqualizerPreset;

public class EqualizerPresetsAdapter extends RecyclerView.Adapter<EqualizerPresetsAdapter.PresetHolder> {
    /**
     * The adapter owns this copy: setPresets empties it and adds the caller's items, so later
     * changes to the caller's list are not shown until setPresets is called again.
     */
    private final List<EqualizerPreset> presets = new ArrayList<>();
    private PresetSelectListener listener;
    /**
     * Index of the highlighted row. It starts at 0, so the first preset is highlighted until a
     * position is set.
     */
    private int selectedPosition;

    public void setPresets(List<EqualizerPreset> presets) {
        this.presets.clear();
        this.presets.addAll(presets);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setOnPresetSelectListener(PresetSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PresetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PresetHolder(EqualizerPresetItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PresetHolder holder, int position) {
        EqualizerPreset preset = presets.get(position);
        holder.binding.presetText.setText(preset.getPresetName());
        // Only the row whose position equals selectedPosition is put into the selected state,
        // which gives it its selected look.
        holder.binding.presetText.setSelected(position == selectedPosition);
        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read when the click happens, not at bind time, and this index is
            // both highlighted and stored.
            int clicked = holder.getAdapterPosition();
            setSelectedPosition(clicked);
            new PreferencesStore(v.getContext()).putInt(AppConstants.presetPosition, clicked);
            if (listener != null) {
                listener.onPresetSelected(v, preset);
            }
        });
    }

    @Override
    public int getItemCount() {
        return presets.size();
    }

    static class PresetHolder extends RecyclerView.ViewHolder {
        final EqualizerPresetItemBinding binding;

        PresetHolder(EqualizerPresetItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
