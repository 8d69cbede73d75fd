/*
 * Wraps one inflated raffle-detail screen and exposes its views as typed fields, so callers reach
 * each view without their own id lookups. Both inflate methods build the view tree from the layout
 * resource and then call bind. bind looks up each required child by id in a fixed order and passes
 * them all to the private constructor. It stops at the first missing view and throws, so a partly
 * bound object is never returned.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the views of the seldetra_fragment_raffle_detail layout. Instances come
 * only from bind, and bind fails unless every listed view is present, so each public field is
 * non-null once an instance exists. mainView and the private root are the same LinearLayout.
 */
public final class SeldetraFragmentRaffleDetailBinding implements ViewBinding {
  /**
   * getRoot returns this with its LinearLayout type, so callers can use layout methods on the root
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout llBadge;

  /**
   * bind fills this by casting the root itself rather than by an id search, because
   * findChildViewById only looks among the root's descendants.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final MaterialButton raffleDetailButtonSelectSize;

  @NonNull
  public final TextView raffleDetailSelectSizeTitle;

  @NonNull
  public final MaterialButton raffleDetailUnregisterRaffle;

  @NonNull
  public final MaterialButton raffleDetailUpdate;

  @NonNull
  public final MaterialButton raffleEnrollmentBlock;

  @NonNull
  public final AppCompatImageView raffleNewImage;

  @NonNull
  public final TextView raffleNewProductName;

  @NonNull
  public final AppCompatImageView rightIconStore;

  @NonNull
  public final LinearLayout rowBg;

  @NonNull
  public final TextView rowLocatorAddress;

  @NonNull
  public final TextView rowLocatorDistance;

  @NonNull
  public final TextView rowLocatorName;

  @NonNull
  public final AppCompatImageView rowLocatorStoreImage;

  @NonNull
  public final TextView rowLocatorTime;

  @NonNull
  public final TextView rowRaffleCodeReleaseDateTitle;

  @NonNull
  public final TextView rowRaffleCodeReleaseTimeTitle;

  @NonNull
  public final TextView rowRaffleStatus;

  @NonNull
  public final ConstraintLayout rowRaffleStoreCl;

  @NonNull
  public final TextView rowRaffleStoreSectionLabel;

  @NonNull
  public final SSToolbar sstoolbar;

  private SeldetraFragmentRaffleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull LinearLayout llBadge,
      @NonNull LinearLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull MaterialButton raffleDetailButtonSelectSize,
      @NonNull TextView raffleDetailSelectSizeTitle,
      @NonNull MaterialButton raffleDetailUnregisterRaffle,
      @NonNull MaterialButton raffleDetailUpdate, @NonNull MaterialButton raffleEnrollmentBlock,
      @NonNull AppCompatImageView raffleNewImage, @NonNull TextView raffleNewProductName,
      @NonNull AppCompatImageView rightIconStore, @NonNull LinearLayout rowBg,
      @NonNull TextView rowLocatorAddress, @NonNull TextView rowLocatorDistance,
      @NonNull TextView rowLocatorName, @NonNull AppCompatImageView rowLocatorStoreImage,
      @NonNull TextView rowLocatorTime, @NonNull TextView rowRaffleCodeReleaseDateTitle,
      @NonNull TextView rowRaffleCodeReleaseTimeTitle, @NonNull TextView rowRaffleStatus,
      @NonNull ConstraintLayout rowRaffleStoreCl, @NonNull TextView rowRaffleStoreSectionLabel,
      @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.llBadge = llBadge;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.raffleDetailButtonSelectSize = raffleDetailButtonSelectSize;
    this.raffleDetailSelectSizeTitle = raffleDetailSelectSizeTitle;
    this.raffleDetailUnregisterRaffle = raffleDetailUnregisterRaffle;
    this.raffleDetailUpdate = raffleDetailUpdate;
    this.raffleEnrollmentBlock = raffleEnrollmentBlock;
    this.raffleNewImage = raffleNewImage;
    this.raffleNewProductName = raffleNewProductName;
    this.rightIconStore = rightIconStore;
    this.rowBg = rowBg;
    this.rowLocatorAddress = rowLocatorAddress;
    this.rowLocatorDistance = rowLocatorDistance;
    this.rowLocatorName = rowLocatorName;
    this.rowLocatorStoreImage = rowLocatorStoreImage;
    this.rowLocatorTime = rowLocatorTime;
    this.rowRaffleCodeReleaseDateTitle = rowRaffleCodeReleaseDateTitle;
    this.rowRaffleCodeReleaseTimeTitle = rowRaffleCodeReleaseTimeTitle;
    this.rowRaffleStatus = rowRaffleStatus;
    this.rowRaffleStoreCl = rowRaffleStoreCl;
    this.rowRaffleStoreSectionLabel = rowRaffleStoreSectionLabel;
    this.sstoolbar = sstoolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element get no
   * LayoutParams, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static SeldetraFragmentRaffleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the root's LayoutParams in both cases. Precondition: attachToParent true needs
   * a non-null parent, otherwise addView throws a NullPointerException.
   */
  @NonNull
  public static SeldetraFragmentRaffleDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seldetra_fragment_raffle_detail, parent, false);
    // Attaching here instead of through the inflater keeps the return value as the inflated root;
    // with attach true the inflater returns the parent, which bind could not use.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root stays added to parent when the
    // exception propagates.
    return bind(root);
  }

  /**
   * Each lookup first writes its id into id, so a null result followed by break leaves id naming
   * exactly the view that failed. Example: compose_view is found but ll_badge is not, so the
   * second break fires with id equal to R.id.ll_badge, and the message carries ll_badge's full
   * resource name.
   */
  @NonNull
  public static SeldetraFragmentRaffleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every missing view breaks out of this labelled block to the shared error path below; the
    // return at the end of the block is the only normal exit.
    missingId: {
      id = R.id.compose_view;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // but another class raises ClassCastException, not the missing-view error.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.ll_badge;
      LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout fails only after
      // compose_view and ll_badge were found; if either is missing, the missing-view exception
      // comes first.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.raffle_detail_button_select_size;
      MaterialButton raffleDetailButtonSelectSize = ViewBindings.findChildViewById(rootView, id);
      if (raffleDetailButtonSelectSize == null) {
        break missingId;
      }

      id = R.id.raffle_detail_select_size_title;
      TextView raffleDetailSelectSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (raffleDetailSelectSizeTitle == null) {
        break missingId;
      }

      id = R.id.raffle_detail_unregister_raffle;
      MaterialButton raffleDetailUnregisterRaffle = ViewBindings.findChildViewById(rootView, id);
      if (raffleDetailUnregisterRaffle == null) {
        break missingId;
      }

      id = R.id.raffle_detail_update;
      MaterialButton raffleDetailUpdate = ViewBindings.findChildViewById(rootView, id);
      if (raffleDetailUpdate == null) {
        break missingId;
      }

      id = R.id.raffle_enrollment_block;
      MaterialButton raffleEnrollmentBlock = ViewBindings.findChildViewById(rootView, id);
      if (raffleEnrollmentBlock == null) {
        break missingId;
      }

      id = R.id.raffle_new_image;
      AppCompatImageView raffleNewImage = ViewBindings.findChildViewById(rootView, id);
      if (raffleNewImage == null) {
        break missingId;
      }

      id = R.id.raffle_new_product_name;
      TextView raffleNewProductName = ViewBindings.findChildViewById(rootView, id);
      if (raffleNewProductName == null) {
        break missingId;
      }

      id = R.id.right_icon_store;
      AppCompatImageView rightIconStore = ViewBindings.findChildViewById(rootView, id);
      if (rightIconStore == null) {
        break missingId;
      }

      id = R.id.row_bg;
      LinearLayout rowBg = ViewBindings.findChildViewById(rootView, id);
      if (rowBg == null) {
        break missingId;
      }

      id = R.id.row_locator_address;
      TextView rowLocatorAddress = ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorAddress == null) {
        break missingId;
      }

      id = R.id.row_locator_distance;
      TextView rowLocatorDistance = ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorDistance == null) {
        break missingId;
      }

      id = R.id.row_locator_name;
      TextView rowLocatorName = ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorName == null) {
        break missingId;
      }

      id = R.id.row_locator_store_image;
      AppCompatImageView rowLocatorStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorStoreImage == null) {
        break missingId;
      }

      id = R.id.row_locator_time;
      TextView rowLocatorTime = ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorTime == null) {
        break missingId;
      }

      id = R.id.row_raffle_code_release_date_title;
      TextView rowRaffleCodeReleaseDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleCodeReleaseDateTitle == null) {
        break missingId;
      }

      id = R.id.row_raffle_code_release_time_title;
      TextView rowRaffleCodeReleaseTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleCodeReleaseTimeTitle == null) {
        break missingId;
      }

      id = R.id.row_raffle_status;
      TextView rowRaffleStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleStatus == null) {
        break missingId;
      }

      id = R.id.row_raffle_store_cl;
      ConstraintLayout rowRaffleStoreCl = ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleStoreCl == null) {
        break missingId;
      }

      id = R.id.row_raffle_store_section_label;
      TextView rowRaffleStoreSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleStoreSectionLabel == null) {
        break missingId;
      }

      // When several views are absent, the one reported is the first in this sequence of checks.
      id = R.id.sstoolbar;
      SSToolbar sstoolbar = ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail here, because the same cast already succeeded for
      // mainView.
      return new SeldetraFragmentRaffleDetailBinding((LinearLayout) rootView, composeView, llBadge,
          mainView, progressBar, raffleDetailButtonSelectSize, raffleDetailSelectSizeTitle,
          raffleDetailUnregisterRaffle, raffleDetailUpdate, raffleEnrollmentBlock, raffleNewImage,
          raffleNewProductName, rightIconStore, rowBg, rowLocatorAddress, rowLocatorDistance,
          rowLocatorName, rowLocatorStoreImage, rowLocatorTime, rowRaffleCodeReleaseDateTitle,
          rowRaffleCodeReleaseTimeTitle, rowRaffleStatus, rowRaffleStoreCl,
          rowRaffleStoreSectionLabel, sstoolbar);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name, so the message shows a readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
