package com.talrania.app.util;

/** Disk cache handle the home page keeps a field of; nothing is read from it. */
public class ACache {
}
