// Stand-in for ExpandableTextView's FormatData: the text shown for some content and the spans
// (links, mentions) found in it.
package com.ctetin.expandabletextviewlibrary.model;

import java.util.List;

import com.ctetin.expandabletextviewlibrary.app.LinkType;

public class FormatData {
    private final String formattedContent;
    private final List<PositionData> positionDatas;

    public FormatData(String formattedContent, List<PositionData> positionDatas) {
        this.formattedContent = formattedContent;
        this.positionDatas = positionDatas;
    }

    public String getFormattedContent() {
        return formattedContent;
    }

    public List<PositionData> getPositionDatas() {
        return positionDatas;
    }

    /** One span of the shown text: [start, end), its target and its kind. */
    public static class PositionData {
        private final int start;
        private final int end;
        private final String url;
        private final LinkType type;

        public PositionData(int start, int end, String url, LinkType type) {
            this.start = start;
            this.end = end;
            this.url = url;
            this.type = type;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public String getUrl() {
            return url;
        }

        public LinkType getType() {
            return type;
        }
    }
}
