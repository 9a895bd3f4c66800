/*
 * Two-button dialog for confirming a deletion. The delete button calls the listener, if one is
 * set, and then dismisses; cancel only dismisses.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import app.databinding.DeleteDialogBinding;

public class ConfirmDialog extends Dialog {
    /**
     * Public, so callers can change the texts of the inflated layout.
     */
    public final DeleteDialogBinding binding;
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public ConfirmDialog(Context context) {
        super(context);
        binding = DeleteDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.cancelButton.setOnClickListener(v -> dismiss());
        binding.deleteButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            // Dismisses even when no listener is set, so either button closes the dialog.
            dismiss();
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
