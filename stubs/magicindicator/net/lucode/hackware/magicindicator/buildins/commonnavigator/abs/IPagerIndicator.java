// Stand-in for MagicIndicator's IPagerIndicator: the line/shape under the titles of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of the title views, in the indicator's coordinates, after each layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
