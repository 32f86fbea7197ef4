/*
 * Holds the outcome of one request: HTTP status, the server's result code, an error flag and
 * message, the raw body and, for array bodies, the parsed array. bindResponseData turns a raw body
 * into that outcome and needs the status code set first. It flags non-200 statuses, empty bodies
 * and text that is unparseable or not JSON, and passes objects that carry a "code" field to
 * bindStatusCode3. That method treats 1000 as success and every other code as an error, taking the
 * message from the body, from a fixed string per code, or from the code table in
 * getErrorMessage(int).
 */
package com.talrania.app.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The fields are protected, so a subclass can read and set this state directly as well as override
 * getStatusCodeErrorText.
 */
public class ResponseData {

        protected int mStatusCode;
        /**
         * Stays 0 unless a bound body is a JSON object with a "code" field, or setResultCode is
         * called.
         */
        protected int mResultCode = 0;
        /**
         * bindResponseData never clears this flag and only ever sets it to true, so the caller
         * must reset it before binding, as RequestTask's onSuccess does.
         */
        protected boolean mIsErrorCaught;
        /**
         * May stay null; getErrorMessage() then returns the generic server-error text instead.
         */
        protected String mErrorMessage;
        /**
         * Holds the raw body as received, untrimmed, even when an error is flagged.
         */
        protected String mResult;
        /**
         * Set only when the body starts with "[" and parses as an array; otherwise it stays null.
         */
        private JSONArray jsonArrayResult;

        public void bindResponseData(Context context, String result) {
            this.mResult = result;

            // A non-200 status flags an error and sets the status text, but parsing still
            // continues, so a body "code" other than 1000 can replace that message.
            if (this.mStatusCode != 200) {
                mIsErrorCaught = true;
                setErrorMessage(getStatusCodeErrorText(context));
            }

            // An empty or null body stops here with only the flag set. getErrorMessage() then
            // shows the status text set above, or the generic server error if none was set.
            if (TextUtils.isEmpty(this.mResult)) {
                mIsErrorCaught = true;
                return;
            }

            try {

                // Trimming applies only to the type check and the parsing; mResult keeps the
                // untrimmed text, so "  {"code":1000}" is still seen as an object.
                result = result.trim();
                if (result.startsWith("{")) {
                    BaseJSONObject object = new BaseJSONObject(result);
                    // An object without "code" changes nothing, so with status 200 and a cleared
                    // flag it counts as success.
                    if (object.has("code")) {
                        bindStatusCode3(object);
                    }
                } else if (result.startsWith("[")) {
                    try {
                        // A failed array parse is caught here and gets a fixed message instead of
                        // reaching the outer catch.
                        jsonArrayResult = new JSONArray(result);
                    } catch (Exception e) {
                        mIsErrorCaught = true;
                        this.mErrorMessage = "网络错误";
                    }
                } else {
                    // 请求失败
                    mIsErrorCaught = true;
                }
            } catch (Exception e) {
                // An object body that fails to parse is logged and marks an error.
                mIsErrorCaught = true;
                Log.e("ResponseData", "bind response data hanppen exception e = " + e);
            }
        }

        /**
         * Maps the body's "code" to an error state; anything that throws inside is logged and
         * keeps whatever was set up to that point.
         */
        private void bindStatusCode3(BaseJSONObject object) {
            try {
                // When optInt cannot read "code", 1001 is used. That takes the default branch and,
                // when no "message" is present, maps to the generic server-error text.
                this.mResultCode = object.optInt("code", 1001);
                switch (this.mResultCode) {
                    case 1000:
                        break;
                    case 3045:
                        mIsErrorCaught = true;
                        // 3045 always uses its fixed string and ignores any "message" in the body.
                        mErrorMessage = Utils.getString(R.string.error_3045);
                        break;
                    case 3052:
                        mIsErrorCaught = true;
                        mErrorMessage = object.optString("message", Utils.getString(R.string.error_3052));
                        // If the text from the body or its fallback is empty, error_response is
                        // used instead of error_3052.
                        if (TextUtils.isEmpty(mErrorMessage))
                            mErrorMessage = Utils.getString(R.string.error_response);
                        break;
                    default:
                        // The re-login path needs a non-empty token and one of 100210, 100205 or
                        // 3024. It posts a "TO_LOGIN" MessageEvent on the default EventBus and
                        // returns without reading "message". Without a token these codes take the
                        // normal path below, where 3024 still maps to error_3024.
                        if(!StringUtils.isEmpty(MzdkApplication.getInstance().getToken())
                                && (this.mResultCode == 100210 || this.mResultCode == 100205 || this.mResultCode == 3024)){
                            // 需要重新登录
                            mIsErrorCaught = true;
                            this.mErrorMessage = Utils.getString(R.string.error_3024);
                            EventBus.getDefault().post(new MessageEvent("TO_LOGIN"));
                            return;
                        }
                        mIsErrorCaught = true;
                        // A body "message" wins over the code table; for example, code 2005 with
                        // no "message" gives the error_2005 string, and code 5000 gives the
                        // generic server error.
                        mErrorMessage = object.optString("message");
                        if (TextUtils.isEmpty(mErrorMessage)) {
                            mErrorMessage = getErrorMessage(this.mResultCode);
                        }
                }
            } catch (Exception e) {
                // The exception is only logged; mResultCode and the flag keep the values they had
                // when it was thrown.
                Log.e("ResponseData", "bind response data hanppen exception e = " + e);
            }
        }

