/*
 * Builds a banner list and a training-course list from a JSON object, wrapping each array entry in
 * a BannerVOItem or a TrainingVO and keeping array order. Either array may be absent; the matching
 * list then stays empty rather than null.
 */
package com.talrania.app.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CircleModel {
	
	private List<TrainingVO> traingList;
	private List<BannerVOItem> bannerVoList;
	
	/**
	 * Reads plain org.json objects, unlike the BaseJSONObject wrapper used by the cart classes.
	 */
	public CircleModel(JSONObject modelObj) {
		traingList = new ArrayList<TrainingVO>();
		bannerVoList = new ArrayList<BannerVOItem>();
		
		//获取banner的Array
		JSONArray bannerArray = modelObj.optJSONArray("bannerVOList");
		if (bannerArray != null) {
			int len = bannerArray.length();
			for (int i = 0; i < len; i++) {
				JSONObject bannerObj = bannerArray.optJSONObject(i);
				BannerVOItem bannerVOItem = new BannerVOItem(bannerObj);
				bannerVoList.add(bannerVOItem);
			}
		}
		
		//培训课程trainingArray
		JSONArray trainArray = modelObj.optJSONArray("trainingVOList");
		if (trainArray != null) {
			int len = trainArray.length();
			for(int i = 0; i < len; i++) {
				JSONObject trainItem = trainArray.optJSONObject(i);
				TrainingVO trainingVO = new TrainingVO(trainItem);
				traingList.add(trainingVO);
			}
		}
	}

	public List<BannerVOItem> getBannerVoList() {
		return bannerVoList;
	}
	
	public List<TrainingVO> getTraingList() {
		return traingList;
	}
}
