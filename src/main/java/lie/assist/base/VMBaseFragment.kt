/*
 * Base Fragment typed by a ViewBinding and a ViewModel; subclasses must supply the binding.
 */
package lie.assist.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * binding 由子类提供的 Fragment
 */
abstract class VMBaseFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {

    abstract val binding: VB
}
