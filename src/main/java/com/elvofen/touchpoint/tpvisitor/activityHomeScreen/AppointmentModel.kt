/*
 * Holds one appointment record with its nested user record, and lets both be passed between
 * Android components as Parcelables. Each class writes its properties one after another in
 * writeToParcel and reads them back in a secondary constructor that takes a Parcel. The two must
 * follow the same order, because the parcel stores bare values by position with no field names.
 * The companion CREATOR objects are what the platform calls to rebuild instances, and the outer
 * model rebuilds its nested Users through readParcelable, which relies on the CREATOR of Users.
 * Booleans travel as 1 or 0 ints, and the nullable Int status travels as a tagged value so that
 * null survives.
 */
package com.elvofen.touchpoint.tpvisitor.activityHomeScreen

import android.os.Parcel
import android.os.Parcelable

/**
 * Being a data class, equals, hashCode, toString and copy cover every constructor property. Only
 * users and eApprovedStatus default to null, so every other property must be supplied. expected_on
 * and GroupVisitors are the only non-null String properties.
 */
data class AppointmentModel(

         var users : Users? = null,
         var id: Int,
         var user_id: Int,
        
         var visitor_name : String?,
         var visitor_mobile  : String?,
         var company_name : String?,
         var company_city : String?,
         var expected_on : String,
         var created_by : String?,
         var created_on : String?,
         var last_modified_by : String?,
         var last_modified_on : String?,



                var downloaded :Boolean,
                var vis_app_id: Int,
                var vis_cmp_id : String?,
                var visitor_idtype : String?,
                var visitor_idno : String?,
                var visitor_items : String?,
                 var visitor_image: String?,
                var visitor_idproof : String?,
                var Visitor_EmailId : String?,
                var Duration : String?,
                var Checklist : String?,
                var UDF1 : String?,
                var Approval_required : Boolean,
                var Total_levels : Int,
                var Current_level : Int,
                var Approval_Status : String?,
                var einvite : Int,
                var appointmentupdate : Int,
                var service_Appointment_req : Boolean,
                var MobilePhone_Extn : String?,
                var access_area : String?,
                var address1 : String?,
                var address2 : String?,
                var Is_Invite : Boolean,
                var GroupVisitors : String,
                var Status : Boolean,
                var Meeting_Room : String?,
                var einviteuser_id : Int,
                var einvitcomments : String?,
                var eApprovedStatus : Int?= null,
                var edownloadedStatus : Boolean,
                var VisitorAppuser_id : Int,
                var location : String?,
                var employeeappointment : Boolean,
                var BackSideIdProof : String?,
                var Prev_visitor_name : String?,
                var visitor_address : String?,
                var visitor_city : String?,
                var Building_Name : String?,
                var Floor_Name : String?,
                var Appointmentno : String?
       
 ) : Parcelable {
    // Rebuilds a model by reading values in exactly the order writeToParcel wrote them. A field
    // added or moved in only one of the two lists makes every later read land on the wrong value.
    // The !! on expected_on and GroupVisitors holds for parcels from writeToParcel, since those
    // properties cannot be null when written; a parcel with null there throws
    // NullPointerException. readValue cast to Int? gives back null when null was written.
    constructor(source: Parcel) : this(
            source.readParcelable<Users>(AppointmentModel.Users::class.java.classLoader),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            1 == source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            1 == source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            1 == source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            1 == source.readInt(),
            source.readString()!!,
            1 == source.readInt(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            1 == source.readInt(),
            source.readInt(),
            source.readString(),
            1 == source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    // The flags argument is not used. The sequence of writes below is the whole format and must
    // mirror the Parcel constructor.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable writes the class name and then calls writeToParcel of Users, or writes a
        // null marker when users is null; the constructor's readParcelable reverses this using the
        // Users class loader.
        dest?.writeParcelable(users, 0)
        dest?.writeInt(id)
        dest?.writeInt(user_id)
        dest?.writeString(visitor_name)
        dest?.writeString(visitor_mobile)
        dest?.writeString(company_name)
        dest?.writeString(company_city)
        dest?.writeString(expected_on)
        dest?.writeString(created_by)
        dest?.writeString(created_on)
        dest?.writeString(last_modified_by)
        dest?.writeString(last_modified_on)

        // Booleans are encoded as 1 or 0 and read back as 1 == readInt(), so true goes through as
        // 1 and comes back true; any value other than 1 reads as false.
        dest?.writeInt((if (downloaded == true) 1 else 0))
        dest?.writeInt(vis_app_id)
        dest?.writeString(vis_cmp_id)
        dest?.writeString(visitor_idtype)
        dest?.writeString(visitor_idno)
        dest?.writeString(visitor_items)
        dest?.writeString(visitor_image)
        dest?.writeString(visitor_idproof)
        dest?.writeString(Visitor_EmailId)
        dest?.writeString(Duration)
        dest?.writeString(Checklist)
        dest?.writeString(UDF1)
        dest?.writeInt((if (Approval_required == true) 1 else 0))
        dest?.writeInt(Total_levels)
        dest?.writeInt(Current_level)
        dest?.writeString(Approval_Status)
        dest?.writeInt(einvite)
        dest?.writeInt(appointmentupdate)
        dest?.writeInt((if (service_Appointment_req == true) 1 else 0))
        dest?.writeString(MobilePhone_Extn)
        dest?.writeString(access_area)
        dest?.writeString(address1)
        dest?.writeString(address2)
        dest?.writeInt((if (Is_Invite == true) 1 else 0))
        dest?.writeString(GroupVisitors)
        dest?.writeInt((if (Status == true) 1 else 0))
        dest?.writeString(Meeting_Room)
        dest?.writeInt(einviteuser_id)
        dest?.writeString(einvitcomments)
        // Written as a value, so a null status comes back as null
        dest?.writeValue(eApprovedStatus)
        // edownloadedStatus is a plain Boolean, so unlike eApprovedStatus just above it is written
        // as a bare int with no null tag.
        dest?.writeInt((if (edownloadedStatus == true) 1 else 0))
        dest?.writeInt(VisitorAppuser_id)
        dest?.writeString(location)
        dest?.writeInt((if (employeeappointment == true) 1 else 0))
        dest?.writeString(BackSideIdProof)
        dest?.writeString(Prev_visitor_name)
        dest?.writeString(visitor_address)
        dest?.writeString(visitor_city)
        dest?.writeString(Building_Name)
        dest?.writeString(Floor_Name)
        dest?.writeString(Appointmentno)
    }

    // Returns 0 because no file descriptors or other special objects are written.
    override fun describeContents()=0

    // Nested user record, parceled with the same positional scheme as the outer model so it can be
    // embedded through writeParcelable and readParcelable.
    data class Users (
            var id: Int,
            var mobile_no: String?,
            var email_id: String?,
            var company_id: String?,
            var name: String?,
            var department: String?,
            var status: Int,
            var mobile_ver_code: String?,
            var is_mobile_verified: Boolean,
            var email_ver_code: String?,
            var is_email_verified: Boolean,
            var created_on: String?,
            var last_modified_on: String?,
            var is_Emp_verified: Boolean,
            var emp_sms: Boolean,
            var AppType: String?,
            var VisitorPhoto: String?

    ) : Parcelable {
        /**
         * Makes 17 reads matching the 17 writes in writeToParcel below, in the same order. Every
         * String here is nullable, so a null written by writeString comes back as null without any
         * check.
         */
        constructor(source: Parcel) : this(
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readString(),
                1 == source.readInt(),
                source.readString(),
                1 == source.readInt(),
                source.readString(),
                source.readString(),
                1 == source.readInt(),
                1 == source.readInt(),
                source.readString(),
                source.readString()
        )

        /**
         * Order here defines the Users format and must stay in step with the Parcel constructor
         * above.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest?.writeInt(id)
            dest?.writeString(mobile_no)
            dest?.writeString(email_id)
            dest?.writeString(company_id)
            dest?.writeString(name)
            dest?.writeString(department)
            dest?.writeInt(status)
            dest?.writeString(mobile_ver_code)
            // Same 1 or 0 encoding as the outer model; the constructor turns only 1 back into
            // true.
            dest?.writeInt((if (is_mobile_verified) 1 else 0))
            dest?.writeString(email_ver_code)
            dest?.writeInt((if (is_email_verified) 1 else 0))
            dest?.writeString(created_on)
            dest?.writeString(last_modified_on)
            dest?.writeInt((if (is_Emp_verified) 1 else 0))
            dest?.writeInt((if (emp_sms) 1 else 0))
            dest?.writeString(AppType)
            dest?.writeString(VisitorPhoto)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            var CREATOR: Parcelable.Creator<Users> = object : Parcelable.Creator<Users> {
                // Hands the parcel to the Parcel constructor, which consumes exactly the values
                // writeToParcel wrote.
                override fun createFromParcel(source: Parcel): Users = Users(source)
                // Returns an array of the requested size filled with nulls, for the platform to
                // fill with rebuilt entries.
                override fun newArray(size: Int): Array<Users?> = arrayOfNulls(size)
            }
        }

    }

    companion object {
        /**
         * Static CREATOR field used by the platform to rebuild AppointmentModel instances from a
         * Parcel, for example when one is read from an Intent or Bundle.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppointmentModel> = object : Parcelable.Creator<AppointmentModel> {
            // Delegates to the Parcel constructor, which in turn rebuilds the nested Users through
            // its own CREATOR.
            override fun createFromParcel(source: Parcel): AppointmentModel = AppointmentModel(source)
            override fun newArray(size: Int): Array<AppointmentModel?> = arrayOfNulls(size)
        }
    }
}
