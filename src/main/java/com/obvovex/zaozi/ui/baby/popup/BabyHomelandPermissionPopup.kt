/*
 * Shows a full-screen choice of three permission levels, with a tick beside the one currently
 * chosen. The popup starts with the tick on the permission passed to the constructor. Tapping a
 * row moves the tick there and reports that level to the listener right away. The popup stays open
 * after a choice, and only the title bar's back button closes it.
 */
package com.obvovex.zaozi.ui.baby.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.obvovex.zaozi.R
import com.obvovex.zaozi.widget.TitleBarView
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * The permission given here only sets the first tick. Choices made later are sent to the listener
 * and not written back to this property.
 */
class BabyHomelandPermissionPopup(context: Context, private var permission: Permission, private val listener: OnSelectedListener): FullScreenPopupView(context), View.OnClickListener {


    private lateinit var mTitleBarView: TitleBarView
    private lateinit var llManager: LinearLayout
    private lateinit var imgManagerTick: ImageView
    private lateinit var llWriter: LinearLayout
    private lateinit var imgWriterTick: ImageView
    private lateinit var llReader: LinearLayout
    private lateinit var imgReaderTick: ImageView

    override fun onCreate() {
        super.onCreate()
        mTitleBarView = findViewById(R.id.title_bar_view)
        llManager = findViewById(R.id.ll_manager)
        llWriter = findViewById(R.id.ll_writer)
        llReader = findViewById(R.id.ll_reader)

        imgManagerTick = findViewById(R.id.img_tick_manager)
        imgWriterTick = findViewById(R.id.img_tick_writer)
        imgReaderTick = findViewById(R.id.img_tick_reader)

        llManager.setOnClickListener(this)
        llWriter.setOnClickListener(this)
        llReader.setOnClickListener(this)

        mTitleBarView.setBackClickListener {
            dismiss()
        }
        setSelected(permission)

    }

    /**
     * Shows exactly one of the three ticks and hides the other two. A null value reaches the empty
     * else branch, so the ticks keep whatever visibility the layout gave them.
     */
    private fun setSelected(permission: Permission?) {
        when (permission) {
            Permission.MANAGER -> {
                imgManagerTick.visibility = (View.VISIBLE)
                imgWriterTick.visibility = (View.GONE)
                imgReaderTick.visibility = (View.GONE)
            }
            Permission.WRITER -> {
                imgManagerTick.visibility = (View.GONE)
                imgWriterTick.visibility = (View.VISIBLE)
                imgReaderTick.visibility = (View.GONE)
            }
            Permission.READER -> {
                imgManagerTick.visibility = (View.GONE)
                imgWriterTick.visibility = (View.GONE)
                imgReaderTick.visibility = (View.VISIBLE)
            }
            else -> {}
        }
    }

    /**
     * Finds the tapped row by its view id. The ticks are redrawn before the listener is called, so
     * the screen already shows the new choice when the callback runs.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ll_manager -> {
                setSelected(Permission.MANAGER)
                listener?.onSelected(Permission.MANAGER)
            }
            R.id.ll_writer -> {
                setSelected(Permission.WRITER)
                listener?.onSelected(Permission.WRITER)
            }
            R.id.ll_reader -> {
                setSelected(Permission.READER)
                listener?.onSelected(Permission.READER)
            }
            else -> {}
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.baby_homeland_permission_popup
    }
    /**
     * Each level is built with a string code that goes to the constructor. The three constants
     * also fix the order of the rows handled in onClick.
     */
    enum class Permission(value:String) {
        MANAGER("MANAGE"), WRITER("EDITABLE"), READER("VIEWABLE")
    }
    interface OnSelectedListener {
        fun onSelected(permission: Permission)
    }

}
