/*
 * Holds the strings for a REST client in one shared singleton: a base address, relative endpoint
 * paths, tags naming each kind of call, and the keys used in request bodies and read from
 * responses. Every member is a var on a Kotlin object, so reassigning one anywhere changes the
 * value that all later readers see for the rest of the process.
 */
package com.elvofen.touchpoint.tpvisitor.constants

object WebServices {
    var BASE_URL: String = "https://portal.example/rest/api/"
    var END_POINT_GET_AUTHENTICATE: String = "authenticate"
    var END_POINT_POST_REGISTRATION: String = "register"
    var END_POINT_POST_VISITOR_INVITE: String = "einvite"
    var END_POINT_GET_ALL_APPOINTMENTS: String = "visitor_appointment/GetEinvitePendingApprovalList"
    var END_POINT_GET_TENENT_COUNTRY_CODE: String = "tenantdomain/GetHostCountrycode"
    var END_POINT_POST_OTP_VERIFY: String = "verify"
    /**
     * Ends with a slash, so any text appended to it becomes a further path segment under
     * visitor_appointment.
     */
    var END_POINT_POST_UPDATE_E_REQUEST: String = "visitor_appointment/"
    var END_POINT_POST_GET_REF_INFO: String = "/appointment/GetAppointemntdata"
    var END_POINT_GET_NOTIFICATION: String = "messages/"
    var END_POINT_GET_VERIFY_BLOCK_USER: String = "BlackContacts"
    var END_POINT_GET_CONFIG_SETINGS: String = "Config_settings"

    /**
     * The thirteen tag values in this group are all different, so an equality check on a tag
     * matches exactly one kind of call. Only some of the values carry the IDENTIFY_ prefix.
     */
    var IDENTIFY_REGISTER: String = "REGISTER"
    var IDENTIFY_AUTH: String = "AUTH"
    var IDENTIFY_AUTH_SECONDARY: String = "AUTH_SECONDARY"
    var IDENTIFY_CONFIG_SETTINGS: String = "CONFIG_SETTINGS"
    var IDENTIFY_EINVITE: String = "EINVITE"
    var IDENTIFY_GET_ALL_APPOINTMENTS: String = "GET_ALL_APPOINTMENTS"
    var IDENTIFY_COUNTRYCODE: String = "COUNTRYCODE"
    var IDENTIFY_VERIFY: String = "VERIFY"
    var IDENTIFY_UPDATE_E_REQUEST: String = "IDENTIFY_UPDATE_E_REQUEST"
    var IDENTIFY_GET_REF_INFO: String = "IDENTIFY_GET_REF_INFO"
    var IDENTIFY_GET_NOTIFICATION: String = "IDENTIFY_GET_NOTIFICATION"
    var IDENTIFY_GET_VERIFY_USER: String = "IDENTIFY_GET_VERIFY_USER"
    var IDENTIFY_PUT_NOTIFICATION_REQUEST: String = "IDENTIFY_PUT_NOTIFICATION_REQUEST"

    //REQUEST_PARAMETER
    var REQUEST_PARAMETER_COMPANY_ID: String = "company_id"
    /**
     * These keys mix snake_case and capitalised spellings. Each value is the literal key text, and
     * its case is kept exactly as written.
     */
    var REQUEST_PARAMETER_NAME: String = "name"
    var REQUEST_PARAMETER_ID: String = "id"
    var REQUEST_PARAMETER_DEPARTMENT: String = "department"
    var REQUEST_PARAMETER_MOBILE: String = "mobile_no"
    var REQUEST_PARAMETER_MOBILE_VERIFICATION_CODE: String = "mobile_ver_code"
    var REQUEST_PARAMETER_EMAIL: String = "email_id"
    /**
     * Holds the same key as REQUEST_PARAMETER_VISITOR_PHOTO, so either constant puts
     * "VisitorPhoto" into a request.
     */
    var REQUEST_PARAMETER_PHOTO: String = "VisitorPhoto"
    var REQUEST_PARAMETER_APP_TYPE: String = "AppType"
    var REQUEST_PARAMETER_COMPANY_CODE: String = "company_code"
    var REQUEST_PARAMETER_HOST_MOBILE: String = "Host_mobile_no"
    var REQUEST_PARAMETER_HOST_EMAIL: String = "Host_email_id"
    var REQUEST_PARAMETER_HOST_NAME: String = "Hostname"
    var REQUEST_PARAMETER_DURATION: String = "Duration"
    var REQUEST_PARAMETER_LOCATION: String = "City"
    var REQUEST_PARAMETER_COMPANY_NAME: String = "CompanyName"
    var REQUEST_PARAMETER_APPOINTMENT_TIME: String = "Appt_time"
    var REQUEST_PARAMETER_VISITOR_NAME: String = "visitor_name"
    var REQUEST_PARAMETER_VISITOR_MOBILE: String = "visitor_mobile"
    var REQUEST_PARAMETER_VISITOR_EMAIL: String = "Visitor_EmailId"
    var REQUEST_PARAMETER_VISITOR_PHOTO: String = "VisitorPhoto"
    var REQUEST_PARAMETER_GROUP_VISITOR: String = "GroupVisitors"
    var REQUEST_PARAMETER_URL_COMPANY_ID: String = "Company_ID"
    var REQUEST_PARAMETER_URL_APP_REF_ID: String = "Appid"
    var REQUEST_PARAMETER_MOBILE_NO_EXTEN: String = "MobilePhone_Extn"

    //RESPONSE_PARAMETER
    var RESPONSE_PARAMETER_AUTH_CODE = "tpak"
    /**
     * Unlike the members above, these have no declared type and are inferred as String from their
     * literals.
     */
    var RESPONSE_PARAMETER_COUNTRY_CODE = "countrycode"
    /**
     * Shares the value "id" with REQUEST_PARAMETER_ID.
     */
    var RESPONSE_PARAMETER_REGISTRATION_ID = "id"
    var RESPONSE_PARAMETER_RESULT = "Result"
    var RESPONSE_PARAMETER_EXCEPTION = "Exception"
    var RESPONSE_PARAMETER_USER_ID = "user_id"
    /**
     * Repeats the request key REQUEST_PARAMETER_VISITOR_NAME, and the next two lines likewise
     * match the visitor email and mobile request keys.
     */
    var RESPONSE_PARAMETER_VISITOR_NAME = "visitor_name"
    var RESPONSE_PARAMETER_VISITOR_EMAIL = "Visitor_EmailId"
    var RESPONSE_PARAMETER_VISITOR_MOBILE = "visitor_mobile"
    var RESPONSE_PARAMETER_VISITOR_IMAGE = "visitor_image"
    var RESPONSE_PARAMETER_APPROVAL_STATUS = "Approval_Status"
    var RESPONSE_PARAMETER_EXPECTED_ON = "expected_on"
    var RESPONSE_PARAMETER_MESSAGE_XML = "message_xml"
    var RESPONSE_PARAMETER_CREATED_ON = "created_on"
    var RESPONSE_PARAMETER_MARK_US_READ = "mark_as_read"
    var RESPONSE_PARAMETER_REPLY_READ = "reply_read"
    var RESPONSE_PARAMETER_REPLY_REQUIRED = "reply_reqd"
    var RESPONSE_PARAMETER_REPLY_XML = "reply_xml"
    /**
     * Unlike its neighbours, this key is a short uppercase code rather than a spelled-out word.
     */
    var RESPONSE_PARAMETER_MESSAGE_TYPE = "NT"
    var RESPONSE_PARAMETER_MESSAGE_ID = "msg_id"
}
