/*
 * Base fragment that registers itself as a back-press observer with a host implementing
 * AMBackPressedDispatcher, builds ViewModels through the application's AndroidViewModelFactory
 * scoped to either the host activity or the fragment itself, and reads typed argument values with
 * fallbacks. Registration in onAttach and removal in onDetach tie the observer to the attached
 * period. Subclasses override onBackPressedIntercept to handle the event; the default returns
 * false.
 */
package quateria.frame.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Android Fragment基类，提供返回键观察注册、ViewModel获取和参数读取等通用功能
 */
abstract class AMFragment : Fragment(), AMBackPressedObserver {

    // ==================== 生命周期管理 ====================
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that are not dispatchers are skipped, so the fragment also works inside plain
        // activities.
        if (context is AMBackPressedDispatcher) {
            context.addBackPressedObserver(this)
        }
    }

    override fun onDetach() {
        // Any exception from the lookup or removal is printed and swallowed so that super.onDetach
        // still runs.
        try {
            (context as? AMBackPressedDispatcher)?.removeBackPressedObserver(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDetach()
    }

    // ==================== ViewModel工具方法 ====================
    
    /**
     * 获取Activity级别的ViewModel实例
     */
    inline fun <reified T : ViewModel> obtainActivityViewModel(): T {
        // Scoped to the activity's store, so every fragment of that activity asking for the same
        // class gets the same instance; requireActivity throws if the fragment is not attached.
        return ViewModelProvider(
            requireActivity() as ViewModelStoreOwner,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(T::class.java)
    }

    /**
     * 获取Fragment级别的ViewModel实例
     * 数据生命周期与当前Fragment绑定
     */
    inline fun <reified T : ViewModel> obtainViewModel(): T {
        // Scoped to this fragment's own store, so the instance lives only as long as the fragment,
        // while the factory still takes the activity's Application.
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(T::class.java)
    }

    /**
     * 获取Fragment级别的ViewModel实例（Java兼容）
     * 
     * @param clazz ViewModel类型
     * @return ViewModel实例
     */
    @Deprecated("使用inline方法")
    fun <T : ViewModel> obtainViewModel(clazz: Class<T>): T =
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(clazz)

    // ==================== Arguments数据获取工具方法 ====================

    /**
     * 从Arguments中获取Int类型参数
     * 
     * @param key 参数键
     * @param defaultValue 默认值
     * @return 参数值
     */
    protected fun getExtraInt(key: String, defaultValue: Int = 0) = arguments?.getInt(key, defaultValue) ?: defaultValue

    /**
     * 从Arguments中获取String类型参数
     * 
     * @param key 参数键
     * @param default 默认值
     * @return 参数值
     */
    protected fun getExtraString(key: String, default: String? = null): String? = arguments?.getString(key, default) ?: default

    /**
     * 从Arguments中获取Boolean类型参数
     * 
     * @param key 参数键
     * @param default 默认值
     * @return 参数值
     */
    protected fun getExtraBoolean(key: String, default: Boolean = false) = arguments?.getBoolean(key, default) ?: default

    // ==================== 返回键拦截实现 ====================
    
    /**
     * 默认不拦截返回键事件
     * 子类可重写此方法来拦截返回键
     */
    override fun onBackPressedIntercept(dispatcher: AMBackPressedDispatcher): Boolean {
        // Returning false means this fragment does not claim the event.
        return false
    }
}
