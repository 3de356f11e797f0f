/*
 * Shows a horizontal, scrollable row of LocalMedia thumbnails, either editable (per-item delete
 * buttons plus a trailing add tile) or display-only. setupEdit builds an ImageAdapter, hooks an
 * observer that hands the current list to onImageChanged on every change, and wires add and delete
 * clicks. The add tile opens a gallery through the bound Fragment for at most the remaining slots
 * and appends the picks. Deletion asks for confirmation first. setupEdit or setupDisplay must run
 * before imageAdapter is read, and bindParentContext must run before the add tile is tapped.
 */
package com.obvovex.zaozi.widget.editgridimage

import quateria.core.util.dimen
import quateria.core.widget.recycler.ItemDecorationLinearColor
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.core.mvvm.bindRoundedImage
import com.obvovex.core.widget.ZMAdapter
import com.obvovex.core.widget.ZMViewHolder
import com.obvovex.zaozi.R
import com.obvovex.zaozi.getSafePath
import com.obvovex.zaozi.utils.openGalleryForMulti
import com.obvovex.zaozi.utils.showCommonAlertPopup
import com.obvovex.zaozi.widget.popup.CommonAlertPopup
import com.luck.picture.lib.entity.LocalMedia
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class EditGridImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.recyclerViewStyle
) : RecyclerView(context,
    attrs,
    defStyleAttr
) {

    /**
     * Upper bound on the image count, checked against dataCount in onAddClick. setupEdit replaces
     * this default.
     */
    private var maxCount: Int = 9
    /**
     * When false, confirming a delete on the only remaining image shows a toast instead of
     * removing it.
     */
    private var canEmptyWhenOnClickDel: Boolean = true
    lateinit var imageAdapter: ImageAdapter
        private set
    /**
     * If bindParentContext was never called, reading this in onAddClick throws. The catch there
     * then reports it through Core.alertException.
     */
    private lateinit var mParentContext: Fragment

    /**
     * Read when each notification is dispatched, so a listener set after setupEdit still receives
     * later changes.
     */
    protected var onImageChanged: ((List<LocalMedia>) -> Unit)? = null

    init {
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(ItemDecorationLinearColor(context.dimen(R.dimen.view_margin), 0, 0, false, false))
    }

    fun setupEdit(maxCount: Int,
                  images: MutableList<LocalMedia> = ArrayList(),
                  canEmptyWhenOnClickDel: Boolean = true,
                  showCoverTagPosition: Int = -1) {
        // Rejects values below 1 with IllegalArgumentException. With 0, the add tile could never
        // add anything.
        require(maxCount >= 1) { "限制数量必须大于0" }
        this.maxCount = maxCount
        // Each call creates a fresh adapter. Its observer and footer belong only to that adapter.
        this.imageAdapter = ImageAdapter(true, images, showCoverTagPosition).apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Full, insert and remove notifications all reach onImageChanged here.
                override fun onChanged() {
                    println("图片数据发生了改变")
                    onImageChanged?.invoke(imageAdapter.data)
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    onImageChanged?.invoke(imageAdapter.data)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    onImageChanged?.invoke(imageAdapter.data)
                }
            })
            //添加按钮作为footer
            val addView = LayoutInflater.from(this@EditGridImageLayout.context).inflate(R.layout.edit_grid_image_item, this@EditGridImageLayout, false).apply {
                findViewById<ImageView>(R.id.iv).setImageResource(R.drawable.ic_sq_new_add)
                findViewById<View>(R.id.iv_del).visibility = View.GONE
                setOnClickListener {
                    onAddClick(it)
                }
            }
            addFooterView(addView, -1, LinearLayout.HORIZONTAL)
            // Only taps on iv_del inside items are routed to onDelClick, along with that item's
            // adapter position.
            addChildClickViewIds(R.id.iv_del)
            setOnItemChildClickListener { _, view, position ->
                onDelClick(
                    view,
                    position
                )
            }
        }
        adapter = imageAdapter
        this.canEmptyWhenOnClickDel = canEmptyWhenOnClickDel
    }

    fun setupDisplay(images: MutableList<LocalMedia>) {
        // Display mode hides delete buttons and adds no footer or observer, so onImageChanged is
        // never called for this adapter.
        this.imageAdapter = ImageAdapter(false, images)
        adapter = imageAdapter
    }

    private fun onDelClick(view: View, position: Int) {
        try {
            showCommonAlertPopup(context, "", "确定移除该图片?", "取消", "确定", R.color.bottom_option_text_color, object : CommonAlertPopup.OnClickListener{
                override fun onConfirm() {
                    // The minimum-count rule is checked when the user confirms, not before the
                    // popup opens. For example, with canEmptyWhenOnClickDel false and one image
                    // left, only the toast appears.
                    if (!canEmptyWhenOnClickDel && imageAdapter.dataCount == 1) {
                        Toast.makeText(context, "至少要有一张照片哦！", Toast.LENGTH_SHORT).show()
                    } else {
                        // Uses the position captured when the popup opened. The removal
                        // notification reaches onImageChanged through the observer.
                        imageAdapter.removeAt(position)
                    }
                }

                override fun onCancel() {

                }

            })
        } catch (t: Throwable) {
            // Only exceptions thrown while building or showing the popup land here. onConfirm runs
            // later, outside this try.
            t.printStackTrace()
            if (t is ToastException) {
                Toast.makeText(context, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
            } else if (t is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(t)
            } else if (t !is IgnoreException) {
                Core.alertException(context, t)
            }
        }
    }

    private fun onAddClick(view: View) {
        try {
            // For example, maxCount 9 with 7 images gives 2, so the gallery allows two picks. With
            // 9 images the result is 0 and the limit toast is shown.
            val canAddNum = maxCount - imageAdapter.dataCount
            if (canAddNum <= 0) {
                Toast.makeText(context, "最多只能上传${maxCount}张图片", Toast.LENGTH_SHORT).show()

            } else {
                mParentContext.openGalleryForMulti(
                    canAddNum,
                    object : com.luck.picture.lib.listener.OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: List<LocalMedia>?) {
                            result?.let {
                                if (result.isNotEmpty()) {
                                    // The insert notification from addData triggers onImageChanged
                                    // with the enlarged list.
                                    imageAdapter.addData(result)
                                }
                            }
                        }

                        override fun onCancel() {

                        }
                    }
                )
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            if (t is ToastException) {
                Toast.makeText(context, Core.getFriendlyMsg(t), Toast.LENGTH_SHORT).show()
            } else if (t is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(t)
            } else if (t !is IgnoreException) {
                Core.alertException(context, t)
            }
        }
    }

    fun bindParentContext(fragment: Fragment) {
        this.mParentContext = fragment
    }

    fun setOnImageChangedListener(onChanged: ((List<LocalMedia>) -> Unit)) {
        this.onImageChanged = onChanged
    }


    /**
     * The layout id is 0 because onCreateDefViewHolder inflates edit_grid_image_item itself.
     * showCoverTagPosition defaults to -1, which no item index matches, so no tag is shown.
     */
    class ImageAdapter(val showDel: Boolean = true, data: MutableList<LocalMedia>? = null, val showCoverTagPosition: Int = -1) : ZMAdapter<LocalMedia, ZMViewHolder>(0, data) {

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ZMViewHolder =
            ZMViewHolder(inflater, R.layout.edit_grid_image_item, parent).apply {
                getViewOrNull<View>(R.id.iv_del)?.visibility = if (showDel) View.VISIBLE else View.GONE
            }


        override fun convert(holder: ZMViewHolder, item: LocalMedia) {
            bindRoundedImage(holder.getView<ImageView>(R.id.iv), item.getSafePath())
            holder.getViewOrNull<View>(R.id.iv_del)?.apply {
                visibility = if (showDel) View.VISIBLE else View.GONE
            }

            // indexOf matches by equals and returns the first match, so equal duplicates all take
            // the first one's index. After a removal, the tag follows whichever item now holds
            // that index once it is rebound.
            val shouldShowTag = data.indexOf(item) == showCoverTagPosition
            holder.getViewOrNull<View>(R.id.iv_tag)?.apply {
                visibility = if (shouldShowTag) View.VISIBLE else View.GONE
            }
        }

        /**
         * Counts only the items in data, which is the number compared against maxCount and the
         * one-image delete rule.
         */
        val dataCount : Int get() = data.size

    }

}
