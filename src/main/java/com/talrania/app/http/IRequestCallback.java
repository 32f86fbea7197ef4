/*
 * Lets the owner of a request receive the finished response data together with its tag.
 */
package com.talrania.app.http;

public interface IRequestCallback {

	void callback(ResponseData data, int tag);

}
