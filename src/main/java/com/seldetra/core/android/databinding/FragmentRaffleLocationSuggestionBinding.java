/*
 * Binds the fragment_raffle_location_suggestion layout, whose root is a NestedScrollView, to a
 * close image, a RecyclerView and a title TextView. The inflate overloads inflate the layout and
 * hand off to bind. bind looks up the three children in order and throws NullPointerException
 * naming the first id not found. The root is stored twice, as the private rootView and as the
 * public mainView.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentRaffleLocationSuggestionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Same instance as rootView, assigned from the cast root in bind rather than found by id.
   */
  @NonNull
  public final NestedScrollView mainView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView title;

  private FragmentRaffleLocationSuggestionBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull NestedScrollView mainView,
      @NonNull RecyclerView rvList, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.mainView = mainView;
    this.rvList = rvList;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaffleLocationSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaffleLocationSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_raffle_location_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaffleLocationSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.btnClose is camel case, unlike rv_list, so the layout's id must match that spelling.
      id = R.id.btnClose;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView; reached only after
      // btnClose was found.
      NestedScrollView mainView = (NestedScrollView) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentRaffleLocationSuggestionBinding((NestedScrollView) rootView, btnClose,
          mainView, rvList, title);
    }
    // id still holds the id of the failed lookup, here one of btnClose, rv_list or title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
