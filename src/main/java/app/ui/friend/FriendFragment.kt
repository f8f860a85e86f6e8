/*
 * Shows a paged feed of travel stories, each with images, likes and comments, and lets the user
 * like a story or post a comment on it. The fragment gives the story adapter to rvStory and drives
 * paging through the shared viewModel.pageIndex. It rebuilds the list from storyLiveData: page 1
 * replaces the rows, and later pages append to them. Likes and comments are sent through the view
 * model. The comment flow needs a row's comment button to be tapped before tvSend, because that
 * tap stores the target story in flComment's tag.
 */
package app.ui.friend

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseFragment
import app.base.toast.ToastUtils.showToast
import app.databinding.BaseTravelStoryBinding
import app.databinding.FragmentFriendBinding
import app.manager.UserStorage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.solraro.base.view.MultiImageView
import com.solraro.yunyou.R
import com.solraro.yunyou.bean.TravelStory
import com.solraro.yunyou.http.DataViewModel
import com.solraro.yunyou.ui.common.BigImageViewActivity
import com.solraro.yunyou.ui.friend.StoryActivity

class FriendFragment : BaseFragment<DataViewModel, FragmentFriendBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): FriendFragment {
            return FriendFragment()
        }

        @JvmStatic
        fun create(): FriendFragment = newInstance()
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_friend

    override fun isShowToolbar(): Boolean = true

    /**
     * Binds one story row: first the text through data binding, then the image strip, the
     * likes-and-comments block and the like and comment click handlers. Rows are reused, so each
     * branch sets visibility both ways.
     */
    val storyAdapter =
        object : BaseQuickAdapter<TravelStory, BaseDataBindingHolder<BaseTravelStoryBinding>>(R.layout.layout_story_info_item) {
            override fun convert(
                helper: BaseDataBindingHolder<BaseTravelStoryBinding>,
                item: TravelStory
            ) {
                val binding = helper.dataBinding
                binding?.setStory(item)
                val multiImageView =
                    helper.getView<MultiImageView>(R.id.images)
                if (TextUtils.isEmpty(item.images)) {
                    multiImageView.visibility = View.GONE
                } else {
                    multiImageView.visibility = View.VISIBLE
                    val arrayList = ArrayList<String>()
                    // images is one string split on a literal pipe, so "a.jpg|b.jpg" gives two
                    // entries and a trailing pipe gives an empty last entry.
                    for (image in item.images.split("|")) {
                        arrayList.add(image)
                    }
                    multiImageView.setList(arrayList)
                    // The tapped position is not used; the viewer receives the whole list.
                    multiImageView.setOnItemClickListener { view, position ->
                        BigImageViewActivity.start(hostContext, arrayList)
                    }
                }
                val llUgc: LinearLayout = helper.getView(R.id.ll_ugc)
                // The block is hidden only when a story has neither likes nor comments; inside it,
                // each part hides on its own when its list is empty.
                if (item.fabulous.isNotEmpty() || item.comment.isNotEmpty()) {
                    llUgc.visibility = View.VISIBLE
                    val tvFabulous: TextView = helper.getView(R.id.tv_fabulous)
                    if (item.fabulous.isNotEmpty()) {
                        var fabulousString = ""
                        for (fabulous in item.fabulous) {
                            fabulousString += fabulous.userName + ""
                        }
                        fabulousString = fabulousString.substring(0, fabulousString.length - 1)
                        tvFabulous.visibility = View.VISIBLE
                        tvFabulous.text = fabulousString
                    } else {
                        tvFabulous.visibility = View.GONE
                    }
                    val rvComment: RecyclerView = helper.getView(R.id.rv_comment)
                    if (item.comment.isNotEmpty()) {
                        rvComment.visibility = View.VISIBLE
                        // A new layout manager and CommentAdapter are made on every bind, so the
                        // comment rows always come from this item's own list.
                        rvComment.layoutManager = LinearLayoutManager(hostContext)
                        val commentAdapter = CommentAdapter()
                        rvComment.adapter = commentAdapter
                        commentAdapter.setList(item.comment)
                    } else {
                        rvComment.visibility = View.GONE
                    }
                } else {
                    llUgc.visibility = View.GONE
                }
                val llZan: LinearLayout = helper.getView(R.id.ll_zan)
                // On each tap, this scans the likers for the current user's id and passes the
                // result to likeTravel with the story id.
                llZan.setOnClickListener {
                    // check: contains self
                    var isSelfLike = false
                    for (fabulous in item.fabulous) {
                        if (fabulous.userId == UserStorage.instance.userId) {
                            isSelfLike = true
                            break
                        }
                    }
                    viewModel.likeTravel(item.id, UserStorage.instance.userId, isSelfLike)
                }
                val llComment: LinearLayout = helper.getView(R.id.ll_comment)
                llComment.setOnClickListener {
                    mDataBinding.flComment.visibility = View.VISIBLE
                    mDataBinding.etComment.setText("")
                    // The tag carries the story to the tvSend handler, which casts it back to
                    // TravelStory when sending.
                    mDataBinding.flComment.tag = item
                }
            }
        }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        title = ""
        addMenuItems(R.layout.menu_gushi) {
            StoryActivity.start(hostContext)
        }
        mDataBinding.run {
            rvStory.layoutManager = LinearLayoutManager(hostContext)
            rvStory.adapter = storyAdapter
            refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pull-to-refresh resets to page 1, so the observer clears the list before it
                    // adds the reply.
                    viewModel.pageIndex = 1
                    viewModel.loadStories()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Load-more moves to the next page, for example from 1 to 2, so the observer
                    // appends instead of clearing.
                    viewModel.pageIndex = viewModel.pageIndex + 1
                    viewModel.loadStories()
                }
            })
            tvSend.setOnClickListener {
                val comment = etComment.text.toString().trim()
                // The text is trimmed first, so blank or whitespace-only input is rejected and the
                // comment panel stays open.
                if (TextUtils.isEmpty(comment)) {
                    showToast("")
                    return@setOnClickListener
                }
                flComment.visibility = View.GONE
                // This needs a row's comment button to have set the tag first; otherwise the cast
                // fails.
                val travelStory = flComment.tag as TravelStory
                viewModel.addComment(travelStory.id, UserStorage.instance.userId, comment)
            }
        }
        viewModel.storyLiveData.observe(this, { bean ->
            finishRefreshAndLoad(mDataBinding.refresh)
            // Only page 1 clears the existing rows; any later page is appended to them.
            if (viewModel.pageIndex == 1) {
                storyAdapter.data.clear()
            }
            storyAdapter.addData(bean)
        })
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The first load uses whatever pageIndex the view model already holds.
        viewModel.loadStories()
    }

}
