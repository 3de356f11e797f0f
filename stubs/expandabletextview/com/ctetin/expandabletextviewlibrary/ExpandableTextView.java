// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): shows content with its
// links and @mentions as spans; content longer than MAX_LINES lines is collapsed with a "全文"
// (expand) control and, once expanded, ends with a "收起" (collapse) control. The state lives in the
// bound ExpandableStatusFix when there is one.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;
import com.ctetin.expandabletextviewlibrary.model.FormatData;
import com.ctetin.expandabletextviewlibrary.model.FormatData.PositionData;

public class ExpandableTextView extends TextView {
    /**
     * The limit is fixed at four lines here; the library reads it from its ep_max_line attribute.
     */
    private static final int MAX_LINES = 4;
    private static final String ELLIPSIS = "... ";
    private static final String EXPAND_LABEL = "全文";
    private static final String CONTRACT_LABEL = "收起";
    private static final Pattern MENTION_PATTERN = Pattern.compile("@[^\\s@]+");
    private static final Pattern SELF_PATTERN = Pattern.compile("\\[([^\\]]+)\\]\\(([^)\\s]+)\\)");

    private boolean needMention = true;
    private boolean needLink = true;
    private boolean needSelf;
    private String content;
    private ExpandableStatusFix statusFix;
    private StatusType status = StatusType.STATUS_CONTRACT;

    public ExpandableTextView(Context context) {
        super(context);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The attributes reach only TextView here; the library also reads its own ep_ attributes, such
     * as the line limit and the link and mention switches, from them.
     */
    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Whether @mentions are found (through matchMentions). */
    public void setNeedMention(boolean needMention) {
        this.needMention = needMention;
        render();
    }

    /** Whether web addresses become links. */
    public void setNeedLink(boolean needLink) {
        this.needLink = needLink;
        render();
    }

    /** Whether [text](url) is shown as a "text" link to url. */
    public void setNeedSelf(boolean needSelf) {
        this.needSelf = needSelf;
        render();
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        render();
    }

    /** Takes the expand state from (and keeps it in) the given holder. */
    public void bind(ExpandableStatusFix statusFix) {
        this.statusFix = statusFix;
        render();
    }

    /** Spans of any kind found in the shown text, for subclasses; none here. */
    protected List<PositionData> matchForCustom(String content) {
        return null;
    }

    /** The @name spans of the shown text, when mentions are on; the url is the name. */
    protected List<PositionData> matchMentions(String content) {
        if (!needMention || content == null) {
            return null;
        }
        List<PositionData> mentions = new ArrayList<>();
        Matcher m = MENTION_PATTERN.matcher(content);
        while (m.find()) {
            mentions.add(new PositionData(m.start(), m.end(), m.group().substring(1), LinkType.MENTION_TYPE));
        }
        return mentions;
    }

    /** Marks one mention in link colour. */
    protected void addMention(SpannableStringBuilder ssb, PositionData data, int endPosition) {
        ssb.setSpan(new ForegroundColorSpan(linkColor()), data.getStart(), endPosition,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private int linkColor() {
        ColorStateList colors = getLinkTextColors();
        return colors != null ? colors.getDefaultColor() : getCurrentTextColor();
    }

    private boolean isExpanded() {
        return (statusFix != null ? statusFix.getStatus() : status) == StatusType.STATUS_EXPAND;
    }

    private void toggle() {
        StatusType next = isExpanded() ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
        if (statusFix != null) {
            statusFix.setStatus(next);
        } else {
            status = next;
        }
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    private void render() {
        if (content == null) {
            return;
        }
        SpannableStringBuilder full = format(content);
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0) {
            // Laid out later: onSizeChanged renders again with the width.
            setText(full);
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = StaticLayout.Builder.obtain(full, 0, full.length(), paint, width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        if (layout.getLineCount() <= MAX_LINES) {
            setText(full);
            return;
        }
        if (isExpanded()) {
            full.append(' ').append(control(CONTRACT_LABEL));
            setText(full);
            return;
        }
        int start = layout.getLineStart(MAX_LINES - 1);
        int end = layout.getLineEnd(MAX_LINES - 1);
        float tailWidth = paint.measureText(ELLIPSIS + EXPAND_LABEL);
        while (end > start && (full.charAt(end - 1) == '\n' || paint.measureText(full, start, end) + tailWidth > width)) {
            end--;
        }
        SpannableStringBuilder collapsed = new SpannableStringBuilder(full, 0, end);
        collapsed.append(ELLIPSIS).append(control(EXPAND_LABEL));
        setText(collapsed);
    }

    private CharSequence control(String label) {
        SpannableString text = new SpannableString(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(linkColor());
                ds.setUnderlineText(false);
            }
        }, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private SpannableStringBuilder format(String source) {
        List<PositionData> found = new ArrayList<>();
        String text = source;
        if (needSelf) {
            FormatData self = replaceSelfLinks(source);
            text = self.getFormattedContent();
            found.addAll(self.getPositionDatas());
        }
        if (needLink) {
            Matcher m = Patterns.WEB_URL.matcher(text);
            while (m.find()) {
                // A web address keeps its own text here and becomes a URLSpan; by default the
                // library shows the words 网页链接 in its place.
                String url = m.group().contains("://") ? m.group() : "http://" + m.group();
                found.add(new PositionData(m.start(), m.end(), url, LinkType.LINK_TYPE));
            }
        }
        List<PositionData> custom = matchForCustom(text);
        if (custom != null) {
            found.addAll(custom);
        }
        List<PositionData> mentions = matchMentions(text);
        if (mentions != null) {
            found.addAll(mentions);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        for (PositionData data : found) {
            if (data.getType() == LinkType.MENTION_TYPE) {
                addMention(ssb, data, data.getEnd());
            } else {
                ssb.setSpan(new URLSpan(data.getUrl()), data.getStart(), data.getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    /** Turns each [text](url) into text, with a SELF span over it. */
    private static FormatData replaceSelfLinks(String source) {
        StringBuilder text = new StringBuilder();
        List<PositionData> links = new ArrayList<>();
        Matcher m = SELF_PATTERN.matcher(source);
        int last = 0;
        while (m.find()) {
            text.append(source, last, m.start());
            int start = text.length();
            text.append(m.group(1));
            links.add(new PositionData(start, text.length(), m.group(2), LinkType.SELF));
            last = m.end();
        }
        text.append(source, last, source.length());
        return new FormatData(text.toString(), links);
    }
}
