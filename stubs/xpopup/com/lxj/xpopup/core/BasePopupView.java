// Stand-in for XPopup's BasePopupView: a window-sized FrameLayout that show() adds to the
// activity's content (android.R.id.content) and dismiss() removes after its dismiss animation.
// On the first show it inflates getImplLayoutId() as its content view and runs onCreate; then
// onShow / onDismiss and the XPopupCallback; back press and touches outside the content dismiss
// it as its PopupInfo says; it animates with the PopupAnimation or the custom PopupAnimator.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();

    private final int contentGravity;
    private final boolean shadow;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View contentView;
    private int contentWidth;
    private boolean showing;
    private OnBackPressedCallback backCallback;
    private Runnable pendingRemoval;

    public BasePopupView(Context context) {
        this(context, Gravity.CENTER, true);
    }

    /** Used by the kinds of popup: where the content sits, and whether the rest is dimmed. */
    protected BasePopupView(Context context, int contentGravity, boolean shadow) {
        super(context);
        this.contentGravity = contentGravity;
        this.shadow = shadow;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** A positive value caps the content's width. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getAnimationDuration() {
        return popupInfo.customAnimator != null ? popupInfo.customAnimator.getDuration() : 300;
    }

    /** The inflated getImplLayoutId() (an empty FrameLayout when there is none). */
    protected View getContentView() {
        return contentView;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) throw new IllegalStateException("A popup needs an Activity context");
        if (pendingRemoval != null) {
            // Shown again while its dismiss animation runs: finish that dismiss first.
            handler.removeCallbacks(pendingRemoval);
            pendingRemoval.run();
        }
        if (contentView == null) {
            int id = getImplLayoutId();
            contentView = id != 0 ? LayoutInflater.from(getContext()).inflate(id, this, false)
                    : new FrameLayout(getContext());
            LayoutParams lp = contentView.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) contentView.getLayoutParams()
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (contentGravity == Gravity.FILL) {
                lp.width = LayoutParams.MATCH_PARENT;
                lp.height = LayoutParams.MATCH_PARENT;
            }
            if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) lp.gravity = contentGravity;
            contentWidth = lp.width;
            addView(contentView, lp);
            onCreate();
            if (popupInfo.callback != null) popupInfo.callback.onCreated(this);
        }
        // No real blur here: a denser dim stands for it.
        setBackgroundColor(popupInfo.hasBlurBg ? 0xCC000000 : shadow ? 0x7F000000 : 0);
        if (popupInfo.callback != null) popupInfo.callback.beforeShow(this);

        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressed();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        animateShow();
        if (popupInfo.autoOpenSoftInput) {
            post(() -> {
                EditText editText = findEditText(contentView);
                if (editText != null && editText.requestFocus()) {
                    inputMethodManager().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
        onShow();
        if (popupInfo.callback != null) popupInfo.callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (popupInfo.callback != null) popupInfo.callback.beforeDismiss(this);
        if (popupInfo.autoOpenSoftInput) inputMethodManager().hideSoftInputFromWindow(getWindowToken(), 0);
        animateDismiss();
        pendingRemoval = () -> {
            pendingRemoval = null;
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
            onDismiss();
            if (popupInfo.callback != null) popupInfo.callback.onDismiss(this);
        };
        handler.postDelayed(pendingRemoval, getAnimationDuration());
    }

    private void onBackPressed() {
        if (popupInfo.callback != null && popupInfo.callback.onBackPressed(this)) return;
        if (popupInfo.dismissOnBackPressed) dismiss();
    }

    /** Every touch stops here (the popup is modal); a tap outside the content may dismiss. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside && showing) {
            float x = event.getX(), y = event.getY();
            boolean inside = x >= contentView.getLeft() && x < contentView.getRight()
                    && y >= contentView.getTop() && y < contentView.getBottom();
            if (!inside) dismiss();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxWidth();
        if (max > 0 && contentView != null) {
            int limit = Math.min(max, MeasureSpec.getSize(widthMeasureSpec));
            contentView.getLayoutParams().width =
                    contentWidth == LayoutParams.MATCH_PARENT || contentWidth > limit ? limit : contentWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void animateShow() {
        PopupAnimator custom = popupInfo.customAnimator;
        if (custom != null) {
            custom.targetView = contentView;
            custom.initAnimator();
            custom.animateShow();
            return;
        }
        PopupAnimation animation = popupInfo.popupAnimation;
        if (animation != null) {
            contentView.setTranslationX(getResources().getDisplayMetrics().widthPixels);
            contentView.setAlpha(animation == PopupAnimation.TranslateAlphaFromRight ? 0f : 1f);
            contentView.animate().translationX(0).alpha(1f).setDuration(getAnimationDuration()).start();
        } else if (contentGravity == Gravity.BOTTOM) {
            contentView.setTranslationY(getResources().getDisplayMetrics().heightPixels);
            contentView.animate().translationY(0).setDuration(getAnimationDuration()).start();
        } else {
            contentView.setAlpha(0f);
            contentView.animate().alpha(1f).setDuration(getAnimationDuration()).start();
        }
    }

    private void animateDismiss() {
        PopupAnimator custom = popupInfo.customAnimator;
        if (custom != null) {
            custom.animateDismiss();
            return;
        }
        PopupAnimation animation = popupInfo.popupAnimation;
        if (animation != null) {
            contentView.animate().translationX(getResources().getDisplayMetrics().widthPixels)
                    .alpha(animation == PopupAnimation.TranslateAlphaFromRight ? 0f : 1f)
                    .setDuration(getAnimationDuration()).start();
        } else if (contentGravity == Gravity.BOTTOM) {
            contentView.animate().translationY(getResources().getDisplayMetrics().heightPixels)
                    .setDuration(getAnimationDuration()).start();
        } else {
            contentView.animate().alpha(0f).setDuration(getAnimationDuration()).start();
        }
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
