/*
 * Shows a centered dialog for an XUpdate UpdateEntity and also serves as the download listener
 * that updates that dialog. onCreate fills the title and release notes from the entity, sets the
 * button labels and hands clicks to an OnUpgradeClickListener, which starts the download or
 * handles the cancel. The download callbacks then set the shared isDownloading flag and change the
 * labels and progress bar. onStart, onProgress and onCompleted use lateinit views, so onCreate
 * must have run before a download reports back.
 */
package com.obvovex.zaozi.widget.popup

import quateria.core.AndMe
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.obvovex.zaozi.R
import com.lxj.xpopup.core.CenterPopupView
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.entity.PromptEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xupdate.utils.UpdateUtils
import com.xuexiang.xupdate.widget.NumberProgressBar
import java.io.File
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class VersionUpdatePopup(context: Context, private val updateEntity: UpdateEntity, private val promptEntity: PromptEntity) :
    CenterPopupView(context), OnFileDownloadListener {
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvIgnore: TextView
    private lateinit var btnUpgrade: TextView
    private lateinit var progressBar: NumberProgressBar
    private var listener: OnUpgradeClickListener? = null
    /**
     * Set true by onStart and false by onCompleted or onError; it decides what the upgrade button
     * does and is passed to onCancel.
     */
    private var isDownloading = false

    fun setOnUpgradeClickListener(listener: OnUpgradeClickListener): VersionUpdatePopup {
        this.listener = listener
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.version_update_popup
    }

    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvIgnore = findViewById(R.id.tv_ignore)
        btnUpgrade = findViewById(R.id.btn_upgrade)
        progressBar = findViewById(R.id.progress_bar)
        tvTitle.text = String.format(context.getString(R.string.update_version_title), updateEntity.versionName)
        tvContent.text = updateEntity.updateContent
        tvIgnore.visibility = if (updateEntity.isForce) View.GONE else View.VISIBLE
        // The flag is false unless a download has already started, so this usually shows the
        // ignore label; onStart relabels it later.
        tvIgnore.text = context.getString(if (isDownloading) R.string.cancel else R.string.update_ignore)
        // Checked when the popup is created to pick the label; the click handler checks again.
        val isInstalled = UpdateUtils.isApkDownloaded(updateEntity)
        btnUpgrade.text = context.getText(if (!isInstalled) R.string.update else R.string.install)
        btnUpgrade.setOnClickListener {
            if (!UpdateUtils.isApkDownloaded(updateEntity)) {
                // While an optional download that allows background updating is running, a second
                // tap only hides the popup and does not call the listener.
                if (promptEntity.isSupportBackgroundUpdate && !updateEntity.isForce && isDownloading) {
                    dismiss()
                } else listener?.onUpgrade(this@VersionUpdatePopup)
            } else {
                _XUpdate.startInstallApk(context, UpdateUtils.getApkFileByUpdateEntity(updateEntity), updateEntity.downLoadEntity)
            }
        }
        tvIgnore.setOnClickListener { listener?.onCancel(this@VersionUpdatePopup, isDownloading) }
    }

    override fun getMaxWidth(): Int {
        // Limits the dialog to 85% of the screen width, e.g. a 1080 px wide screen gives 918 px.
        return (AndMe.getCtx().resources.displayMetrics.widthPixels * 0.85).toInt()
    }

    override fun onStart() {
        isDownloading = true
        progressBar.visibility = View.VISIBLE
        if (promptEntity.isSupportBackgroundUpdate && !updateEntity.isForce) {
            btnUpgrade.text = context.getString(R.string.update_background)
            tvIgnore.text = context.getString(R.string.update_calcel)
        }
    }

    override fun onProgress(progress: Float, total: Long) {
        // Progress arrives as a fraction, e.g. 0.456 becomes 46 out of 100.
        progressBar.progress = (progress * 100).roundToInt()
        progressBar.max = 100
    }

    override fun onCompleted(file: File): Boolean {
        isDownloading = false
        // Optional updates close the dialog, while forced ones stay open and switch the button to
        // install.
        if (!updateEntity.isForce) {
            dismiss()
        } else btnUpgrade.text = context.getText(R.string.install)
        return true
    }

    override fun onError(throwable: Throwable) {
        isDownloading = false
    }

    /**
     * The caller decides how to start the download and how to handle ignore or cancel.
     */
    interface OnUpgradeClickListener {
        fun onUpgrade(popup: VersionUpdatePopup)
        fun onCancel(popup: VersionUpdatePopup, isDownloading: Boolean)
    }

}
