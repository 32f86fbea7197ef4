// Stand-in for the NetEase IM SDK (in-process, no server).
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AAC
}