        public int getStatusCode() {
            return mStatusCode;
        }

        /**
         * Must be called before bindResponseData, which compares this value with 200; the default
         * of 0 counts as a non-200 status.
         */
        public void setStatusCode(int statusCode) {
            this.mStatusCode = statusCode;
        }

        public int getResultCode() {
            return mResultCode;
        }

        public void setResultCode(int resultCode) {
            // bindStatusCode3 overwrites this value when a body with "code" is bound.
            this.mResultCode = resultCode;
        }

        public boolean isErrorCaught() {
            return mIsErrorCaught;
        }

        public void setErrorCaught(boolean isErrorCaught) {
            this.mIsErrorCaught = isErrorCaught;
        }

        public String getErrorMessage() {
            // A null or empty message is replaced by the error_server string here, so the caller
            // always gets that fallback text.
            return TextUtils.isEmpty(mErrorMessage) ? Utils.getString(R.string.error_server) : mErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.mErrorMessage = errorMessage;
        }

        public String getResult() {
            return mResult;
        }

        public void setResult(String result) {
            // bindResponseData overwrites this value with the bound body.
            this.mResult = result;
        }

        /**
         * Returns the text for a non-200 status; here every status gets the same error_response
         * string, and a subclass can override it to vary the text by status or context.
         */
        protected String getStatusCodeErrorText(Context context) {
            return Utils.getString(R.string.error_response);
        }

        public JSONArray getJsonArrayResult() {
            return jsonArrayResult;
        }

        public BaseJSONObject getJsonResult() {
            // Parses mResult again on every call; an empty or unparseable body yields a new empty
            // object rather than null.
            if (TextUtils.isEmpty(mResult)) {
                return new BaseJSONObject();
            }
            try {
                return new BaseJSONObject(mResult);
            } catch (JSONException e) {
                e.printStackTrace();
                return new BaseJSONObject();
            }
        }

