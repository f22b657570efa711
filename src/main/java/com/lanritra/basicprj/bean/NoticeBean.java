/*
 * Holds a notice's title and content as mutable fields; NoticeDialog reads both through the
 * getters to fill its title and content views.
 */
package com.lanritra.basicprj.bean;

import java.io.Serializable;

/**
 * 公告数据模型
 */
public class NoticeBean implements Serializable {

    /*公告标题*/
    private String title;
    /*公告内容*/
    private String content;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
