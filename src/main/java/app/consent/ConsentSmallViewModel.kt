/*
 * Declares an injectable CoroutinesViewModel subclass with no members of its own.
 */
package app.consent

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import javax.inject.Inject

class ConsentSmallViewModel @Inject constructor() : CoroutinesViewModel() {

}
