/*
 * Screen for composing a travel plan with a background image, a destination city, a departure time
 * and a list of step cards that can be added or deleted. Step cards are inflated into
 * stepContainer and later read back by fixed child positions, so the step layout and the lookups
 * in refreshStepNumbers and submitWish must stay in sync. One image picker serves both the header
 * and the steps, and imageTargetIndex and stepImageView, set before it opens, tell
 * onActivityResult where the picked path goes. submitWish validates the input, builds TravelStep
 * objects and hands everything to the view model, and an emission on versionLiveData closes the
 * screen.
 */
package com.solraro.yunyou.ui.find

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solraro.base.utils.LiveDataBus
import com.solraro.base.view.MyEditText
import com.solraro.yunyou.R
import com.solraro.yunyou.bean.TravelStep
import com.solraro.yunyou.http.DataViewModel
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions
import app.base.image.ImageLoader
import app.base.toast.ToastUtils
import app.base.ui.BaseActivity
import app.databinding.TravelAddBaseBinding
import app.util.picker.CityPicker
import app.util.picker.DateTimePicker
import app.util.image.PictureImageLoader

class WriteWishActivity :
    BaseActivity<DataViewModel, TravelAddBaseBinding>() {
    /**
     * -1 sends the next picked image to the header background; any other value sends it to
     * stepImageView.
     */
    private var imageTargetIndex = 0
    /**
     * Stays empty until a background is picked, and submitWish refuses to send while it is empty.
     */
    private var backgroundPath = ""
    /**
     * Rebuilt from the cards on each submitWish call and cleared first, so repeated sends don't
     * duplicate steps.
     */
    private val steps = ArrayList<TravelStep>()

    /**
     * The step image view that last opened the picker; onActivityResult loads the pick into it and
     * stores the path in its tag.
     */
    private var stepImageView: ImageView? = null

    override fun getLayoutId(): Int = R.layout.activity_write_wish

    /**
     * Appends one step card, numbered from the child count before adding: with two cards present,
     * the new one is titled step 3. The index is captured once and is not updated when earlier
     * cards are deleted.
     */
    fun addStepItem() {
        val item =
            inflater.inflate(R.layout.layout_travel_step, dataBinding.stepContainer, false);
        val nameText = item.findViewById<TextView>(R.id.tv_step)
        val delete = item.findViewById<TextView>(R.id.tv_remove)
        val dateLl = item.findViewById<LinearLayout>(R.id.ll_time)
        val dateText = item.findViewById<TextView>(R.id.tv_time)
        val modeText = item.findViewById<MyEditText>(R.id.et_travel_mode)
        val desText = item.findViewById<MyEditText>(R.id.et_step_des)
        val imageView = item.findViewById<ImageView>(R.id.iv_step_image)
        val index = dataBinding.stepContainer.childCount
        nameText.text = "第" + (index + 1) + "步"

        dateLl.setOnClickListener {
            DateTimePicker.showDateTimePicker(this, true, dateText)
        }
        delete.setOnClickListener {
            // Refuses to delete the only card, so the container never empties after initView adds
            // the first one.
            if (dataBinding.stepContainer.childCount == 1) {
                ToastUtils.showToast("最少添加一个步骤哦")
                return@setOnClickListener
            }
            dataBinding.stepContainer.removeView(item)
            // Renumbers the remaining cards, so deleting card 2 of 3 turns the old card 3 into
            // card 2.
            refreshStepNumbers()
        }
        imageView.setOnClickListener {
            // Any index other than -1 makes onActivityResult target this card's image view instead
            // of the header.
            setImageTargetIndex(index)
            setStepImageView(imageView)
            openImagePicker()
        }
        dataBinding.stepContainer.addView(item)
    }

    /**
     * Rewrites each card's title from its current position, finding the title by child position
     * rather than by id; changing the card layout makes these casts throw ClassCastException.
     */
    fun refreshStepNumbers() {
        val childCount = dataBinding.stepContainer.childCount
        if (childCount > 0) {
            for (index in 0 until childCount) {
                val v = dataBinding.stepContainer.getChildAt(index) as ViewGroup
                // the step title is the fourth child of the item's first row
                val delete = v.getChildAt(0) as ViewGroup
                val nameText = delete.getChildAt(3) as TextView
                nameText.text = "第" + (index + 1) + "步"
            }
        }
    }

    override fun initView() {
        super.initView()
        setToolbarTitle("旅游计划")
        addMenu(R.layout.menu_send) { submitWish() }

        dataBinding.headerImage.setOnClickListener {
            // Camera and storage permissions must be granted before the picker opens for the
            // header.
            RxPermissions(this)
                .request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe { grant ->
                    if (grant) {
                        setImageTargetIndex(-1)
                        openImagePicker()
                    } else {
                        ToastUtils.showToast("请同意对应的权限才能使用该功能")
                    }
                }
        }
        // The pickers write straight into cityText and timeText, which submitWish reads back.
        dataBinding.cityLayout.setOnClickListener { CityPicker.showCityPicker(this, dataBinding.cityText) }
        dataBinding.timeLayout.setOnClickListener { DateTimePicker.showDateTimePicker(this, false, dataBinding.timeText) }
        dataBinding.addStepText.setOnClickListener { addStepItem() }
        // Starts with one card, and the delete handler always keeps at least one.
        addStepItem()
        // Any emission is taken as a finished submit: "update" is posted on the LiveDataBus
        // channel "update" and the screen closes.
        viewModel.versionLiveData.observe(this) {

            LiveDataBus.get().with("update").postValue("update")
            finish()
        }
    }

    /**
     * maxSelectNum(1) limits the pick to one image, and compress(true) lets the result carry a
     * compressed path, which onActivityResult prefers.
     */
    fun openImagePicker() {
        // opens the picture selector; the result arrives in onActivityResult with request code 188
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(PictureImageLoader.getInstance())
            .selectionMode(1)
            .hideBottomControls(false)
            .setRequestedOrientation(-1)
            .scaleEnabled(false)
            .maxSelectNum(1)
            .freeStyleCropEnabled(true)
            .enableCrop(false)
            .circleDimmedLayer(true)
            .compress(true)
            .showCropFrame(false)
            .showCropGrid(false)
            .compressQuality(100)
            .rotateEnabled(false)
            .cutOutQuality(100)
            .minimumCompressSize(100)
            .forResult(188)
    }

    /**
     * Checks the background, city, time and then each step's date in that order, stopping with a
     * toast at the first gap, so createTravel runs only when all of them pass. A step's mode,
     * description and image may be empty.
     */
    fun submitWish() {

        if (TextUtils.isEmpty(backgroundPath)) {
            ToastUtils.showToast("请选择一个背景")
            return
        }
        // Trimmed so a value of only spaces counts as empty.
        val city = dataBinding.cityText.text.trim()
        val time = dataBinding.timeText.text.trim()
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showToast("请选择希望去的地方")
            return
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showToast("请选择计划出发时间")
            return
        }
        val count = dataBinding.stepContainer.childCount
        steps.clear()
        if (count > 0) {
            for (index in 0 until count) {
                val v = dataBinding.stepContainer.getChildAt(index) as ViewGroup
                // each row of a step item holds its value at a fixed child position
                val deleteLayout = v.getChildAt(0) as ViewGroup
                val nameText = deleteLayout.getChildAt(3) as TextView
                val stepName = nameText.text.toString()
                // Rows 1 to 4 each keep their value at child 1: date, mode, description and image.
                val dateLayout = v.getChildAt(1) as ViewGroup
                val dateText = dateLayout.getChildAt(1) as TextView
                val stepDate = dateText.text.toString()
                val modeLayout = v.getChildAt(2) as ViewGroup
                val modeText = modeLayout.getChildAt(1) as MyEditText
                val modeTs = modeText.text.toString()
                val desLayout = v.getChildAt(3) as ViewGroup
                val desText = desLayout.getChildAt(1) as MyEditText
                val desText2 = desText.text.toString()
                val imageLayout = v.getChildAt(4) as ViewGroup
                val imageView = imageLayout.getChildAt(1) as ImageView
                // The path was stored on the view's tag by onActivityResult.
                val imagePath = imageView.tag
                if (TextUtils.isEmpty(stepDate)) {
                    ToastUtils.showToast("请完善第" + (index + 1) + "步的出发时间")
                    return
                }
                // A card with no picked image has no String tag and sends an empty path.
                val path = if (imagePath is String) imagePath else ""
                steps.add(
                    TravelStep(stepName, stepDate, modeTs, desText2, path)
                )
            }
        }
        // city and time are passed as trimmed CharSequences, not converted to String.
        viewModel.createTravel(backgroundPath, city, time, steps)
    }

    fun setStepImageView(imageView: ImageView) {
        stepImageView = imageView
    }

    fun setImageTargetIndex(index: Int) {
        imageTargetIndex = index
    }

    /**
     * Acts only on successful results with request code 188, matching openImagePicker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> { // 图片选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // A null or empty selection leaves the screen unchanged.
                    if (selectList?.isNotEmpty() == true) {
                        // Only the first selected item is used; its isCompressed decides whether
                        // compressPath or realPath supplies the path.
                        val isCompressed = selectList.get(0).isCompressed
                        val media = selectList.get(0)
                        val uploadPath = if (isCompressed) media.compressPath else media.realPath
                        // -1 marks the header as the target, and its path becomes backgroundPath,
                        // which submitWish requires.
                        if (imageTargetIndex == -1) {
                            backgroundPath = uploadPath
                            ImageLoader.getInstance()
                                .loadImage(uploadPath, 2, dataBinding.headerImage)
                        } else {
                            ImageLoader.getInstance()
                                .loadImage(uploadPath, 2, stepImageView)
                            // Keeping the path on the tag lets submitWish read it back per card;
                            // the safe call skips this when no step view was set.
                            stepImageView?.tag = uploadPath
                        }

                    }
                }
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WriteWishActivity::class.java))
        }
    }
}
