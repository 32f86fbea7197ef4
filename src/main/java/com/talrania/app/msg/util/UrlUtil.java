/*
 * Splits a URL string into the part before "?" and a map of the query parameters after it.
 */
package com.talrania.app.msg.util;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {
  public static UrlEntity parse(String path) {
    UrlEntity entity = new UrlEntity();
    if (path == null) {
      return entity;
    }
    path = path.trim();
    if (path.equals("")) {
      return entity;
    }
    String[] splits = path.split("\\?");
    entity.baseUrl = splits[0];
    // Null, blank or query-less input leaves params null; "a?" does too, since split drops the
    // trailing empty piece.
    if (splits.length == 1) {
      return entity;
    }
    String[] params = splits[1].split("&");
    entity.params = new HashMap<>();
    for (String param : params) {
      // The limit of 2 keeps any further "=" in the value, so "x=a=b" maps x to "a=b"; a repeated
      // key keeps its last value.
      String[] ps = param.split("=", 2);
      // a parameter without a value ("a=" or "a") maps to an empty string
      entity.params.put(ps[0], ps.length > 1 ? ps[1] : "");
    }

    return entity;
  }

  public static class UrlEntity {
    public String baseUrl;
    public Map<String, String> params;
  }
}
