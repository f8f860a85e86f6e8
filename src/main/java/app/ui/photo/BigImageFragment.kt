/*
 * Shows one image from a URL, passed through newInstance, in a photo view. A tap closes the host
 * screen when that host is BigImageViewActivity.
 */
package app.ui.photo

import android.os.Bundle
import app.base.image.ImageLoader
import app.base.ui.BaseFragment
import app.databinding.PhotoBaseBinding
import com.solraro.base.base.NoViewModel
import com.solraro.yunyou.R
import com.solraro.yunyou.ui.common.BigImageViewActivity

class BigImageFragment : BaseFragment<NoViewModel, PhotoBaseBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(url: String): BigImageFragment {
            val fm = BigImageFragment()
            val args = Bundle()
            args.putString("url", url)
            fm.arguments = args
            return fm
        }
    }

    /**
     * Set in onCreate from the "url" argument; reading it fails if the fragment was created
     * without arguments.
     */
    lateinit var url: String

    override fun getLayoutId(): Int =
        R.layout.fragment_big_image

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws when arguments exist but hold no "url" string.
            url = it.getString("url")!!
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mDataBinding.run {
            ImageLoader.getInstance().display(url, photoView)
            photoView.setOnPhotoTapListener { view, _, _ ->
                val context = this@BigImageFragment.context
                // In any other host the tap does nothing.
                if (context is BigImageViewActivity ) {
                    context.finish()
                }
            }
        }
    }

}
