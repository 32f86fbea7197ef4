/*
 * Holds one brand record as an immutable value; every field is a read-only constructor property,
 * and most of them, including times, flags and sequence, are typed as String rather than as
 * numbers or booleans.
 */
package com.talrania.app.bean

/**
 * As a data class, its equality, hashCode, toString and copy cover all listed properties; only the
 * five String? fields accept null, while the two Any-typed fields and the three lists must be
 * non-null.
 */
data class Brand(
    val alias: String,
    val areaEnum: String,
    val authChannel: String?,
    val authorizationNote: String,
    val authorizeNum: String?,
    val authorizePrice: String,
    val authorizeSeal: String?,
    val authorizedChannel: String?,
    val authorizedChannelList: List<Any>,
    val brandAuthorize: String,
    val chName: String,
    val cooperationMethod: Any,
    val cooperationMethodList: List<Any>,
    val country: String,
    val countryCn: String?,
    val createTime: String,
    val deepCoop: String,
    val description: String,
    val directAuthorize: String,
    val distributionRole: Any,
    val distributionRoleList: List<Any>,
    val enName: String,
    val id: String,
    val introduction: String,
    val isG50: String,
    val isHot: String,
    val isShow: String,
    val logoUrl: String,
    val numId: String,
    val principal: String,
    val purchaseStatus: String,
    val qualifications: String,
    val saleRoles: String,
    val sequence: String,
    val showPic: String,
    val statusEnum: String,
    val updateTime: String,
    val websiteUrl: String
)
