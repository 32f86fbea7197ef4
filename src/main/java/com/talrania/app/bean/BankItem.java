/*
 * Groups bank names under one key, turning each entry of the "value" array into a SubBankItem that
 * also carries that key.
 */
package com.talrania.app.bean;

import com.talrania.app.http.BaseJSONArray;
import com.talrania.app.http.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

public class BankItem {
	public String key;
	public List<SubBankItem> subList = new ArrayList<SubBankItem>();
	public BankItem(BaseJSONObject jsonObject){
		key = jsonObject.optString("key");
		BaseJSONArray jsonArray = jsonObject.optBaseJSONArray("value");
		for (int i=0; i<jsonArray.length(); i++){
			// Uses toString, so a non-string entry is stored by its string form.
			String bankName = jsonArray.get(i).toString();
			SubBankItem subBankItem = new SubBankItem(bankName, key);
			subList.add(subBankItem);
		}
	}
	
	public String getKey() {
		return key;
	}
	
	public List<SubBankItem> getSubList() {
		return subList;
	}
}
