package com.obvovex.zaozi.ui.hospital

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.HospitalDetailFragmentBinding
import com.obvovex.zaozi.ui.hospital.adapter.DepartmentAdapter
import com.obvovex.zaozi.ui.hospital.adapter.DetailDoctorAdapter
import com.obvovex.zaozi.ui.hospital.model.Hospital
import com.obvovex.zaozi.ui.hospital.vm.HospitalDetailVM

/**
 * A hospital: pictures, tags, address and phone, departments and the doctors of the selected
 * department with the selected doctor's profile. "extra_data" holds the hospital id.
 */
class HospitalDetailFragment : BaseBindingFragment<HospitalDetailVM, HospitalDetailFragmentBinding>() {

    private val mDepartmentAdapter = DepartmentAdapter()
    private val mDoctorAdapter = DetailDoctorAdapter()

    override fun getLayoutId(): Int = R.layout.hospital_detail_fragment

    override fun bindModel(binding: HospitalDetailFragmentBinding) {
        binding.vm = viewModel
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        mBinding.rvDepartment.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvDepartment.adapter = mDepartmentAdapter
        mDepartmentAdapter.setOnItemClickListener { _, _, position ->
            mDepartmentAdapter.selectIndex(position)
            viewModel.requestDepartmentDoctor(mDepartmentAdapter.getItem(position).id)
        }

        mBinding.rvDoctor.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvDoctor.adapter = mDoctorAdapter
        mDoctorAdapter.setOnItemClickListener { _, _, position ->
            mDoctorAdapter.selectIndex(position)
            showDoctorProfile(position)
        }

        mBinding.imgNavigation.setOnClickListener {
            viewModel.navigationClick(requireActivity())
        }

        viewModel.hospitalDetail.observe(this) { hospital ->
            renderTags(hospital)
            mDepartmentAdapter.selectIndex(0)
            mDepartmentAdapter.setList(hospital?.agencyDepVOS)
        }
        // A new department starts with its first doctor selected.
        viewModel.doctorList.observe(this) { doctors ->
            mDoctorAdapter.selectIndex(0)
            mDoctorAdapter.setList(doctors)
            showDoctorProfile(0)
        }

        viewModel.requestDetailData(arguments?.getString("extra_data") ?: "")
    }

    private fun showDoctorProfile(position: Int) {
        val doctor = mDoctorAdapter.data.getOrNull(position) ?: return
        mBinding.tvDoctorProfile.setText(doctor.info, doctor.isExpanded, null)
        mBinding.tvDoctorProfile.setOnExpandStateChangeListener { _, isExpanded ->
            doctor.isExpanded = isExpanded
        }
    }

    /**
     * Level in blue, then nature in green, each only when not blank.
     */
    private fun renderTags(hospital: Hospital?) {
        mBinding.flowLayout.removeAllViews()
        addTag(hospital?.agencyLevel, R.color.tag_text_blue, R.drawable.tag_text_blue)
        addTag(hospital?.agencyNature, R.color.tag_text_green, R.drawable.tag_text_green)
    }

    private fun addTag(text: String?, colorRes: Int, backgroundRes: Int) {
        if (text.isNullOrBlank()) return
        val tvTag = LayoutInflater.from(context).inflate(R.layout.tag_text_view, mBinding.flowLayout, false) as TextView
        tvTag.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
        tvTag.setBackgroundResource(backgroundRes)
        tvTag.text = text
        mBinding.flowLayout.addView(tvTag)
    }
}
