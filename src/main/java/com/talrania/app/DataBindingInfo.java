/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.talrania.app;

public class DataBindingInfo {
}
