/*
 * Hosts the app's main screen: a radio-button tab bar swaps fragments into one container, and a
 * message-count badge is kept up to date. Invites arrive as event-bus events and become a chain of
 * steps: the event stores uriData and asks for the user's identity, the identity answer shows a
 * confirm popup, confirming asks for relations, and the relations answer sets the identity. Unread
 * letters from the view model are shown once in an animated popup, with each letter's opened state
 * kept in shared preferences per user. Intents can switch the tab or carry a string for UriHelper,
 * and an update check starts after setup.
 */
package com.obvovex.zaozi.ui.main

import quateria.core.AndMe
import quateria.core.content.AMSharedPref
import quateria.core.content.AMSharedPrefProperty
import quateria.core.util.dip
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.obvovex.core.Core
import com.obvovex.core.app.BaseActivity
import com.obvovex.core.app.BaseApp
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.VersionUpdateParser
import com.obvovex.zaozi.data.AppData
import com.obvovex.zaozi.databinding.ActivityMainBinding
import com.obvovex.zaozi.event.CommonEvent
import com.obvovex.zaozi.event.EventBus
import com.obvovex.zaozi.ui.cmty.CmtyHomePageFragment
import com.obvovex.zaozi.ui.home.HomeFragment
import com.obvovex.zaozi.ui.identity.model.IdentityAModel
import com.obvovex.zaozi.ui.main.model.UriData
import com.obvovex.zaozi.ui.main.vm.MainViewModel
import com.obvovex.zaozi.ui.message.MessageFragment
import com.obvovex.zaozi.ui.psychology.LetterDetailFragment
import com.obvovex.zaozi.ui.psychology.PsychologyFragment
import com.obvovex.zaozi.ui.user.UserProfileFragment
import com.obvovex.zaozi.ui.baby.popup.BabyRelationshipPopup
import com.obvovex.zaozi.utils.showCommonCancelPopup
import com.obvovex.zaozi.widget.popup.CommonAlertPopup
import com.obvovex.zaozi.widget.popup.LetterAnimPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.xuexiang.xupdate.XUpdate
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlin.collections.emptyList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q.rorbin.badgeview.QBadgeView

/**
 * Listens to its own RadioGroup, so every tab change, whether by tap or by a programmatic check(),
 * goes through onCheckedChanged.
 */
class MainActivity : BaseActivity<MainViewModel>(), RadioGroup.OnCheckedChangeListener {

    private lateinit var binding: ActivityMainBinding

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    /**
     * Fragments are looked up and created by these class names, so each tab has one name key.
     */
    private val fragmentHomeName = HomeFragment::class.java.name
    private val fragmentCommunityName = CmtyHomePageFragment::class.java.name
    private val fragmentMessageName = MessageFragment::class.java.name
    private val fragmentMineName = UserProfileFragment::class.java.name

    /**
     * Set up only in initBadgeView; the message-count observer writes to it, so initBadgeView must
     * run before initMessageNumEvent.
     */
    private lateinit var badgeMessage: QBadgeView


