/*
 * Binds the views of the activity_main layout to typed final fields, so callers can reach each
 * child view without doing their own id lookups. inflate builds the view tree from that layout,
 * adds it to a parent when asked, and then hands the root to bind. bind can also be called
 * directly on a tree inflated elsewhere. It looks up each required child by id in a fixed order
 * and stops at the first one that is absent; only when all are found does it call the private
 * constructor, which stores the references once. The root must be a CoordinatorLayout, because
 * bind casts it to that type.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import belnenix.superhearing.boostclearhear.R;
import belnenix.superhearing.boostclearhear.view.seekbarHandlerView.CircularSeekBar;
import belnenix.superhearing.boostclearhear.view.seekbarHandlerView.crollerTest.Croller;
import belnenix.superhearing.boostclearhear.view.verticalseekbar.VerticalSeekBar;
import belnenix.superhearing.boostclearhear.view.verticalseekbar.VerticalSeekBarWrapper;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import viewbinding.ViewBindings;

/**
 * Holds one reference per required child of the layout. Every field is final and is set only by
 * the private constructor, so an instance never changes after bind returns it.
 */
public final class MainActivityBinding {
    /**
     * The top of the bound tree, kept private and handed out through getRoot. bind stores this
     * same object in coordinatorLayout as well.
     */
    private final CoordinatorLayout rootView;

    public final ImageView boostKnob;

    /**
     * Not found by id: bind fills it with the root itself, cast to CoordinatorLayout, so this
     * field and getRoot return the same view.
     */
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Typed as LinearLayout, matching the type bind requests for R.id.constraintLayout. The lookup
     * depends only on that id and type, not on the field's name.
     */
    public final LinearLayout constraintLayout;

    public final Croller croller;

    public final RoundRectView cvSettings;

    public final FrameLayout flAdPlaceholder;

    public final Guideline guideline;

    public final ImageView ivEqualizerGradient;

    public final ImageView ivEqualizerSelection;

    public final ImageView ivRecord;

    public final ImageView ivStartButton;

    public final ImageView ivStopHearing;

    public final ImageView ivVolumeGradient;

    public final ImageView ivVolumeSelection;

    public final ConstraintLayout knob;

    public final LinearLayout linearLayout;

    public final FrameLayout llAdsContainer;

    public final LinearLayout llEqualizer;

    public final LinearLayout llVolume;

    public final CircularSeekBar mCircularSeekBar;

    public final ConstraintLayout rlEqualizer;

    public final RelativeLayout rlStartButton;

    public final ConstraintLayout rlVolume;

    public final RoundRectView rrvRecording;

    public final RoundRectView rrvRecordingList;

    public final RecyclerView rvPresets;

    public final VerticalSeekBar sbLoudness;

    public final VerticalSeekBar sbVirtualizer;

    public final VerticalSeekBar seekBar1;

    public final VerticalSeekBar seekBar2;

    public final VerticalSeekBar seekBar3;

    public final VerticalSeekBar seekBar4;

    public final VerticalSeekBar seekBar5;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView8;

    public final TextView textview;

    public final AppCompatTextView tvAds;

    public final TextView tvEqualizer;

    public final TextView tvVolume;

    public final VerticalSeekBarWrapper verticalSeekBarWrapper;

    public final VerticalSeekBarWrapper verticalSeekBarWrapper2;

