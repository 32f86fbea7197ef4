/*
 * A filter option holding a change type code and its label.
 */
package com.talrania.app.discount

import java.io.Serializable

/**
 * Only selected is mutable; it starts false, and Serializable lets the type be serialized.
 */
data class ChangeType(val changeType: String, val changeTypeStr: String, var selected: Boolean = false) : Serializable
