/*
 * Mirrors the cart as a three-level tree of plain beans: the cart holds suppliers, a supplier
 * holds goods, and each goods holds its SKUs, with totals at the cart and supplier levels. No
 * class here has logic, so the checked flags and totals at each level are independent fields.
 * Changing a SKU's skuChecked touches neither itemChecked, supplierChecked nor any total, and
 * keeping them consistent falls outside these classes. Counts are ints while prices stay text. Two
 * nested classes are both named SkuListBean, and which one a reference means depends on where the
 * name is written.
 */
package com.talrania.app.bean;

import java.util.List;

/**
 * The cart (api/cart): suppliers with their goods and SKUs, and the totals of what is checked.
 */
public class CartModel {

    /**
     * Primitive counts default to 0 when never set, so 0 cannot tell an empty cart from one not
     * yet loaded.
     */
    private int cartCount;
    /**
     * Reserve items are counted apart from cartCount; nothing here sums the two.
     */
    private int reserveCartCount;
    /**
     * totalCount and totalType are set independently; nothing here derives either from the
     * supplier list.
     */
    private int totalCount;
    private int totalType;
    /**
     * The price is text, so adding the supplier totals into it requires parsing each string first.
     */
    private String totalPrice;
    /**
     * Null until set, so an empty cart and an unfilled model look different to callers.
     */
    private List<SupplierListBean> supplierList;

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public int getReserveCartCount() {
        return reserveCartCount;
    }

    public void setReserveCartCount(int reserveCartCount) {
        this.reserveCartCount = reserveCartCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalType() {
        return totalType;
    }

    public void setTotalType(int totalType) {
        this.totalType = totalType;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<SupplierListBean> getSupplierList() {
        return supplierList;
    }

    public void setSupplierList(List<SupplierListBean> supplierList) {
        this.supplierList = supplierList;
    }

    /** A supplier's part of the cart. */
    public static class SupplierListBean {

        private String showName;
        /**
         * Not derived from the item flags below; it only holds what was set.
         */
        private boolean supplierChecked;
        /**
         * The supplier-level counts match the cart-level ones in shape but are never summed into
         * them here.
         */
        private int supplierTotalType;
        private int supplierTotalCount;
        /**
         * Text like totalPrice; nothing here checks it against the item prices.
         */
        private String supplierTotalPrice;
        private List<ItemListBean> itemList;

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public boolean isSupplierChecked() {
            return supplierChecked;
        }

        public void setSupplierChecked(boolean supplierChecked) {
            this.supplierChecked = supplierChecked;
        }

        public int getSupplierTotalType() {
            return supplierTotalType;
        }

        public void setSupplierTotalType(int supplierTotalType) {
            this.supplierTotalType = supplierTotalType;
        }

        public int getSupplierTotalCount() {
            return supplierTotalCount;
        }

        public void setSupplierTotalCount(int supplierTotalCount) {
            this.supplierTotalCount = supplierTotalCount;
        }

        public String getSupplierTotalPrice() {
            return supplierTotalPrice;
        }

        public void setSupplierTotalPrice(String supplierTotalPrice) {
            this.supplierTotalPrice = supplierTotalPrice;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /** A SKU of a package in the cart; isfrist marks the first of its package. */
        public static class SkuListBean {

            /**
             * This SkuListBean is shadowed inside ItemListBean, whose own SkuListBean wins there,
             * so code in ItemListBean must name this one SupplierListBean.SkuListBean.
             */
            private String title;
            private String specification;
            /**
             * An int that defaults to 0 until set.
             */
            private int skuCount;
            /**
             * The gift flags are Strings, not booleans, so their meaning rests on the exact text
             * tested.
             */
            private String isGift;
            private String isBuyGift;
            /**
             * Defaults to false; only a row explicitly set true starts its package.
             */
            private boolean isfrist;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSpecification() {
                return specification;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public int getSkuCount() {
                return skuCount;
            }

            public void setSkuCount(int skuCount) {
                this.skuCount = skuCount;
            }

            public String getIsGift() {
                return isGift;
            }

            public void setIsGift(String isGift) {
                this.isGift = isGift;
            }

            public String getIsBuyGift() {
                return isBuyGift;
            }

            public void setIsBuyGift(String isBuyGift) {
                this.isBuyGift = isBuyGift;
            }

            public boolean isIsfrist() {
                return isfrist;
            }

            public void setIsfrist(boolean isfrist) {
                this.isfrist = isfrist;
            }
        }

        /** A goods in the cart: mix rules (isMix, mininum) and its SKUs. */
        public static class ItemListBean {

            /**
             * The goods id is kept as text, so it is matched as a string.
             */
            private String numId;
            private String title;
            private String picUrl;
            /**
             * A text flag; the mix rule it names is not applied anywhere in these beans.
             */
            private String isMix;
            /**
             * Defaults to 0 when unset, which places no lower limit, and nothing here checks SKU
             * counts against it.
             */
            private int mininum;
            /**
             * Independent of the skuChecked flags of its SKUs.
             */
            private boolean itemChecked;
            /**
             * Inside ItemListBean the name SkuListBean resolves to the nested class declared
             * below, not SupplierListBean.SkuListBean, so this list holds the SKUs with
             * cartDetailId, price and storage.
             */
            private List<SkuListBean> skuList;

            public String getNumId() {
                return numId;
            }

            public void setNumId(String numId) {
                this.numId = numId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getIsMix() {
                return isMix;
            }

            public void setIsMix(String isMix) {
                this.isMix = isMix;
            }

            public int getMininum() {
                return mininum;
            }

            public void setMininum(int mininum) {
                this.mininum = mininum;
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

            /** A SKU in the cart with its count, stock and price. */
            public static class SkuListBean {

                private String cartDetailId;
                private String specification;
                /**
                 * The price is kept as text, so any product with skuCount needs parsing first.
                 */
                private String price;
                /**
                 * Nothing here caps skuCount at storage: skuCount 5 with storage 3 is held as
                 * given.
                 */
                private int skuCount;
                private int storage;
                /**
                 * Separate from giftInfo; both are text, and neither is checked against the other.
                 */
                private String isGift;
                /**
                 * A text flag; nothing here links it to reserveCartCount.
                 */
                private String isReserve;
                private String giftInfo;
                /**
                 * Defaults to false until set.
                 */
                private boolean skuChecked;

                public String getCartDetailId() {
                    return cartDetailId;
                }

                public void setCartDetailId(String cartDetailId) {
                    this.cartDetailId = cartDetailId;
                }

                public String getSpecification() {
                    return specification;
                }

                public void setSpecification(String specification) {
                    this.specification = specification;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public int getSkuCount() {
                    return skuCount;
                }

                public void setSkuCount(int skuCount) {
                    this.skuCount = skuCount;
                }

                public int getStorage() {
                    return storage;
                }

                public void setStorage(int storage) {
                    this.storage = storage;
                }

                public String getIsGift() {
                    return isGift;
                }

                public void setIsGift(String isGift) {
                    this.isGift = isGift;
                }

                public String getIsReserve() {
                    return isReserve;
                }

                public void setIsReserve(String isReserve) {
                    this.isReserve = isReserve;
                }

                public String getGiftInfo() {
                    return giftInfo;
                }

                public void setGiftInfo(String giftInfo) {
                    this.giftInfo = giftInfo;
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
