/*
 * Lets the user build a list of group visitors, typed in or picked from contacts, and saves it to
 * shared preferences as one delimited string. On start the saved string is parsed into
 * visitorData, which the adapter shares, so edits and deletes in rows change the same list that
 * submit writes back. The add button validates the three fields and appends a row; the fab
 * serialises the list and leaves. Tapping the name field's right icon clears the form and opens
 * the contact picker, whose result fills the fields through onActivityResult.
 */
package com.elvofen.touchpoint.tpvisitor.activityAddGroupVisitior

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvofen.touchpoint.tpvisitor.R
import com.elvofen.touchpoint.tpvisitor.constants.Constants
import com.elvofen.touchpoint.tpvisitor.constants.SPHelper
import com.elvofen.touchpoint.tpvisitor.utils.EditTextValidation
import com.elvofen.touchpoint.tpvisitor.utils.SP
import com.elvofen.touchpoint.tpvisitor.utils.UiUtil
import kotlinx.android.synthetic.main.activity_add_group_visitor.*

class AddGroupVisitor : AppCompatActivity(), View.OnClickListener {


    private val tag = "ADD_GROUP_VISITOR"
    private var vFullName = ""
    private var vEmail = ""
    private var vPhone = ""
    private var groupVisitorString = ""
    // Same list instance the adapter holds; rows removed in the adapter are gone from here too.
    private var visitorData = ArrayList<VisitorModel>()
    private lateinit var sp: SP
    private lateinit var groupVisitAdapter: AddGroupVisitorAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_group_visitor)


        sp = SP(this)
        retrieveExistingData()
        rv_visitor.layoutManager = LinearLayoutManager(this)
        UiUtil.darkenStatusBar(this@AddGroupVisitor, R.color.orangeToolbar)


        groupVisitAdapter = AddGroupVisitorAdapter(visitorData, et_name, et_phone, et_email)
        rv_visitor.adapter = groupVisitAdapter

        bt_add_visitor.setOnClickListener(this)
        fab.setOnClickListener(this)
        arrow_back_image.setOnClickListener(this)

        // Treats a lift inside the right compound drawable's width, measured from the field's
        // right edge, as a tap on that icon; index 2 is the right slot of getCompoundDrawables.
        // Returning true consumes the event so the tap does not also reach the field.
        et_name.setOnTouchListener(View.OnTouchListener { v, event ->

            val DRAWABLE_RIGHT = 2
            if (event.action == MotionEvent.ACTION_UP) {
                if (event.x >= et_name.getWidth() - et_name.getCompoundDrawables().get(
                        DRAWABLE_RIGHT
                    ).getBounds().width()
                ) {
                    et_name.setText("")
                    et_email.setText("")
                    et_phone.setText("")

                    @Suppress("DEPRECATION")
                    startActivityForResult(
                        Intent(
                            Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI
                        ), 10
                    )
                    return@OnTouchListener true
                }
            }
            false
        })
    }


    //region Retrieve Existing Group Visitors from SP ,if present
    private fun retrieveExistingData() {
        // Records are separated by | and fields by ^ in the order name, countryCode, phone, email,
        // id, matching what submit writes.
        val groupVisitorAtlStr = sp.getString(SPHelper.SP_GROUP_VISITOR_DATA)
        if (groupVisitorAtlStr != "") {

            val groupVisitorStrSplit = groupVisitorAtlStr.split("|")
            // Every record ends with |, so the split leaves an empty last element that size - 1
            // skips: A^91^999^a@b^3| splits into two parts and only index 0 is read.
            for (i in 0 until groupVisitorStrSplit.size - 1) {
                val data = groupVisitorStrSplit[i].split("^")
                // Records with five fields carry an id, others default to 0; fields are reordered
                // into the constructor's id, name, phone, countryCode, email.
                val dataModel = if (data.size == 5) {
                    VisitorModel(data[4].toInt(), data[0], data[2], data[1], data[3])
                } else {
                    VisitorModel(0, data[0], data[2], data[1], data[3])
                }

                visitorData.add(dataModel)
            }
        }
    }
    //endregion


    override fun onClick(v: View) {
        when (v.id) {

            R.id.fab ->
                submit()

            R.id.bt_add_visitor ->
                validation()

            R.id.arrow_back_image ->
                onBackPressed()

        }
    }

    //region Save the list to SP
    private fun submit() {
        // Reset first so repeated submits do not append to an earlier string; an empty list stores
        // an empty string, which retrieveExistingData treats as no data.
        groupVisitorString = ""

        if (visitorData.size > 0) {

            for (i in 0 until visitorData.size) {
                groupVisitorString += "${visitorData[i].name}^${visitorData[i].countryCode}^${visitorData[i].phone}^${visitorData[i].email}^${visitorData[i].id}|"
            }
        }

        sp.putString(SPHelper.SP_GROUP_VISITOR_DATA, groupVisitorString)
        Log.e(tag, "$groupVisitorString")

        onBackPressed()
    }
    //endregion

    //region Simple Validation
    private fun validation() {


        vFullName = EditTextValidation.getTextFromObjects(et_name)
        vEmail = EditTextValidation.getTextFromObjects(et_email)
        vPhone = EditTextValidation.getTextFromObjects(et_phone)

        // Checks run in order and only the first failure gets an error, so one tap shows at most
        // one message; a row is added only when all pass.
        if (!EditTextValidation.validateObjectValues(vFullName)) {
            et_name.setError(Constants.err_name)
        } else if (!EditTextValidation.validateObjectValues(vEmail)) {
            et_email.setError(Constants.err_email)
        } else if (!EditTextValidation.isValidEmail(vEmail)) {
            et_email.setError(Constants.err_email_valid)
        } else if (!EditTextValidation.validateObjectValues(vPhone)) {
            et_phone.setError(Constants.err_phone)
        } else if (!EditTextValidation.isValidMobile(vPhone)) {
            et_phone.setError(Constants.err_phone_valid)
        } else {

            // Typed visitors always get id 0 and country code 91.
            val dataModel = VisitorModel(0, vFullName, vPhone, "91", vEmail)
            visitorData.add(dataModel)
            groupVisitAdapter.notifyDataSetChanged()
            et_name.setText("")
            et_phone.setText("")
            et_email.setText("")
        }

    }
    //endregion

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.in_from_left_swap, R.anim.out_to_right_swap);

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts on any RESULT_OK without looking at requestCode; the only launch here uses 10.
        if (resultCode == Activity.RESULT_OK) {
            val contactUri = data!!.data


            val cr = contentResolver
            val cur = cr.query(contactUri!!, null, null, null, null)!!

            var id = ""

            if (cur.moveToFirst()) {
                // id stays empty if the contact cursor has no row, and the email query below then
                // runs with that empty id.
                id = cur.getString(cur.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                if (cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                        .equals("1", ignoreCase = true)
                ) {
                    val phones = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null
                    )
                    // Only the first phone number of the contact is used.
                    phones!!.moveToFirst()
                    var phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // Keeps digits only and then the last ten: +91 98765-43210 becomes
                    // 919876543210, twelve digits, then 9876543210.
                    phoneNumber = phoneNumber.replace("[^0-9]+".toRegex(), "")
                    if (phoneNumber.length > 10) {
                        phoneNumber = phoneNumber.substring(phoneNumber.length - 10)

                    }


                    // Name is filled only when the contact has a phone number.
                    val name = cur.getString(cur.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                    et_name.setText(name)
                    et_phone.setText(phoneNumber)
                    phones.close()
                }
            }

            val emails = contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                arrayOf(id),
                null
            )
            // Each email overwrites the field, so the last row returned is the one shown.
            while (emails!!.moveToNext()) {
                val email =
                    emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
                et_email.setText(email)
            }
            cur.close()
            emails.close()
        }
    }


}
