// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.session.extension;

import java.util.List;

public class BrandAttachment extends CustomAttachment {
    private String brandId;
    private String brandName;
    private String brandCountry;
    private String brandPrice;
    private String logoUrl;
    private List<String> mainCategoryList;

    public BrandAttachment() {
        super(BRAND);
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandCountry() {
        return brandCountry;
    }

    public String getBrandPrice() {
        return brandPrice;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public List<String> getMainCategoryList() {
        return mainCategoryList;
    }
}
