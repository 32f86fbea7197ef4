/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.talrania.app.imtest.event;

public interface MessageQoSEvent {
}
