// Stand-in for MagicIndicator's CommonNavigator: a row of the adapter's title views (equal widths in
// adjust mode, otherwise a horizontally scrolling row) with the adapter's indicator under them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean skimOver;
    private boolean adjustMode;
    private boolean smoothScroll = true;
    private int leftPadding;
    private int rightPadding;

    private boolean attached;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();
    /** How far each title is entered: 1 = the pager is on it, 0 = a page or more away. */
    private float[] enterPercents = new float[0];
    private int selectedIndex;
    private int previousIndex;
    private float scrollPosition;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isSkimOver() {
        return skimOver;
    }

    /** When true, titles the pager sweeps over on a jump also run their enter/leave transitions. */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /** Read when the adapter is set: true gives every title an equal share of the width. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        if (titleContainer != null) {
            titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        }
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
        if (titleContainer != null) {
            titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        }
    }

    /** Whether the scrolling row animates to the selected title. */
    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * The library's adapter can call notifyDataSetChanged to rebuild the titles. This stub has no
     * data observer, so the only way to rebuild after the adapter's count or titles change is to
     * call setAdapter again while attached.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) {
            build();
        }
    }

    public IPagerTitleView getPagerTitleView(int index) {
        return titleContainer == null ? null : (IPagerTitleView) titleContainer.getChildAt(index);
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    private void build() {
        removeAllViews();
        scrollView = null;
        titleContainer = null;
        indicator = null;
        positions.clear();
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        int count = adapter.getCount();
        titleContainer = new LinearLayout(context);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            // In adjust mode every title gets weight 1 here. The library asks the adapter's
            // getTitleWeight for each title's weight instead.
            titleContainer.addView(title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        FrameLayout content = new FrameLayout(context);
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            content.addView((View) indicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        content.addView(titleContainer, adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        if (adjustMode) {
            addView(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(scrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        selectedIndex = Math.max(0, Math.min(selectedIndex, count - 1));
        previousIndex = selectedIndex;
        scrollPosition = selectedIndex;
        enterPercents = new float[count];
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = getPagerTitleView(i);
            enterPercents[i] = i == selectedIndex ? 1f : 0f;
            if (i == selectedIndex) {
                title.onEnter(i, count, 1f, true);
                title.onSelected(i, count);
            } else {
                title.onLeave(i, count, 1f, true);
                title.onDeselected(i, count);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            PositionData p = new PositionData();
            p.left = titleContainer.getLeft() + title.getLeft();
            p.top = titleContainer.getTop() + title.getTop();
            p.right = titleContainer.getLeft() + title.getRight();
            p.bottom = titleContainer.getTop() + title.getBottom();
            setContentBounds(title, p);
            positions.add(p);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            int position = (int) Math.floor(scrollPosition);
            indicator.onPageScrolled(position, scrollPosition - position, 0);
        }
        if (changed) {
            scrollToSelected(false);
        }
    }

    /** The text's span inside the title: the title's first TextView, its text width centred in it. */
    private static void setContentBounds(View title, PositionData p) {
        // The library takes these bounds from titles that implement IMeasurablePagerTitleView and
        // otherwise uses the whole title. This stub measures the title's first TextView instead.
        TextView text = findTextView(title);
        if (text == null) {
            p.contentLeft = p.left;
            p.contentRight = p.right;
            return;
        }
        float width = Math.min(text.getPaint().measureText(text.getText().toString()), text.getWidth());
        float center = text.getWidth() / 2f;
        for (View v = text; v != title; v = (View) v.getParent()) {
            center += v.getLeft();
        }
        p.contentLeft = (int) (p.left + center - width / 2f);
        p.contentRight = (int) (p.left + center + width / 2f);
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float newPosition = position + positionOffset;
        boolean leftToRight = newPosition >= scrollPosition;
        scrollPosition = newPosition;
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        for (int i = 0; i < enterPercents.length; i++) {
            if (!skimOver && i != selectedIndex && i != previousIndex) {
                continue;
            }
            transition(i, Math.max(0f, 1f - Math.abs(newPosition - i)), leftToRight);
        }
    }

    @Override
    public void onPageSelected(int position) {
        previousIndex = selectedIndex;
        selectedIndex = position;
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        int count = enterPercents.length;
        if (position >= count) {
            return;
        }
        if (previousIndex != position && previousIndex < count) {
            getPagerTitleView(previousIndex).onDeselected(previousIndex, count);
        }
        getPagerTitleView(position).onSelected(position, count);
        // The selected title and the line show the new page at once; a scroll that follows moves them along with
        // the pager (a pager's scroll runs only as it draws, so the titles must not wait for it).
        scrollPosition = position;
        settle();
        if (indicator != null) {
            indicator.onPageScrolled(position, 0f, 0);
        }
        scrollToSelected(smoothScroll);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            settle();
        }
    }

    /** Puts every title in its final state: the selected one fully entered, the others fully left. */
    private void settle() {
        boolean leftToRight = selectedIndex >= previousIndex;
        for (int i = 0; i < enterPercents.length; i++) {
            transition(i, i == selectedIndex ? 1f : 0f, leftToRight);
        }
    }

    private void transition(int index, float enterPercent, boolean leftToRight) {
        float old = enterPercents[index];
        if (enterPercent == old) {
            return;
        }
        enterPercents[index] = enterPercent;
        IPagerTitleView title = getPagerTitleView(index);
        if (enterPercent > old) {
            title.onEnter(index, enterPercents.length, enterPercent, leftToRight);
        } else {
            title.onLeave(index, enterPercents.length, 1f - enterPercent, leftToRight);
        }
    }

    private void scrollToSelected(boolean smooth) {
        if (scrollView == null || selectedIndex >= titleContainer.getChildCount()) {
            return;
        }
        View title = titleContainer.getChildAt(selectedIndex);
        int x = titleContainer.getLeft() + title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2;
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }
}
