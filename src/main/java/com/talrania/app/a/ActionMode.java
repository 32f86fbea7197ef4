package com.talrania.app.a;

/**
 * What a form screen is opened for (the "action" extra): editing existing data, or else adding.
 */
public enum ActionMode {
    ADD, EDIT
}
