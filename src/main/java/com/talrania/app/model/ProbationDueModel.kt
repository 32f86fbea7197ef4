/*
 * Response data of getUserStatus: a boolean flag and a trial-day count.
 */
package com.talrania.app.model

data class ProbationDueModel(
        val flag:Boolean,
        val trialDays:Int
)
