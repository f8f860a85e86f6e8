/*
 * Binds each TravelUgcBean in the list to the comment item layout by handing it to the row's data
 * binding.
 */
package app.ui.friend

import app.databinding.BaseTravelUgcBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solraro.yunyou.R
import com.solraro.yunyou.bean.TravelUgcBean

class CommentAdapter :
    BaseQuickAdapter<TravelUgcBean, BaseDataBindingHolder<BaseTravelUgcBinding>>(R.layout.layout_travel_comment_item) {
    override fun convert(
        helper: BaseDataBindingHolder<BaseTravelUgcBinding>,
        item: TravelUgcBean
    ) {
        // dataBinding can be null, and in that case the row is left unbound.
        helper.dataBinding?.setTravelUgc(item)
    }
}
