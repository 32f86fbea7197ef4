package com.talrania.app.imtest;

/**
 * Role codes of a group member; the values are not contiguous.
 */
public interface MemberType {
    int OWNER = 1;//群主
    int ADMINISTRATOR = 10 ;//群管理员
    int MEMBER = 20;//普通群成员
    int HELPER = 30;//小助手
}
