/*
 * Holds a customer's ID and shop name as immutable values.
 */
package com.talrania.app.discount

data class Customer(
    val customerId: String,
    val shopName: String
)
