/*
 * Holds one day of team income, rewriting the server date from dashed to slashed form.
 */
package com.talrania.app.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class FansTeamIncomeData {

    private String teamIncomeAmount;//总体日收益
    private String teamIncomeDate;//日期,格式为yyyy/MM/dd

    public FansTeamIncomeData(JSONObject jsonObject){
        teamIncomeAmount=jsonObject.optString("teamIncomeAmount");
        // Keeps only the first ten characters, the yyyy-MM-dd part, and drops any time part that
        // follows.
        String shortTime=jsonObject.optString("teamIncomeDate").substring(0,10);
        SimpleDateFormat sf1=new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sf2=new SimpleDateFormat("yyyy/MM/dd");
        String formatTime=null;
        try {
            // Parse and format use the same default time zone, so the day does not shift. On a
            // ParseException the date stays null.
            formatTime=sf2.format(sf1.parse(shortTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        teamIncomeDate=formatTime;
    }
    public String getTeamIncomeAmount() {
        return teamIncomeAmount;
    }

    public void setTeamIncomeAmount(String teamIncomeAmount) {
        this.teamIncomeAmount = teamIncomeAmount;
    }

    public String getTeamIncomeDate() {
        return teamIncomeDate;
    }

    public void setTeamIncomeDate(String teamIncomeDate) {
        this.teamIncomeDate = teamIncomeDate;
    }
}