    override fun onCreate(savedInstanceState: Bundle?) {
        // Any exception during setup is caught below: ToastException shows a short toast,
        // TokenException goes to the app's onTokenInvalid, IgnoreException is dropped and any
        // other exception is passed to Core.alertException.
        try {
            // Registered before super.onCreate, and removed again in onDestroy.
            EventBus.register(this)
            super.onCreate(savedInstanceState)
            binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
            binding.vm = viewModel
            setStatusBarTranslucentInFragment()
            setStatusBarLightMode()
            // The home button is checked before the listener is attached, so this check does not
            // call onCheckedChanged; the home fragment is therefore shown explicitly on the next
            // line.
            binding.radioGroup.check(R.id.btn_home)
            binding.radioGroup.setOnCheckedChangeListener(this)
            showFragment(fragmentHomeName)
            initBadgeView()
            initIdentityEvent()
            initLetterEvent()
            initMessageNumEvent()
            initDeviceTokenEvent()
            // Handles a string extra_data in the launch intent, as put there by newIntent(ctx,
            // data).
            initUriData(intent)
            binding.btnPost.setOnClickListener {
                onPostBtnClick(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            when (e) {
                is ToastException -> {
                    Toast.makeText(this, Core.getFriendlyMsg(e), Toast.LENGTH_SHORT).show()
                }
                is TokenException -> {
                    (this.applicationContext as BaseApp).onTokenInvalid(e)
                }
                is IgnoreException -> {

                }
                else -> {
                    Core.alertException(this, e)
                }
            }
        }

        // Runs after the try block, so the update check still starts when setup threw. Background
        // update is turned on here.
        XUpdate.newBuild(this)
            // zaozi.update.url (a system property) points the check elsewhere, e.g. at a test server.
            .updateUrl(System.getProperty("zaozi.update.url", "https://updates.example/api/v1/app/version/queryVersionByAndroid"))
            .updateParser(VersionUpdateParser()) // 设置自定义更新解析器
            .updatePrompter(VersionUpdatePrompter())
            .supportBackgroundUpdate(true)
            .update()
    }

    /**
     * 在容器中显示指定的Fragment
     * @param name
     * @param fragmentCreator 创建fragment的方法
     */
    private fun showFragment(name: String, fragmentCreator: () -> Fragment = { supportFragmentManager.fragmentFactory.instantiate(classLoader, name) }) {
        // By default the fragment is built through the fragment factory from its class name;
        // callers pass their own creator when the fragment needs arguments, as the mine tab does.
        showFragment(this, supportFragmentManager, R.id.fl_container, name, fragmentCreator)
    }

    /**
     * Opens the post menu over a blurred background; a failure to show it is handled the same way
     * as failures in onCreate.
     */
    private fun onPostBtnClick(view: View) {
        try {
            XPopup.Builder(this).customAnimator(PostMenuPopup.PostMenuPopupAnim())
                    .hasBlurBg(true)
                    .asCustom(PostMenuPopup(this))
                    .show()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            when (throwable) {
                is ToastException -> {
                    Toast.makeText(this, Core.getFriendlyMsg(throwable), Toast.LENGTH_SHORT).show()
                }
                is TokenException -> {
                    (this.applicationContext as BaseApp)
                            .onTokenInvalid(throwable)
                }
                is IgnoreException -> {

                }
                else -> {
                    Core.alertException(this, throwable)
                }
            }
        }
    }

    private fun initBadgeView() {
        val width = AndMe.getCtx().resources.displayMetrics.widthPixels
        // One fifth of the screen width is the width of one tab slot.
        val itemSize = width / 5f
        badgeMessage = QBadgeView(this)
        badgeMessage.bindTarget(binding.radioGroup)
        badgeMessage.setBadgePadding(2f, true)
        badgeMessage.setBadgeTextSize(10f, true)
        badgeMessage.setShowShadow(false)
        badgeMessage.setBadgeGravity(Gravity.TOP or Gravity.END)
        badgeMessage.setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.badge_color))
        // Offsets are in pixels (last argument false) and measured from the top-end corner.
        // Example: on a 1080 px wide screen with density 3, itemSize is 216, so x is 216 + 108 −
        // 45 = 279 px in from the end edge, and y is 6 px.
        badgeMessage.setGravityOffset(itemSize + (itemSize / 2) - dip(this, 15), dip(this, 2).toFloat(), false)
        // The badge is laid over the whole radio group, so it is made non-clickable.
        badgeMessage.isClickable = false
    }

    private fun initIdentityEvent() {
        // hasBaby is true only for a non-empty babyId; a null identity counts as having no baby.
        viewModel.userIdentityInfo.observe(this, Observer {
            doInviteCommand(uriData, !it?.babyId.isNullOrEmpty())
        })
        // Second half of the invite chain: the result of requestRelationListByCode. uriData is
        // read again here, so it must still hold the invite that started the request.
        viewModel.relations.observe(this, Observer { relations ->
            when(uriData?.type) {
                "mom", "dad" -> {
                    // For mom or dad the first relation is applied with PARENTS; an empty or null
                    // list does nothing.
                    if (!relations.isNullOrEmpty()) {
                        val relation = relations[0]
                        viewModel.setIdentity(relation.id, relation.roleName, uriData?.id, "PARENTS")
                    }
                }
                else -> {
                    // Other invite types let the user pick a relationship, starting from an empty
                    // list when relations is null. A chosen one is set as VIEWABLE, while a custom
                    // name is added as a new kinsfolk for the invite id.
                    BabyRelationshipPopup(
                            this,
                            relations ?: emptyList(),
                            BabyRelationshipPopup.Relationship.OTHER,
                            ""
                    )
                            .setOnSelectListener(object : BabyRelationshipPopup.OnSelectListener {
                                override fun onSelected(data: IdentityAModel) {
                                    viewModel.setIdentity(data.id, data.roleName, uriData?.id, "VIEWABLE")
                                }

                                override fun onCustom(relationship: String) {
                                    viewModel.addCustomKinsfolk(relationship, uriData?.id)
                                }
                            })
                            .let {
                                XPopup.Builder(this)
                                        .popupAnimation(PopupAnimation.TranslateAlphaFromRight)
                                        .asCustom(it)
                                        .show()
                            }
                }
            }
        })
    }

