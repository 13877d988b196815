/*
 * Holds app-wide values: an app type tag, validation messages for the name, email, phone, company,
 * location and OTP inputs, and a registration flag, all declared var.
 */
package com.elvofen.touchpoint.tpvisitor.constants

object Constants {

    var APP_TYPE: String = "VisitorApp"

    // Error Message
    var err_name: String = "Name can't be empty"
    var err_email: String = "Email can't be empty"
    var err_email_valid: String = "Invalid email"
    var err_phone: String = "Phone can't be empty"
    var err_phone_valid: String = "Invalid phone number"
    var err_company: String = "Company code can't be empty"
    var err_location: String = "Location can't be empty"
    var err_otp: String = "OTP Code can't be empty"
    var err_otp_valid: String = "Complete your OTP"

    /**
     * Lives only in memory in this object, so it starts false again whenever the process restarts.
     */
    var isRegistered = false



}
