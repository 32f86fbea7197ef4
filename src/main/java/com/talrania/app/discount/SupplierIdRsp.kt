/*
 * Supplier id and display name, with a mutable selected flag that starts false.
 */
package com.talrania.app.discount

data class SupplierIdRsp(
    val b2bSupplierId: String?,
    val showName: String?,
    var selected:Boolean=false,
)
