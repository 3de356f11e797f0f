/*
 * Shows the letter groups in a RecyclerView built in code. The view model comes from an
 * AndroidViewModelFactory scoped to this fragment, and each letterData emission replaces the
 * adapter's whole list.
 */
package com.obvovex.zaozi.ui.psychology

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvovex.core.app.BaseFragment
import com.obvovex.zaozi.ui.psychology.adapter.LetterAdapter
import com.obvovex.zaozi.ui.psychology.vm.LetterVM

/**
 * The letters page of the psychology screen: the user's heart letters grouped by role.
 */
class LetterFragment : BaseFragment() {

    private val mAdapter = LetterAdapter()

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerView(requireContext()).apply {
        // The list fills the page it is placed in.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutManager = LinearLayoutManager(context)
        adapter = mAdapter
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the view model lasts as long as this page does.
        val vm = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(LetterVM::class.java)
        // Registers the UI events and the lifecycle, whose onCreate loads the letters.
        initUIViewModel(vm)
        vm.letterData.observe(this) { mAdapter.setList(it) }
    }
}
