/*
 * Shows an available app update in a custom popup and turns the popup's button callbacks into
 * actions on the update proxy. Upgrade either installs an APK that is already downloaded or starts
 * a download, passing the popup to the proxy. Cancel either stops a download in progress or, when
 * allowed, records the version as ignored. In both cases the popup is then closed.
 */
package com.obvovex.zaozi.ui.main

import com.obvovex.zaozi.widget.popup.VersionUpdatePopup
import com.lxj.xpopup.XPopup
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.entity.PromptEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.IUpdatePrompter
import com.xuexiang.xupdate.proxy.IUpdateProxy
import com.xuexiang.xupdate.utils.UpdateUtils

class VersionUpdatePrompter : IUpdatePrompter {
    override fun showPrompt(
        updateEntity: UpdateEntity,
        updateProxy: IUpdateProxy,
        promptEntity: PromptEntity
    ) {
        XPopup.Builder(updateProxy.context)
            .dismissOnBackPressed(!updateEntity.isForce)
            .dismissOnTouchOutside(!updateEntity.isForce)
            .asCustom(
                VersionUpdatePopup(updateProxy.context, updateEntity, promptEntity)
                    .setOnUpgradeClickListener(object : VersionUpdatePopup.OnUpgradeClickListener {
                        override fun onUpgrade(popup: VersionUpdatePopup) {
                            // An APK already on disk for this update is installed directly rather
                            // than downloaded again.
                            if (!UpdateUtils.isApkDownloaded(updateEntity)) {
                                updateProxy.startDownload(updateEntity, popup)
                            }else{
                                _XUpdate.startInstallApk(updateProxy.context, UpdateUtils.getApkFileByUpdateEntity(updateEntity))
                            }
                        }

                        override fun onCancel(popup: VersionUpdatePopup, isDownloading: Boolean) {
                            // Cancelling while idle means skipping this version, which is saved
                            // only if the update entity allows ignoring it.
                            if (!isDownloading) {
                                if (updateEntity.isIgnorable) {
                                    UpdateUtils.saveIgnoreVersion(
                                        updateProxy.context,
                                        updateEntity.versionName
                                    )
                                }
                            } else {
                                updateProxy.cancelDownload()
                            }
                            // Dismissal runs in both branches, so cancelling always closes the
                            // popup.
                            popup.dismiss()
                        }
                    })
            )
            .show()
    }
}