        public String getErrorMessage(int code) {
            // Any code not listed, such as 5000, keeps this error_server default, which is the
            // same text that 1001 gets explicitly.
            int stringResId = R.string.error_server;
            switch (code) {
                case 1001:
                    stringResId = R.string.error_server;
                    break;
                case 1002:
                    stringResId = R.string.error_1002;
                    break;
                case 1003:
                    stringResId = R.string.error_1003;
                    break;
                case 1004:
                    stringResId = R.string.error_1004;
                    break;
                case 1005:
                    stringResId = R.string.error_1005;
                    break;
                // 100008 is matched exactly as written; 1008 is not listed and gets the default.
                case 100008:
                    stringResId = R.string.error_100008;
                    break;
                case 2002:
                    stringResId = R.string.error_2002;
                    break;
                case 2003:
                    stringResId = R.string.error_2003;
                    break;
                case 2004:
                    stringResId = R.string.error_2004;
                    break;
                case 2005:
                    stringResId = R.string.error_2005;
                    break;
                case 2006:
                    stringResId = R.string.error_2006;
                    break;
                case 2007:
                    stringResId = R.string.error_2007;
                    break;
                case 2008:
                    stringResId = R.string.error_2008;
                    break;
                case 2009:
                    stringResId = R.string.error_2009;
                    break;
                case 2010:
                    stringResId = R.string.error_2010;
                    break;
                case 3001:
                    stringResId = R.string.error_3001;
                    break;
                case 3002:
                    stringResId = R.string.error_3002;
                    break;
                case 3003:
                    stringResId = R.string.error_3003;
                    break;
                case 3004:
                    stringResId = R.string.error_3004;
                    break;
                case 3005:
                    stringResId = R.string.error_3005;
                    break;
                case 3006:
                    stringResId = R.string.error_3006;
                    break;
                case 3007:
                    stringResId = R.string.error_3007;
                    break;
                case 3008:
                    stringResId = R.string.error_3008;
                    break;
                case 3009:
                    stringResId = R.string.error_3009;
                    break;
                case 3010:
                    stringResId = R.string.error_3010;
                    break;
                case 3011:
                    stringResId = R.string.error_3011;
                    break;
                case 3012:
                    stringResId = R.string.error_3012;
                    break;
                case 3013:
                    stringResId = R.string.error_3013;
                    break;
                case 3014:
                    stringResId = R.string.error_3014;
                    break;
                case 3015:
                    stringResId = R.string.error_3015;
                    break;
                case 3016:
                    stringResId = R.string.error_3016;
                    break;
                case 3017:
                    stringResId = R.string.error_3017;
                    break;
                case 3018:
                    stringResId = R.string.error_3018;
                    break;
                case 3019:
                    stringResId = R.string.error_3019;
                    break;
                case 3020:
                    stringResId = R.string.error_3020;
                    break;
                case 3021:
                    stringResId = R.string.error_3021;
                    break;
                case 3022:
                    stringResId = R.string.error_3022;
                    break;
                case 3023:
                    stringResId = R.string.error_3023;
                    break;
                case 3024:
                    stringResId = R.string.error_3024;
                    break;
                case 3025:
                    stringResId = R.string.error_3025;
                    break;
                case 3026:
                    stringResId = R.string.error_3026;
                    break;
                case 3027:
                    stringResId = R.string.error_3027;
                    break;
                case 3028:
                    stringResId = R.string.error_3028;
                    break;
                case 3029:
                    stringResId = R.string.error_3029;
                    break;
                case 3030:
                    stringResId = R.string.error_3030;
                    break;
                case 3031:
                    stringResId = R.string.error_3031;
                    break;
                case 3032:
                    stringResId = R.string.error_3032;
                    break;
                case 3033:
                    stringResId = R.string.error_3033;
                    break;
                case 3034:
                    stringResId = R.string.error_3034;
                    break;
                case 3035:
                    stringResId = R.string.error_3035;
                    break;
                case 3036:
                    stringResId = R.string.error_3036;
                    break;
                case 3037:
                    stringResId = R.string.error_3037;
                    break;
                case 3038:
                    stringResId = R.string.error_3038;
                    break;
                case 3039:
                    stringResId = R.string.error_3039;
                    break;
                case 3040:
                    stringResId = R.string.error_3040;
                    break;
                case 3041:
                    stringResId = R.string.error_3041;
                    break;
                case 3042:
                    stringResId = R.string.error_3042;
                    break;
                case 3043:
                    stringResId = R.string.error_3043;
                    break;
                case 3044:
                    stringResId = R.string.error_3044;
                    break;
                case 3045:
                    stringResId = R.string.error_3045;
                    break;
                case 3046:
                    stringResId = R.string.error_3046;
                    break;
                case 3047:
                    stringResId = R.string.error_3047;
                    break;
                case 3048:
                    stringResId = R.string.error_3048;
                    break;
                case 3049:
                    stringResId = R.string.error_3049;
                    break;
                case 3050:
                    stringResId = R.string.error_3050;
                    break;
                case 3051:
                    stringResId = R.string.error_3051;
                    break;
                case 3052:
                    stringResId = R.string.error_3052;
                    break;
                case 4001:
                    stringResId = R.string.error_4001;
                    break;
                case 4002:
                    stringResId = R.string.error_4002;
                    break;
                case 4003:
                    stringResId = R.string.error_4003;
                    break;
                case 7001:
                    stringResId = R.string.error_7001;
                    break;
                case 7002:
                    stringResId = R.string.error_7002;
                    break;
                case 7003:
                    stringResId = R.string.error_7003;
                    break;
                case 7004:
                    stringResId = R.string.error_7004;
                    break;
                case 7005:
                    stringResId = R.string.error_7005;
                    break;
                case 7006:
                    stringResId = R.string.error_7006;
                    break;
                case 7007:
                    stringResId = R.string.error_7007;
                    break;
            }
            // The resource id is resolved to text only here, once per call.
            return Utils.getString(stringResId);
        }
}
