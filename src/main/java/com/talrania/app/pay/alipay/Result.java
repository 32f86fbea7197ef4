/*
 * Parses the key={value} parts of the pay result string into resultStatus, memo and result.
 */
package com.talrania.app.pay.alipay;

/**
 * The string PayTask.pay returns, "resultStatus={9000};memo={...};result={...}", split into its
 * three parts.
 */
public class Result {
    public String resultStatus;
    public String memo;
    public String result;

    public Result(String raw) {
        if (raw == null) return;
        for (String part : raw.split(";")) {
            // Example: "memo={ok}" gives eq 4 and the value substring(6, 8), which is "ok". Parts
            // without "={", without a closing brace, or with another key are skipped, leaving that
            // field null.
            int eq = part.indexOf("={");
            if (eq < 0 || !part.endsWith("}")) continue;
            String value = part.substring(eq + 2, part.length() - 1);
            switch (part.substring(0, eq)) {
                case "resultStatus": resultStatus = value; break;
                case "memo": memo = value; break;
                case "result": result = value; break;
            }
        }
    }
}
