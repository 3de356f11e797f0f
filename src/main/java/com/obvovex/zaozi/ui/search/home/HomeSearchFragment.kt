/*
 * Builds a search screen from three stacked panels in the binding: a suggestion page, a preview
 * list of live matches and a result page of seven tabbed child fragments in a ViewPager. The
 * suggestion page holds history chips in a FlowLayout, a banner and a two-column grid of other
 * searches. initViews wires the views and listeners and builds the result pager, while
 * registerViewModelEvent observes HomeSearchVM live data to refill those lists and to switch which
 * panel shows. Every search path, whether the IME search action or a tap on a history chip,
 * preview row or grid item, ends in doSearch. The isSearchByClick flag carries state from a tap to
 * the next keyword update.
 */
package com.obvovex.zaozi.ui.search.home

import quateria.core.util.dip
import quateria.core.widget.recycler.ItemDecorationGrid
import quateria.core.widget.recycler.ItemDecorationLinearColor

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.HomeSearchFragmentBinding
import com.obvovex.zaozi.event.EventPublisher
import com.obvovex.zaozi.model.BannerAModel
import com.obvovex.zaozi.ui.home.adapter.OtherSearchAdapter
import com.obvovex.zaozi.ui.home.model.OtherSearchAModel
import com.obvovex.zaozi.ui.search.home.adapter.SearchPreviewAdapter
import com.obvovex.zaozi.ui.search.home.vm.HomeSearchVM
import com.obvovex.zaozi.widget.FlowLayout
import com.obvovex.zaozi.widget.SearchEditText
import com.obvovex.zaozi.widget.navigationtab.NavigationTab

class HomeSearchFragment : BaseBindingFragment<HomeSearchVM, HomeSearchFragmentBinding>() {

    internal lateinit var mFlowLayout: FlowLayout
    private lateinit var mRvPreview: RecyclerView
    private lateinit var mRvOther: RecyclerView
    private lateinit var mPreviewSearchAdapter: SearchPreviewAdapter
    private lateinit var mOtherSearchAdapter: OtherSearchAdapter
    private lateinit var mEtSearch: SearchEditText

    private lateinit var mTabTitles: Array<CharSequence>
    internal lateinit var mFragments: Array<Fragment>

    /**
     * Computed once, on first read; if the fragment has no activity at that moment the padding
     * stays 0 for the life of the fragment.
     */
    private val navigationTabTitlePadding: Int by lazy {
        activity?.dip(12) ?: 0
    }

    private lateinit var mViewPager: ViewPager
    private lateinit var mMagicIndicator: NavigationTab

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        mFlowLayout = mBinding.includeSuggest.flowLayout
        mRvPreview = mBinding.includePreview.rvPreview
        mRvOther = mBinding.includeSuggest.rvOther
        mEtSearch = mBinding.etSearch

        mPreviewSearchAdapter = SearchPreviewAdapter()
        mOtherSearchAdapter = OtherSearchAdapter()

        mPreviewSearchAdapter.setOnItemClickListener { adapter, _, position ->
            val previewSearchAModel = adapter.data[position] as OtherSearchAModel
            doSearch(previewSearchAModel.search)
        }

        mOtherSearchAdapter.setOnItemClickListener { adapter, _, position ->
            isSearchByClick = true

            val otherSearchAModel = adapter.data[position] as OtherSearchAModel
            doSearch(otherSearchAModel.search)
        }
        mRvPreview.layoutManager = LinearLayoutManager(mRvPreview.context)
        mRvPreview.adapter = mPreviewSearchAdapter
        // Draws a 1 dip line in color_divider between the vertical preview rows.
        mRvPreview.addItemDecoration(ItemDecorationLinearColor(mRvPreview.context.dip(1),
            ContextCompat.getColor(mRvPreview.context, R.color.color_divider),LinearLayoutManager.VERTICAL,false,false))

        mRvOther.overScrollMode = View.OVER_SCROLL_NEVER
        // The span count of 2 matches setSpanCount(2) in the grid decoration below; the 16 dip
        // spacing is laid out for that column count.
        mRvOther.layoutManager = GridLayoutManager(mRvOther.context,2)
        mRvOther.adapter = mOtherSearchAdapter
        mRvOther.addItemDecoration(
            ItemDecorationGrid.Builder()
                .setSpaceSize(mRvOther.context.dip(16))
                .setSpanCount(2)
                .build()
        )

