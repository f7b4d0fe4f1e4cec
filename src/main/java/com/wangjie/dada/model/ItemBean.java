package com.wangjie.dada.model;

/**
 * One list row or grid cell: its text and either an icon resource or an image url.
 */
public class ItemBean {
    private String value;
    private int icon;
    private String url;

    public ItemBean(String value, int icon) {
        this.value = value;
        this.icon = icon;
    }

    public ItemBean(String value, String url) {
        this.value = value;
        this.url = url;
    }

    public String getValue() {
        return value;
    }

    public int getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
