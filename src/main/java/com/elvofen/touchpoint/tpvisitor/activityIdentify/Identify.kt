/*
 * Shows an identity card with a name, email, phone, company and a QR code. onCreate inflates the
 * layout, wraps it in IdentifyViewBind and first fills the card from stored registration values.
 * If the launching intent has extras, the AppointmentModel under IN_LATER_DATE then overwrites the
 * same views with the appointment's data and a different QR payload, and body_layout_two is
 * hidden. mInitView and sp must be assigned before setUpIdentity runs, because both are lateinit
 * and are read there.
 */
package com.elvofen.touchpoint.tpvisitor.activityIdentify

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.activityHomeScreen.AppointmentModel
import com.elvofen.touchpoint.tpvisitor.constants.IntentHelper
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.elvofen.touchpoint.tpvisitor.utils.SP
import com.elvofen.touchpoint.tpvisitor.utils.UiUtil

import net.glxn.qrgen.android.QRCode

class Identify : AppCompatActivity(), View.OnClickListener {

    //    views and helpers
    lateinit var mInitView: IdentifyViewBind
    lateinit var sp: SP

    //    values
    private lateinit var updateData: AppointmentModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //        get context
        val mContext: Context = this
        //        configuring views for this activity
        val mInflate = LayoutInflater.from(mContext)
        val mView = mInflate.inflate(R.layout.activity_identify, null, false)
        setContentView(mView)
        mInitView = IdentifyViewBind(mView)
        //        helpers
        sp = SP(mContext)
        UiUtil.darkenStatusBar(this@Identify, R.color.orangeToolbar)
        //        bind listeners for buttons
        mInitView.ivBack.setOnClickListener(this)
//        show the registered user's identity
        setUpIdentity()
//        try get the extra value
        val mBundle = intent.extras
        try {
            if (mBundle != null) {
                // The !! throws when extras exist but this key is absent. The empty catch below
                // swallows that, so the registered-user card stays on screen and updateData stays
                // uninitialized.
                val loader = intent.getParcelableExtra<AppointmentModel>(IntentHelper.IN_LATER_DATE)!!
                updateData = loader
                setUpAppointmentIdentity(loader)
            }
            else
                Log.e("IDENTIFY","no value in the bundle")
        }
        catch (ex: Exception) {
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the activity finishes so the exit uses the left/right slide animations.
        overridePendingTransition(R.anim.in_from_left_swap, R.anim.out_to_right_swap)
    }

    private fun setUpIdentity() {
        //        get values
        val fullName = sp.getString(SPHelper.SP_REG_USER_FULLNAME)
        val email = sp.getString(SPHelper.SP_REG_USER_EMAIL)
        val phone = sp.getString(SPHelper.SP_REG_USER_PHONE)
        val companyCode = sp.getString(SPHelper.SP_REG_USER_COMPANY_CODE)
        //        set values in the display
        mInitView.tv_name.setText(fullName)
        mInitView.tv_phone.setText(phone)
        mInitView.tv_company.setText(companyCode)
        mInitView.tv_email.setText(email)
        //        create qr code and display
        val bitMap = QRCode.from("$fullName^$email^$phone")
                .bitmap()
        mInitView.iv_qrcode.setImageBitmap(bitMap)
    }

    private fun setUpAppointmentIdentity(adm : AppointmentModel){

        // The appointment number is appended to the visitor name, so "A" with number 12 shows "A
        // 12".
        val fullName = adm.visitor_name + " " + adm.Appointmentno
        val email = adm.Visitor_EmailId
        val phone = adm.visitor_mobile
        val visitingFirmName = adm.company_name

      //        set values in the display
        mInitView.tv_name.setText(fullName)
        mInitView.tv_phone.setText(phone)
        mInitView.tv_company.setText(visitingFirmName)
        mInitView.tv_email.setText(email)
        mInitView.tv_header.setText("Appointment")
        // The cast throws if the view is missing or is not a RelativeLayout. This runs inside
        // onCreate's try, so the exception is caught there and the remaining setup in this method
        // is skipped.
        val relativeLayout = findViewById(R.id.body_layout_two) as RelativeLayout
        relativeLayout.visibility = View.GONE
//        create qr code and display
        val bitMap = QRCode.from("LBL_MODULE_APPOINTMENT^"+adm.id + "^" + adm.Appointmentno)
                .bitmap()
        mInitView.iv_qrcode.setImageBitmap(bitMap)
    }
}
