package app.base

import androidx.fragment.app.DialogFragment

/** The app's dialog fragments. */
open class BaseDialogFragment : DialogFragment()
