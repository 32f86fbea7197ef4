package com.talrania.app.http;

import com.loopj.android.http.AsyncHttpClient;

/** The loopj client the request queue runs on; HttpRequestManagerImpl sets its timeouts, retries and cookies. */
class MyAsyncHttpClient extends AsyncHttpClient {

    MyAsyncHttpClient() {
        super();
    }
}
