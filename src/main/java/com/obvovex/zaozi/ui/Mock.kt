/*
 * Supplies fixed sample strings and generated lists of UI models for placeholder content. The
 * generator functions read from the string arrays by computed index. createChoiceQuetionMocks
 * turns five random numbers into single-choice questions, and the tag generators build numbered
 * tags over fixed integer ranges. Each call builds a new list, and only createChoiceQuetionMocks
 * varies from call to call.
 */
package com.obvovex.zaozi.ui

import com.obvovex.zaozi.ui.cmty.tag.VTag
import com.obvovex.zaozi.ui.cmty.vmodel.VArticle
import com.obvovex.zaozi.ui.evaluation.questions.VQuestionChoice
import com.obvovex.zaozi.ui.evaluation.questions.VSingleChoiceQuestion
import kotlin.random.Random

object Mock {
    /**
     * createChoiceQuetionMocks indexes this with a value in 0..2, so only the first three titles
     * are ever picked there.
     */
    val mockTitle = arrayOf(
        "这是模拟的一个标题",
        "这是模拟的一个标题，很长很长，您可以使用实现 Observable 的 ViewModel 组件，向其他应用组件发出数据变化通知，这与使用 LiveData 对象的方式类似。在某些情况下，您可能更愿意使用实现 Observable 接口的 ViewModel 组件，而不是使用 LiveData 对象，即使这样会失去对 LiveData 的生命周期管理功能也不影响。使用实现 Observable 的 ViewModel 组件可让您更好地控制应用中的绑定适配器。例如，这种模式可让您更好地控制数据更改时发出的通知，您还可以指定自定义方法来设置双向数据绑定中的属性值。",
        "这是一个随意的标题",
        "这是一个随意的标题2"
    )
    val mockDesc = arrayListOf(
        "这是一个文章的描述，不长",
        "这是一个文章的描述，唱得不得了这是模拟的一个标题，很长很长，您可以使用实现 Observable 的 ViewModel 组件，向其他应用组件发出数据变化通知，这与使用 LiveData 对象的方式类似。在某些情况下，您可能更愿意使用实现 Observable 接口的 ViewModel 组件，而不是使这是模拟的一个标题，很长很长，您可以使用实现 Observable 的 ViewModel 组件，向其他应用组件发出数据变化通知，这与使用 LiveData 对象的方式类似。在某些情况下，您可能更愿意使用实现 Observable 接口的 ViewModel 组件，而不是使",
        "是的发送打过来就拉上更多损公肥私法国 i",
        "撒大的福利哦 is 地方阿宋大夫"
    )
    val mockNames = arrayListOf(
        "用户1",
        "这个用户的名字很长",
        "用户3",
        "用户4"
    )
    val mockImages = arrayOf(
        "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596216113456&di=acb1c498b446686ac474e83638042e71&imgtype=0&src=http%3A%2F%2Fwww.gd.xinhuanet.com%2Fnewscenter%2F1119269897_14693250985391n.jpg",
        "=0.jpg",
        "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1272852324,2003217093&fm=26&gp=0.jpg",
        "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2282910240,3082746038&fm=26&gp=0.jpg"
    )
    val mockCircleNames = arrayOf(
        "圈子名字1",
        "这个圈子的名字很长",
        "圈子名字3"
    )
    val mockCircleDesc = arrayOf(
        "这是圈子的描述",
        "这是圈子的描述，很长很长https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1305069542,2938692060&fm=26&gp=0.jpg23234史蒂夫",
        "这是圈子的描述，什么都没写"
    )

    /**
     * The three entries line up with the three indices from it % 3: index 0 gives a text tag,
     * index 1 passes null and index 2 an empty string.
     */
    val choiceTags = arrayOf(
        "【这是选项】B",
        null,
        ""
    )

    /**
     * Each of the five numbers is drawn from 0 to 99, as the upper bound of nextInt is exclusive,
     * so stems, tags and layouts differ between calls.
     */
    fun createChoiceQuetionMocks(): List<VSingleChoiceQuestion> {
        return listOf<Int>(
            Random.nextInt(0, 100),
            Random.nextInt(0, 100),
            Random.nextInt(0, 100),
            Random.nextInt(0, 100),
            Random.nextInt(0, 100)
        ).map {
            // it % 3 keeps the index in 0..2 for both arrays; for example 47 gives idx 2, with the
            // last title entry unused and an empty tag, and being odd it also gets the vertical
            // layout.
            val idx = it % 3
            // An even random number lays the choices out horizontally (0) and an odd one
            // vertically (1). All four choices start unselected.
            VSingleChoiceQuestion(
                stem = mockTitle[idx],
                choiceTag = choiceTags[idx],
                choiceOrientation = if (it % 2 == 0) 0 else 1,
                choices = listOf(
                    VQuestionChoice("这是选项1", false),
                    VQuestionChoice("这是选项2", false),
                    VQuestionChoice("这是选项3", false),
                    VQuestionChoice("这是选项4", false),
                )
            )
        }
    }

    fun createArticleMocks(): List<VArticle> {
        var list = ArrayList<VArticle>()
        for (i in 0 until 30) {
        }
        return list
    }

    /**
     * Returns 30 tags with ids 0 through 29, each named after its id, for example id 5 becomes
     * "标签5".
     */
    fun createVTagMocks(): List<VTag> {
        var list = ArrayList<VTag>()
        for (i in 0..29) {
            list.add(VTag(i, "标签$i"))
        }
        return list
    }
    /**
     * Returns seven tags with ids 4 through 10 inclusive; they have the same ids and names as
     * entries in createVTagMocks, so the two lists overlap.
     */
    fun createMineVTagMocks(): List<VTag> {
        var list = ArrayList<VTag>()
        for (i in 4..10) {
            list.add(VTag(i, "标签$i"))
        }
        return list
    }
}
