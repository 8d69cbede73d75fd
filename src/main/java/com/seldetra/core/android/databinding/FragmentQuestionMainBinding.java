/*
 * Binds the fragment_question_main layout to typed references: a submit button, a text input, a
 * close image, a RecyclerView and three TextViews under a ConstraintLayout root. The static
 * inflate overloads inflate the layout and delegate to bind. Since bind alone does the lookups,
 * code that already holds the inflated view can call it directly. All seven children are required:
 * the object exists only when every one is found, and otherwise bind throws NullPointerException
 * naming the missing id. No field aliases the root; only getRoot exposes it.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentQuestionMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvQuestionLabel;

  @NonNull
  public final TextView tvQuestionsTip;

  private FragmentQuestionMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etQuestion,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvQuestions,
      @NonNull TextView tvLearnMore, @NonNull TextView tvQuestionLabel,
      @NonNull TextView tvQuestionsTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etQuestion = etQuestion;
    this.ivClose = ivClose;
    this.rvQuestions = rvQuestions;
    this.tvLearnMore = tvLearnMore;
    this.tvQuestionLabel = tvQuestionLabel;
    this.tvQuestionsTip = tvQuestionsTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView afterwards, so bind always sees the layout root. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_question_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the shared error path, and id is
    // set before every lookup so it names the view that failed. Lookups stop at the first null:
    // with both et_question and tv_learn_more missing, only et_question is reported.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_question;
      // If et_question resolves to a view that is not an EditText, this cast throws
      // ClassCastException rather than the missing-view error.
      EditText etQuestion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tv_learn_more;
      TextView tvLearnMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tv_question_label;
      TextView tvQuestionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionLabel == null) {
        break missingId;
      }

      id = R.id.tv_questions_tip;
      TextView tvQuestionsTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionsTip == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // and also lacks a child reports the missing id first.
      return new FragmentQuestionMainBinding((ConstraintLayout) rootView, btnSubmit, etQuestion,
          ivClose, rvQuestions, tvLearnMore, tvQuestionLabel, tvQuestionsTip);
    }
    // getResourceName renders the id as its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
