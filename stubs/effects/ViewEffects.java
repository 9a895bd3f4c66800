// Stand-in for a press-down click effect library that no registry here serves:
// the view shrinks to the given scale while pressed and clicks as usual.
package effects;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public final class ViewEffects {
    private final View view;
    private float scale = 1f;

    private ViewEffects(View view) {
        this.view = view;
    }

    public static ViewEffects forView(View view) {
        return new ViewEffects(view);
    }

    public ViewEffects setScale(int mode, float scale) {
        this.scale = scale;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public ViewEffects setOnClickListener(View.OnClickListener listener) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            float target = action == MotionEvent.ACTION_DOWN ? scale : 1f;
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL) {
                v.setScaleX(target);
                v.setScaleY(target);
            }
            return false;
        });
        view.setOnClickListener(listener);
        return this;
    }
}
