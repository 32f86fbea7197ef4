// Stand-in for UnionPay (chinaums) UnifyPayRequest (not served): the pay channel and the channel's pay data.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
