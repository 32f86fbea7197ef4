// Backend stand-in: one request to the local server, with its parameters from the query, a form or a JSON body.
package com.example.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** What a handler sees of a request: the path, the merged parameters, the JSON body and the caller's user. */
public final class Call {

    /** Ends a handler with an error envelope. */
    public static final class Fail extends Exception {
        final int code;
        final Object model;
        /** What the Retrofit envelope (BaseResult.errorModel) carries with the error, if anything. */
        Object errorModel;

        Fail(int code, String message, Object model) {
            super(message);
            this.code = code;
            this.model = model;
        }
    }

    public final String method;
    /** Without leading, trailing or doubled slashes, e.g. "app/user/infoV2". */
    public final String path;
    /** Query, form and top-level JSON fields (as text), later ones winning. */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** The parsed JSON body (Map or List), or null. */
    public final Object json;
    private final HttpExchange exchange;
    private final byte[] raw;

    Call(HttpExchange ex) throws IOException {
        exchange = ex;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        readForm(ex.getRequestURI().getRawQuery());
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String trimmed = body.trim();
        if (type.contains("json") || trimmed.startsWith("{") || trimmed.startsWith("[")) {
            json = trimmed.isEmpty() ? null : Json.parse(trimmed);
            if (json instanceof Map) {
                ((Map<?, ?>) json).forEach((k, v) -> {
                    if (v != null && !(v instanceof Map) && !(v instanceof java.util.List)) {
                        params.put(String.valueOf(k), String.valueOf(v));
                    }
                });
            }
        } else {
            json = null;
            if (type.contains("x-www-form-urlencoded")) {
                readForm(body);
            }
        }
    }

    private void readForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The first non-empty value among these parameter names, then among request headers of these names; else "". */
    public String param(String... names) {
        for (String n : names) {
            String v = params.get(n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        for (String n : names) {
            String v = exchange.getRequestHeaders().getFirst(n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    /** The file name (or "") and content of the multipart/form-data part of this name, or null. */
    public Part part(String name) {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        // one char a byte, so the offsets are the body's
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim();
        for (int start = body.indexOf(delimiter); start >= 0; ) {
            int end = body.indexOf("\r\n" + delimiter, start + delimiter.length());
            if (end < 0) {
                break;
            }
            String part = body.substring(start + delimiter.length(), end);
            int headersEnd = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher headers = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(?:; *filename=\"([^\"]*)\")?")
                    .matcher(headersEnd < 0 ? "" : part.substring(0, headersEnd));
            if (headers.find() && headers.group(1).equals(name)) {
                String fileName = headers.group(2) == null ? "" : new String(headers.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                return new Part(fileName, part.substring(headersEnd + 4).getBytes(StandardCharsets.ISO_8859_1));
            }
            start = end + 2;
        }
        return null;
    }

    /** A part of a multipart/form-data body. */
    public static final class Part {
        public final String fileName;
        public final byte[] content;

        Part(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }

    /** Like {@link #param} but refuses the request (code 1002) when the value is missing. */
    public String required(String... names) throws Fail {
        String v = param(names);
        if (v.isEmpty()) {
            throw fail(1002, "缺少参数 " + names[0]);
        }
        return v;
    }

    /** The user whose token came with the request (parameter or header "token"), or null. */
    public Store.User optUser() {
        return Store.get().byToken(param("token"));
    }

    /** The caller's user; without a valid token the request is refused with 3024, which sends the app to login. */
    public Store.User user() throws Fail {
        Store.User u = optUser();
        if (u == null) {
            throw fail(3024, "登录已失效，请重新登录");
        }
        return u;
    }

    public Fail fail(int code, String message) {
        return new Fail(code, message, null);
    }

    /** An error envelope that still carries a model. */
    public Fail fail(int code, String message, Object model) {
        return new Fail(code, message, model);
    }

    /** An error envelope with an errorModel (as BaseResult reads it) and no model. */
    public Fail failErrorModel(int code, String message, Object errorModel) {
        Fail f = new Fail(code, message, null);
        f.errorModel = errorModel;
        return f;
    }
}
