/*
 * Screen for creating a group from a name, a description and an avatar image. The avatar goes
 * through gallery pick, square crop, preview and upload, all chained through onActivityResult: the
 * gallery result starts UCrop, and the crop result is previewed and handed to uploadImage.
 * uploadImage stores the server's reply in imagePath, which is the only state shared between the
 * upload and the submit button. Submitting requires that value, sends it with the name,
 * description and a stored user id, and closes the screen after a successful reply.
 */
package com.talrania.app.msg.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.talrania.app.R
import com.talrania.app.msg.base.BaseActivity
import com.talrania.app.msg.http.HttpCall
import com.talrania.app.msg.util.DebounceListener
import com.talrania.app.msg.util.XLog
import com.talrania.app.msg.util.XUtils
import com.talrania.app.util.InputLengthFilter
import com.talrania.app.util.Utils
import com.melrovan.commonlib.component.PreferenceUtils
import com.tamsiree.rxkit.RxPhotoTool
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CreateCroupActivity : BaseActivity() {
    private val etName by lazy {
        findViewById<EditText>(R.id.et_name)
    }
    private val ivIvatar by lazy {
        findViewById<ImageView>(R.id.iv_ivatar)
    }
    private val etDesc by lazy {
        findViewById<EditText>(R.id.et_desc)
    }
    private val tvApply by lazy {
        findViewById<TextView>(R.id.tv_apply)
    }
    /**
     * Holds the string returned by the upload call, not a local file path. Empty means no upload
     * has succeeded since the last one started.
     */
    private var imagePath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_create)
        initView()
    }

    private fun initView() {
        initHeadView("创建群组")

        // The name field's length is limited through InputLengthFilter with a limit of 10.
        etName.filters = arrayOf<InputFilter>(InputLengthFilter(this, 10))

        // The picked image comes back in onActivityResult under RxPhotoTool.GET_IMAGE_FROM_PHONE.
        ivIvatar.setOnClickListener { RxPhotoTool.openLocalImage(this) }

        tvApply.setOnClickListener(object : DebounceListener() {
            override fun onClick() {
                val name = etName.text.toString()
                val desc = etDesc.text.toString()

                XLog.e("wuuuuuuuuuu", "name = $name")
                XLog.e("wuuuuuuuuuu", "desc = $desc")
                XLog.e("wuuuuuuuuuu", "imagePath = $imagePath")

                // Checks run in the order name, avatar, description, and the first failure shows
                // its toast and stops. A field containing the literal text "null" is rejected like
                // an empty one.
                if (name.isEmpty() || name.equals("null")) {
                    Utils.showToast("请输入群组名称")
                    return
                }

                if (imagePath.isEmpty()) {
                    Utils.showToast("请选择群组头像")
                    return
                }

                if (desc.isEmpty() || desc.equals("null")) {
                    Utils.showToast("请输入群组描述")
                    return
                }

                createGroup(name, imagePath, desc)
            }
        })
    }

    private fun createGroup(name: String, path: String, desc: String) {
        val mHttpCall = HttpCall.getInstance(this)
        val paraMap = mutableMapOf<String, Any>()

        // The user id is read from the tempUserId preference, which falls back to an empty string
        // when the key is missing.
        val userId = PreferenceUtils.getString("tempUserId", "")
        paraMap["userId"] = userId
        paraMap["groupName"] = name
        paraMap["groupIcon"] = path
        paraMap["groupIntro"] = desc

        mHttpCall?.createGroup(paraMap, object : Observer<String> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                // The progress indicator opens on subscribe and closes in onNext or onError.
                // onComplete does nothing.
                processShow()
            }

            override fun onError(e: Throwable) {
                processDismiss()
                XUtils.showToast("提交申请失败")
            }

            override fun onNext(result: String) {
                processDismiss()
                XUtils.showToast("提交申请成功")

                val handler = Handler(Looper.getMainLooper())

                // The screen finishes 200 ms after the success toast, with the delay posted on the
                // main looper.
                handler.postDelayed({ finish() }, 200)
            }
        })
    }

    private fun uploadImage(file: File) {
        imagePath = ""
        val mHttpCall = HttpCall.getInstance(this)

        val observer = object : Observer<String> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                processShow()
            }

            override fun onError(e: Throwable) {
                XUtils.showToast("图片上传失败")
                processDismiss()
            }

            override fun onNext(result: String) {
                XUtils.showToast("图片上传成功")
                // imagePath is cleared when an upload starts, so a failed upload leaves it empty
                // rather than keeping an earlier image that the preview no longer shows.
                imagePath = result
                processDismiss()
            }
        }

        val body = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The file name is URL-encoded as UTF-8, and an empty name is used if encoding throws.
        val filename: String = try {
            URLEncoder.encode(file.name, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }
        // The image is sent as a multipart part named "file".
        mHttpCall.uploadImage(MultipartBody.Part.createFormData(
                "file", filename, body), observer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, so a cancelled pick or crop leaves the preview and
        // imagePath unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The crop result is shown in the avatar view and its file is uploaded. A picked
                // image is never uploaded without first going through the crop.
                UCrop.REQUEST_CROP -> uploadImage(roadImageView(UCrop.getOutput(data!!)))
                RxPhotoTool.GET_IMAGE_FROM_PHONE -> initCrop(data!!.data)
            }
        }
    }

    /**
     * Does two things: it starts an asynchronous Glide load of the uri into the avatar view, and
     * it immediately returns a File built from the uri's absolute path for uploading.
     */
    private fun roadImageView(result: Uri?): File {
        val options = RequestOptions()
        options.placeholder(R.mipmap.icon_default_avatar)
        options.error(R.mipmap.icon_default_avatar)
        options.transform(CenterCrop())
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        Glide.with(this)
                .load(result)
                .apply(options)
                .thumbnail(0.5f)
                .into(ivIvatar)

        return File(RxPhotoTool.getImageAbsolutePath(this, result))

    }

    private fun initCrop(uri: Uri?) {
        // The name is the current time to the second in the pattern yyyyMMdd_HHmmss, so two crops
        // within the same second write to the same file in cacheDir.
        val destinationFileName = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date(System.currentTimeMillis()))
        var destination = File(cacheDir, "$destinationFileName.jpeg")

        val options = UCrop.Options()
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL)
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.blue))//状态栏颜色
        // Users can zoom up to 5x, and the snap-back animation to the crop bounds lasts 666 ms.
        options.setMaxScaleMultiplier(5f)
        options.setImageToCropBoundsAnimDuration(666)
        //裁剪的具体参数设置
        uri?.let { // 如果正确取到值
            // The crop is fixed to a 1:1 square and the output is capped at 1000 x 1000 pixels,
            // and the result returns under UCrop.REQUEST_CROP.
            UCrop.of(it, Uri.fromFile(destination))
                    .withAspectRatio(1f, 1f) // 指定默认比例 1:1
                    .withMaxResultSize(1000, 1000) // 指定最大可裁剪分辨率
                    .withOptions(options)
                    .start(this)
        }
    }
}
