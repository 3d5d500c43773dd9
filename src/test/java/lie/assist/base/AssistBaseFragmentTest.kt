/*
 * Robolectric test of the state pages in AssistBaseFragment. Its Page has a TextView as the
 * binding root and a retry hook that counts its calls.
 */
package lie.assist.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import lie.assist.loadsir.callback.Callback
import lie.assist.loadsir.core.LoadSir
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

class Empty : Callback() {
    override fun onCreateView() = android.R.layout.simple_list_item_1
}

class Page(val error: Callback?, val loading: Boolean = false) : AssistBaseFragment<ViewBinding, ViewModel>() {
    val root = TextView(RuntimeEnvironment.getApplication())
    override val binding = ViewBinding { root }
    var retries = 0
    override fun getErrorStateLayout() = error
    override fun getLoadingView() = if (loading) root else null
    override fun onLoadRetry() { retries++ }
    fun show() = onCreateView(LayoutInflater.from(root.context), null, null)
}

@RunWith(RobolectricTestRunner::class)
class AssistBaseFragmentTest {
    @Test
    fun showsStatePagesAndRetries() {
        // This changes the shared default LoadSir for every later user.
        LoadSir.getDefault().setEmptyCallBack(Empty())
        // In both cases, with no error page and with one whose layout id is 0, the root comes
        // first. Showing Empty then replaces it, and a click on that page retries once.
        for (page in listOf(Page(null), Page(object : Callback() { override fun onCreateView() = 0 }))) {
            val layout = page.show() as ViewGroup
            check(layout.getChildAt(0) == page.root)
            page.uiStatusManger.showCallback(Empty::class.java)
            layout.getChildAt(0).performClick()
            check(page.retries == 1)
        }
        val page = Page(null, true)
        // With a loading view, show returns the root itself rather than a wrapper.
        check(page.show() == page.root)
    }
}
