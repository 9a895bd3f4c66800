/*
 * Builds the rating dialog from a layout and button ids that the caller supplies, and keeps its
 * counters in the "app_rater" shared preferences. The never and remind buttons send the task to
 * the background, and rate opens the app's store page.
 */
package rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class RateDialogUtils {
    private RateDialogUtils() {
    }

    /**
     * Shows the rate dialog and keeps the "app_rater" counts that decide when it shows again:
     * never and rate now each count up, and every showing moves the launch date to now.
     */
    public static void showRateDialog(Activity activity, int layoutId, int neverId, int remindId, int rateId, String source) {
        SharedPreferences prefs = activity.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        // The first launch time is written only once, when no value is stored yet.
        if (prefs.getLong("first_launch_date_time", 0) == 0) {
            editor.putLong("first_launch_date_time", now);
        }
        editor.putLong("launch_date_time", now);
        // A missing count defaults to 1, so the first call stores 2. The never and rate counters
        // work the same way.
        editor.putInt("total_launch_count", prefs.getInt("total_launch_count", 1) + 1);
        editor.apply();

        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layoutId);
        dialog.findViewById(neverId).setOnClickListener(v -> {
            prefs.edit().putInt("never_count", prefs.getInt("never_count", 1) + 1).apply();
            dialog.dismiss();
            // Moves the whole task to the background instead of finishing the activity.
            activity.moveTaskToBack(true);
        });
        dialog.findViewById(remindId).setOnClickListener(v -> {
            dialog.dismiss();
            activity.moveTaskToBack(true);
        });
        dialog.findViewById(rateId).setOnClickListener(v -> {
            prefs.edit().putInt("rate_count", prefs.getInt("rate_count", 1) + 1).apply();
            dialog.dismiss();
            Uri page = Uri.parse("market://details?id=" + activity.getPackageName());
            // If no app handles the market scheme, the same page opens as a web address instead.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        });
        dialog.show();
    }
}
