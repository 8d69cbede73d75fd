package fragmentresult

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands result to the listeners of requestKey on the fragment's parent fragment manager. */
fun sendResult(result: Bundle, fragment: Fragment, requestKey: String) {
    fragment.parentFragmentManager.setFragmentResult(requestKey, result)
}
