/*
 * Builds a title bar by inflating a layout with a back icon, a right icon, a title text and a
 * right text into this RelativeLayout. init reads styled attributes for icons, tint colors, texts
 * and visibility, and tints the icons on mutated drawables. All four children report clicks to
 * this view's onClick, which routes them by view id to whichever of the three optional listeners
 * is set. The static helpers act on a given instance, and the two click helpers replace a child's
 * click handler so onClick no longer sees that child.
 */
package com.obvovex.zaozi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.obvovex.zaozi.R;

public class TitleBarView extends RelativeLayout implements View.OnClickListener {
    private ImageView imgBack;// 返回
    private ImageView imgRight;//右边
    private TextView tvTitle;
    private TextView tvRight;
    /**
     * Holds the title from XML (null when the attribute is absent) or from the last
     * setTitleContent call, even while the title view is hidden.
     */
    private String titleContent;
    /**
     * The three listeners start null; onClick checks each one for null, so an unset listener makes
     * that click do nothing.
     */
    private OnBackClickListener mBackClickListener;
    private OnMoreClickListener mMoreClickListener;
    private OnRightListener mRightListener;

    public TitleBarView(Context context) {
        super(context);
        init(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public interface OnBackClickListener {
        void onClick(View v);
    }

    public interface OnMoreClickListener {
        void onClick(View v);
    }

    public interface OnRightListener {
        void onClick(View v);
    }

    public void setBackClickListener(OnBackClickListener backClickListener) {
        this.mBackClickListener = backClickListener;
    }

    public void setMoreClickListener(OnMoreClickListener moreClickListener) {
        this.mMoreClickListener = moreClickListener;
    }

    public void setRightListener(OnRightListener mRightListener) {
        this.mRightListener = mRightListener;
    }

    private void init(Context context, AttributeSet attrs) {
        View view = inflate(context, R.layout.title_bar_layout, this);
        imgBack = (ImageView) view.findViewById(R.id.title_bar_back);
        imgRight = (ImageView) view.findViewById(R.id.img_right);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        // All four children route their clicks through onClick, though a title tap matches no
        // branch there and is dropped.
        imgBack.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        // Indices into R.styleable.TitleBarView
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        // Values are read by position in the styleable array, so reordering its attributes changes
        // what each index returns; by default the back icon and title are shown and the more icon
        // and right text are hidden.
        int backSrc = typedArray.getResourceId(0, R.drawable.backward_blk);
        int backColor = typedArray.getColor(1, getResources().getColor(R.color.title_color));
        boolean backVisible = typedArray.getBoolean(2, true);

        int moreSrc = typedArray.getResourceId(3, R.drawable.icon_more);
        int moreColor = typedArray.getColor(4, getResources().getColor(R.color.title_color));
        boolean moreVisible = typedArray.getBoolean(5, false);

        titleContent = typedArray.getString(10);
        int titleColor = typedArray.getColor(9, getResources().getColor(R.color.title_color));
        boolean titleVisible = typedArray.getBoolean(11, true);

        String rightTxt = typedArray.getString(7);
        int rightColor = typedArray.getColor(6, getResources().getColor(R.color.title_color));
        boolean rightVisible = typedArray.getBoolean(8, false);
        // The array is recycled once every value has been copied out, and it must not be read
        // after this.
        typedArray.recycle();


        // mutate gives this view its own drawable state, so the tint does not recolor other users
        // of the same resource.
        Drawable tempDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), backSrc)).mutate();
        DrawableCompat.setTint(tempDrawable, backColor);
        imgBack.setImageDrawable(tempDrawable);

        Drawable tempDrawable2 = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), moreSrc)).mutate();
        DrawableCompat.setTint(tempDrawable2, moreColor);
        imgRight.setImageDrawable(tempDrawable2);

        if (backVisible) {
            imgBack.setVisibility(VISIBLE);
        } else {
            // Hidden icons use INVISIBLE, which keeps their space in the layout, while the texts
            // below use GONE.
            imgBack.setVisibility(INVISIBLE);
        }

        if (moreVisible) {
            imgRight.setVisibility(VISIBLE);
        } else {
            imgRight.setVisibility(INVISIBLE);
        }
        if (titleVisible) {
            // Text and color are set only in the visible branch, but titleContent is kept either
            // way.
            tvTitle.setText(titleContent);
            tvTitle.setTextColor(titleColor);
            tvTitle.setVisibility(VISIBLE);
        } else {
            tvTitle.setVisibility(GONE);
        }

        if (rightVisible) {
            tvRight.setText(rightTxt);
            tvRight.setTextColor(rightColor);
            tvRight.setVisibility(VISIBLE);
        } else {
            tvRight.setVisibility(GONE);
        }
    }

    public String getTitleContent() {
        return titleContent;
    }

    public void setBackColor(int color) {
        // Retints the icon's current drawable, which init always sets.
        Drawable tempDrawable = imgBack.getDrawable().mutate();
        DrawableCompat.setTint(tempDrawable, color);
        imgBack.setImageDrawable(tempDrawable);
    }

    public void setMoreColor(int color) {
        Drawable tempDrawable = imgRight.getDrawable().mutate();
        DrawableCompat.setTint(tempDrawable, color);
        imgRight.setImageDrawable(tempDrawable);
    }

    /**
     * Uses INVISIBLE, as init does, rather than GONE.
     */
    public void setMoreVisible(boolean visible) {
        if (visible) {
            imgRight.setVisibility(VISIBLE);
        } else {
            imgRight.setVisibility(INVISIBLE);
        }
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setRightColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setTitleContent(String content) {
        this.titleContent = content;
        tvTitle.setText(content);
    }

    /**
     * Static forms that forward to the instance methods on the given bar.
     */
    public static void setMoreVisible(TitleBarView titleBarView, boolean visible) {
        titleBarView.setMoreVisible(visible);
    }

    public static void setTitleContent(TitleBarView titleBarView, String content) {
        titleBarView.setTitleContent(content);
    }

    /**
     * Replaces the child's click listener, so from then on back taps bypass onClick and
     * mBackClickListener.
     */
    public static void setOnBackClick(TitleBarView titleBarView, View.OnClickListener onClickListener) {
        titleBarView.findViewById(R.id.title_bar_back).setOnClickListener(onClickListener);
    }

    public static void setOnRightIconClick(TitleBarView titleBarView, View.OnClickListener onClickListener) {
        titleBarView.findViewById(R.id.img_right).setOnClickListener(onClickListener);
    }

    /**
     * The drawable is shown as given, with no tint from the configured more color.
     */
    public static void setMoreDrawable(TitleBarView titleBarView, Drawable drawable) {
        ImageView imageView = (ImageView) titleBarView.findViewById(R.id.img_right);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Changes only the text, so a right text hidden by the XML attribute stays GONE.
     */
    public void setRightContent(String txt) {
        tvRight.setText(txt);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by child id: the back icon, the more icon and the right text each go to their
        // own listener when it is set.
        int id = v.getId();
        if (id == R.id.title_bar_back) {// 返回
            if (mBackClickListener != null) {
                mBackClickListener.onClick(v);
            }
        } else if (id == R.id.img_right) {// 更多
            if (mMoreClickListener != null) {
                mMoreClickListener.onClick(v);
            }
        } else if (id == R.id.tv_right) {// 右边
            if (mRightListener != null) {
                mRightListener.onClick(v);
            }
        }
    }
}
