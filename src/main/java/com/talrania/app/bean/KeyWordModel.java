/*
 * Wraps one keyword together with the KeyWordL1 categories parsed from its categorylistvo array.
 * The array's text is also kept unparsed in intentData. imageResource does not come from the JSON;
 * it starts at 0 and is set afterwards.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

public class KeyWordModel {
    public String key;
    public List<KeyWordL1> categorylistvo = new ArrayList<>();
    private int imageResource;
    public String intentData;
    public KeyWordModel(BaseJSONObject jsonObject){
       key = jsonObject.optString("key");
       BaseJSONArray jsonArray = jsonObject.optBaseJSONArray("categorylistvo");
       // Captures the whole array's text before the loop, separate from the parsed category list.
       intentData= jsonArray.toString();
       int len = jsonArray.length();
       for(int i=0;i < len;i++){
           BaseJSONObject tempObject = jsonArray.getJSONObject(i);
           KeyWordL1 keyWordL1 =  new KeyWordL1(tempObject);
           categorylistvo.add(keyWordL1);
       }
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }
}
