/*
 * Binds the row_notification_item layout, whose root is a SwipeLayout, to typed fields: cards,
 * texts, an image, a delete label, wrapper layouts and a new-notification marker view. Either
 * inflate overload builds the tree and passes the root to bind. bind resolves twelve children by
 * id and reuses the root for swipe. It throws with the name of the first id it cannot find. The
 * binding keeps these references only; it holds no other state.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;
import com.seldetra.core.android.swipe.SwipeLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RowNotificationItemBinding implements ViewBinding {
  /**
   * Same object as swipe. getRoot returns it typed as SwipeLayout, so callers need no cast.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateFake;

  @NonNull
  public final TextView delete;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final LinearLayout mainSurface;

  @NonNull
  public final ConstraintLayout mainView;

  /**
   * Held as a plain View. No subclass is required, so any view type under new_notification binds.
   */
  @NonNull
  public final View newNotification;

  @NonNull
  public final AppCompatImageView smallImage;

  @NonNull
  public final CardView smallImageCard;

  /**
   * The root itself, not a looked-up child.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView title;

  private RowNotificationItemBinding(@NonNull SwipeLayout rootView, @NonNull TextView bodyText,
      @NonNull LinearLayout bottomWrapper, @NonNull TextView date, @NonNull TextView dateFake,
      @NonNull TextView delete, @NonNull CardView mainCard, @NonNull LinearLayout mainSurface,
      @NonNull ConstraintLayout mainView, @NonNull View newNotification,
      @NonNull AppCompatImageView smallImage, @NonNull CardView smallImageCard,
      @NonNull SwipeLayout swipe, @NonNull TextView title) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.bottomWrapper = bottomWrapper;
    this.date = date;
    this.dateFake = dateFake;
    this.delete = delete;
    this.mainCard = mainCard;
    this.mainSurface = mainSurface;
    this.mainView = mainView;
    this.newNotification = newNotification;
    this.smallImage = smallImage;
    this.smallImageCard = smallImageCard;
    this.swipe = swipe;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The row gets no layout params until something adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, only supplies layout params. The
    // addView below does the attaching, which dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Before each search, id is set to the id being sought, so a break leaves the failing id for
    // the message. Lookups follow constructor-argument order, bodyText first and title last. If
    // date_fake and title are both absent, only date_fake is named, because the first null ends
    // the block.
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_fake;
      TextView dateFake = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateFake == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.main_card;
      CardView mainCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.main_surface;
      LinearLayout mainSurface = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainSurface == null) {
        break missingId;
      }

      id = R.id.main_view;
      ConstraintLayout mainView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.new_notification;
      // No cast here, so this lookup can fail only by returning null.
      View newNotification = ViewBindings.findChildViewById(rootView, id);
      if (newNotification == null) {
        break missingId;
      }

      id = R.id.small_image;
      AppCompatImageView smallImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (smallImage == null) {
        break missingId;
      }

      id = R.id.small_image_card;
      CardView smallImageCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (smallImageCard == null) {
        break missingId;
      }

      // The root is cast, not searched, so this step never breaks. A root that is not a
      // SwipeLayout throws ClassCastException at this point, after eleven children have already
      // been found.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView and swipe receive the same SwipeLayout.
      return new RowNotificationItemBinding((SwipeLayout) rootView, bodyText, bottomWrapper, date,
          dateFake, delete, mainCard, mainSurface, mainView, newNotification, smallImage,
          smallImageCard, swipe, title);
    }
    // Only reachable by a break. getResourceName converts the stored numeric id into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
