/*
 * Gives typed access to six children of the activity_question_answer layout: an ad container, an
 * inner ConstraintLayout, question and answer input fields, a back image and a RoundRectView done
 * button. inflate builds the tree without letting the inflater attach it, optionally adds it to
 * parent, then calls bind. bind resolves the children in a fixed order and builds the binding only
 * if all are found. Otherwise it throws NullPointerException with the resource name of the first
 * absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import belnenix.superhearing.boostclearhear.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import viewbinding.ViewBindings;

public final class QuestionAnswerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from etAnswer and passed to the constructor before questionInput, the same order as the
   * lookups in bind. Both are EditText, so swapping the two arguments would still compile but bind
   * the wrong fields.
   */
  @NonNull
  public final EditText answerInput;

  @NonNull
  public final EditText questionInput;

  @NonNull
  public final ImageView backButton;

  /**
   * Declared as a RoundRectView, so the layout's rrvDone view must be of that type.
   */
  @NonNull
  public final RoundRectView doneButton;

  private QuestionAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText answerInput, @NonNull EditText questionInput,
      @NonNull ImageView backButton, @NonNull RoundRectView doneButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.contentLayout = contentLayout;
    this.answerInput = answerInput;
    this.questionInput = questionInput;
    this.backButton = backButton;
    this.doneButton = doneButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false; attaching needs a non-null parent, since the three-argument
    // overload calls parent.addView when asked.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout lacking ad_view_container is reported by that ID even if later
      // views are also missing.
      id = R.id.ad_view_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      EditText answerInput = ViewBindings.findChildViewById(rootView, id);
      if (answerInput == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      EditText questionInput = ViewBindings.findChildViewById(rootView, id);
      if (questionInput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rrvDone;
      RoundRectView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      return new QuestionAnswerBinding((ConstraintLayout) rootView, adContainer, contentLayout,
          answerInput, questionInput, backButton, doneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
