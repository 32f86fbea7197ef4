/*
 * Unregistration entry screen that requires the user to tick an agreement before continuing to the
 * phone-code step, and links to the sign-out agreement page.
 */
package com.talrania.app.account

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.talrania.app.R
import com.talrania.app.activity.WebViewActivity
import com.talrania.app.util.Utils

class UnRegisterActivity : AppCompatActivity() {

    private val imgAgree by lazy { findViewById<ImageView>(R.id.img_agree) }
    private val tvNext by lazy { findViewById<TextView>(R.id.tv_next) }
    private val imgBack by lazy { findViewById<ImageView>(com.shuyu.gsyvideoplayer.lib.R.id.back) }
    private val protrol by lazy { findViewById<TextView>(R.id.agreement1) }
    /**
     * Toggled by the agreement image and mirrored into its selected state; it starts false, so
     * Next is blocked until the first tap.
     */
    private var agree =false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unregister)
        initView()
    }

   private fun initView(){
       imgBack.setOnClickListener {
           finish()
       }
       imgAgree.setOnClickListener {
            agree = !agree
           imgAgree.isSelected = agree
       }
       tvNext.setOnClickListener {
          // Without agreement a toast is shown and navigation stops; with it,
          // UnRegisterWithPhoneCode is started and this screen stays on the back stack.
          if(!agree){
              Utils.showToast(R.string.unregister_tips)
              return@setOnClickListener
          }

           startActivity(Intent(this@UnRegisterActivity, UnRegisterWithPhoneCode::class.java))

       }
       protrol.setOnClickListener {
           gotoProtrol()
       }
   }


    private fun gotoProtrol(){
        // The agreement opens in WebViewActivity with the resolved URL, a title from resources and
        // load_type 3.
        val url = Utils.getRealUrl( "app/cms/view?mark=sign-out-agreement")
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("name", getString(R.string.unregister_protrol))
        intent.putExtra("load_type", 3)
        intent.putExtra("url", url)
        startActivity(intent)
    }
}
