package com.talrania.app.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.talrania.app.MzdkApplication
import com.talrania.app.account.AccountVerifyActivity
import com.talrania.app.account.LoginActivity
import com.talrania.app.activity.UserUnpassActivity
import com.talrania.app.bean.Action
import com.talrania.app.bean.MessageEvent
import com.talrania.app.databinding.ActivityMainBinding
import com.talrania.app.event.CartCountRefreshEvent
import com.talrania.app.goods.WxGoodsDetailActivity
import com.talrania.app.activity.WebViewActivity
import com.talrania.app.home.cart.CartFragment
import com.talrania.app.home.category.CategoryFragment
import com.talrania.app.home.my.MeFragment
import com.talrania.app.home.university.CommunityMainFragment
import com.talrania.app.msg.activity.ChatMainActivity
import com.talrania.app.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: five tabs (home, category, community, cart, me) with the cart badge, and the
 * message entry.
 * Extras: from = home | community | cart (orderPage picks the cart page), register_come, pushKey/pushType.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private val tabs by lazy { listOf(binding.tab1, binding.tab2, binding.tab3, binding.tab4, binding.tab5) }
    private val fragments = arrayOfNulls<Fragment>(5)
    private var current = -1

    var cartCount: Int = 0
        set(value) {
            field = value
            binding.tvCart.visibility = if (value > 0) View.VISIBLE else View.GONE
            binding.tvCart.text = if (value > 99) "99+" else value.toString()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        tabs.forEachIndexed { i, tab -> tab.setOnClickListener { switchTab(i) } }
        binding.ivMsg.setOnClickListener { ChatMainActivity.start(this) }
        cartCount = 0
        switchTab(0)
        onNewIntent(intent)
        if (MzdkApplication.getInstance().isLogin) userStatusDialog()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        when (intent.getStringExtra("from")) {
            "home" -> switchTab(0)
            "community" -> switchTab(2)
            "cart" -> switchTab(3)
        }
        if (intent.getBooleanExtra("register_come", false)) switchTab(0)
        val pushKey = intent.getStringExtra("pushKey") ?: return
        when (intent.getStringExtra("pushType")) {
            "1" -> startActivity(Intent(this, WxGoodsDetailActivity::class.java).putExtra("GOODS_ITEM_NUM_ID", pushKey))
            "2" -> startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", pushKey))
        }
    }

    override fun onResume() {
        super.onResume()
        if (MzdkApplication.getInstance().isLogin) updateCartCountExt()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The cart tab needs a login. */
    private fun switchTab(position: Int) {
        if (position == 3 && !MzdkApplication.getInstance().isLogin) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        if (position == current) return
        val transaction = supportFragmentManager.beginTransaction()
        if (current >= 0) {
            tabs[current].isSelected = false
            fragments[current]?.let { transaction.hide(it) }
        }
        tabs[position].isSelected = true
        val fragment = fragments[position]
        if (fragment == null) {
            val created = when (position) {
                0 -> HomeFragment()
                1 -> CategoryFragment()
                2 -> CommunityMainFragment()
                3 -> CartFragment()
                else -> MeFragment()
            }
            fragments[position] = created
            transaction.add(binding.mainContent.id, created)
        } else {
            transaction.show(fragment)
        }
        transaction.commitNowAllowingStateLoss()
        current = position
    }

    fun gotoMoreBrand() {
        switchTab(1)
        (fragments[1] as CategoryFragment).setCurrentTab(1)
    }

    fun gotoCircle() = switchTab(2)

    /** Routes a logged-in user whose account is not passed yet. */
    fun bindUserStatus(status: String?) {
        when (status) {
            "REGISTERED_NO_COMMOIT" -> startActivity(Intent(this, UserUnpassActivity::class.java).putExtra("action", Action.ADD))
            "DISABLED" -> Utils.showToast("您的账号已被禁用")
            else -> startActivity(Intent(this, AccountVerifyActivity::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.msg == "TO_LOGIN") {
            MzdkApplication.getInstance().doExit()
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCartCountRefresh(event: CartCountRefreshEvent) {
        updateCartCountExt()
    }
}
