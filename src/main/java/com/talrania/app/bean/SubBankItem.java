package com.talrania.app.bean;

/**
 * A bank in the bank list, with the index letter it is filed under.
 */
public class SubBankItem {

    private String bankName;
    private String indexKey;

    public SubBankItem(String bankName, String indexKey) {
        this.bankName = bankName;
        this.indexKey = indexKey;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIndexKey() {
        return indexKey;
    }
}
