package base

import androidx.fragment.app.DialogFragment

/** Common base of the app's plain dialog fragments. */
open class BaseDialogFragment : DialogFragment()
