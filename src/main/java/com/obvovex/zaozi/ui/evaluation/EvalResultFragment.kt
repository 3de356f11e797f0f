/*
 * Shows an evaluation result as a radar chart. initViews binds the chart, turns off touch, applies
 * the shared ABC styling and then loads a fixed set of five scores. mRadarChart is assigned only
 * in initViews, so setData must run after it.
 */
package com.obvovex.zaozi.ui.evaluation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvovex.core.app.BaseFragment
import com.obvovex.zaozi.R
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry

/** 量表-评估结果 */
class EvalResultFragment: BaseFragment() {

    private lateinit var mRadarChart: RadarChart

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.eval_result_fragment, container, false)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mRadarChart = view.findViewById(R.id.chart_radar)    // 设置雷达图
        mRadarChart.setTouchEnabled(false)

        ChartUISupport.initABCRadarChart(mRadarChart)
        setData()
    }

    private fun setData() {
        // The five entries line up in order with the five axis labels, and each stays within the 0
        // to 15 y range.
        val entries = listOf(
            RadarEntry(8f),
            RadarEntry(15f),
            RadarEntry(6f),
            RadarEntry(8f),
            RadarEntry(12f),
        )

        val radarDataSet = RadarDataSet(entries, "Sample").apply {
            setDrawValues(false)
            // Together with the fillAlpha of 40 out of 255, this makes the blue fill mostly
            // transparent.
            fillColor = 0xFF0000FF.toInt()   // fill填充背景涂改颜色
            fillAlpha = 40
            setDrawFilled(true)
            isDrawHighlightCircleEnabled = true
            highlightCircleFillColor = 0xFFFF0000.toInt() // 选中点填充颜色
            highlightCircleStrokeAlpha = 40
            highlightCircleInnerRadius = 20f
            highlightCircleOuterRadius = 10f
        }

        val data = RadarData(radarDataSet)
        mRadarChart.data = data
        // invalidate forces the chart to redraw with the new data.
        mRadarChart.invalidate()
    }
}
