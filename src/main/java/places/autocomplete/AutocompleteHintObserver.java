/*
 * Lifecycle observer that copies each new hint onto an EditText and sets the same text as another
 * view's content description. A value that is not a CharSequence fails the cast before the try
 * block, and errors inside the block go to p3_2.a and are rethrown.
 */
package places.autocomplete;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.android.libraries.places.internal.p3_2;

public final class AutocompleteHintObserver
  implements Observer
{
  public final EditText editText;
  public final View describedView;

  public AutocompleteHintObserver(EditText editText, View describedView)
  {
    this.editText = editText;
    this.describedView = describedView;
  }

  @Override
  public final void onChanged(Object value)
  {
    CharSequence hint = (CharSequence)value;
      try
    {
      this.editText.setHint(hint);
      describedView.setContentDescription(hint);
      return;
    }
    catch (Error|RuntimeException error)
    {
      p3_2.a(error);
      throw error;
    }
  }
}
