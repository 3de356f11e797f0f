package com.obvovex.zaozi.ui.psychology

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.obvovex.core.app.BaseBindingFragment
import com.obvovex.zaozi.R
import com.obvovex.zaozi.databinding.LetterDetailFragmentBinding
import com.obvovex.zaozi.ui.psychology.model.LetterAModel
import com.obvovex.zaozi.ui.psychology.vm.LetterDetailVM

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One heart letter, shown as a letter: greeting, body, signature and date. "extra_data" holds the
 * letter id.
 */
class LetterDetailFragment : BaseBindingFragment<LetterDetailVM, LetterDetailFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.letter_detail_fragment

    override fun bindModel(binding: LetterDetailFragmentBinding) {
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        viewModel.letterDetail.observe(this) { render(view, it) }
        viewModel.getLetterDetail(arguments?.getString("extra_data") ?: "")
    }

    private fun render(view: View, letter: LetterAModel.Letter?) {
        letter ?: return
        // e.g. "亲爱的小明妈妈："
        view.findViewById<TextView>(R.id.tv_call).text =
            "${letter.callPrefix.orEmpty()}${letter.acceptNickName.orEmpty()}："
        view.findViewById<TextView>(R.id.tv_content).text = letter.des
        // The signature, e.g. "爱你的宝宝"; name is the letter's title (the list shows it).
        view.findViewById<TextView>(R.id.tv_sign).text = letter.signPrefix.orEmpty()
        view.findViewById<TextView>(R.id.tv_date).text =
            letter.workTime?.let { SimpleDateFormat("yyyy年M月d日", Locale.getDefault()).format(it) } ?: ""
    }
}
