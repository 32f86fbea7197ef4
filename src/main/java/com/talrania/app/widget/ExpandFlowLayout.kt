/*
 * Declares ExpandFlowLayout as an empty class with no members.
 */
package com.talrania.app.widget

class ExpandFlowLayout
