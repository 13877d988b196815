/*
 * Holds one set of configuration settings as read-only values: yes/no switches, text values and a
 * numeric id, with no behaviour of its own.
 */
package com.elvofen.touchpoint.tpvisitor.activityAppointmentDetails

/**
 * Every parameter is required and non-nullable. Equality, hashing and copy() cover all of them.
 * The mobile-number length limits are kept as String, so numeric use needs a conversion.
 */
data class ConfigSettingsModel(
    val approvalRequired: Boolean,
    val backSideIdProof: Boolean,
    val checklistRequired: Boolean,
    val countryCode: String,
    val dataFieldRequired: Boolean,
    val dataLabel: String,
    val dropdownValue: String,
    val durationMandatory: Boolean,
    val einvite: Boolean,
    val enableAddress: String,
    val fieldType: String,
    val groupVisitor: Boolean,
    val internationalMobileNo: Boolean,
    val internationalMobileNoMaxLength: String,
    val internationalMobileNoMimLength: String,
    val meetingRoom: Boolean,
    val meetingRoomList: String,
    val nameasPerIdProof: Boolean,
    val serviceUrl: String,
    val tenantImage: String,
    val visitorApp: Boolean,
    val visitorAsset: Boolean,
    val visitorAssetmandatory: Boolean,
    val accessArea: String,
    val companyCode: String,
    val defaultArea: String,
    val id: Int,
    val location: String,
    val serviceAppointmentRequired: Boolean,
)