    /**
     * Private so that instances come only from bind, which has already checked that none of these
     * references is null. The constructor performs no checks of its own and simply copies each
     * argument into its field.
     */
    private MainActivityBinding(CoordinatorLayout rootView, ImageView boostKnob,
            CoordinatorLayout coordinatorLayout, LinearLayout constraintLayout,
            Croller croller, RoundRectView cvSettings,
            FrameLayout flAdPlaceholder, Guideline guideline,
            ImageView ivEqualizerGradient, ImageView ivEqualizerSelection,
            ImageView ivRecord, ImageView ivStartButton,
            ImageView ivStopHearing, ImageView ivVolumeGradient,
            ImageView ivVolumeSelection, ConstraintLayout knob,
            LinearLayout linearLayout, FrameLayout llAdsContainer,
            LinearLayout llEqualizer, LinearLayout llVolume,
            CircularSeekBar mCircularSeekBar, ConstraintLayout rlEqualizer,
            RelativeLayout rlStartButton, ConstraintLayout rlVolume,
            RoundRectView rrvRecording, RoundRectView rrvRecordingList,
            RecyclerView rvPresets, VerticalSeekBar sbLoudness,
            VerticalSeekBar sbVirtualizer, VerticalSeekBar seekBar1,
            VerticalSeekBar seekBar2, VerticalSeekBar seekBar3,
            VerticalSeekBar seekBar4, VerticalSeekBar seekBar5,
            TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6,
            TextView textView8, TextView textview, AppCompatTextView tvAds,
            TextView tvEqualizer, TextView tvVolume,
            VerticalSeekBarWrapper verticalSeekBarWrapper,
            VerticalSeekBarWrapper verticalSeekBarWrapper2) {
        this.rootView = rootView;
        this.boostKnob = boostKnob;
        this.coordinatorLayout = coordinatorLayout;
        this.constraintLayout = constraintLayout;
        this.croller = croller;
        this.cvSettings = cvSettings;
        this.flAdPlaceholder = flAdPlaceholder;
        this.guideline = guideline;
        this.ivEqualizerGradient = ivEqualizerGradient;
        this.ivEqualizerSelection = ivEqualizerSelection;
        this.ivRecord = ivRecord;
        this.ivStartButton = ivStartButton;
        this.ivStopHearing = ivStopHearing;
        this.ivVolumeGradient = ivVolumeGradient;
        this.ivVolumeSelection = ivVolumeSelection;
        this.knob = knob;
        this.linearLayout = linearLayout;
        this.llAdsContainer = llAdsContainer;
        this.llEqualizer = llEqualizer;
        this.llVolume = llVolume;
        this.mCircularSeekBar = mCircularSeekBar;
        this.rlEqualizer = rlEqualizer;
        this.rlStartButton = rlStartButton;
        this.rlVolume = rlVolume;
        this.rrvRecording = rrvRecording;
        this.rrvRecordingList = rrvRecordingList;
        this.rvPresets = rvPresets;
        this.sbLoudness = sbLoudness;
        this.sbVirtualizer = sbVirtualizer;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
        this.seekBar5 = seekBar5;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView8 = textView8;
        this.textview = textview;
        this.tvAds = tvAds;
        this.tvEqualizer = tvEqualizer;
        this.tvVolume = tvVolume;
        this.verticalSeekBarWrapper = verticalSeekBarWrapper;
        this.verticalSeekBarWrapper2 = verticalSeekBarWrapper2;
    }

