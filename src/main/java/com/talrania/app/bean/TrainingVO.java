package com.talrania.app.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainingVO {
    private TrainingModule trainingModule;
    private List<TrainingMaterial> materialList = new ArrayList<TrainingMaterial>();

    public TrainingVO(JSONObject itemObj) {
        // optJSONObject yields null when "trainingModule" is absent or not an object.
        // TrainingModule is then built from an empty object.
        JSONObject moduleObj = itemObj.optJSONObject("trainingModule");
        trainingModule = new TrainingModule(moduleObj != null ? moduleObj : new JSONObject());

        // The key is read exactly as written. If it is absent or not an array, materialList stays
        // empty rather than null.
        JSONArray materialArray = itemObj.optJSONArray("metarialList");
        if (materialArray != null) {
            int len = materialArray.length();
            JSONObject itemObj2;
            TrainingMaterial itemMaterial;
            for (int i = 0; i < len; i++) {
                // optJSONObject(i) gives null for entries that are not objects. Such entries still
                // produce a TrainingMaterial, built from an empty object.
                itemObj2 = materialArray.optJSONObject(i);
                itemMaterial = new TrainingMaterial(itemObj2 != null ? itemObj2 : new JSONObject());
                materialList.add(itemMaterial);
            }
        }
    }

    public List<TrainingMaterial> getMaterialList() {
        return materialList;
    }

    public TrainingModule getTrainingModule() {
        return trainingModule;
    }
}
