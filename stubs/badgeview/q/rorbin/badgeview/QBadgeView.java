// Stand-in for QBadgeView (q.rorbin.badgeview): a badge with a number, a text or a dot, drawn over
// the view it is bound to. Number 0 with no text shows nothing; a negative number shows a dot.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View {
    private int badgeNumber;
    private String badgeText;
    private int badgeGravity = Gravity.TOP | Gravity.END;
    private float offsetX;
    private float offsetY;
    private float badgePadding;
    private boolean showShadow = true;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(toPx(11, TypedValue.COMPLEX_UNIT_SP));
        badgePadding = toPx(5, TypedValue.COMPLEX_UNIT_DIP);
        offsetX = offsetY = toPx(1, TypedValue.COMPLEX_UNIT_DIP);
        applyShadow();
    }

    private float toPx(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    /**
     * Puts the target and this badge into a frame that takes the target's place (index and layout
     * params) in its parent, so the badge is drawn over the target.
     */
    public void bindTarget(View target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(target, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frame.addView(this, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes no room of its own: the frame is sized by the target, then this fills it.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    /**
     * The setters in this stub return nothing, while the library's return the Badge so calls can
     * be chained.
     */
    public void setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? toPx(offsetX, TypedValue.COMPLEX_UNIT_DIP) : offsetX;
        this.offsetY = isDpValue ? toPx(offsetY, TypedValue.COMPLEX_UNIT_DIP) : offsetY;
        invalidate();
    }

    public void setBadgePadding(float padding, boolean isDpValue) {
        badgePadding = isDpValue ? toPx(padding, TypedValue.COMPLEX_UNIT_DIP) : padding;
        invalidate();
    }

    public void setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? toPx(size, TypedValue.COMPLEX_UNIT_SP) : size);
        invalidate();
    }

    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        applyShadow();
        invalidate();
    }

    private void applyShadow() {
        if (showShadow) {
            backgroundPaint.setShadowLayer(toPx(1, TypedValue.COMPLEX_UNIT_DIP), 0,
                    toPx(1, TypedValue.COMPLEX_UNIT_DIP), 0x55000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
    }

    public void setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
    }

    public void setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    /** Shows the number (over 99 as "99+"), a dot when negative, nothing when 0; clears any text. */
    public void setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        badgeText = null;
        animate().cancel();
        setAlpha(1f);
        invalidate();
    }

    public String getBadgeText() {
        return badgeText;
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        animate().cancel();
        setAlpha(1f);
        invalidate();
    }

    /** Clears the badge (number 0, no text), fading it out first when animate is true. */
    public void hide(boolean animate) {
        if (!animate) {
            setBadgeNumber(0);
            return;
        }
        // With animate true this stub fades the badge out over 200 ms and then clears it; the
        // library instead plays its burst animation.
        animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                setBadgeNumber(0);
            }
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text;
        if (badgeText != null && !badgeText.isEmpty()) {
            text = badgeText;
        } else if (badgeNumber > 99) {
            text = "99+";
        } else if (badgeNumber > 0) {
            text = String.valueOf(badgeNumber);
        } else if (badgeNumber < 0) {
            text = "";
        } else {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height;
        float width;
        if (text.isEmpty()) {
            height = width = badgePadding * 2;
        } else {
            height = textHeight + badgePadding;
            width = Math.max(height, textPaint.measureText(text) + badgePadding * 2);
        }
        int gravity = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection());
        float centerX;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                centerX = offsetX + width / 2f;
                break;
            case Gravity.RIGHT:
                centerX = getWidth() - offsetX - width / 2f;
                break;
            default:
                centerX = getWidth() / 2f + offsetX;
        }
        float centerY;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                centerY = offsetY + height / 2f;
                break;
            case Gravity.BOTTOM:
                centerY = getHeight() - offsetY - height / 2f;
                break;
            default:
                centerY = getHeight() / 2f + offsetY;
        }
        badgeRect.set(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f, centerY + height / 2f);
        canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, backgroundPaint);
        if (!text.isEmpty()) {
            canvas.drawText(text, centerX, centerY - (metrics.ascent + metrics.descent) / 2f, textPaint);
        }
    }
}