    /**
     * Returns the same object that was given to bind, with its type narrowed to CoordinatorLayout.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root has no parent until the
     * caller adds it somewhere.
     */
    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls parent.addView
     * on it directly.
     */
    public static MainActivityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater use the parent to
        // build layout params for the root without adding it. The conditional addView below does
        // the attaching, so the root is added at most once.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the root whether or not it was attached, so a missing view fails the same
        // way in both cases.
        return bind(root);
    }

    /**
     * Either throws NullPointerException naming the first absent id, or returns a binding whose
     * fields all point into rootView.
     */
    public static MainActivityBinding bind(View rootView) {
        // Leaving the block early keeps the id of the first missing view for the error message.
        int id;
        // Assigning id before each lookup is what makes the error path accurate. For example, if
        // croller is absent, id still holds R.id.croller when control reaches getResourceName.
        missingId: {
            id = R.id.boost_knob;
            // Lookups run in a fixed order, alphabetical by field name. When several views are
            // missing, only the first one in this order is reported.
            ImageView boostKnob = ViewBindings.findChildViewById(rootView, id);
            if (boostKnob == null) {
                break missingId;
            }

            // The root is cast here rather than looked up, and the cast throws ClassCastException
            // for any other root type. It runs only after boost_knob was found, so a missing
            // boost_knob is reported first.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.constraintLayout;
            LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.croller;
            Croller croller = ViewBindings.findChildViewById(rootView, id);
            if (croller == null) {
                break missingId;
            }

            id = R.id.cvSettings;
            RoundRectView cvSettings = ViewBindings.findChildViewById(rootView, id);
            if (cvSettings == null) {
                break missingId;
            }

            // The field name and the id differ in spelling here; the view found depends only on
            // R.id.fl_adplaceholder.
            id = R.id.fl_adplaceholder;
            FrameLayout flAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdPlaceholder == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivEqualizerGradient;
            ImageView ivEqualizerGradient = ViewBindings.findChildViewById(rootView, id);
            if (ivEqualizerGradient == null) {
                break missingId;
            }

            id = R.id.ivEqualizerSelection;
            ImageView ivEqualizerSelection = ViewBindings.findChildViewById(rootView, id);
            if (ivEqualizerSelection == null) {
                break missingId;
            }

            id = R.id.ivRecord;
            ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.ivStartButton;
            ImageView ivStartButton = ViewBindings.findChildViewById(rootView, id);
            if (ivStartButton == null) {
                break missingId;
            }

            id = R.id.ivStopHearing;
            ImageView ivStopHearing = ViewBindings.findChildViewById(rootView, id);
            if (ivStopHearing == null) {
                break missingId;
            }

            id = R.id.ivVolumeGradient;
            ImageView ivVolumeGradient = ViewBindings.findChildViewById(rootView, id);
            if (ivVolumeGradient == null) {
                break missingId;
            }

            id = R.id.ivVolumeSelection;
            ImageView ivVolumeSelection = ViewBindings.findChildViewById(rootView, id);
            if (ivVolumeSelection == null) {
                break missingId;
            }

            id = R.id.knob;
            ConstraintLayout knob = ViewBindings.findChildViewById(rootView, id);
            if (knob == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // As with the placeholder above, the id uses underscores while the field does not, and
            // only the id decides which view is bound.
            id = R.id.ll_ads_container;
            FrameLayout llAdsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llAdsContainer == null) {
                break missingId;
            }

            id = R.id.llEqualizer;
            LinearLayout llEqualizer = ViewBindings.findChildViewById(rootView, id);
            if (llEqualizer == null) {
                break missingId;
            }

            id = R.id.llVolume;
            LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
            if (llVolume == null) {
                break missingId;
            }

            id = R.id.mCircularSeekBar;
            CircularSeekBar mCircularSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (mCircularSeekBar == null) {
                break missingId;
            }

            id = R.id.rlEqualizer;
            ConstraintLayout rlEqualizer = ViewBindings.findChildViewById(rootView, id);
            if (rlEqualizer == null) {
                break missingId;
            }

            id = R.id.rlStartButton;
            RelativeLayout rlStartButton = ViewBindings.findChildViewById(rootView, id);
            if (rlStartButton == null) {
                break missingId;
            }

            id = R.id.rlVolume;
            ConstraintLayout rlVolume = ViewBindings.findChildViewById(rootView, id);
            if (rlVolume == null) {
                break missingId;
            }

            id = R.id.rrvRecording;
            RoundRectView rrvRecording = ViewBindings.findChildViewById(rootView, id);
            if (rrvRecording == null) {
                break missingId;
            }

            id = R.id.rrvRecordingList;
            RoundRectView rrvRecordingList = ViewBindings.findChildViewById(rootView, id);
            if (rrvRecordingList == null) {
                break missingId;
            }

            id = R.id.rvPresets;
            RecyclerView rvPresets = ViewBindings.findChildViewById(rootView, id);
            if (rvPresets == null) {
                break missingId;
            }

            id = R.id.sbLoudness;
            VerticalSeekBar sbLoudness = ViewBindings.findChildViewById(rootView, id);
            if (sbLoudness == null) {
                break missingId;
            }

            id = R.id.sbVirtualizer;
            VerticalSeekBar sbVirtualizer = ViewBindings.findChildViewById(rootView, id);
            if (sbVirtualizer == null) {
                break missingId;
            }

            // The five bars seekBar1 to seekBar5 are each required. A layout that lacks any one of
            // them makes bind throw instead of returning.
            id = R.id.seekBar1;
            VerticalSeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar1 == null) {
                break missingId;
            }

            id = R.id.seekBar2;
            VerticalSeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar2 == null) {
                break missingId;
            }

            id = R.id.seekBar3;
            VerticalSeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar3 == null) {
                break missingId;
            }

            id = R.id.seekBar4;
            VerticalSeekBar seekBar4 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar4 == null) {
                break missingId;
            }

            id = R.id.seekBar5;
            VerticalSeekBar seekBar5 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar5 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            // Only the ids checked in this block are required. Any other view in the layout can
            // still be reached through getRoot, but it has no field here.
            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.textview;
            TextView textview = ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            // Requested as AppCompatTextView, a narrower type than the TextView used for the other
            // text fields, so callers can use that subtype's methods without casting.
            id = R.id.tvAds;
            AppCompatTextView tvAds = ViewBindings.findChildViewById(rootView, id);
            if (tvAds == null) {
                break missingId;
            }

            id = R.id.tvEqualizer;
            TextView tvEqualizer = ViewBindings.findChildViewById(rootView, id);
            if (tvEqualizer == null) {
                break missingId;
            }

            id = R.id.tvVolume;
            TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvVolume == null) {
                break missingId;
            }

            // Both wrappers are required, and each is checked separately under its own id.
            id = R.id.verticalSeekBarWrapper;
            VerticalSeekBarWrapper verticalSeekBarWrapper = ViewBindings.findChildViewById(rootView, id);
            if (verticalSeekBarWrapper == null) {
                break missingId;
            }

            id = R.id.verticalSeekBarWrapper2;
            VerticalSeekBarWrapper verticalSeekBarWrapper2 = ViewBindings.findChildViewById(rootView, id);
            if (verticalSeekBarWrapper2 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is passed twice, once as rootView
            // and once as coordinatorLayout, and both refer to the same object.
            return new MainActivityBinding((CoordinatorLayout) rootView, boostKnob,
                    coordinatorLayout, constraintLayout, croller, cvSettings, flAdPlaceholder,
                    guideline, ivEqualizerGradient, ivEqualizerSelection, ivRecord, ivStartButton,
                    ivStopHearing, ivVolumeGradient, ivVolumeSelection, knob, linearLayout,
                    llAdsContainer, llEqualizer, llVolume, mCircularSeekBar, rlEqualizer,
                    rlStartButton, rlVolume, rrvRecording, rrvRecordingList, rvPresets, sbLoudness,
                    sbVirtualizer, seekBar1, seekBar2, seekBar3, seekBar4, seekBar5, textView1,
                    textView2, textView3, textView4, textView5, textView6, textView8, textview,
                    tvAds, tvEqualizer, tvVolume, verticalSeekBarWrapper, verticalSeekBarWrapper2);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, so the message shows the id's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
