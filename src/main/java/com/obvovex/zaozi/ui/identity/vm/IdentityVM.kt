/*
 * Drives a screen where the user picks a father or mother identity. Tapping an option runs
 * animSelect, which slides the option to the horizontal center of the screen, enlarges it and
 * fades through _alpha. The same animation flips the shared _isSelected flag and hides the other
 * option, and tapping again or pressing back plays it in reverse. The roleCode recorded by the
 * animation feeds queryIdentityByCode, which passes the first match to selectParentIdentity to
 * save it, post an event, open MainActivity and finish. Both network calls sort their failures the
 * same way: a toast, a token-invalid callback or an alert.
 */
package com.obvovex.zaozi.ui.identity.vm

import quateria.core.AndMe
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Application
import android.content.Intent
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvovex.core.Core
import com.obvovex.core.app.BaseApp
import com.obvovex.core.app.BaseViewModel
import com.obvovex.core.http.TokenException
import com.obvovex.zaozi.R
import com.obvovex.zaozi.api.RelationApi
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.ui.identity.Entrance
import com.obvovex.zaozi.ui.identity.model.IdentityAModel
import com.obvovex.zaozi.ui.main.MainActivity
import com.zslp.zjb.app.ToastException
import com.zslp.zjb.http.model.IgnoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IdentityVM(application: Application) : BaseViewModel(application) {

    private val _userIdentityInfo = MutableLiveData<IdentityAModel?>()
    /**
     * Starts false and changes only at the start of a selection animation, so every `!!` read
     * finds a value; true means one option is centered and enlarged.
     */
    private val _isSelected = MutableLiveData(false)
    private val _isFatherVisible = MutableLiveData(true)
    private val _isMotherVisible = MutableLiveData(true)
    /**
     * Observers read the fade level here; alphaValue below is only the property the animator
     * writes to by name.
     */
    private val _alpha = MutableLiveData(1f)

    val entrance = MutableLiveData<String>()

    /**
     * X position of the tapped view before it moved, kept so the return trip and its distance use
     * the resting spot rather than the shifted x.
     */
    private var viewOriginX: Float = 0f
    /**
     * The tapped view's id, not the view: this model outlives a recreated view.
     */
    private var selectedViewId = View.NO_ID

    /**
     * Stays empty until an animation start selects father or mother; identitySelectClick sends
     * this value.
     */
    private var roleCode: String = ""

    /**
     * A public var, so ObjectAnimator can reach its setter through the "alphaValue" property name.
     */
    var alphaValue = 1f

    val userIdentityInfo: LiveData<IdentityAModel?>
        get() = _userIdentityInfo

    val isSelected: LiveData<Boolean>
        get() = _isSelected

    val isFatherVisible: LiveData<Boolean>
        get() = _isFatherVisible

    val isMotherVisible: LiveData<Boolean>
        get() = _isMotherVisible

    val alpha: LiveData<Float>
        get() = _alpha

    /**
     * With the LOGIN entrance this never finishes and always animates back; selectedViewId is set
     * only in animSelect, so an identity must have been tapped first.
     */
    fun backClick(view: View) {
        val selectedView: View? = view.rootView.findViewById(selectedViewId)
        if (entrance.value == Entrance.LOGIN.value) {
            selectedView?.let { animSelect(it) }
        } else {
            // A true selection means animSelect has run, so selectedViewId holds the id of the
            // tapped view.
            if (isSelected.value!!) {
                animSelect(selectedView!!)
            } else {
                finish()
            }
        }
    }

    fun identitySelectClick(view: View) {
        // Sends the code set by the last selection animation; before any selection this is an
        // empty string.
        queryIdentityByCode(roleCode)
    }

    fun identityUnSelectClick(view: View) {
        // Skips choosing an identity and goes straight to the main screen.
        startActivity(Intent(getApplication(), MainActivity::class.java))
        finish()
    }

    fun identityClick(view: View) {
        animSelect(view)
    }

    private fun animSelect(view: View) {
        // A disabled view ignores clicks, so the same option can't start a second, overlapping
        // animation; onAnimationEnd enables it again.
        view.isEnabled = false
        selectedViewId = view.id
        // view.x includes translationX, so it is read only while nothing is selected; on the way
        // back the stored resting x is reused.
        viewOriginX = if (!isSelected.value!!) view.x else viewOriginX
        val dm: DisplayMetrics = AndMe.getCtx().resources.displayMetrics
        val screenWidth = dm.widthPixels
        // Example: a 1080 px screen, a view 300 px wide and a resting x of 100 give 540 - 150 -
        // 100 = 290, which puts the view's left edge at 390 and its center at 540. view.width / 2
        // is integer division.
        val distanceX = screenWidth / 2f - view.width / 2 - viewOriginX

        // 执行位移动画
        val translationX = ObjectAnimator.ofFloat(
            view,
            "translationX",
            if (!isSelected.value!!) 0f else distanceX,
            if (isSelected.value!!) 0f else distanceX
        )
        // 执行放大动画
        val scaleX = ObjectAnimator.ofFloat(
            view,
            "scaleX",
            if (!isSelected.value!!) 1f else 1.3f,
            if (!isSelected.value!!) 1.3f else 1f,
        )

        val scaleY = ObjectAnimator.ofFloat(
            view,
            "scaleY",
            if (!isSelected.value!!) 1f else 1.3f,
            if (isSelected.value!!) 1f else 1.3f,
        )

        // 执行透明度动画
        val alpha = ObjectAnimator.ofFloat(
            this,
            "alphaValue",
            if (!isSelected.value!!) 1f else 0f,
            if (isSelected.value!!) 1f else 0f
        )

        // _alpha comes from animatedFraction, not from alphaValue. The branch is picked on each
        // frame from _isSelected, which onAnimationStart flips.
        alpha.addUpdateListener { valueAnimator: ValueAnimator ->
            _alpha.value = if (!isSelected.value!!) {
                valueAnimator.animatedFraction
            } else {
                1 - valueAnimator.animatedFraction
            }
            Log.e("Test", "animatedFraction: ${valueAnimator.animatedFraction} ,alpha:${_alpha.value}")
        }

        val animator = AnimatorSet()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator?) {
                // The flag flips when the set starts, not when it ends, so observers see the new
                // selection straight away.
                _isSelected.value = !_isSelected.value!!
                if (isSelected.value!!) {
                    // When an option is selected, only the tapped one stays visible and roleCode
                    // records which one it is. Ids other than tv_father and tv_mother change
                    // nothing.
                    when (view.id) {
                        R.id.tv_father -> {
                            roleCode = "dad"
                            _isFatherVisible.value = isSelected.value!!
                            _isMotherVisible.value = !isSelected.value!!
                        }

                        R.id.tv_mother -> {
                            roleCode = "mom"
                            _isMotherVisible.value = isSelected.value!!
                            _isFatherVisible.value = !isSelected.value!!
                        }
                    }
                }
            }

            override fun onAnimationEnd(animator: Animator?) {
                view.isEnabled = true
                // When the selection is cleared, both options reappear only after the view is back
                // in place.
                if (!isSelected.value!!) {
                    when (view.id) {
                        R.id.tv_father -> {
                            roleCode = "dad"
                            _isFatherVisible.value = !isSelected.value!!
                            _isMotherVisible.value = !isSelected.value!!
                        }

                        R.id.tv_mother -> {
                            roleCode = "mom"
                            _isFatherVisible.value = !isSelected.value!!
                            _isMotherVisible.value = !isSelected.value!!
                        }
                    }
                }

                // Clears the listeners of this finished set; each call to animSelect builds a new
                // set.
                animator?.removeAllListeners()
            }

            override fun onAnimationCancel(animator: Animator?) {
            }

            override fun onAnimationRepeat(animator: Animator?) {
            }
        })
        // 如果要同时播放这些动画，用AnimatorSet.playTogether()
        animator.apply {
            // The set's duration applies to all four child animators, so they run in step.
            duration = 500L
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(translationX, alpha, scaleX, scaleY)
            start()
        }
    }


    fun queryUserIdentityInfo() {
        viewModelScope.launch {
            try {
                showLoading()
                val result = RelationApi.queryUserIdentityInfo()
                // The response data may be null and is posted as it is.
                _userIdentityInfo.value = result.data
                hideLoading()
            } catch (e: Throwable) {
                hideLoading()
                invokeContextAction {
                    e.printStackTrace()
                    // The first matching branch wins. ToastException shows a short message,
                    // TokenException goes to the app's onTokenInvalid, any other error except
                    // IgnoreException gets an alert, and IgnoreException is dropped silently.
                    when (e) {
                        is ToastException -> {
                            Toast.makeText(
                                it,
                                Core.getFriendlyMsg(e),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }

                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(e)
                        }

                        !is IgnoreException -> {
                            Core.alertException(it, e)
                        }

                        else -> Unit
                    }
                }
            }
        }
    }


    fun queryIdentityByCode(code: String) {
        viewModelScope.launch {
            try {
                showLoading()
                val result = RelationApi.queryIdentityByCode(code)
                val data = result.data
                // The Elvis operator binds tighter than >, so this reads (size or 0) > 0. A null
                // or empty list leaves the user on this screen with loading hidden.
                if (data?.size ?: 0 > 0) {
                    // Only the first match is used; a missing id or roleName is sent as an empty
                    // string.
                    val identity = data?.get(0)
                    selectParentIdentity(identity?.id?:"" ,identity?.roleName?: "")
                }
                hideLoading()
            } catch (e: Throwable) {
                invokeContextAction {
                    e.printStackTrace()
                    // Same error sorting as queryUserIdentityInfo, except that here loading is
                    // hidden after the handling rather than before it.
                    when (e) {
                        is ToastException -> {
                            Toast.makeText(
                                it,
                                Core.getFriendlyMsg(e),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }

                        is TokenException -> {
                            (it.applicationContext as BaseApp).onTokenInvalid(e)
                        }

                        !is IgnoreException -> {
                            Core.alertException(it, e)
                        }

                        else -> Unit
                    }
                }
                hideLoading()
            }
        }
    }

    /**
     * If setIdentity throws, the exception leaves withContext and lands in the catch of
     * queryIdentityByCode, so no event is posted and the screen stays open.
     */
    suspend fun selectParentIdentity(roleId: String, roleName: String) {
        withContext(Dispatchers.Main) {
            val body = HashMap<String, String>()
            body["auth"] = "0"
            body["roleId"] = roleId
            body["roleName"] = roleName

            // The response is not read; getting past this line only means the call returned
            // without throwing.
            RelationApi.setIdentity(body)
            hideLoading()
            // The event is posted before MainActivity starts and this screen finishes.
            EventPublisher.postIdentitySelectedEvent()
            startActivity(Intent(getApplication(), MainActivity::class.java))
            finish()
        }
    }
}
