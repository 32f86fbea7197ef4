// Stand-in for UnionPay (chinaums) UnifyPayListener (not served): the pay result code and text.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
