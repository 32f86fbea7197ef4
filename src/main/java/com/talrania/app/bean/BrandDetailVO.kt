package com.talrania.app.bean

//品牌详情
data class BrandDetailVO(var singleBrandVO: SingleBrandVO,//品牌描述
                         var materialList: List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean>,//宣传材料
                         var itemList: List<GoodItemVO>?,//商品列表
                         var follow: Int,
                         var priceRangeVO: PriceRangeVO?//商品价格范围
)
