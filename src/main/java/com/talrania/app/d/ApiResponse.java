package com.talrania.app.d;

import com.talrania.app.http.ResponseData;

/**
 * One reply of {@link ApiClient}. Error code 0 means the server answered (HTTP 200) and refused,
 * with its own message; any other code is the HTTP status, or -1 when no answer came.
 */
public class ApiResponse {

    private final ResponseData data;

    ApiResponse(ResponseData data) {
        this.data = data;
    }

    public boolean isFailed() {
        return data.isErrorCaught();
    }

    public int getStatusCode() {
        return data.getStatusCode();
    }

    public int getErrorCode() {
        if (!isFailed() || getStatusCode() == 200) return 0;
        return getStatusCode() == 0 ? -1 : getStatusCode();
    }

    public String getMessage() {
        return data.getErrorMessage();
    }

    /** The whole reply body. */
    public JsonModel getData() {
        return new JsonModel(data.getJsonResult());
    }
}
