/*
 * Holds a contact submission whose timestamp defaults to the current Unix time in seconds.
 */
package com.fensanix.sdk.model.repository.contacts

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ContactForm(
    val name: String = "",
    val phone: String = "",
    val email: String = "",
    val timestamp: Long = System.currentTimeMillis() / 1000)
