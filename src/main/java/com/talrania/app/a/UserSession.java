package com.talrania.app.a;

import com.talrania.app.d.JsonModel;

/**
 * The signed-in user of the third-party login, filled from the user info reply.
 */
public class UserSession {

    private String photo = "";

    public void update(JsonModel model) {
        photo = model.optString("photo", "");
    }

    public String getPhoto() {
        return photo;
    }
}
