/*
 * Attach popup with a menu of up to four text rows: share group, report, delete member and contact
 * us. showType, one of the companion constants, decides in onCreate which rows are made visible.
 * Each row runs its listener and then dismisses the popup. The setters store the listeners, so
 * they must be called before the user taps.
 */
package com.talrania.app.msg.widget

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.talrania.app.R

/**
 * showType is read only in onCreate, so changing it after the popup is created does not change
 * which rows are shown.
 */
class CustomAttachTopPop(context: Context,private var showType: Int) : AttachPopupView(context) {

    override fun getImplLayoutId() =R.layout.pop_attach_top

    override fun onCreate() {
        super.onCreate()
        // Values 5 and 6 show two rows each, and the others show one. A value outside 1 to 6
        // matches no branch, so no row is made visible here.
        when (showType){
            SHARE_GROUP->{
                findViewById<TextView>(R.id.tv_pop_attach_share).visibility = VISIBLE
            }
            REPORT->{
                findViewById<TextView>(R.id.tv_pop_attach_report).visibility = VISIBLE
            }
            DELETE_MEMBER->{
                findViewById<TextView>(R.id.tv_pop_attach_delete_member).visibility = VISIBLE
            }
            CONTACT_US->{
                findViewById<TextView>(R.id.tv_contact_us).visibility = VISIBLE
            }
            SHARE_GROUP_AND_REPORT->{
                findViewById<TextView>(R.id.tv_pop_attach_share).visibility = VISIBLE
                findViewById<TextView>(R.id.tv_pop_attach_report).visibility = VISIBLE
            }
            REPORT_AND_DELETE_MEMBER->{
                findViewById<TextView>(R.id.tv_pop_attach_report).visibility = VISIBLE
                findViewById<TextView>(R.id.tv_pop_attach_delete_member).visibility = VISIBLE
            }
        }

        // Click handlers are attached to all four rows whatever showType is, and only visibility
        // limits which rows can be tapped.
        findViewById<TextView>(R.id.tv_pop_attach_share).setOnClickListener {
            shareGroupListener()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_pop_attach_report).setOnClickListener {
            reportListener()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_pop_attach_delete_member).setOnClickListener {
            deleteMemberListener()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_contact_us).setOnClickListener {
            contactUsListener()
            dismiss()
        }
    }


    /**
     * Listeners start as no-ops, so tapping a row with no listener set only closes the popup.
     */
    private var shareGroupListener : () -> Unit={}
    private var reportListener : () -> Unit={}
    private var deleteMemberListener : () -> Unit={}
    private var contactUsListener : () -> Unit={}

    fun setOnShareGroupListener( e:()-> Unit){
        shareGroupListener=e
    }
    fun setOnReportListener( e:()-> Unit){
        reportListener=e
    }
    fun setOnDeleteMemberListener( e:()-> Unit){
        deleteMemberListener=e
    }
    fun setOnContactUsListener( e:()-> Unit){
        contactUsListener=e
    }

    /**
     * Codes for the showType constructor argument.
     */
    companion object{
        const val SHARE_GROUP=1
        const val REPORT=2
        const val DELETE_MEMBER=3
        const val CONTACT_US=4
        const val SHARE_GROUP_AND_REPORT=5
        const val REPORT_AND_DELETE_MEMBER=6

    }
}
