/*
 * Contract mapping each list position to a TViewHolder subclass and an enabled flag.
 */
package com.talrania.app.imtest_logic.base;

public interface TAdapterDelegate {

    Class<? extends TViewHolder> viewHolderAtPosition(int position);

    boolean enabled(int position);

    int getViewTypeCount();

}
