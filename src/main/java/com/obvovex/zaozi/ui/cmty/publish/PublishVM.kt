/*
 * ViewModel for a post-composing screen that holds the editable fields as LiveData, seeded once
 * from a TopicPreContent by prepareData. Pickers for circle, location and topic category open as
 * container activities, and their JSON results flow back through onActivityResult into the
 * matching field. On commit the fields are checked, copied back into the same TopicPreContent and
 * handed to PublishService. On back, the user is offered to save a draft row through
 * AppData.database.draftDao. prepareData must run before bindMentionInput, and both must run
 * before commit or back, because mPreContent and mentionInput are lateinit.
 */
package com.obvovex.zaozi.ui.cmty.publish

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.model.TopicCtgItemAModel
import com.obvovex.zaozi.ui.cmty.circle.vmodel.VCircle
import com.obvovex.zaozi.ui.cmty.commom.MentionInput
import com.obvovex.zaozi.ui.cmty.model.VMention
import com.obvovex.zaozi.ui.cmty.publish.task.PublishService
import com.obvovex.zaozi.ui.cmty.support.UISupport
import com.obvovex.zaozi.ui.search.address.PoiAddress
import com.obvovex.zaozi.ui.search.address.SearchAddressFragment
import com.obvovex.zaozi.utils.showOptionPopup
import com.obvovex.zaozi.widget.popup.BottomOptionMenu
import com.obvovex.zaozi.widget.popup.BottomOptionPopup
import com.luck.picture.lib.entity.LocalMedia
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PublishVM(application: Application) : BaseViewModel(application) {
    /**
     * Set only by prepareData and changed in place by commit and draft save, so the object passed
     * in is the one that gets published or stored.
     */
    private lateinit var mPreContent: TopicPreContent              //提交的数据
    val title = MutableLiveData("")         //标题
    val content = MutableLiveData<String>()       //正文内容
    /**
     * A plain property rather than LiveData, so only the commit and back checks react to it.
     */
    var images: List<LocalMedia>? = null    //图片
    val topic = MutableLiveData<TopicCtgItemAModel?>(null)

    private val topicPrimaryColor = application.resources.getColor(R.color.topic_primary_color)
    /**
     * Falls back to the primary text color while no topic is chosen, so the label looks
     * unselected.
     */
    val topicColor: LiveData<Int> = Transformations.map(topic) {
        if (topic.value == null) Core.getPrimaryTextColor() else topicPrimaryColor
    }

    val circle = MutableLiveData<VCircle?>(null)    //圈子
    private val circlePrimaryColor = application.resources.getColor(R.color.circle_primary_color)
    /**
     * Uses the circle color only when a circle with a non-empty vName is set; a null circle or a
     * blank name both give the primary text color.
     */
    val circleColor: LiveData<Int> = Transformations.map(circle) {
        if (circle.value?.vName.isNullOrEmpty()) Core.getPrimaryTextColor() else circlePrimaryColor
    }

    val location = MutableLiveData<PoiAddress.Poi?>()       //地点

    /**
     * 远程用户资料
     */
    var mentions: List<VMention> = arrayListOf()
    /**
     * 用户@协助输入框
     */
    lateinit var mentionInput: MentionInput

    /**
     * A null title or content becomes "", so the emptiness checks later see a value rather than
     * null; the raw circle is wrapped in VCircle for display.
     */
    fun prepareData(preContent: TopicPreContent) {
        mPreContent = preContent
        title.value = preContent.title ?: ""
        content.value = preContent.content ?: ""
        topic.value = preContent.topicCtg
        circle.value = preContent.circle?.let { c -> VCircle(c) }
        location.value = preContent.location
        images = preContent.images
    }

    /**
     * 配置[MentionInput]
     */
    fun bindMentionInput(mentionInput: MentionInput) {
        this.mentionInput = mentionInput
        // Seeded from the pre-content's original text and remind id/name lists, not from the
        // content LiveData.
        this.mentionInput.setup(mPreContent.content, mPreContent.remindUserId, mPreContent.remindUserName)
    }

    fun addMention(mention: VMention, delLastAtChar: Boolean = true) {
        mentionInput.addMention(mention, delLastAtChar)
    }

    /**
     * 选择圈子
     */
    fun onCircleClick(view: View) {
        val context = view.context
        try {
            // Request codes 17, 18 and 19 must match the branches in onActivityResult, or the
            // picked value is dropped.
            val b = BaseActivity.newContainerIntent(
                view.context,
                CircleSelectFragment::class.java,
                CircleSelectFragment.newArgs(circle.value)
            )
            startActivityForResult(b, 17)
        } catch (e: Throwable) {
            e.printStackTrace()
            // The same handling is repeated in each handler: ToastException shows a short friendly
            // message, TokenException goes to the application's onTokenInvalid, IgnoreException is
            // silent, and anything else is shown through Core.alertException.
            if (e is ToastException) {
                Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
            } else if (e is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(e)
            } else if (e !is IgnoreException) {
                Core.alertException(context, e)
            }
        }
    }

    /**
     * 选择位置
     */
    fun onLocationClick(view: View) {
        val context = view.context
        try {
            val b = BaseActivity.newContainerIntent(
                view.context,
                SearchAddressFragment::class.java,
                SearchAddressFragment.newArgs(location.value)
            )
            startActivityForResult(b, 18)
        } catch (e: Throwable) {
            e.printStackTrace()
            if (e is ToastException) {
                Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
            } else if (e is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(e)
            } else if (e !is IgnoreException) {
                Core.alertException(context, e)
            }
        }
    }

    /**
     * 选择话题分类
     */
    fun onTopicCategoryClick(view: View) {
        val context = view.context
        try {
            // Unlike the other pickers, this one gets no current selection and opens with the soft
            // keyboard hidden.
            val b = BaseActivity.newContainerBuilder(view.context, TopicCtgFragment::class.java)
                .setWindowSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN).build()
            startActivityForResult(b, 19)
        } catch (e: Throwable) {
            e.printStackTrace()
            if (e is ToastException) {
                Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
            } else if (e is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(e)
            } else if (e !is IgnoreException) {
                Core.alertException(context, e)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the current field untouched.
        if (resultCode != Activity.RESULT_OK) return
        try {
            when (requestCode) {
                17 -> {
                    // Each picker returns its choice as JSON under "extra_data", which is parsed
                    // into the field's own type and replaces the old value.
                    val json = data?.getStringExtra("extra_data")
                    circle.value = Core.toObjectOrNull(json, VCircle::class.java)
                }
                18 -> {
                    val json = data?.getStringExtra("extra_data")
                    location.value = Core.toObjectOrNull(json, PoiAddress.Poi::class.java)
                }
                19 -> {
                    val json = data?.getStringExtra("extra_data")
                    topic.value = Core.toObjectOrNull(json, TopicCtgItemAModel::class.java)
                }
            }
        } catch (e: Throwable) {
            // No View is at hand here, so the context comes from invokeContextAction.
            invokeContextAction { ctx ->
                e.printStackTrace()
                if (e is ToastException) {
                    Toast.makeText(ctx, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
                } else if (e is TokenException) {
                    (ctx.applicationContext as BaseApp).onTokenInvalid(e)
                } else if (e !is IgnoreException) {
                    Core.alertException(ctx, e)
                }
            }
        }
    }


    /**
     * 提交
     */
    fun onCommitClick(view: View) {
        val context = view.context
        try {
            // The checks run in order and the first one that fails is the only message shown; for
            // example, with no images and no title, only the image prompt appears.
            if (images.isNullOrEmpty()) throw ToastException("请选择图片")
            if (title.value.isNullOrEmpty()) throw ToastException("请输入标题")
            if (content.value.isNullOrEmpty()) throw ToastException("请输入正文内容")

            mPreContent.title = title.value.orEmpty()
            mPreContent.content = content.value.orEmpty()
            mPreContent.images = images
            mPreContent.circle = circle.value?.data
            mPreContent.topicCtg = topic.value
            mPreContent.location = location.value
            // parseRemind yields a pair whose first part is the mentioned user ids and second the
            // names, stored as remindUserId and remindUserName.
            val remind = mentionInput.parseRemind()
            mPreContent.remindUserId = remind.first
            mPreContent.remindUserName = remind.second

            // Publishing is left to the service, then the main screen is switched to the community
            // tab and this screen closes without waiting for the upload.
            PublishService.start(view.context, mPreContent)
            invokeContextAction { UISupport.Act.changeMainTabToCMTY(it) }
            finish()
        } catch (e: Throwable) {
            e.printStackTrace()
            if (e is ToastException) {
                Toast.makeText(context, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).apply { show() }
            } else if (e is TokenException) {
                (context.applicationContext as BaseApp).onTokenInvalid(e)
            } else if (e !is IgnoreException) {
                Core.alertException(context, e)
            }
        }
    }
    /**
     * Only images, title and content count as edits; changing just the topic, circle or location
     * exits without a prompt.
     */
    fun onBackClick(view: View) {
        //检查内容是否有变化，有的话提示保存到草稿
        val changed = !images.isNullOrEmpty()
                || !title.value.isNullOrEmpty()
                || !content.value.isNullOrEmpty()
        if (changed) {
            // A draftId of 0 means a new post, so both save and discard are offered; an existing
            // draft gets only the save option, so the single item at position 0 always saves.
            val menus = if (mPreContent.draftId == 0L) {
                arrayOf(
                    BottomOptionMenu(
                        "保存并退出",
                        ContextCompat.getColor(view.context, R.color.bottom_option_text_color)
                    ),
                    BottomOptionMenu(
                        "不保存",
                        ContextCompat.getColor(
                            view.context,
                            R.color.bottom_option_text_warning_color
                        )
                    )
                )
            } else {
                arrayOf(
                    BottomOptionMenu(
                        "保存并退出",
                        ContextCompat.getColor(view.context, R.color.bottom_option_text_color)
                    )
                )
            }
            showOptionPopup(view.context, "内容已编辑", object : BottomOptionPopup.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Position 0 saves the draft, and any other position exits without saving.
                    if (position == 0) {
                        saveToDraftAndExit()
                    } else {
                        finish()
                    }
                }
            }, *menus)
        } else {
            finish()
        }
    }

    /**
     * 保存草稿
     */
    private fun saveToDraftAndExit() {
        // Runs in viewModelScope, with a loading indicator covering the field copy and the
        // database work done on the IO dispatcher.
        viewModelScope.launch {
            showLoading()
            withContext(Dispatchers.IO) {
                mPreContent.title = title.value.orEmpty()
                mPreContent.content = content.value.orEmpty()
                mPreContent.images = images
                mPreContent.circle = circle.value?.data
                mPreContent.topicCtg = topic.value
                mPreContent.location = location.value
                val remind = mentionInput.parseRemind()
                mPreContent.remindUserId = remind.first
                mPreContent.remindUserName = remind.second

                val dao = AppData.database.draftDao
                // A positive draftId loads the existing row. If it is 0, or the row is gone, a new
                // draft is inserted instead, so a deleted draft is recreated rather than lost.
                val old = if (mPreContent.draftId > 0) dao.loadById(mPreContent.draftId) else null
                if (old != null) {
                    //更新
                    old.data = Core.toJson(mPreContent)
                    dao.update(old)
                } else {
                    //创建新的
                    dao.insert(PublishFactory.createDraft(mPreContent))
                }
            }
            // Reached only after the IO block returns; an exception thrown there skips hiding the
            // loading indicator and finishing.
            hideLoading()
            finish()
        }
    }
}
