/*
 * One visitor; SP stores it as name^countryCode^phone^email^id.
 */
package com.elvofen.touchpoint.tpvisitor.activityAddGroupVisitior

data class VisitorModel(
    val id: Int,
    val name: String,
    val phone: String,
    val countryCode: String,
    val email: String
)
