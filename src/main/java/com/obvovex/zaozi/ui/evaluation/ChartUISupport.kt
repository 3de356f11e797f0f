/*
 * Sets up a five-axis radar chart. createABCRadarStyleData builds the ordered axis labels and the
 * y label count. initABCRadarChart applies these to a RadarChart, along with fixed web colours, a
 * 0 to 15 y range and an entry animation.
 */
package com.obvovex.zaozi.ui.evaluation

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * @Desc 图表ui支持
 *
 */
object ChartUISupport {

    class RadarStyleData(
        val xAxis: Map<Int, String>,
        val yAxisLabelCount: Int,
        val yAxisMin: Float,
        val yAxisMax: Float
    ) {
        val xValueFormatter: ValueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The index wraps by the label count, so with five labels the value 5 maps to key
                // 0. The !! throws if a key in that range is missing, so keys must run from 0 with
                // no gaps.
                return xAxis[value.toInt() % xAxis.size]!!
            }
        }
    }

    fun createABCRadarStyleData(): RadarStyleData {
        // LinkedHashMap keeps the labels in array order, giving keys 0 to 4.
        val xAxisTemp: MutableMap<Int, String> = LinkedHashMap()
        arrayOf(
            "感觉能力",
            "自我照顾",
            "语言能力",
            "运动能力",
            "交往能力",
        ).forEachIndexed { index, s -> xAxisTemp[index] = s }
        return RadarStyleData(xAxisTemp, 4, 0f, 15f)
    }

    /**
     * 初始化雷达图
     */
    fun initABCRadarChart(chart: RadarChart) {
        val data = createABCRadarStyleData()
        /////////// 图表描述 ///////////
        chart.description.isEnabled = false
        /////////// 图例 ///////////////
        chart.legend.isEnabled = false
        /////////// 图表 ////////////////
        /** 颜色和透明度设置 */
        chart.setDrawWeb(true)
        chart.setWebColorInner(0xFF000000.toInt())
        chart.setWebColor(0xFF0000FF.toInt())
        chart.setWebAlpha(50)
        /////////// y轴 ///////////
        val yAxis = chart.yAxis
        yAxis.axisMinimum = 0f
        yAxis.axisMaximum = 15f
        yAxis.setLabelCount(data.yAxisLabelCount, true)
        /////////// x轴 ///////////
        val xAxis = chart.xAxis
        xAxis.valueFormatter = data.xValueFormatter
        xAxis.setLabelCount(data.xAxis.size, true)
        // The x range runs from the smallest to the largest key, 0 to 4 here, and both !! calls
        // need a non-empty map.
        xAxis.axisMinimum = data.xAxis.keys.minOrNull()!!.toFloat()
        xAxis.axisMaximum = data.xAxis.keys.maxOrNull()!!.toFloat()
        chart.animateXY(1400, 1400, Easing.EaseInOutQuad)
    }


}
