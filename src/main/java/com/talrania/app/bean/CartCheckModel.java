/*
 * Holds a cart's check-box state as a tree: a top-level allChecked flag, then suppliers, their
 * items and each item's SKUs, each level with an id and its own boolean. Every method only reads
 * or stores a value. Nothing here derives a parent flag from its children or pushes a flag down,
 * so callers must keep the levels consistent themselves. The lists have no initial value and stay
 * null until their setters run.
 */
package com.talrania.app.bean;

import java.util.List;

public class CartCheckModel {

    /**
     * allChecked : true
     * supplierList : [{"id":"1","itemList":[{"id":"i1","skuList":[{"id":"id1","skuChecked":false}],"itemChecked":false}],"supplierChecked":false}]
     */

    private boolean allChecked;
    private List<SupplierListBean> supplierList;

    public boolean isAllChecked() {
        return allChecked;
    }

    /**
     * Stores only the top flag; supplier, item and SKU flags below it are left as they were.
     */
    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }

    public List<SupplierListBean> getSupplierList() {
        return supplierList;
    }

    public void setSupplierList(List<SupplierListBean> supplierList) {
        this.supplierList = supplierList;
    }

    /**
     * One supplier node. Its supplierChecked flag is independent of the checked state of the items
     * in its itemList.
     */
    public static class SupplierListBean {
        /**
         * id : 1
         * itemList : [{"id":"i1","skuList":[{"id":"id1","skuChecked":false}],"itemChecked":false}]
         * supplierChecked : false
         */

        private String id;
        private boolean supplierChecked;
        private List<ItemListBean> itemList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isSupplierChecked() {
            return supplierChecked;
        }

        public void setSupplierChecked(boolean supplierChecked) {
            this.supplierChecked = supplierChecked;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * One item under a supplier, with its own itemChecked flag and its SKU list, which is null
         * until setSkuList is called.
         */
        public static class ItemListBean {
            /**
             * id : i1
             * skuList : [{"id":"id1","skuChecked":false}]
             * itemChecked : false
             */

            private String id;
            private boolean itemChecked;
            private List<SkuListBean> skuList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isItemChecked() {
                return itemChecked;
            }

            public void setItemChecked(boolean itemChecked) {
                this.itemChecked = itemChecked;
            }

            public List<SkuListBean> getSkuList() {
                return skuList;
            }

            public void setSkuList(List<SkuListBean> skuList) {
                this.skuList = skuList;
            }

            /**
             * Leaf node holding one SKU id and whether that SKU is checked.
             */
            public static class SkuListBean {
                /**
                 * id : id1
                 * skuChecked : false
                 */

                private String id;
                private boolean skuChecked;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public boolean isSkuChecked() {
                    return skuChecked;
                }

                public void setSkuChecked(boolean skuChecked) {
                    this.skuChecked = skuChecked;
                }
            }
        }
    }
}
