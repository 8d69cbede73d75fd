/*
 * Click handler for an AutocompleteSupportFragment whose behaviour is chosen by the action given
 * at construction. Action 1 sets the f field of the fragment's d to null and passes null to a.k.
 * Every other action calls the fragment's i method. Errors and runtime exceptions thrown during
 * action 1 are passed to p3_2.a and then rethrown unchanged.
 */
package places.autocomplete;

import android.text.TextUtils;
import android.view.View;

import com.google.android.libraries.places.internal.p3_2;
import com.google.android.libraries.places.internal.r3_2;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;

public final class AutocompleteClickListener
  implements View.OnClickListener
{
  public final AutocompleteSupportFragment fragment;

  public final int action;
  
  public AutocompleteClickListener(AutocompleteSupportFragment fragment, int action)
  {
    this.action = action;
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    switch(action)
	{
	  default:
	     fragment.i();
	  break;
	  case 0:
            this.fragment.i();
      break;
      case 1:
        AutocompleteSupportFragment currentFragment;
        try
        {
          currentFragment = fragment;
          r3_2 fragmentState = currentFragment.d;
          String str;
          str=null;
          if (TextUtils.isEmpty(str))
          {
            fragmentState.f = null;
            currentFragment.a.k(null);
            return;
          }
          throw null;
        }
        catch (Error|RuntimeException error)
        {
          p3_2.a(error);
          throw error;
        }
	}
	}
}
