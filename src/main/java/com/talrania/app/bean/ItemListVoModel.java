/*
 * Carries one result page of goods: a total count, a list of GoodItemVO entries and a
 * ProductManager. There is no constructor logic, so each field stays 0 or null until its setter is
 * called.
 */
package com.talrania.app.bean;

import java.util.List;

public class ItemListVoModel {

    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    private List<GoodItemVO> itemListVOList;

    public List<GoodItemVO> getItemListVOList() {
        return itemListVOList;
    }

    public void setItemListVOList(List<GoodItemVO> itemListVOList) {
        this.itemListVOList = itemListVOList;
    }

    private ProductManager productManagerVO;

    public ProductManager getProductManagerVo() {
        return productManagerVO;
    }

    public void setProductManagerVO(ProductManager productManagerVO) {
        this.productManagerVO = productManagerVO;
    }
}
