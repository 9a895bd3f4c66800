/*
 * Binds the views of the activity_my_recordings layout to typed final fields, using the same flow
 * as the main screen's binding. inflate builds the tree and optionally attaches it, then bind
 * looks up each required child by id. bind either returns a filled binding or throws on the first
 * absent view. The root must be a ConstraintLayout, since bind casts it when it builds the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import belnenix.superhearing.boostclearhear.R;

import viewbinding.ViewBindings;

/**
 * One reference per required child. All fields are final and are set once by the private
 * constructor.
 */
public final class MyRecordingsBinding {
    /**
     * The top of the tree, exposed only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout adViewContainer;

    public final ConstraintLayout constraintLayout2;

    public final ConstraintLayout constraintLayout7;

    public final ImageView imageView2;

    public final ImageView ivBack;

    public final ImageView ivDelete;

    public final ImageView ivSelectAll;

    public final LinearLayout llEmpty;

    public final ProgressBar pb;

    public final RecyclerView rvRecordingList;

    public final TextView textview;

    public final TextView tvLongPress;

    /**
     * Private so that only bind, after checking every lookup, can create an instance. No null
     * checks happen here.
     */
    private MyRecordingsBinding(ConstraintLayout rootView,
            FrameLayout adViewContainer, ConstraintLayout constraintLayout2,
            ConstraintLayout constraintLayout7, ImageView imageView2,
            ImageView ivBack, ImageView ivDelete, ImageView ivSelectAll,
            LinearLayout llEmpty, ProgressBar pb,
            RecyclerView rvRecordingList, TextView textview,
            TextView tvLongPress) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout7 = constraintLayout7;
        this.imageView2 = imageView2;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivSelectAll = ivSelectAll;
        this.llEmpty = llEmpty;
        this.pb = pb;
        this.rvRecordingList = rvRecordingList;
        this.textview = textview;
        this.tvLongPress = tvLongPress;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MyRecordingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyRecordingsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params, because attachToRoot is false.
        // Attaching, if requested, happens in the next step.
        View root = inflater.inflate(R.layout.activity_my_recordings, parent, false);
        // A null parent combined with attachToParent true fails here, since addView is called on
        // parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyRecordingsBinding bind(View rootView) {
        // Leaving the block early keeps the id of the first missing view for the error message.
        int id;
        // Twelve lookups run in field order, and each sets id first. For example, if ivDelete is
        // absent, id holds R.id.ivDelete when the block is left.
        missingId: {
            id = R.id.ad_view_container;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.constraintLayout7;
            ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout7 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivSelectAll;
            ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAll == null) {
                break missingId;
            }

            id = R.id.llEmpty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.rvRecordingList;
            RecyclerView rvRecordingList = ViewBindings.findChildViewById(rootView, id);
            if (rvRecordingList == null) {
                break missingId;
            }

            id = R.id.textview;
            TextView textview = ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            id = R.id.tvLongPress;
            TextView tvLongPress = ViewBindings.findChildViewById(rootView, id);
            if (tvLongPress == null) {
                break missingId;
            }

            // The root is cast only here, after all twelve lookups have succeeded. So a root that
            // is not a ConstraintLayout throws ClassCastException only once every child was found.
            return new MyRecordingsBinding((ConstraintLayout) rootView, adViewContainer,
                    constraintLayout2, constraintLayout7, imageView2, ivBack, ivDelete, ivSelectAll,
                    llEmpty, pb, rvRecordingList, textview, tvLongPress);
        }
        // Converts the id of the first missing view into its resource name, so the error message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
