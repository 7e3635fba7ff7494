/*
 * Holds a rate and comment as strings, each defaulting to empty.
 */
package com.fensanix.sdk.model.repository.rating

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Rating(
    val rate: String = "",
    val comment: String = ""
)
