/*
 * Pairs an Id string with a value string; equality and hashing compare both fields.
 */
package com.elvofen.touchpoint.tpvisitor.service

data class NotifyModel(val Id: String, val value: String)
