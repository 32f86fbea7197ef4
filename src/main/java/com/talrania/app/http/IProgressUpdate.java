/*
 * Callback interface with one method that receives progress and total as long values.
 */
package com.talrania.app.http;

public interface IProgressUpdate {
    public void onProgress(long progress, long total);
}
