/*
 * Wraps the view tree of R.layout.fragment_review_v2_add_new_form, which has a CoordinatorLayout
 * root, in one object with a typed public final field for each required child. Either inflate
 * overload builds the tree and hands its root to bind. bind looks up every child id in field
 * order, stops at the first one missing and throws naming it; otherwise it passes all references
 * to the private constructor. The constructor stores them unchecked, so bind is the one place that
 * guarantees the @NonNull fields really hold views. Adding a view means matching edits to the
 * field list, constructor parameters, assignments, lookup sequence and final constructor call, all
 * kept in the same order.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentReviewV2AddNewFormBinding implements ViewBinding {
    /**
     * A CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings, which is why
     * getRoot returns that type here.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The three buttons are MaterialButton fields, so btn_add_photo, btn_add_submit and
     * btn_add_video must be that class or a subclass in the layout, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final MaterialButton btnAddPhoto;

    @NonNull
    public final MaterialButton btnAddSubmit;

    @NonNull
    public final MaterialButton btnAddVideo;

    /**
     * Plain View type: any view class satisfies ch_center, and code that needs more than View
     * methods must cast it itself.
     */
    @NonNull
    public final View chCenter;

    /**
     * The ch fields repeat one pattern: a View, a TextView label and a View, in that order, with
     * chFitLine as the single extra View among them.
     */
    @NonNull
    public final TextView chCenterLabel;

    @NonNull
    public final View chCenterView;

    /**
     * Sits between the center and left triples in field order, and bind looks it up at the same
     * point, so the reported missing id follows that order.
     */
    @NonNull
    public final View chFitLine;

    @NonNull
    public final View chLeft;

    @NonNull
    public final TextView chLeftLabel;

    @NonNull
    public final View chLeftView;

    @NonNull
    public final View chRight;

    @NonNull
    public final TextView chRightLabel;

    @NonNull
    public final View chRightView;

    /**
     * Each cv triple (athletic, dress, lifestyle, work) is a Box View, a Label TextView and a
     * View; only the label needs a specific class.
     */
    @NonNull
    public final View cvAthleticBox;

    @NonNull
    public final TextView cvAthleticLabel;

    @NonNull
    public final View cvAthleticView;

    @NonNull
    public final View cvDressBox;

    @NonNull
    public final TextView cvDressLabel;

    @NonNull
    public final View cvDressView;

    @NonNull
    public final View cvLifestyleBox;

    @NonNull
    public final TextView cvLifestyleLabel;

    @NonNull
    public final View cvLifestyleView;

    @NonNull
    public final View cvWorkBox;

    @NonNull
    public final TextView cvWorkLabel;

    @NonNull
    public final View cvWorkView;

    /**
     * EditText rather than TextView, so et_review must keep an editable class in the layout; a
     * plain TextView there would fail the cast in bind.
     */
    @NonNull
    public final EditText etReview;

    @NonNull
    public final EditText etReviewTitle;

    @NonNull
    public final AppCompatImageView ivProduct;

    /**
     * Declared as the Material LinearProgressIndicator, so a plain ProgressBar under progress_bar
     * fails bind with ClassCastException.
     */
    @NonNull
    public final LinearProgressIndicator progressBar;

    /**
     * Its id is R.id.ratingBar, in camel case unlike every other id here, so layout edits must
     * keep that exact spelling for the lookup to match.
     */
    @NonNull
    public final AppCompatRatingBar ratingBar;

    /**
     * Only the view reference is held; nothing in this binding sets an adapter or layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView rvMedias;

    @NonNull
    public final TextView tvBestUsesLabel;

    @NonNull
    public final TextView tvExplainLabel;

    @NonNull
    public final TextView tvFitLabel;

    @NonNull
    public final TextView tvGuidelineText;

    @NonNull
    public final TextView tvPhotosOrVideosLabel;

    @NonNull
    public final TextView tvPhotosOrVideosTip;

    @NonNull
    public final TextView tvProductTitle;

    @NonNull
    public final TextView tvRatingLabel;

    @NonNull
    public final TextView tvReviewGuidelineLabel;

    @NonNull
    public final TextView tvReviewInputTip;

    @NonNull
    public final TextView tvReviewLabel;

    @NonNull
    public final TextView tvReviewTitleLabel;

    @NonNull
    public final TextView tvReviewTitleTip;

    /**
     * tv_title is also an id in the other two bindings. Each bind searches under its own root, so
     * the shared name never mixes views across layouts.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private and fed only by bind, which must pass arguments in exactly this order. Many
     * neighbouring parameters share the type View or TextView, so a swapped pair still compiles
     * and silently binds the wrong views.
     */
    private FragmentReviewV2AddNewFormBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton btnAddPhoto, @NonNull MaterialButton btnAddSubmit,
            @NonNull MaterialButton btnAddVideo, @NonNull View chCenter,
            @NonNull TextView chCenterLabel, @NonNull View chCenterView, @NonNull View chFitLine,
            @NonNull View chLeft, @NonNull TextView chLeftLabel, @NonNull View chLeftView,
            @NonNull View chRight, @NonNull TextView chRightLabel, @NonNull View chRightView,
            @NonNull View cvAthleticBox, @NonNull TextView cvAthleticLabel,
            @NonNull View cvAthleticView, @NonNull View cvDressBox, @NonNull TextView cvDressLabel,
            @NonNull View cvDressView, @NonNull View cvLifestyleBox,
            @NonNull TextView cvLifestyleLabel, @NonNull View cvLifestyleView,
            @NonNull View cvWorkBox, @NonNull TextView cvWorkLabel, @NonNull View cvWorkView,
            @NonNull EditText etReview, @NonNull EditText etReviewTitle,
            @NonNull AppCompatImageView ivProduct, @NonNull LinearProgressIndicator progressBar,
            @NonNull AppCompatRatingBar ratingBar, @NonNull RecyclerView rvMedias,
            @NonNull TextView tvBestUsesLabel, @NonNull TextView tvExplainLabel,
            @NonNull TextView tvFitLabel, @NonNull TextView tvGuidelineText,
            @NonNull TextView tvPhotosOrVideosLabel, @NonNull TextView tvPhotosOrVideosTip,
            @NonNull TextView tvProductTitle, @NonNull TextView tvRatingLabel,
            @NonNull TextView tvReviewGuidelineLabel, @NonNull TextView tvReviewInputTip,
            @NonNull TextView tvReviewLabel, @NonNull TextView tvReviewTitleLabel,
            @NonNull TextView tvReviewTitleTip, @NonNull TextView tvTitle) {
        // Assignments only; the constructor checks nothing, so non-null values rest entirely on
        // bind.
        this.rootView = rootView;
        this.btnAddPhoto = btnAddPhoto;
        this.btnAddSubmit = btnAddSubmit;
        this.btnAddVideo = btnAddVideo;
        this.chCenter = chCenter;
        this.chCenterLabel = chCenterLabel;
        this.chCenterView = chCenterView;
        this.chFitLine = chFitLine;
        this.chLeft = chLeft;
        this.chLeftLabel = chLeftLabel;
        this.chLeftView = chLeftView;
        this.chRight = chRight;
        this.chRightLabel = chRightLabel;
        this.chRightView = chRightView;
        this.cvAthleticBox = cvAthleticBox;
        this.cvAthleticLabel = cvAthleticLabel;
        this.cvAthleticView = cvAthleticView;
        this.cvDressBox = cvDressBox;
        this.cvDressLabel = cvDressLabel;
        this.cvDressView = cvDressView;
        this.cvLifestyleBox = cvLifestyleBox;
        this.cvLifestyleLabel = cvLifestyleLabel;
        this.cvLifestyleView = cvLifestyleView;
        this.cvWorkBox = cvWorkBox;
        this.cvWorkLabel = cvWorkLabel;
        this.cvWorkView = cvWorkView;
        this.etReview = etReview;
        this.etReviewTitle = etReviewTitle;
        this.ivProduct = ivProduct;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.rvMedias = rvMedias;
        this.tvBestUsesLabel = tvBestUsesLabel;
        this.tvExplainLabel = tvExplainLabel;
        this.tvFitLabel = tvFitLabel;
        this.tvGuidelineText = tvGuidelineText;
        this.tvPhotosOrVideosLabel = tvPhotosOrVideosLabel;
        this.tvPhotosOrVideosTip = tvPhotosOrVideosTip;
        this.tvProductTitle = tvProductTitle;
        this.tvRatingLabel = tvRatingLabel;
        this.tvReviewGuidelineLabel = tvReviewGuidelineLabel;
        this.tvReviewInputTip = tvReviewInputTip;
        this.tvReviewLabel = tvReviewLabel;
        this.tvReviewTitleLabel = tvReviewTitleLabel;
        this.tvReviewTitleTip = tvReviewTitleTip;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same root that bind received, typed as CoordinatorLayout.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container at inflation; whoever adds
     * it later supplies them.
     */
    @NonNull
    public static FragmentReviewV2AddNewFormBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so a non-null parent can still generate layout params for the root,
     * attaches by addView only when asked, then binds. Passing true with a null parent throws
     * NullPointerException at addView. If a child is missing after attaching, the root is already
     * added when bind throws.
     */
    @NonNull
    public static FragmentReviewV2AddNewFormBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_review_v2_add_new_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReviewV2AddNewFormBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup so that, if the null check breaks out, id still holds
            // the failing id rather than the last one that succeeded.
            id = R.id.btn_add_photo;
            // The result type is inferred from this declaration. A view found under btn_add_photo
            // that is not a MaterialButton throws ClassCastException here, skipping the missing-id
            // message.
            MaterialButton btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPhoto == null) {
                break missingId;
            }

            id = R.id.btn_add_submit;
            MaterialButton btnAddSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnAddSubmit == null) {
                break missingId;
            }

            id = R.id.btn_add_video;
            MaterialButton btnAddVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnAddVideo == null) {
                break missingId;
            }

            id = R.id.ch_center;
            // Declared as View, so this step can fail only by absence, never by class; the same
            // holds for every lookup typed View.
            View chCenter = ViewBindings.findChildViewById(rootView, id);
            if (chCenter == null) {
                break missingId;
            }

            id = R.id.ch_center_label;
            TextView chCenterLabel = ViewBindings.findChildViewById(rootView, id);
            if (chCenterLabel == null) {
                break missingId;
            }

            id = R.id.ch_center_view;
            View chCenterView = ViewBindings.findChildViewById(rootView, id);
            if (chCenterView == null) {
                break missingId;
            }

            id = R.id.ch_fit_line;
            View chFitLine = ViewBindings.findChildViewById(rootView, id);
            if (chFitLine == null) {
                break missingId;
            }

            id = R.id.ch_left;
            View chLeft = ViewBindings.findChildViewById(rootView, id);
            if (chLeft == null) {
                break missingId;
            }

            id = R.id.ch_left_label;
            TextView chLeftLabel = ViewBindings.findChildViewById(rootView, id);
            if (chLeftLabel == null) {
                break missingId;
            }

            id = R.id.ch_left_view;
            View chLeftView = ViewBindings.findChildViewById(rootView, id);
            if (chLeftView == null) {
                break missingId;
            }

            id = R.id.ch_right;
            View chRight = ViewBindings.findChildViewById(rootView, id);
            if (chRight == null) {
                break missingId;
            }

            id = R.id.ch_right_label;
            TextView chRightLabel = ViewBindings.findChildViewById(rootView, id);
            if (chRightLabel == null) {
                break missingId;
            }

            id = R.id.ch_right_view;
            View chRightView = ViewBindings.findChildViewById(rootView, id);
            if (chRightView == null) {
                break missingId;
            }

            id = R.id.cv_athletic_box;
            View cvAthleticBox = ViewBindings.findChildViewById(rootView, id);
            if (cvAthleticBox == null) {
                break missingId;
            }

            id = R.id.cv_athletic_label;
            TextView cvAthleticLabel = ViewBindings.findChildViewById(rootView, id);
            if (cvAthleticLabel == null) {
                break missingId;
            }

            id = R.id.cv_athletic_view;
            View cvAthleticView = ViewBindings.findChildViewById(rootView, id);
            if (cvAthleticView == null) {
                break missingId;
            }

            id = R.id.cv_dress_box;
            View cvDressBox = ViewBindings.findChildViewById(rootView, id);
            if (cvDressBox == null) {
                break missingId;
            }

            id = R.id.cv_dress_label;
            TextView cvDressLabel = ViewBindings.findChildViewById(rootView, id);
            if (cvDressLabel == null) {
                break missingId;
            }

            id = R.id.cv_dress_view;
            View cvDressView = ViewBindings.findChildViewById(rootView, id);
            if (cvDressView == null) {
                break missingId;
            }

            id = R.id.cv_lifestyle_box;
            View cvLifestyleBox = ViewBindings.findChildViewById(rootView, id);
            if (cvLifestyleBox == null) {
                break missingId;
            }

            id = R.id.cv_lifestyle_label;
            TextView cvLifestyleLabel = ViewBindings.findChildViewById(rootView, id);
            if (cvLifestyleLabel == null) {
                break missingId;
            }

            id = R.id.cv_lifestyle_view;
            View cvLifestyleView = ViewBindings.findChildViewById(rootView, id);
            if (cvLifestyleView == null) {
                break missingId;
            }

            id = R.id.cv_work_box;
            View cvWorkBox = ViewBindings.findChildViewById(rootView, id);
            if (cvWorkBox == null) {
                break missingId;
            }

            id = R.id.cv_work_label;
            TextView cvWorkLabel = ViewBindings.findChildViewById(rootView, id);
            if (cvWorkLabel == null) {
                break missingId;
            }

            id = R.id.cv_work_view;
            View cvWorkView = ViewBindings.findChildViewById(rootView, id);
            if (cvWorkView == null) {
                break missingId;
            }

            id = R.id.et_review;
            // A found view that is not an EditText throws ClassCastException here, before the
            // remaining lookups run.
            EditText etReview = ViewBindings.findChildViewById(rootView, id);
            if (etReview == null) {
                break missingId;
            }

            id = R.id.et_review_title;
            EditText etReviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (etReviewTitle == null) {
                break missingId;
            }

            id = R.id.iv_product;
            AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Uses the camel-case id ratingBar; a layout that renames it to snake case makes this
            // lookup return null and bind throw.
            id = R.id.ratingBar;
            AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.rv_medias;
            RecyclerView rvMedias = ViewBindings.findChildViewById(rootView, id);
            if (rvMedias == null) {
                break missingId;
            }

            id = R.id.tv_best_uses_label;
            TextView tvBestUsesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBestUsesLabel == null) {
                break missingId;
            }

            id = R.id.tv_explain_label;
            TextView tvExplainLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvExplainLabel == null) {
                break missingId;
            }

            id = R.id.tv_fit_label;
            TextView tvFitLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFitLabel == null) {
                break missingId;
            }

            id = R.id.tv_guideline_text;
            TextView tvGuidelineText = ViewBindings.findChildViewById(rootView, id);
            if (tvGuidelineText == null) {
                break missingId;
            }

            id = R.id.tv_photos_or_videos_label;
            TextView tvPhotosOrVideosLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotosOrVideosLabel == null) {
                break missingId;
            }

            id = R.id.tv_photos_or_videos_tip;
            TextView tvPhotosOrVideosTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotosOrVideosTip == null) {
                break missingId;
            }

            id = R.id.tv_product_title;
            TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProductTitle == null) {
                break missingId;
            }

            id = R.id.tv_rating_label;
            TextView tvRatingLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRatingLabel == null) {
                break missingId;
            }

            id = R.id.tv_review_guideline_label;
            TextView tvReviewGuidelineLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewGuidelineLabel == null) {
                break missingId;
            }

            id = R.id.tv_review_input_tip;
            TextView tvReviewInputTip = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewInputTip == null) {
                break missingId;
            }

            id = R.id.tv_review_label;
            TextView tvReviewLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewLabel == null) {
                break missingId;
            }

            id = R.id.tv_review_title_label;
            TextView tvReviewTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewTitleLabel == null) {
                break missingId;
            }

            id = R.id.tv_review_title_tip;
            TextView tvReviewTitleTip = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewTitleTip == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every earlier id was found.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, after every child was found. A root that is not a
            // CoordinatorLayout therefore throws ClassCastException rather than the missing-view
            // exception.
            return new FragmentReviewV2AddNewFormBinding((CoordinatorLayout) rootView, btnAddPhoto,
                    btnAddSubmit, btnAddVideo, chCenter, chCenterLabel, chCenterView, chFitLine,
                    chLeft, chLeftLabel, chLeftView, chRight, chRightLabel, chRightView, cvAthleticBox,
                    cvAthleticLabel, cvAthleticView, cvDressBox, cvDressLabel, cvDressView, cvLifestyleBox,
                    cvLifestyleLabel, cvLifestyleView, cvWorkBox, cvWorkLabel, cvWorkView, etReview,
                    etReviewTitle, ivProduct, progressBar, ratingBar, rvMedias, tvBestUsesLabel,
                    tvExplainLabel, tvFitLabel, tvGuidelineText, tvPhotosOrVideosLabel, tvPhotosOrVideosTip,
                    tvProductTitle, tvRatingLabel, tvReviewGuidelineLabel, tvReviewInputTip, tvReviewLabel,
                    tvReviewTitleLabel, tvReviewTitleTip, tvTitle);
        }
        // Reached only by a break. For example, with et_review and tv_title both absent, the
        // sequence stops at et_review, so the message names et_review and tv_title is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
