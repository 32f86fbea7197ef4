/*
 * Relative endpoint paths for posting circle content and uploading IM files.
 */
package com.talrania.app.msg.constants;

public interface HttpConstants {
    String addCircleContent = "sm/circleManager/addCircleContent";
    /**
     * IM 模块文件上传接口
     */
    String imFileUpload = "sm/file/upload";
}
