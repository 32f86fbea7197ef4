package com.talrania.app.model

/**
 * One figure of the goods' online data: the value (text1) and its label (text2).
 */
class OnlineDataModel(val text1: String?, val text2: String?)
