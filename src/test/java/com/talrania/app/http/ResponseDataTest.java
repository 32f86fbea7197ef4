/*
 * Checks how ResponseData turns an HTTP status and a body into a result. bind sets the status and
 * then parses the body, and each test reads isErrorCaught, the result code, the parsed JSON or the
 * error message. Code 1000 or a missing code counts as success. Other codes take the server's
 * message, or a local string when there is none, and 3045 always takes its local string. Login
 * codes post a TO_LOGIN event through EventBus only while a token is saved. A non-200 status, an
 * empty body, a non-JSON body and a truncated object are errors, while a JSON array body succeeds.
 */
package com.talrania.app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResponseDataTest {

    /**
     * Holds the message of each MessageEvent posted on the default EventBus while this instance is
     * registered.
     */
    private final List<String> events = new ArrayList<>();
    private Context context;

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getMsg());
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Registration comes before any bind so that events posted during parsing are counted;
        // tearDown unregisters, so later test instances are the only receivers.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private ResponseData bind(int status, String body) {
        ResponseData data = new ResponseData();
        // The status is set before parsing, so a 500 status with a success body still ends as an
        // error.
        data.setStatusCode(status);
        data.bindResponseData(context, body);
        return data;
    }

    @Test
    public void code1000IsSuccess() {
        ResponseData data = bind(200, "{\"code\":1000,\"model\":{\"id\":7}}");
        assertFalse(data.isErrorCaught());
        assertEquals(1000, data.getResultCode());
        assertEquals(7, data.getJsonResult().optBaseJSONObject("model").optInt("id"));
    }

    @Test
    public void bodyWithoutCodeIsSuccess() {
        assertFalse(bind(200, "{\"model\":1}").isErrorCaught());
    }

    @Test
    public void serverMessageWinsOverLocalText() {
        ResponseData data = bind(200, "{\"code\":1002,\"message\":\"库存不足\"}");
        assertTrue(data.isErrorCaught());
        assertEquals("库存不足", data.getErrorMessage());
    }

    @Test
    public void codeWithoutMessageTakesLocalText() {
        ResponseData data = bind(200, "{\"code\":1002}");
        assertTrue(data.isErrorCaught());
        assertEquals(context.getString(R.string.error_1002), data.getErrorMessage());
        // An unknown code such as 987654 has no string of its own and falls back to error_server.
        assertEquals(context.getString(R.string.error_server), bind(200, "{\"code\":987654}").getErrorMessage());
    }

    @Test
    public void code3045AlwaysTakesLocalText() {
        ResponseData data = bind(200, "{\"code\":3045,\"message\":\"x\"}");
        assertTrue(data.isErrorCaught());
        assertEquals(context.getString(R.string.error_3045), data.getErrorMessage());
    }

    @Test
    public void loginCodesWithTokenSendToLogin() {
        MzdkApplication.getInstance().saveToken("tok");
        // Each of the three codes has a server message "m" that is not used: all three give
        // error_3024 and post one event each, for three in total.
        for (int code : new int[]{100210, 100205, 3024}) {
            ResponseData data = bind(200, "{\"code\":" + code + ",\"message\":\"m\"}");
            assertTrue(data.isErrorCaught());
            assertEquals(context.getString(R.string.error_3024), data.getErrorMessage());
        }
        assertEquals(3, events.size());
        assertEquals("TO_LOGIN", events.get(0));
    }

    @Test
    public void loginCodesWithoutTokenAreOrdinaryErrors() {
        // With no saved token, code 3024 keeps the server's message and posts no event.
        MzdkApplication.getInstance().removeToken();
        ResponseData data = bind(200, "{\"code\":3024,\"message\":\"登录失效\"}");
        assertTrue(data.isErrorCaught());
        assertEquals("登录失效", data.getErrorMessage());
        assertTrue(events.isEmpty());
    }

    @Test
    public void badStatusEmptyAndNonJsonBodiesAreErrors() {
        assertTrue(bind(500, "{\"code\":1000}").isErrorCaught());
        assertTrue(bind(200, "").isErrorCaught());
        assertTrue(bind(200, "<html>").isErrorCaught());
        // An array body succeeds and is read through getJsonArrayResult, here with a length of 2.
        ResponseData array = bind(200, "[1,2]");
        assertFalse(array.isErrorCaught());
        assertEquals(2, array.getJsonArrayResult().length());
    }

    @Test
    public void truncatedObjectBodyIsAnError() {
        assertTrue(bind(200, "{\"code\":1000,\"model\":{\"id\":7").isErrorCaught());
    }
}
