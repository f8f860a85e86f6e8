package com.solraro.yunyou.ui.home

import android.content.Context
import android.content.Intent
import app.base.ui.BaseActivity
import app.databinding.TravelInfoDetailBinding
import com.solraro.base.base.NoViewModel
import com.solraro.yunyou.R
import com.solraro.yunyou.bean.TravelInfoBean

/**
 * Shows one travel entry: cover, name, score, price and details, all from the bean it is started
 * with. No network load happens here.
 */
class TravelDetailActivity : BaseActivity<NoViewModel, TravelInfoDetailBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_travel_detail

    override fun initView() {
        super.initView()
        // Throws if started without a parcelled "travel" extra; always go through start.
        val travel = intent.getParcelableExtra<TravelInfoBean>("travel")!!
        setTitle(travel.name.orEmpty())
        dataBinding.setTravelInfo(travel)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, bean: TravelInfoBean) {
            val intent = Intent(context, TravelDetailActivity::class.java)
            intent.putExtra("travel", bean)
            context.startActivity(intent)
        }
    }
}
