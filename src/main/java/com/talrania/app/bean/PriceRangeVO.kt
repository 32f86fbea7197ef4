/*
 * Holds a minimum and maximum price as mutable strings, so either bound can be reassigned after
 * creation.
 */
package com.talrania.app.bean

data class PriceRangeVO(var minPrice:String,var maxPrice:String)
