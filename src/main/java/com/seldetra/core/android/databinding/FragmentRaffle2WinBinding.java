/*
 * Binds the fragment_raffle_2_win layout, a ConstraintLayout root with twenty-four required child
 * views, to final typed fields that callers read instead of searching the tree. Both inflate
 * overloads inflate the layout and pass its root to bind, the single place where lookups happen.
 * bind resolves each id in a fixed order and stops at the first one not found, throwing
 * NullPointerException with its resource name. A view of the wrong class fails its cast with
 * ClassCastException instead. mainView is the root itself rather than a looked-up child, so the
 * rootView and mainView fields hold one object.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.raffle.RaffleSalesTokenMessage;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentRaffle2WinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class for bottom_divider. The same holds for
   * divider, divider2, divider3 and storeView.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Not a child: bind assigns the cast root here, so mainView and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout mainView;

  /**
   * A custom view class from the app's base_ui package. The layout element with id
   * msg_raffle_sales_token must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final RaffleSalesTokenMessage msgRaffleSalesToken;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView raffleCongMsg;

  @NonNull
  public final TextView raffleCongMsgName;

  @NonNull
  public final MaterialButton raffleEnrollmentBlock;

  @NonNull
  public final TextView raffleInStore;

  @NonNull
  public final TextView raffleInstruction;

  @NonNull
  public final AppCompatImageView raffleNewImage;

  @NonNull
  public final TextView rafflePickUpDates;

  /**
   * Resolved from R.id.rowBg, the one camel-case id in this layout. Renaming the id in the layout
   * requires changing that reference in bind.
   */
  @NonNull
  public final ConstraintLayout rowBg;

  @NonNull
  public final TextView rowLocatorAddress;

  @NonNull
  public final TextView rowLocatorName;

  @NonNull
  public final AppCompatImageView rowLocatorStoreImage;

  @NonNull
  public final TextView rowLocatorTime;

  @NonNull
  public final AppCompatImageView rowRaffleBarcodeImage;

  @NonNull
  public final TextView rowRaffleCodeValue;

  /**
   * Must be an SSToolbar in the layout; the cast in bind rejects any other toolbar class.
   */
  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final View storeView;

  /**
   * Takes every view already resolved. It is private, so instances come only from bind, which
   * checks each looked-up view for null before calling it.
   */
  private FragmentRaffle2WinBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull MaterialButton btnShare, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull ConstraintLayout mainView,
      @NonNull RaffleSalesTokenMessage msgRaffleSalesToken, @NonNull NestedScrollView nsView,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView raffleCongMsg,
      @NonNull TextView raffleCongMsgName, @NonNull MaterialButton raffleEnrollmentBlock,
      @NonNull TextView raffleInStore, @NonNull TextView raffleInstruction,
      @NonNull AppCompatImageView raffleNewImage, @NonNull TextView rafflePickUpDates,
      @NonNull ConstraintLayout rowBg, @NonNull TextView rowLocatorAddress,
      @NonNull TextView rowLocatorName, @NonNull AppCompatImageView rowLocatorStoreImage,
      @NonNull TextView rowLocatorTime, @NonNull AppCompatImageView rowRaffleBarcodeImage,
      @NonNull TextView rowRaffleCodeValue, @NonNull SSToolbar sstoolbar,
      @NonNull View storeView) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnShare = btnShare;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.mainView = mainView;
    this.msgRaffleSalesToken = msgRaffleSalesToken;
    this.nsView = nsView;
    this.progressBar = progressBar;
    this.raffleCongMsg = raffleCongMsg;
    this.raffleCongMsgName = raffleCongMsgName;
    this.raffleEnrollmentBlock = raffleEnrollmentBlock;
    this.raffleInStore = raffleInStore;
    this.raffleInstruction = raffleInstruction;
    this.raffleNewImage = raffleNewImage;
    this.rafflePickUpDates = rafflePickUpDates;
    this.rowBg = rowBg;
    this.rowLocatorAddress = rowLocatorAddress;
    this.rowLocatorName = rowLocatorName;
    this.rowLocatorStoreImage = rowLocatorStoreImage;
    this.rowLocatorTime = rowLocatorTime;
    this.rowRaffleBarcodeImage = rowRaffleBarcodeImage;
    this.rowRaffleCodeValue = rowRaffleCodeValue;
    this.sstoolbar = sstoolbar;
    this.storeView = storeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaffle2WinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaffle2WinBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root and bind can cast it.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_raffle_2_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaffle2WinBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so a break leaves id naming the first absent view. For
    // example, with divider2 and store_view both missing, the error names divider2, since divider2
    // is checked fourth and store_view last.
    missingId: {
      id = R.id.bottom_divider;
      // No cast: any view class with this id is accepted, and only absence fails.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // Casting the root needs no lookup or null check. This line is reached only if the first
      // five lookups found their views; a root that is not a ConstraintLayout then throws
      // ClassCastException here.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.msg_raffle_sales_token;
      RaffleSalesTokenMessage msgRaffleSalesToken =
          (RaffleSalesTokenMessage) ViewBindings.findChildViewById(rootView, id);
      if (msgRaffleSalesToken == null) {
        break missingId;
      }

      id = R.id.ns_view;
      NestedScrollView nsView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      // progress_bar must resolve to a Material LinearProgressIndicator; any other progress widget
      // fails this cast.
      id = R.id.progress_bar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.raffle_cong_msg;
      TextView raffleCongMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raffleCongMsg == null) {
        break missingId;
      }

      id = R.id.raffle_cong_msg_name;
      TextView raffleCongMsgName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raffleCongMsgName == null) {
        break missingId;
      }

      id = R.id.raffle_enrollment_block;
      // The view behind raffle_enrollment_block must be a MaterialButton instance for this cast to
      // pass.
      MaterialButton raffleEnrollmentBlock = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (raffleEnrollmentBlock == null) {
        break missingId;
      }

      id = R.id.raffle_in_store;
      TextView raffleInStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raffleInStore == null) {
        break missingId;
      }

      id = R.id.raffle_instruction;
      TextView raffleInstruction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raffleInstruction == null) {
        break missingId;
      }

      id = R.id.raffle_new_image;
      // The view at raffle_new_image must be an AppCompatImageView instance; any other class
      // throws ClassCastException here.
      AppCompatImageView raffleNewImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (raffleNewImage == null) {
        break missingId;
      }

      id = R.id.raffle_pick_up_dates;
      TextView rafflePickUpDates = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rafflePickUpDates == null) {
        break missingId;
      }

      id = R.id.rowBg;
      ConstraintLayout rowBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowBg == null) {
        break missingId;
      }

      id = R.id.row_locator_address;
      TextView rowLocatorAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorAddress == null) {
        break missingId;
      }

      id = R.id.row_locator_name;
      TextView rowLocatorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorName == null) {
        break missingId;
      }

      id = R.id.row_locator_store_image;
      AppCompatImageView rowLocatorStoreImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorStoreImage == null) {
        break missingId;
      }

      id = R.id.row_locator_time;
      TextView rowLocatorTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorTime == null) {
        break missingId;
      }

      id = R.id.row_raffle_barcode_image;
      AppCompatImageView rowRaffleBarcodeImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleBarcodeImage == null) {
        break missingId;
      }

      id = R.id.row_raffle_code_value;
      TextView rowRaffleCodeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleCodeValue == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.store_view;
      View storeView = ViewBindings.findChildViewById(rootView, id);
      if (storeView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again for rootView. The arguments must follow the
      // constructor's parameter order: many neighbours share a type, such as the run of TextViews,
      // so a swap would still compile and silently bind the wrong view to a field.
      return new FragmentRaffle2WinBinding((ConstraintLayout) rootView, bottomDivider, btnShare,
          divider, divider2, divider3, mainView, msgRaffleSalesToken, nsView, progressBar,
          raffleCongMsg, raffleCongMsgName, raffleEnrollmentBlock, raffleInStore, raffleInstruction,
          raffleNewImage, rafflePickUpDates, rowBg, rowLocatorAddress, rowLocatorName,
          rowLocatorStoreImage, rowLocatorTime, rowRaffleBarcodeImage, rowRaffleCodeValue, sstoolbar,
          storeView);
    }
    // Reached only through a break; getResourceName expands id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
