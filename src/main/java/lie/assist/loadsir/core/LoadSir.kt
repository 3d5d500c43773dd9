/*
 * Wraps a target view in a FrameLayout and swaps in empty, loading or error pages, chosen by
 * class. register builds a LoadService, which shows the default class at once.
 */
package lie.assist.loadsir.core

import android.view.View
import android.widget.FrameLayout
import lie.assist.loadsir.callback.Callback
import lie.assist.loadsir.callback.SuccessCallback

/**
 * 缺省页管理器，自身即构建器
 */
class LoadSir {

    var emptyCallBack: Callback? = null
        private set
    var loadingCallBack: Callback? = null
        private set
    var errorCallBack: Callback? = null
        private set
    /**
     * SuccessCallback fills none of the three slots unless it is registered there, so by default
     * the target itself is shown.
     */
    internal var defaultCallback: Class<out Callback> = SuccessCallback::class.java

    fun setEmptyCallBack(callback: Callback?) = apply { emptyCallBack = callback }

    fun setLoadingCallBack(callback: Callback?) = apply { loadingCallBack = callback }

    fun setErrorCallBack(callback: Callback?) = apply { errorCallBack = callback }

    fun setDefaultCallback(callback: Class<out Callback>) = apply { defaultCallback = callback }

    fun build() = this

    fun register(target: View, onReload: View.OnClickListener) = LoadService(target, this, onReload)

    companion object {
        // Setters called on getDefault change this shared instance for every later register.
        private val default = LoadSir()

        fun getDefault() = default

        fun beginBuilder() = LoadSir()
    }
}

/**
 * 在 loadLayout 中切换缺省页与目标布局
 */
class LoadService<T : View>(private val target: T, private val loadSir: LoadSir, private val onReload: View.OnClickListener) {

    val loadLayout = FrameLayout(target.context)

    init {
        showCallback(loadSir.defaultCallback)
    }

    fun showCallback(callback: Class<out Callback>) {
        // A slot matches only on its exact class, and the empty slot is checked first. An
        // unmatched class gives null, which puts the target back.
        val page = listOf(loadSir.emptyCallBack, loadSir.loadingCallBack, loadSir.errorCallBack)
            .firstOrNull { it?.javaClass == callback }
        loadLayout.removeAllViews()
        // Clearing first detaches the target, because addView rejects a child that already has a
        // parent. Each page is inflated anew, and a click on it calls onReload.
        loadLayout.addView(page?.let { View.inflate(target.context, it.onCreateView(), null).apply { setOnClickListener(onReload) } } ?: target)
    }
}
