/*
 * Declares ten named action constants, whose ordinal and values() order follow the listing.
 */
package com.talrania.app.bean;

public enum Action {
    EDIT, ADD, DETAIL,LIST,PICK,PICK2,PURCHASE,RESERVE,USER,
    PLATFORM;
}
