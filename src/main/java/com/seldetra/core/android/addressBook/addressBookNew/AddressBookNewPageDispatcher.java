/*
 * Packs three one-argument callbacks into one Function1 class: the final selector picks which
 * static AddressBookNewPageKt helper invoke forwards to, and target is passed as that helper's
 * first argument.
 */
package com.seldetra.core.android.addressBook.addressBookNew;

import androidx.compose.foundation.text.KeyboardActionScope;

import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import kotlin.jvm.functions.Function1;

import o3.SessionController;

public final class AddressBookNewPageDispatcher
    implements
    Function1 {
  public final int selector;
  public final Object target;

  public AddressBookNewPageDispatcher(int selector, Object target) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final Object invoke(Object value) {
    // Selectors 0 and 1 are the only named cases; any other value, negatives included, falls to
    // clearFocusOnDone, where target must be a SessionController or the cast throws
    // ClassCastException.
    switch (this.selector) {
      case 0: {
        return AddressBookNewPageKt.applyToolbarSetup((Function1)this.target, (SSToolbar)value);
      }
      case 1: {
        return AddressBookNewPageKt.selectAutocompleteItem((Function1)this.target, (AddressAutocompleteItem)value);
      }
      default: {
        return AddressBookNewPageKt.clearFocusOnDone((SessionController)this.target, (KeyboardActionScope)value);
      }
    }
  }
}
