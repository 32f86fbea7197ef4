package com.talrania.app.msg.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talrania.app.msg.fragment.ChatFragment

/**
 * The message entry of the main screen: a screen that holds the IM host ([ChatFragment]).
 */
class ChatMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, ChatFragment()).commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChatMainActivity::class.java))
        }
    }
}
