package com.talrania.app.imtest_logic.base;

/**
 * Base of the list item holders a TAdapterDelegate picks per position.
 */
public abstract class TViewHolder {
}
