/*
 * Wraps the binding's root view in a LoadSir container when no loading view is supplied, so that
 * empty, loading and error states can be shown over the content. Subclasses override the
 * state-layout hooks to replace any single default, and override onLoadRetry to react to retry
 * taps. uiStatusManger is only assigned on that wrapping path.
 */
package lie.assist.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import lie.assist.loadsir.callback.Callback
import lie.assist.loadsir.callback.SuccessCallback
import lie.assist.loadsir.core.LoadService
import lie.assist.loadsir.core.LoadSir

/**
 * 方便的使用布局，具备缺省页能力
 */
abstract class AssistBaseFragment<VB : ViewBinding, VM : ViewModel> : VMBaseFragment<VB, VM>() {

    /**
     * 空布局  错误布局 加载中布局
     */
    lateinit var uiStatusManger: LoadService<*>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        var rootView: View =binding.root
        // 未提供加载界面时，由缺省页管理器包裹根布局
        if (getLoadingView() == null) {
            initUiStatusManger(rootView)
            // Detaches the wrapper from container, if it is attached there, so the returned view
            // has no parent.
            container?.removeView(uiStatusManger.loadLayout)
            rootView = uiStatusManger.loadLayout
        }
        return rootView
    }

    private fun initUiStatusManger(view: View) {
        // The shared default is used only when all three hooks return null. Otherwise the builder
        // takes each override, falls back per state to the default's callback, and starts on
        // SuccessCallback.
        uiStatusManger =  if (getEmptyStateLayout()==null && getLoadingStateLayout() == null && getErrorStateLayout() == null){
            LoadSir.getDefault().register(view) { onLoadRetry() }
        }else{
            LoadSir.beginBuilder()
                .setEmptyCallBack(getEmptyStateLayout() ?: LoadSir.getDefault().emptyCallBack)
                .setLoadingCallBack(getLoadingStateLayout() ?: LoadSir.getDefault().loadingCallBack)
                .setErrorCallBack(getErrorStateLayout() ?: LoadSir.getDefault().errorCallBack)
                .setDefaultCallback(SuccessCallback::class.java)
                .build()
                .register(view) {
                    onLoadRetry()
                }
        }
    }
    /**
     * 点击重新加载时的回调
     */
    open fun onLoadRetry() {}

    /**
     * 缺省页空布局
     */
    open fun getEmptyStateLayout(): Callback? {
        return null
    }

    /**
     *  缺省页错误布局
     */
    open fun getErrorStateLayout(): Callback? {
        return null
    }

    /**
     *  缺省页加载中布局
     */
    open fun getLoadingStateLayout(): Callback? {
        return null
    }

    /**
     *  加载界面
     */
    open fun getLoadingView(): View? {
        // A non-null result skips wrapping, which leaves uiStatusManger unassigned, so reading it
        // then throws.
        return null
    }
}
