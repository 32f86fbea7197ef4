/*
 * Holds an invoice record as plain string fields and derives province, city and area from the
 * semicolon-separated address. Each of the three getters splits address on every read and returns
 * a segment only when there are exactly three parts, otherwise an empty string.
 */
package com.talrania.app.bean

data class InvoiceModel(
    val address: String,
    val applyMoney: String,
    val applyName: String,
    val batchOrderNums: String,
    val certificate: String,
    val companyAddress: String,
    val companyBank: String,
    val companyBankNum: String,
    val companyName: String,
    val companyNum: String,
    val companyPhone: String,
    val createTime: String,
    val finishTime: String,
    val invoceNum: String,
    val invoiceChoice: String,
    val invoiceContent: String,
    val invoiceType: String,
    val license: String,
    val location: String,
    val logistics: String,
    val logisticsid: String,
    val mobile: String,
    val name: String,
    val opreationName: String,
    val permit: String,
    val proxyScan: String,
    val realInvoiceMoney: String,
    val realInvoiceNum: String,
    val reciver: String,
    val refuseCause: String,
    val saleDelegate: String,
    val shopName: String,
    val status: String,
    val suppliers: String,
    val totalMoney: String,
    val totalRefundMoney: String,
    val userName: String
) : BaseModel() {
    // address is stored as "province;city;area"
    var city: String = ""
        get() {
            // An empty address skips the split and falls through to the empty result.
            if (address.length > 0) {
                val address_temp = address.split(";")
                // Exactly three parts are required: "A;B;C" gives city "B", while "A;B" or
                // "A;B;C;" (four parts after the trailing semicolon) give "".
                if (address_temp.size == 3) {
                    return address_temp[1]
                }
            }
            return ""
        }
        set(value) {
            field = value
        }
    var area: String = ""
        get() {
            if (address.length > 0) {
                val address_temp = address.split(";")
                if (address_temp.size == 3) {
                    // The same three-part rule applies, and index 2 is the last segment, so
                    // "A;B;C" gives area "C".
                    return address_temp[2]
                }
            }
            return ""
        }
        set(value) {
            field = value
        }

    var province: String = ""
        get() {
            if (address.length > 0) {
                val address_temp = address.split(";")
                if (address_temp.size == 3) {
                    // Index 0 is the first segment, recomputed from address on each read, so the
                    // result always follows the current address.
                    return address_temp[0]
                }
            }
            return ""
        }
        set(value) {
            field = value
        }
}
