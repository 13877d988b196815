/*
 * Defines fixed string keys, each equal to its own property name, so classes can refer to the same
 * value.
 */
package com.elvofen.touchpoint.tpvisitor.constants

object IntentHelper {
    
    val IN_LATER_DATE = "IN_LATER_DATE"
    val IN_AS_NEW_REQUEST = "IN_AS_NEW_REQUEST"
    val IN_UPDATE_GROUPVISITOR = "IN_UPDATE_GROUPVISITOR"
    val IN_NOTIFICATION_DATA = "IN_NOTIFICATION_DATA"
    val ARRAYLIST = "ARRAYLIST"
    val IN_TODAY_LATER_ERQUEST_UPDATE = "IN_TODAY_LATER_ERQUEST_UPDATE"

}
