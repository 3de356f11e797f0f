// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: hosts one content view plus a header
// above and a footer below it (taken from its children, else made by the default creators). A drag
// down at the content's top boundary pulls the header in (it springs back: no refresh listener is
// ever set by the app); a drag up at the bottom boundary, or with auto load-more a scroll that
// reaches it, shows the footer and calls the OnLoadMoreListener until finishLoadMore(). The
// boundaries come from the ScrollBoundaryDecider. Header, footer and content move together.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Touch and scroll events drive one spinner offset, which setSpinner applies as the same
 * translation to every child, so the header laid out above and the footer laid out below slide in
 * with the content. checkDragStart picks a direction once a move passes the touch slop and the
 * boundary decider allows it. onTouchEvent then turns half the finger distance into the spinner
 * and the pull state, and a release either starts a load or animates back to zero. The state field
 * gates everything: a drag or load starts only from None, and finishLoadMore acts only in Loading.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private View content, header, footer;
    private boolean enableRefresh = true;
    private boolean enableAutoLoadMore = true;
    private boolean enableScrollContentWhenLoaded = true;
    private ScrollBoundaryDecider decider = new ScrollBoundaryDeciderAdapter();
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private int spinner;
    private float downY;
    private boolean dragging, pullingDown;
    private ValueAnimator spinnerAnimator;
    private final int touchSlop;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    /** This layout never takes part in nested scrolling; it handles the drags itself. */
    public void setEnableNestedScroll(boolean enabled) {
    }

    public void setEnableScrollContentWhenLoaded(boolean enabled) {
        enableScrollContentWhenLoaded = enabled;
    }

    public void setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        this.decider = decider;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public void finishLoadMore() {
        if (state != RefreshState.Loading) return;
        setState(RefreshState.None);
        if (enableScrollContentWhenLoaded && content.canScrollVertically(1)) {
            // What was loaded takes the footer's place: scroll it in instead of sliding back.
            content.scrollBy(0, -spinner);
            moveSpinner(0);
        } else {
            animateSpinner(0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpChildren();
    }

    private void setUpChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) header = child;
            else if (child instanceof RefreshFooter) footer = child;
            else if (content == null) content = child;
        }
        // With no creator and no header child, header stays null and a pull-down never starts, and
        // the footer works the same way; the library instead falls back to its own built-in
        // default header and footer.
        if (header == null && headerCreator != null) {
            header = (View) headerCreator.createRefreshHeader(getContext(), this);
            addView(header);
        }
        if (footer == null && footerCreator != null) {
            footer = (View) footerCreator.createRefreshFooter(getContext(), this);
            addView(footer);
        }
        if (content != null) {
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (enableAutoLoadMore && canStartLoadMore()) startLoadMore();
            });
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, child == content ? heightMeasureSpec : unspecified);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        if (content != null) content.layout(0, 0, width, height);
        if (header != null) header.layout(0, -header.getMeasuredHeight(), width, 0);
        if (footer != null) footer.layout(0, height, width, height + footer.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            checkDragStart(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging) checkDragStart(dy);
                if (dragging) {
                    int offset = (int) (dy / 2);
                    moveSpinner(pullingDown ? Math.max(0, offset) : Math.min(0, offset));
                    if (pullingDown) {
                        setState(spinner >= header.getHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    } else {
                        setState(-spinner >= footer.getHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == RefreshState.ReleaseToLoad) {
                        startLoadMore();
                    } else {
                        setState(RefreshState.None);
                        animateSpinner(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void checkDragStart(float dy) {
        if (state != RefreshState.None || content == null || Math.abs(dy) <= touchSlop) return;
        if (dy > 0 && enableRefresh && header != null && decider.canRefresh(content)) {
            dragging = pullingDown = true;
        } else if (dy < 0 && canStartLoadMore()) {
            dragging = true;
            pullingDown = false;
        }
        if (dragging) downY += dy > 0 ? touchSlop : -touchSlop;
    }

    private boolean canStartLoadMore() {
        return state == RefreshState.None && loadMoreListener != null && footer != null
                && decider.canLoadMore(content);
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-footer.getHeight());
        loadMoreListener.onLoadMore(this);
    }

    private void setState(RefreshState newState) {
        if (state == newState) return;
        state = newState;
        boolean headerState = newState == RefreshState.PullDownToRefresh || newState == RefreshState.ReleaseToRefresh;
        if (header != null && (headerState || newState == RefreshState.None)) {
            ((RefreshHeader) header).onStateChanged(newState);
        }
        if (footer != null && !headerState) ((RefreshFooter) footer).onStateChanged(newState);
    }

    private void moveSpinner(int value) {
        if (spinnerAnimator != null) spinnerAnimator.cancel();
        setSpinner(value);
    }

    private void setSpinner(int value) {
        spinner = value;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(value);
    }

    private void animateSpinner(int to) {
        if (spinnerAnimator != null) spinnerAnimator.cancel();
        spinnerAnimator = ValueAnimator.ofInt(spinner, to).setDuration(250);
        spinnerAnimator.addUpdateListener(a -> setSpinner((Integer) a.getAnimatedValue()));
        spinnerAnimator.start();
    }
}
