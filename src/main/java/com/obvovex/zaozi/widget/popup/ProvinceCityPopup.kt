/*
 * Shows a two-column province and city picker in a partial-shadow popup and reports the chosen
 * names to a listener. onCreate copies the supplied options into province and city lists, each
 * headed by an added "all" row, and turns the starting province and city names into row indexes.
 * Both adapters draw their selection from those shared indexes, so each click updates an index and
 * then rebinds the whole list. Picking a province rebuilds the city column and reports the
 * province alone; picking a city reports both names and closes the popup.
 */
package com.obvovex.zaozi.widget.popup

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvovex.zaozi.R
import com.obvovex.zaozi.ui.hospital.model.OptionAModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView

class ProvinceCityPopup(
    context: Context, private val mData: List<OptionAModel>?,
    private val mCurrentProvince: String?, private val mCurrentCity: String?
) : PartShadowPopupView(context) {

    private lateinit var mRvProvince: RecyclerView
    private lateinit var mRvCity: RecyclerView
    private lateinit var mProvinceAdapter: ProvinceAdapter
    private lateinit var mCityAdapter: CityAdapter

    private var mProvinceList: MutableList<OptionAModel>? = null
    private var mCityList: MutableList<OptionAModel>? = null

    /**
     * Both indexes default to 0, the added "all" row, when no name matches or there is no data.
     */
    private var mCurrentPvIndex = 0
    private var mCurrentCtIndex = 0

    private var listener: OnSelectedListener? = null

    fun setOnSelectedListener(listener: OnSelectedListener): ProvinceCityPopup {
        this.listener = listener
        return this
    }

    fun interface OnSelectedListener {
        fun onSelected(province: String?, city: String?)
    }

    override fun onCreate() {
        super.onCreate()
        mRvProvince = findViewById(R.id.rv_province)
        mRvCity = findViewById(R.id.rv_city)

        mProvinceAdapter = ProvinceAdapter()
        mCityAdapter = CityAdapter()

        mRvProvince.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mProvinceAdapter
        }

        mRvCity.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mCityAdapter
        }

        mData?.takeIf { it.isNotEmpty() }?.let { data ->
            // Each list starts with an "all" entry, which is reported as an empty name
            mProvinceList = data.toMutableList().apply {
                add(0, OptionAModel("", "全部", "", "", "", "", null))
                // The loop stops at the first matching name, so with duplicate names the earliest
                // row is selected.
                for ((index, model) in withIndex()) {
                    if (model.name == mCurrentProvince) {
                        mCurrentPvIndex = index
                        break
                    }
                }
            }

            mProvinceAdapter.setNewInstance(mProvinceList)

            // Cities come from the selected province's vos; the added "all" row has null vos, so
            // when no province matches (index 0) the city column stays empty.
            mProvinceList?.get(mCurrentPvIndex)?.vos?.takeIf { it.isNotEmpty() }?.let { vos ->
                mCityList = vos.toMutableList().apply {
                    add(0, OptionAModel("", "全部", "", "", "", "", null))
                    for ((index, model) in withIndex()) {
                        if (model.name == mCurrentCity) {
                            mCurrentCtIndex = index
                            break
                        }
                    }
                }
                mCityAdapter.setNewInstance(mCityList)
            }
        }

        mProvinceAdapter.setOnItemClickListener { adapter, _, position ->
            mCityList = mProvinceList?.get(position)?.vos?.toMutableList()?.apply {
                add(0, OptionAModel("", "全部", "", "", "", "", null))
            }
            mCurrentPvIndex = position
            // A newly picked province always starts with the city selection on the "all" row.
            mCurrentCtIndex = 0

            mCityAdapter.setNewInstance(mCityList)
            // The whole province list is rebound so both the old and the new highlighted rows
            // repaint.
            adapter.notifyDataSetChanged()

            // The plain let passes a null name through unchanged, while the "all" label becomes an
            // empty string; the city is reported as empty and the popup stays open.
            val pvName = mProvinceList?.get(mCurrentPvIndex)?.name.let { if (it == "全部") "" else it }
            listener?.onSelected(pvName, "")
        }

        mCityAdapter.setOnItemClickListener { adapter, _, position ->
            mCurrentCtIndex = position
            adapter.notifyDataSetChanged()

            val pvName = mProvinceList?.get(mCurrentPvIndex)?.name.let { if (it == "全部") "" else it }
            val ctName = mCityList?.get(mCurrentCtIndex)?.name.let { if (it == "全部") "" else it }
            listener?.onSelected(pvName, ctName)

            // Only a city click closes the popup.
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.province_city_select_popup
    }

    inner class ProvinceAdapter :
        BaseQuickAdapter<OptionAModel, BaseViewHolder>(R.layout.item_province) {
        override fun convert(holder: BaseViewHolder, item: OptionAModel) {
            // The highlight depends on the row position matching mCurrentPvIndex at bind time,
            // which is why the click handlers call notifyDataSetChanged.
            when (holder.adapterPosition) {
                mCurrentPvIndex -> holder.setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(context, R.color.province_color_selected)
                )

                else -> holder.setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(context, R.color.province_color_unselected)
                )
            }
            holder.setText(R.id.tv_name, item.name)
        }
    }

    inner class CityAdapter : BaseQuickAdapter<OptionAModel, BaseViewHolder>(R.layout.item_city) {
        override fun convert(holder: BaseViewHolder, item: OptionAModel) {
            when (holder.adapterPosition) {
                mCurrentCtIndex -> holder.setVisible(R.id.img_selected, true)
                else -> holder.setVisible(R.id.img_selected, false)
            }
            holder.setText(R.id.tv_name, item.name)
        }
    }
}
