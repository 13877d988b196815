/*
 * Holds one notification record as immutable values, with its message and optional reply kept as
 * XML strings.
 */
package com.elvofen.touchpoint.tpvisitor.service

data class NotificationModel(val id: Int, val userId: Int, val messageXml: String,
                             val createdOn: String, val markAsRead: Boolean,
                             val replyRead: Boolean, val replyReqd: Boolean,
                             val replyXml: String? = null, val msgType: String, val msgId: String)
