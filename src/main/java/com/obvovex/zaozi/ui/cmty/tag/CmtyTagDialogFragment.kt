/*
 * Shows a full-screen popup with two tag lists: the user's own tags on top and recommended tags
 * below. The recommended adapter is linked to the own-tags adapter, and a recommended row is
 * disabled whenever its id already appears in the own list. Clicking a recommended tag adds it to
 * the own list. Deleting an own tag through a confirmation dialog removes it, and then the
 * recommended list is refreshed so its row's enabled flag is recomputed. Both lists are filled
 * from mock data in onCreate.
 */
package com.obvovex.zaozi.ui.cmty.tag

import quateria.core.content.AMTipsNative
import quateria.core.widget.recycler.QuickRecycleAdapter
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.Mock
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException

class CmtyTagDialogFragment(context: Context) : FullScreenPopupView(context) {

    private lateinit var mEditText: TextView

    private lateinit var mRv: RecyclerView
    /**
     * Adapter for the user's own tags; its list is the one the recommended rows are checked
     * against.
     */
    private lateinit var mRvAdapter: TagAdapter

    private lateinit var mTJRv: RecyclerView
    private lateinit var mTjAdapter: TagAdapter

    override fun onCreate() {
        super.onCreate()
        mEditText = findViewById(R.id.tv_edit)

        mEditText.setOnClickListener { onEditModeClick(it) }
        mEditText.text = "编辑"
        mRv = findViewById(R.id.rv_mine)
        mRvAdapter = TagAdapter(context)
        // Starts outside edit mode, so delete icons stay hidden until the edit label is tapped.
        mRvAdapter.isEditMode = false
        mRv.adapter = mRvAdapter
        mTJRv = findViewById(R.id.rv_tj)
        // Passing the own-tags adapter makes every recommended row compute its enabled flag from
        // the own list at bind time, so any change to that list needs the recommended adapter
        // notified too.
        mTjAdapter = TagAdapter(context, mRvAdapter)
        mTjAdapter.setOnItemClick (::onTjTagItemClick)
        mTJRv.adapter = mTjAdapter

        mTjAdapter.replaceAll(Mock.createVTagMocks())
        // Runs after the recommended list is filled, so the refresh inside rebinds those rows
        // against the own tags.
        setMineTagDatasource(Mock.createMineVTagMocks())
    }

    /**
     * Toggles the own list between normal and edit mode; a full notify is needed because delete
     * icon visibility is only set when a holder binds.
     */
    private fun onEditModeClick(v: View) {
        try {
            if (mRvAdapter.isEditMode) {
                Toast.makeText(context, "完成设置", Toast.LENGTH_SHORT).show()
                mRvAdapter.isEditMode = false
                mRvAdapter.notifyDataSetChanged()
                mEditText.text = "编辑"
            } else {
                mRvAdapter.isEditMode = true
                mRvAdapter.notifyDataSetChanged()
                mEditText.text = "完成"
            }
        } catch (e: Throwable) {
            // ToastException shows a friendly message, TokenException goes to the app's
            // onTokenInvalid, IgnoreException is silent, and anything else is alerted; the other
            // handlers repeat this.
            e.printStackTrace()
            if (e is ToastException) {
                Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
            } else if (e is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(e)
            } else if (e !is IgnoreException) {
                Core.alertException(context, e)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.cmty_tag_dialog_fragment
    }

    /**
     * Touch is disabled for the duration and re-enabled in finally even if adding throws.
     */
    private fun onTjTagItemClick(v: View) {
        try {
            setEnabled(false)
            val indexOf = mTJRv.getChildAdapterPosition(v)
            val data = mTjAdapter.getItem(indexOf)
            mRvAdapter.addAndNotify(data)
            // Only the clicked row is rebound, since it is the only recommended tag whose
            // membership changed.
            mTjAdapter.notifyItemChanged(indexOf)
        } catch (e: Throwable) {
            e.printStackTrace()
            if (e is ToastException) {
                Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
            } else if (e is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(e)
            } else if (e !is IgnoreException) {
                Core.alertException(context, e)
            }
        } finally {
            setEnabled(true)
        }
    }

    private fun setMineTagDatasource(tags: List<VTag>) {
        mRvAdapter.replaceAll(tags)
        // Every recommended row may change its enabled state after the own list is replaced.
        mTjAdapter.notifyDataSetChanged()
    }

    /**
     * Called from a holder's delete icon; nothing is removed unless the confirm button is pressed.
     */
    fun onMineTagDelClick(data: VTag) {
        val dialog = AMTipsNative.createAlertDialog(
            context,
            "确定删除标签'${data.vTitle}'",
            Pair("确定", DialogInterface.OnClickListener { _, _ ->
                try {
                    // Lookup uses data-class equality on both id and title; a result of -1 skips
                    // the removal.
                    val indexOf = mRvAdapter.getDataList().indexOf(data)
                    if (indexOf>=0) {
                        mRvAdapter.removeAndNotify(indexOf)
                    }
                    mTjAdapter.notifyDataSetChanged()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    if (e is ToastException) {
                        Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                    } else if (e is TokenException) {
                        (context.applicationContext as BaseApp).onTokenInvalid(e)
                    } else if (e !is IgnoreException) {
                        Core.alertException(context, e)
                    }
                }
            }),
            Pair("取消", null),
            true
        )
        dialog.show()
    }

    /**
     * With no unionAdapter, as for the own list, every row binds enabled.
     */
    private inner class TagAdapter(ctx: Context, var unionAdapter: TagAdapter? = null) :
        QuickRecycleAdapter<VTag, TagVH>(ctx) {

        var isEditMode = false

        override fun onBindViewHolder(holder: TagVH, position: Int) {
            val data = getItem(position)
            // Matching is by id only, e.g. an own tag with id 3 disables the recommended tag with
            // id 3 even if their titles differ.
            val enableClick = !(unionAdapter?.getDataList()?.any { it.id == data.id } ?: false)
            holder.bindData(data, isEditMode, enableClick)
        }

        override fun onCreateViewHolderImpl(parent: ViewGroup, viewType: Int): TagVH {
            val inflater =
                mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val root = inflater.inflate(R.layout.cmty_tag_item, parent, false)
            return TagVH(root)
        }
    }


    /**
     * The listener is set once per holder and reads mData at click time, so a recycled holder
     * deletes the tag it is currently bound to.
     */
    inner class TagVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val ivDel: View = itemView.findViewById(R.id.iv_del)
        var mData: VTag? = null
            private set


        init {
            ivDel.setOnClickListener {
                mData?.let {
                    this@CmtyTagDialogFragment.onMineTagDelClick(it)
                }
            }
        }

        fun bindData(data: VTag, isEdit: Boolean, enableClick: Boolean) {
            this.mData = data
            this.tvTitle.text = data.vTitle
            // The recommended adapter never enters edit mode here, so its delete icons stay
            // hidden.
            if (isEdit) {
                ivDel.visibility = View.VISIBLE
            } else {
                ivDel.visibility = View.GONE
            }
            itemView.isEnabled = enableClick
        }
    }
}