    private fun initLetterEvent() {
        viewModel.letterEvent.observe(this, Observer {
            showLetter()
        })
    }

    private fun initMessageNumEvent() {
        viewModel.messageNumEvent.observe(this, Observer {
            // Null counts, or a null event, count as 0. Example: laud 3, attention 1, comment 0
            // and unread null give a badge of 4.
            val num = (it?.laudNum ?: 0) + (it?.attentionNum ?: 0) + (it?.commentNum ?: 0) + (it?.msgUnreadNum
                    ?: 0)
            badgeMessage.badgeNumber = num
        })
    }

    private fun initDeviceTokenEvent() {
        AppData.deviceTokenData.observe(this, Observer {
            // Only a non-empty token is bound; a null or empty value is ignored.
            if (!it.isNullOrEmpty()) {
                viewModel.bindUserDeviceToken(it)
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A tab-switch intent is handled here and never reaches initUriData.
        if (intent != null && intent.hasExtra("extra_action") && intent.getStringExtra("extra_action") == "ZM.ACTION.CHANGE_MAIN_TAB") {
            //如果是跳转切换页面的通知，在此处理
            val checkId = intent.getIntExtra("extra_data", binding.radioGroup.checkedRadioButtonId)
            if (checkId == binding.radioGroup.checkedRadioButtonId) {
                println("当前选中的页面就是目标界面，不跳转")
            } else {
                println("跳转目标界面")
                // check() fires onCheckedChanged, which shows the fragment and refreshes the
                // message count.
                binding.radioGroup.check(checkId)
            }
            return //到此结束
        }

        //接收指令
        setIntent(intent)
        // Otherwise extra_data is read as a string by initUriData, after the new intent is stored
        // as the activity's intent.
        initUriData(intent)
    }

    private fun initUriData(intent: Intent?) {
        val dataStr = intent?.getStringExtra("extra_data")
        // A missing or empty string is ignored.
        if (dataStr.isNullOrEmpty()) return
        UriHelper.handleUri(dataStr)
    }


    /**
     * Builds the invite confirm text. It adds an overwrite warning when the user already has a
     * baby. A null uriData or unknown type falls to the relative branch, which sends the code
     * "other".
     */
    private fun doInviteCommand(uriData: UriData?, hasBaby: Boolean) {
        when(uriData?.type) {
            "mom" -> {
                val hint = if (hasBaby) "宝宝的妈妈。当前版本不支持同时关联多个宝宝，点击【确定】确认覆盖当前星宝档案" else "宝宝的妈妈。点击【确定】确认接受邀请"
                showCommonCancelPopup(this, "您已被邀请成为$hint", object : CommonAlertPopup.OnClickListener{
                    override fun onCancel() {
                    }
                    override fun onConfirm() {
                        // The id falls back to an empty string when uriData is null. Cancel does
                        // nothing and leaves uriData set.
                        viewModel.requestRelationListByCode("mom", uriData?.id ?: "")
                    }
                })
            }
            "dad" -> {
                val hint = if (hasBaby) "成为宝宝的爸爸。当前版本不支持同时关联多个宝宝，点击【确定】确认覆盖当前星宝档案" else "成为宝宝的爸爸。点击【确定】确认接受邀请"
                showCommonCancelPopup(this, "您已被邀请$hint", object : CommonAlertPopup.OnClickListener{
                    override fun onCancel() {
                    }
                    override fun onConfirm() {
                        viewModel.requestRelationListByCode("dad", uriData?.id ?: "")
                    }
                })
            }
            else -> {
                val hint = if (hasBaby) "成为宝宝的亲属。当前版本不支持同时关联多个宝宝，点击【确定】确认覆盖当前星宝档案" else "成为宝宝的亲属。点击【确定】确认接受邀请"
                showCommonCancelPopup(this, "您已被邀请$hint", object : CommonAlertPopup.OnClickListener{
                    override fun onCancel() {
                    }
                    override fun onConfirm() {
                        viewModel.requestRelationListByCode("other", uriData?.id ?: "")
                    }
                })
            }

        }
    }


    /**
     * Shared between onUriHandleEvent, which sets it, and the identity and relation observers,
     * which read it; each new SHARE_INVITE replaces it.
     */
    private var uriData: UriData? = null

    /**
     * 统一化的广播处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUriHandleEvent(event: CommonEvent<UriData>) {
        // Events are told apart only by name; names other than SHARE_INVITE are ignored.
        when(event.name) {
            "SHARE_INVITE" -> {
                uriData = event.extra
                viewModel.queryUserIdentityInfo()
            }
            else -> {
            }
        }
    }


    /**
     * 显示新的信件
     */
    private fun showLetter() {
        // Each letter's opened flag is stored under the key uid + letter id, so the flags are kept
        // per user.
        val pref = AMSharedPref.getAMSharedPref(AndMe.getCtx(), AppData.PB_FILE_NAME, 1L, 0, null)
        // An empty unread list shows nothing.
        if (viewModel.letterUnreadIds.size <= 0) return
        //判定：遇到未打开过的信件就停止检查，只有检查到的都已打开才不重复显示
        var isReadAll = false
        // The loop stops at the first unopened letter, so isReadAll ends true only if every id is
        // marked opened. Example: ids [a, b] with a opened and b not leaves false, and the popup
        // shows.
        for (id in viewModel.letterUnreadIds) {
            val skey = AppData.uid + id
            var letterIsOpen: Boolean by AMSharedPrefProperty(pref, skey, false)
            isReadAll = letterIsOpen
            if (!letterIsOpen) {
                break
            }
        }
        if (isReadAll) return

        XPopup.Builder(this).customAnimator(null).popupAnimation(null)
                .asCustom(LetterAnimPopup(this)
                        .setOnLetterClickListener(object : LetterAnimPopup.OnLetterClickListener {
                            override fun onClick(popup: LetterAnimPopup) {
                                // With exactly one letter, its detail page opens with the id as
                                // extra_data, started from the activity on top of the app's stack.
                                if (viewModel.letterUnreadIds.size == 1) {
                                    val bundle = Bundle()
                                    bundle.putString("extra_data", viewModel.letterUnreadIds[0])
                                    startActivity(
                                            newContainerBuilder(AndMe.getAmAppManager().getActivityStack().current!!, LetterDetailFragment::class.java)
                                                    .setFragmentArgument(bundle)
                                                    .setTransparentBar()
                                                    .build()
                                    )
                                } else {
                                    // With several letters, the list page opens and every unread
                                    // id is marked opened, so the popup does not come back for
                                    // them.
                                    startActivity(newContainerIntent(AndMe.getAmAppManager().getActivityStack().current!!, PsychologyFragment::class.java))
                                    viewModel.letterUnreadIds.forEach {
                                        val skey = AppData.uid + it
                                        var letterIsOpen: Boolean by AMSharedPrefProperty(pref, skey, false)
                                        letterIsOpen = true
                                    }
                                }
                                popup.dismiss()
                            }

                            override fun onCancel() {
                                // Dismissing the popup also marks every unread id as opened.
                                viewModel.letterUnreadIds.forEach {
                                    val skey = AppData.uid + it
                                    var letterIsOpen: Boolean by AMSharedPrefProperty(pref, skey, false)
                                    letterIsOpen = true
                                }
                            }

                        })
                )
                .show()
    }

    /**
     * 切换栏目
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Check ids other than these four show no fragment, but still refresh the count.
        when (checkedId) {
            R.id.btn_home -> {
                showFragment(fragmentHomeName)
            }
            R.id.btn_community -> {
                showFragment(fragmentCommunityName)
            }
            R.id.btn_message -> {
                showFragment(fragmentMessageName)
            }
            R.id.btn_mine -> {
                // The profile fragment needs the current uid, so it uses its own creator rather
                // than the factory default.
                showFragment(fragmentMineName) {UserProfileFragment.newInstance(AppData.uid) }
            }
        }
        // Each tab change asks for a fresh message count, which the badge observer then shows.
        viewModel.requestMessageNum()
    }

    /**
     * 转存到广场·接受通知并且跳过去
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDumpToCircleEvent(event: CommonEvent<Any>) {
        when(event.name) {
            "DUMP_TO_COMMUNITY_CIRCLE" -> {
                // Checking the button goes through onCheckedChanged, which swaps in the community
                // fragment.
                binding.radioGroup.check(R.id.btn_community)
            }
            else -> {
            }
        }
    }


    companion object {
        @JvmStatic
        fun newIntent(ctx: Context): Intent {
            return Intent(ctx, MainActivity::class.java)
        }
        @JvmStatic
        fun newIntent(ctx: Context, data: String): Intent {
            val intent = Intent(ctx, MainActivity::class.java)
            intent.putExtra("extra_data", data)
            return intent
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }
}
