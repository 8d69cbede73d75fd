/*
 * Observer that puts each new text value into the EditText and then updates the clear button,
 * rethrowing any error after passing it to p3_2.a.
 */
package places.autocomplete;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.android.libraries.places.internal.p3_2;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;

public final class AutocompleteTextObserver
  implements Observer
{
  public final AutocompleteSupportFragment fragment;
  public final EditText editText;
  public final View clearButton;
  
  public AutocompleteTextObserver(AutocompleteSupportFragment fragment, EditText editText, View clearButton)
  {
    this.fragment = fragment;
    this.editText = editText;
    this.clearButton = clearButton;
  }
  
  @Override
  public final void onChanged(Object value)
  {
    CharSequence text = (CharSequence)value;
    try
    {
      editText.setText(text);
      // 0 is View.VISIBLE and 8 is View.GONE. The check reads the fragment's a.d() after setText,
      // not the value that was just received.
      clearButton.setVisibility(true != TextUtils.isEmpty((CharSequence)fragment.a.d()) ? 0 : 8);
      return;
    }
    catch (Error|RuntimeException error)
    {
      p3_2.a(error);
      throw error;
    }
  }

}
