/*
 * Binds one raffle row whose root is a SwipeLayout, holding a bottom wrapper with a delete label
 * and a row body with an image, badge and text labels. inflate builds the tree from the layout
 * resource and calls bind. bind finds each child by id in a fixed order and throws with the
 * resource name of the first absent one. It casts the root to SwipeLayout only after all lookups,
 * then passes everything to the private constructor.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;
import com.seldetra.core.android.swipe.SwipeLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references to the views of the seldetra_row_raffle_item_swipe_rl layout, whose root is a
 * SwipeLayout. swipe and getRoot() return that same root. All public fields are non-null because
 * bind throws when any required view is absent.
 */
public final class SeldetraRowRaffleItemSwipeRlBinding implements ViewBinding {
  /**
   * getRoot returns this typed as SwipeLayout, the same object held in swipe.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final TextView raffleNewPickUpStartDate;

  @NonNull
  public final RelativeLayout rowBg;

  @NonNull
  public final AppCompatImageView rowRaffleImage;

  @NonNull
  public final TextView rowRaffleProductValue;

  @NonNull
  public final TextView rowRaffleReleaseDateLabel;

  @NonNull
  public final TextView rowRaffleSizeLabel;

  @NonNull
  public final TextView rowRaffleStatusLable;

  @NonNull
  public final TextView rowRaffleStoreLabel;

  /**
   * Comes from casting the root, not from an id lookup, because findChildViewById searches only
   * the root's descendants.
   */
  @NonNull
  public final SwipeLayout swipe;

  /**
   * bind is the only caller and has already excluded nulls, so this stores the references
   * unchecked.
   */
  private SeldetraRowRaffleItemSwipeRlBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout bottomWrapper, @NonNull TextView delete, @NonNull LinearLayout llBadge,
      @NonNull TextView raffleNewPickUpStartDate, @NonNull RelativeLayout rowBg,
      @NonNull AppCompatImageView rowRaffleImage, @NonNull TextView rowRaffleProductValue,
      @NonNull TextView rowRaffleReleaseDateLabel, @NonNull TextView rowRaffleSizeLabel,
      @NonNull TextView rowRaffleStatusLable, @NonNull TextView rowRaffleStoreLabel,
      @NonNull SwipeLayout swipe) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.delete = delete;
    this.llBadge = llBadge;
    this.raffleNewPickUpStartDate = raffleNewPickUpStartDate;
    this.rowBg = rowBg;
    this.rowRaffleImage = rowRaffleImage;
    this.rowRaffleProductValue = rowRaffleProductValue;
    this.rowRaffleReleaseDateLabel = rowRaffleReleaseDateLabel;
    this.rowRaffleSizeLabel = rowRaffleSizeLabel;
    this.rowRaffleStatusLable = rowRaffleStatusLable;
    this.rowRaffleStoreLabel = rowRaffleStoreLabel;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes yield no LayoutParams and the
   * caller must attach the row itself.
   */
  @NonNull
  public static SeldetraRowRaffleItemSwipeRlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams, but the inflater is never asked to attach; the view is added by
   * hand so that bind receives the inflated root and not the parent. attachToParent true with a
   * null parent throws at addView.
   */
  @NonNull
  public static SeldetraRowRaffleItemSwipeRlBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seldetra_row_raffle_item_swipe_rl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing child leaves the root attached to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static SeldetraRowRaffleItemSwipeRlBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each break leaves it on the view that was not found,
    // and the error path reads it.
    int id;
    missingId: {
      id = R.id.bottom_wrapper;
      // The generic lookup is cast to the declared type at this assignment, so a view with this id
      // but another class fails with ClassCastException rather than the missing-view error.
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ll_badge;
      LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.raffle_new_pick_up_start_date;
      TextView raffleNewPickUpStartDate = ViewBindings.findChildViewById(rootView, id);
      if (raffleNewPickUpStartDate == null) {
        break missingId;
      }

      id = R.id.row_bg;
      RelativeLayout rowBg = ViewBindings.findChildViewById(rootView, id);
      if (rowBg == null) {
        break missingId;
      }

      id = R.id.row_raffle_image;
      AppCompatImageView rowRaffleImage = ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleImage == null) {
        break missingId;
      }

      id = R.id.row_raffle_product_value;
      TextView rowRaffleProductValue = ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleProductValue == null) {
        break missingId;
      }

      id = R.id.row_raffle_release_date_label;
      TextView rowRaffleReleaseDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleReleaseDateLabel == null) {
        break missingId;
      }

      id = R.id.row_raffle_size_label;
      TextView rowRaffleSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleSizeLabel == null) {
        break missingId;
      }

      id = R.id.row_raffle_status_lable;
      TextView rowRaffleStatusLable = ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleStatusLable == null) {
        break missingId;
      }

      id = R.id.row_raffle_store_label;
      TextView rowRaffleStoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleStoreLabel == null) {
        break missingId;
      }

      // This cast comes after every lookup, so missing children are reported before a wrong root
      // type. Example: a root that is a plain FrameLayout with all eleven children present passes
      // every check and fails only here.
      SwipeLayout swipe = (SwipeLayout) rootView;

      // Casting rootView again for the root field cannot fail, because it just succeeded for
      // swipe.
      return new SeldetraRowRaffleItemSwipeRlBinding((SwipeLayout) rootView, bottomWrapper, delete,
          llBadge, raffleNewPickUpStartDate, rowBg, rowRaffleImage, rowRaffleProductValue,
          rowRaffleReleaseDateLabel, rowRaffleSizeLabel, rowRaffleStatusLable, rowRaffleStoreLabel,
          swipe);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // failing id, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so that is the type a caller must catch to handle an
    // incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
