/*
 * Shows one category of travel items in a two-column grid; the category comes from the type
 * argument given to newInstance. Results arrive through typeTravelListLiveData, where page 1
 * replaces the grid and later pages append to it. Pull-to-refresh is turned off here, so when data
 * arrives the parent HomeFragment is told to finish its refresh. reload and loadNextPage let
 * outside code reset or advance the paging.
 */
package app.ui.home

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseFragment
import app.databinding.BaseTravelInfoItemBinding
import app.databinding.FragmentHomeTravelChildBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solraro.yunyou.R
import com.solraro.yunyou.bean.TravelInfoBean
import com.solraro.yunyou.http.DataViewModel
import com.solraro.yunyou.ui.home.TravelDetailActivity

class HomeChildFragment : BaseFragment<DataViewModel, FragmentHomeTravelChildBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(type: Int): HomeChildFragment {
            val fm = HomeChildFragment()
            val args = Bundle()
            args.putInt("type", type)
            fm.arguments = args
            return fm
        }
    }

    /**
     * Stays 0 when the fragment has no arguments or no "type" key.
     */
    private var type: Int = 0

    override fun getLayoutId(): Int =
        R.layout.fragment_home_travel_child

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("type")
        }
    }

    private val hotAdapter =
        object : BaseQuickAdapter<TravelInfoBean, BaseDataBindingHolder<BaseTravelInfoItemBinding>>(
            R.layout.layout_travel_hot_item
        ) {
            override fun convert(
                helper: BaseDataBindingHolder<BaseTravelInfoItemBinding>,
                item: TravelInfoBean
            ) {
                helper.dataBinding?.setTravelInfo(item)
                // Tapping a grid item opens its detail screen for that item.
                helper.itemView.setOnClickListener {
                    TravelDetailActivity.start(hostContext, item)
                }
            }

        }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mDataBinding.run {
            rvHot.layoutManager = GridLayoutManager(hostContext, 2)
            rvHot.adapter = hotAdapter
            childRef.setEnableRefresh(false)
            childRef.setOnLoadMoreListener {
                loadNextPage()
            }
        }
        viewModel.typeTravelListLiveData.observe(this, { bean ->
            (parentFragment as? HomeFragment)?.finishRefresh()
            finishRefreshAndLoad(mDataBinding.childRef)
            // pageIndex lives in the view model, so reload sets it to 1 and the next result clears
            // the grid first.
            if (viewModel.pageIndex == 1) {
                hotAdapter.data.clear()
            }
            hotAdapter.addData(bean)
        })
    }

    override fun lazyLoad() {
        super.lazyLoad()
        viewModel.loadTravelInfos(type)
    }

    fun reload() {
        viewModel.pageIndex = 1
        viewModel.loadTravelInfos(type)
    }

    fun loadNextPage() {
        // Each call moves one page ahead, for example from page 2 to page 3, and requests that
        // page for the same type.
        viewModel.pageIndex = viewModel.pageIndex + 1
        viewModel.loadTravelInfos(type)
    }

}
