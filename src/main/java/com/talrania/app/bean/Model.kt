/*
 * Holds one record's price range, string-typed counts, brand and category lists and item entries;
 * it carries data only, with no logic of its own.
 */
package com.talrania.app.bean

/**
 * As a data class, equals, hashCode and copy use all eighteen fields; the Any fields accept any
 * non-null value.
 */
data class Model(
    val brandCount: String,
    val brandList: List<Brand>,
    val categoryList: List<String>,
    val code: String,
    val id: String,
    val isExternalSupplier: String,
    val itemIdList: Any,
    val login: Boolean,
    val maxPrice: String,
    val memo: Any,
    val minPrice: String,
    val name: String,
    val orderCount: String,
    val showName: String,
    val skuCount: String,
    val suppliersItemInfoVOS: List<SuppliersItemInfoVOS>,
    val userId: Any,
    val userStatus: Any
)
