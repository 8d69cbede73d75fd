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

import binding.BindingRootProvider;

import app.compose.tooltip.ChildViewFinder;

/**
 * Holds the 45 views of fragment_review_v2_add_new_form, rooted at a CoordinatorLayout. Every
 * field is required and non-null after bind. A view dropped from the layout makes binding fail
 * outright, so removing an id there means removing its field, constructor parameter, lookup and
 * argument here as well.
 */
public final class FragmentReviewV2AddNewFormBinding implements BindingRootProvider {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton btnAddPhoto;

    @NonNull
    public final MaterialButton btnAddSubmit;

    @NonNull
    public final MaterialButton btnAddVideo;

    @NonNull
    public final View chCenter;

    @NonNull
    public final TextView chCenterLabel;

    @NonNull
    public final View chCenterView;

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

    @NonNull
    public final EditText etReview;

    @NonNull
    public final EditText etReviewTitle;

    @NonNull
    public final AppCompatImageView ivProduct;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final AppCompatRatingBar ratingBar;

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

    @NonNull
    public final TextView tvTitle;

    /**
     * Many parameters share a type: there are runs of View and TextView, and two EditText. The
     * argument list in bind must follow this order exactly, because swapping two same-typed
     * arguments still compiles and silently binds the wrong views.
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
        // Each field is assigned once here and never reassigned, so the binding always refers to
        // the views found by bind.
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
     * Returns the same CoordinatorLayout that was passed to bind, cast rather than looked up.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReviewV2AddNewFormBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReviewV2AddNewFormBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent serves only for layout params and the result is
        // always the layout root. Attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_review_v2_add_new_form, parent, false);
        // With attachToParent true, parent must not be null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws only after the root is already in
        // parent.
        return bind(root);
    }

    /**
     * Looks up all 45 required children by id and builds the binding, or throws on the first one
     * that is absent.
     */
    @NonNull
    public static FragmentReviewV2AddNewFormBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The lookups follow the field order. When several views are missing, only the first in
        // this sequence is reported, so fixing it may reveal the next.
        missingId: {
            id = R.id.btn_add_photo;
            MaterialButton btnAddPhoto = ChildViewFinder.findChildViewById(id, rootView);
            if (btnAddPhoto == null) {
                break missingId;
            }

            id = R.id.btn_add_submit;
            MaterialButton btnAddSubmit = ChildViewFinder.findChildViewById(id, rootView);
            if (btnAddSubmit == null) {
                break missingId;
            }

            id = R.id.btn_add_video;
            MaterialButton btnAddVideo = ChildViewFinder.findChildViewById(id, rootView);
            if (btnAddVideo == null) {
                break missingId;
            }

            id = R.id.ch_center;
            View chCenter = ChildViewFinder.findChildViewById(id, rootView);
            if (chCenter == null) {
                break missingId;
            }

            id = R.id.ch_center_label;
            TextView chCenterLabel = ChildViewFinder.findChildViewById(id, rootView);
            if (chCenterLabel == null) {
                break missingId;
            }

            id = R.id.ch_center_view;
            View chCenterView = ChildViewFinder.findChildViewById(id, rootView);
            if (chCenterView == null) {
                break missingId;
            }

            id = R.id.ch_fit_line;
            View chFitLine = ChildViewFinder.findChildViewById(id, rootView);
            if (chFitLine == null) {
                break missingId;
            }

            id = R.id.ch_left;
            View chLeft = ChildViewFinder.findChildViewById(id, rootView);
            if (chLeft == null) {
                break missingId;
            }

            id = R.id.ch_left_label;
            TextView chLeftLabel = ChildViewFinder.findChildViewById(id, rootView);
            if (chLeftLabel == null) {
                break missingId;
            }

            id = R.id.ch_left_view;
            View chLeftView = ChildViewFinder.findChildViewById(id, rootView);
            if (chLeftView == null) {
                break missingId;
            }

            id = R.id.ch_right;
            View chRight = ChildViewFinder.findChildViewById(id, rootView);
            if (chRight == null) {
                break missingId;
            }

            id = R.id.ch_right_label;
            TextView chRightLabel = ChildViewFinder.findChildViewById(id, rootView);
            if (chRightLabel == null) {
                break missingId;
            }

            id = R.id.ch_right_view;
            View chRightView = ChildViewFinder.findChildViewById(id, rootView);
            if (chRightView == null) {
                break missingId;
            }

            id = R.id.cv_athletic_box;
            View cvAthleticBox = ChildViewFinder.findChildViewById(id, rootView);
            if (cvAthleticBox == null) {
                break missingId;
            }

            id = R.id.cv_athletic_label;
            TextView cvAthleticLabel = ChildViewFinder.findChildViewById(id, rootView);
            if (cvAthleticLabel == null) {
                break missingId;
            }

            id = R.id.cv_athletic_view;
            View cvAthleticView = ChildViewFinder.findChildViewById(id, rootView);
            if (cvAthleticView == null) {
                break missingId;
            }

            id = R.id.cv_dress_box;
            View cvDressBox = ChildViewFinder.findChildViewById(id, rootView);
            if (cvDressBox == null) {
                break missingId;
            }

            id = R.id.cv_dress_label;
            TextView cvDressLabel = ChildViewFinder.findChildViewById(id, rootView);
            if (cvDressLabel == null) {
                break missingId;
            }

            id = R.id.cv_dress_view;
            View cvDressView = ChildViewFinder.findChildViewById(id, rootView);
            if (cvDressView == null) {
                break missingId;
            }

            id = R.id.cv_lifestyle_box;
            View cvLifestyleBox = ChildViewFinder.findChildViewById(id, rootView);
            if (cvLifestyleBox == null) {
                break missingId;
            }

            id = R.id.cv_lifestyle_label;
            TextView cvLifestyleLabel = ChildViewFinder.findChildViewById(id, rootView);
            if (cvLifestyleLabel == null) {
                break missingId;
            }

            id = R.id.cv_lifestyle_view;
            View cvLifestyleView = ChildViewFinder.findChildViewById(id, rootView);
            if (cvLifestyleView == null) {
                break missingId;
            }

            id = R.id.cv_work_box;
            View cvWorkBox = ChildViewFinder.findChildViewById(id, rootView);
            if (cvWorkBox == null) {
                break missingId;
            }

            id = R.id.cv_work_label;
            TextView cvWorkLabel = ChildViewFinder.findChildViewById(id, rootView);
            if (cvWorkLabel == null) {
                break missingId;
            }

            id = R.id.cv_work_view;
            View cvWorkView = ChildViewFinder.findChildViewById(id, rootView);
            if (cvWorkView == null) {
                break missingId;
            }

            id = R.id.et_review;
            EditText etReview = ChildViewFinder.findChildViewById(id, rootView);
            if (etReview == null) {
                break missingId;
            }

            id = R.id.et_review_title;
            EditText etReviewTitle = ChildViewFinder.findChildViewById(id, rootView);
            if (etReviewTitle == null) {
                break missingId;
            }

            id = R.id.iv_product;
            AppCompatImageView ivProduct = ChildViewFinder.findChildViewById(id, rootView);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            LinearProgressIndicator progressBar = ChildViewFinder.findChildViewById(id, rootView);
            if (progressBar == null) {
                break missingId;
            }

            // This id is written ratingBar in camel case, unlike the snake-case ids around it. A
            // rename in the layout must be matched here.
            id = R.id.ratingBar;
            AppCompatRatingBar ratingBar = ChildViewFinder.findChildViewById(id, rootView);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.rv_medias;
            RecyclerView rvMedias = ChildViewFinder.findChildViewById(id, rootView);
            if (rvMedias == null) {
                break missingId;
            }

            id = R.id.tv_best_uses_label;
            TextView tvBestUsesLabel = ChildViewFinder.findChildViewById(id, rootView);
            if (tvBestUsesLabel == null) {
                break missingId;
            }

            id = R.id.tv_explain_label;
            TextView tvExplainLabel = ChildViewFinder.findChildViewById(id, rootView);
            if (tvExplainLabel == null) {
                break missingId;
            }

            id = R.id.tv_fit_label;
            TextView tvFitLabel = ChildViewFinder.findChildViewById(id, rootView);
            if (tvFitLabel == null) {
                break missingId;
            }

            id = R.id.tv_guideline_text;
            TextView tvGuidelineText = ChildViewFinder.findChildViewById(id, rootView);
            if (tvGuidelineText == null) {
                break missingId;
            }

            id = R.id.tv_photos_or_videos_label;
            TextView tvPhotosOrVideosLabel = ChildViewFinder.findChildViewById(id, rootView);
            if (tvPhotosOrVideosLabel == null) {
                break missingId;
            }

            id = R.id.tv_photos_or_videos_tip;
            TextView tvPhotosOrVideosTip = ChildViewFinder.findChildViewById(id, rootView);
            if (tvPhotosOrVideosTip == null) {
                break missingId;
            }

            id = R.id.tv_product_title;
            TextView tvProductTitle = ChildViewFinder.findChildViewById(id, rootView);
            if (tvProductTitle == null) {
                break missingId;
            }

            id = R.id.tv_rating_label;
            TextView tvRatingLabel = ChildViewFinder.findChildViewById(id, rootView);
            if (tvRatingLabel == null) {
                break missingId;
            }

            id = R.id.tv_review_guideline_label;
            TextView tvReviewGuidelineLabel = ChildViewFinder.findChildViewById(id, rootView);
            if (tvReviewGuidelineLabel == null) {
                break missingId;
            }

            id = R.id.tv_review_input_tip;
            TextView tvReviewInputTip = ChildViewFinder.findChildViewById(id, rootView);
            if (tvReviewInputTip == null) {
                break missingId;
            }

            id = R.id.tv_review_label;
            TextView tvReviewLabel = ChildViewFinder.findChildViewById(id, rootView);
            if (tvReviewLabel == null) {
                break missingId;
            }

            id = R.id.tv_review_title_label;
            TextView tvReviewTitleLabel = ChildViewFinder.findChildViewById(id, rootView);
            if (tvReviewTitleLabel == null) {
                break missingId;
            }

            id = R.id.tv_review_title_tip;
            TextView tvReviewTitleTip = ChildViewFinder.findChildViewById(id, rootView);
            if (tvReviewTitleTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ChildViewFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only after every child is found, so a missing
            // child is reported before a root of another type fails with a ClassCastException. The
            // arguments must stay in constructor order.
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
        // id still holds the lookup that returned null, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException carrying the resource name, not as a
        // ClassCastException or resource error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
