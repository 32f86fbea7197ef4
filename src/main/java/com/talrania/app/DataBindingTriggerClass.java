/*
 * Declares an empty public class that has no fields or methods.
 */
package com.talrania.app;

public class DataBindingTriggerClass {
}