        mEtSearch.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?):  Boolean {
                // Only the IME search action starts a search; returning false leaves the event to
                // the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(textView.text.toString())
                }
                return false
            }

        })
        // Regaining focus with non-blank text reopens the preview panel; losing focus changes
        // nothing, so doSearch hides the panel itself.
        mEtSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                if (mEtSearch.text?.toString()?.isNotBlank() == true){
                    mBinding.includePreview.previewPage.visibility = View.VISIBLE
                }
            }
        }
        mBinding.tvCancel.setOnClickListener { activity?.finish() }

        initResultPage()
    }

    internal var isSearchByClick: Boolean = false
    /**
     * The keyboard is hidden even for blank input, then null or blank keywords stop here, so no
     * empty search reaches the view model or EventPublisher. The text is written back untrimmed
     * but posted trimmed: " cat " stays in the box with its spaces, yet "cat" is published. Both
     * overlay panels are hidden so the result page underneath shows.
     */
    internal fun doSearch(keyword: String?) {
        hideKeyboard()

        if (keyword.isNullOrBlank()) return
        mEtSearch.setText(keyword)
        mEtSearch.clearFocus()

        viewModel.searchClick(keyword)

        mBinding.includePreview.previewPage.visibility = View.GONE
        mBinding.includeSuggest.suggestPage.visibility = View.GONE

        EventPublisher.postHomeDoSearch(keyword.trim())
    }

    private fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.mEtSearch.windowToken, 0)
    }

    /**
     * Titles and fragments are parallel arrays of seven entries, matched by index: index 0 titles
     * the hospital fragment, index 1 the doctor fragment, and so on. The pager adapter reads
     * mFragments by position, so a new tab must be added to both arrays in the same order.
     */
    private fun initResultPage() {

        mTabTitles = arrayOf(getString(R.string.tab_hospital),
            getString(R.string.tab_doctor),
            "文章","帖子","用户","话题","圈子"
            )
        mFragments = arrayOf(
            HomeSearchHospitalFragment(),
            HomeSearchDoctorFragment(),
            HomeSearchArticleFragment(),
            HomeSearchPostFragment(),
            HomeSearchUserFragment(),
            HomeSearchTopicFragment(),
            HomeSearchCircleFragment()
        )

        mViewPager = mBinding.includeResult.viewPager
        mMagicIndicator = mBinding.includeResult.navigationTab
        mMagicIndicator.setTabMode(0)
        mMagicIndicator.setUpWithViewPager(
            mTabTitles,
            mViewPager,
            false,
            textNormalColor = ContextCompat.getColor(context!!,R.color.text_color_secondary),
            textSelectColor = ContextCompat.getColor(context!!,R.color.color_primary),
            titleInitializer = {
                setPadding(navigationTabTitlePadding, 0, navigationTabTitlePadding, 0)
                typeface = Typeface.DEFAULT_BOLD
            },
            indicatorInitializer = {
                yOffset = 0f
            }
        )
        // Only the visible tab is resumed; the others stay started. Each call returns the fixed
        // instance from mFragments rather than creating a new one.
        mViewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }

            override fun getCount(): Int {
                return mFragments.size
            }
        }
        // The limit equals the tab count, 7, so every result page is kept once created and holds
        // its state across tab switches.
        mViewPager.offscreenPageLimit = mTabTitles.size
    }

    override fun registerViewModelEvent() {
        super.registerViewModelEvent()
        // Each history emission rebuilds the chips from scratch, and a null list leaves the layout
        // empty. Chips are inflated with no parent, then added to the FlowLayout.
        viewModel.history?.observe(this, Observer {
            mFlowLayout.removeAllViews()

            (it ?: emptyList()).forEach { history ->
                val textView = LayoutInflater.from(context).inflate(R.layout.item_history_view, null) as TextView

                textView.text = history.keyword
                textView.setOnClickListener {
                    isSearchByClick = true
                    doSearch(history.keyword)
                }

                mFlowLayout.addView(textView)
            }
        })
        // An empty keyword hides the preview and shows suggestions. A non-empty keyword shows the
        // preview unless the flag is set; a set flag is consumed once. For example, tapping a chip
        // sets it, the resulting keyword update resets it to false, and the next non-empty value
        // shows the preview again.
        viewModel.keywork.observe(this, Observer {
            if (it.isEmpty()) {
                mBinding.includePreview.previewPage.visibility = View.GONE
                mBinding.includeSuggest.suggestPage.visibility = View.VISIBLE
            }else if (!isSearchByClick)
                mBinding.includePreview.previewPage.visibility = View.VISIBLE
            else isSearchByClick = false
        })
        viewModel.bannerData.observe(this, Observer {
            initBanner(it ?: emptyList())
        })
        viewModel.otherSearchData.observe(this, Observer {
            mOtherSearchAdapter.setNewInstance(it?.toMutableList())
        })
        viewModel.onSearchResultEvent.observe(this, Observer {
            // The box text is read when the results arrive and is passed to the adapter along with
            // them.
            mPreviewSearchAdapter.setNewInstance(it?.toMutableList(), "${mEtSearch.text}")
        })
    }

    private fun initBanner(bannerList: List<BannerAModel>) {
        mBinding.includeSuggest.banner.setBannerData(bannerList)
    }

    override fun getLayoutId(): Int {
        return R.layout.home_search_fragment
    }

    //绑定viewModel
    override fun bindModel(binding: HomeSearchFragmentBinding) {
        // Creates the view model scoped to this fragment through the application's
        // AndroidViewModelFactory, sets it as the binding's data and passes it to uiViewModel and
        // initUIViewModel.
        binding.data = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(HomeSearchVM::class.java).apply {
            uiViewModel = this
            initUIViewModel(this)
        }
    }
}
