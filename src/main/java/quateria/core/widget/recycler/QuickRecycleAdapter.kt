/*
 * Keeps a mutable item list for a RecyclerView and wraps the usual edits, each followed by a
 * notify call, while subclasses only build holders in onCreateViewHolderImpl. The plain edits
 * redraw everything through notifyDataSetChanged, whereas addAndAnim and the methods ending in
 * Notify send finer insert, remove and range-changed events. Click and long-click handlers are
 * stored on the adapter and attached to each holder's itemView when that holder is created. The
 * single-element add methods and update ignore a null argument.
 */
package quateria.core.widget.recycler

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 描述：列表适配器基类，持有数据，封装了常规的操作接口；不解决复用逻辑
 */
abstract class QuickRecycleAdapter<T, VH : RecyclerView.ViewHolder>(protected var mCtx: Context) :
    RecyclerView.Adapter<VH>() {

  /**
   * Runs after mDataList is initialised, so the given items are copied into the adapter's own list
   * rather than the caller's list being kept.
   */
  constructor(ctx: Context, datas: List<T>) : this(ctx) {
    mDataList.addAll(datas)
  }

  protected var mDataList: MutableList<T> = mutableListOf()

  private var mOnItemClick: ((View) -> Unit)? = null
  private var mOnItemLongClick: ((View) -> Boolean)? = null

  fun isEmpty(): Boolean {
    return itemCount <= 0
  }

  /** 设置监听器 **/
  fun setOnItemClick(onItemClick: ((View) -> Unit)?): QuickRecycleAdapter<T, VH> {
    this.mOnItemClick = onItemClick
    return this
  }

  /** 设置长按监听器 */
  fun setOnItemLongClick(onItemLongClick: ((View) -> Boolean)?): QuickRecycleAdapter<T, VH> {
    this.mOnItemLongClick = onItemLongClick
    return this
  }

  /**
   * The handlers are read once here, so a handler set after a holder exists never reaches that
   * holder; only holders created later get it.
   */
  final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
    val holder: VH = onCreateViewHolderImpl(parent, viewType)
    // 使用创建时的监听器
    val onItemClick = mOnItemClick
    if (null != onItemClick) {
      holder.itemView.setOnClickListener(onItemClick)
    }
    val onItemLongClick = mOnItemLongClick
    if (null != onItemLongClick) {
      holder.itemView.setOnLongClickListener(onItemLongClick)
    }
    return holder
  }

  abstract fun onCreateViewHolderImpl(
      parent: ViewGroup,
      viewType: Int
  ): VH

  /**
   * Returns a new list, so callers cannot change the adapter's data through it.
   */
  open fun getDataList() = mDataList.toList()

  override fun getItemCount(): Int {
    return mDataList.size
  }

  /**
   * 获取指定位置的元素
   * @param position 位置
   * @return 元素
   */
  open fun getItem(position: Int): T {
    return this.mDataList[position]
  }

  /** 添加 **/
  open fun add(elem: T?) {
    if (elem == null) return
    mDataList.add(elem)
    notifyDataSetChanged()
  }

  /** 添加&更新 */
  open fun add(elem: T?, index: Int) {
    if (elem == null) return
    mDataList.add(index, elem)
    notifyDataSetChanged()
  }

  open fun addAndAnim(elem: T?, index: Int) {
    if (elem == null) return
    mDataList.add(index, elem)
    notifyItemInserted(index)
    // Example: inserting at 2 into 5 items gives 6, so positions 2 through 5 (count 4) are marked
    // changed.
    notifyItemRangeChanged(index, mDataList.size - index) // 后续子item位置刷新
  }

  open fun addAndNotify(elem: T?) {
    if (elem == null) return
    mDataList.add(elem)
    notifyItemInserted(mDataList.lastIndex)
  }

  /** 添加多个 **/
  open fun addAll(elems: List<T>?): Boolean {
    if (elems.orEmpty().isEmpty()) return false
    mDataList.addAll(elems!!)
    notifyDataSetChanged() // 刷新添加的数据
    return true
  }

  open fun addAllAndNotify(elems: List<T>?): Boolean {
    if (elems.orEmpty().isEmpty()) return false
    mDataList.addAll(elems!!)
    // The start is the old size: 3 items plus 2 added gives an itemCount of 5, so the range starts
    // at 3 and covers 2.
    notifyItemRangeInserted(itemCount - elems.size, elems.size)
    return true
  }

  /**
   * 替换指定元素
   * @param oldElem
   * @param newElem
   */
  open fun set(oldElem: T, newElem: T) = set(mDataList.indexOf(oldElem), newElem)

  /**
   * 替换指定位置的元素为新元素
   * @param index index
   * @param elem newElem
   */
  open fun set(index: Int, elem: T) {
    mDataList[index] = elem
    notifyDataSetChanged()
  }

  /**
   * 根据 equal 替换
   */
  open fun update(elem: T?) {
    if (elem == null) return
    // Finds the first element equal to elem and puts elem in its place, so a newer instance that
    // compares equal replaces the stale one.
    val index = mDataList.indexOf(elem)
    if (index >= 0) {
      mDataList[index] = elem
      notifyDataSetChanged()
    }
  }

  /** 删除指定元素 **/
  open fun remove(elem: T?): Boolean {
    if (elem == null) return false
    val removed = mDataList.remove(elem)
    if (removed) {
      notifyDataSetChanged()
    }
    return removed
  }

  /** 删除满足条件的元素 **/
  open fun removeAll(predicate: (T) -> Boolean): Boolean {
    if (mDataList.removeAll(predicate)) {
      notifyDataSetChanged()
      return true
    }
    return false
  }

  /** 根据索引删除 **/
  open fun remove(index: Int) {
    mDataList.removeAt(index)
    notifyDataSetChanged()
  }

  /**
   * Example: removing index 2 from 5 items leaves 4, so positions 2 and 3 are marked changed.
   */
  open fun removeAndNotify(index: Int) {
    mDataList.removeAt(index)
    notifyItemRemoved(index)
    // 刷新后续位置，至少刷新一项
    notifyItemRangeChanged(index, kotlin.math.max(1, itemCount - index))
  }

  /** 替换数据 **/
  open fun replaceAll(elem: List<T>?) {
    // 清空所有
    mDataList.clear()
    // &添加
    if (elem != null && elem.isNotEmpty()) {
      mDataList.addAll(elem)
    }
    notifyDataSetChanged()
  }

  fun contains(elem: T?): Boolean {
    if (elem == null) return false
    return mDataList.contains(elem)
  }

  open fun clear() {
    mDataList.clear()
    notifyDataSetChanged()
  }

  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

}
