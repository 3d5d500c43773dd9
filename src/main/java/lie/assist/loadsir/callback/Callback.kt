/*
 * State pages give a layout id, and SuccessCallback stands for the wrapped view.
 */
package lie.assist.loadsir.callback

/**
 * 缺省页，onCreateView 返回布局 id
 */
abstract class Callback {

    abstract fun onCreateView(): Int
}

/**
 * 代表被包裹的根布局
 */
class SuccessCallback : Callback() {

    override fun onCreateView() = 0
}
