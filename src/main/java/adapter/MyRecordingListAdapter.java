/*
 * Lists recordings and adds a multi-select mode that a long press turns on. In normal mode a tap
 * asks the listener to open the item, and the more button passes the pressed view. In selection
 * mode taps toggle items and the more button is hidden. Each selection change redraws all rows and
 * reports to the listener. Both refresh and removeItem drop selections whose items have left the
 * list.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.databinding.MyRecordingListItemBinding;
import model.RecordingModel;

public class MyRecordingListAdapter extends RecyclerView.Adapter<MyRecordingListAdapter.RecordingHolder> {
    public interface Listener {
        /** An item was selected or unselected; {@code selected} tells whether selection mode is on. */
        void onSelectionChanged(RecordingModel recordingModel, boolean selected);

        void onMoreClick(View view, RecordingModel recordingModel);

        void onOpen(RecordingModel recordingModel);
    }

    /**
     * Keeps insertion order, so selectedItems returns items in the order they were picked.
     * RecordingModel does not override equals, so membership is by object identity.
     */
    private final Set<RecordingModel> selected = new LinkedHashSet<>();
    private List<RecordingModel> items = new ArrayList<>();
    private Listener listener;
    private Context context;
    private boolean selectionMode;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void attachContext(Context context) {
        this.context = context;
    }

    /** Shows the caller's list itself: the caller changes it, then calls refresh or removeItem. */
    public void setItems(List<RecordingModel> items) {
        this.items = items;
        refresh();
    }

    public void refresh() {
        // Drops selections for recordings no longer in the list, so selectedItems does not return
        // deleted items.
        selected.retainAll(items);
        notifyDataSetChanged();
    }

    /** The caller has removed the item at this position from its list. */
    public void removeItem(int position) {
        selected.retainAll(items);
        // Only the removed row is animated. The caller's list must already lack the item, or
        // getItemCount and the notification disagree.
        notifyItemRemoved(position);
    }

    public List<RecordingModel> selectedItems() {
        // A copy, so the caller can delete from its list while walking it.
        return new ArrayList<>(selected);
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Leaves selectionMode unchanged. Outside selection mode every row shows as selected, but the
     * listener is told false.
     */
    public void selectAll() {
        selected.addAll(items);
        selectionChanged();
    }

    /**
     * Clears the selection but stays in selection mode, unlike exitSelectionMode.
     */
    public void deselectAll() {
        selected.clear();
        selectionChanged();
    }

    public void exitSelectionMode() {
        selectionMode = false;
        selected.clear();
        selectionChanged();
    }

    private void toggle(RecordingModel recordingModel) {
        // remove returns false when the item was not selected, and the item is then added, so one
        // call flips its membership.
        if (!selected.remove(recordingModel)) {
            selected.add(recordingModel);
        }
        selectionChanged(recordingModel);
    }

    /** A change to the whole selection, told through the first item. */
    private void selectionChanged() {
        // On an empty list this passes null, and the listener is then not called at all.
        selectionChanged(items.isEmpty() ? null : items.get(0));
    }

    private void selectionChanged(RecordingModel recordingModel) {
        notifyDataSetChanged();
        if (listener != null && recordingModel != null) {
            listener.onSelectionChanged(recordingModel, selectionMode);
        }
    }

    @NonNull
    @Override
    public RecordingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // When a context has been attached, it inflates the rows instead of the parent's context.
        Context inflaterContext = context != null ? context : parent.getContext();
        return new RecordingHolder(MyRecordingListItemBinding.inflate(LayoutInflater.from(inflaterContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordingHolder holder, int position) {
        RecordingModel recordingModel = items.get(position);
        holder.binding.nameText.setText(recordingModel.getName());
        holder.binding.dateText.setText(recordingModel.getDate() + "  " + recordingModel.getDuration());
        holder.binding.selectedIcon.setVisibility(selected.contains(recordingModel) ? View.VISIBLE : View.GONE);
        // Hidden in selection mode, so rows then respond only to taps and long presses.
        holder.binding.moreButton.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        holder.binding.moreButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMoreClick(v, recordingModel);
            }
        });
        holder.binding.getRoot().setOnClickListener(v -> {
            if (selectionMode) {
                toggle(recordingModel);
            } else if (listener != null) {
                listener.onOpen(recordingModel);
            }
        });
        // A first long press enters selection mode with an empty selection, so the toggle then
        // leaves only this item selected. Later long presses just toggle.
        holder.binding.getRoot().setOnLongClickListener(v -> {
            if (!selectionMode) {
                selectionMode = true;
                selected.clear();
            }
            toggle(recordingModel);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RecordingHolder extends RecyclerView.ViewHolder {
        final MyRecordingListItemBinding binding;

        RecordingHolder(MyRecordingListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
