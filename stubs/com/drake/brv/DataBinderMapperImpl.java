// Stand-in for BRV's generated DataBinderMapperImpl (com.drake.brv): BRV brings no data-binding layouts of its
// own, so its mapper maps none.
package com.drake.brv;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
