package com.telsatra.motunhomejs.bean;

/**
 * One dictionary entry of a type, such as job_title.
 */
public class DictListByTypeBean {
    private String id;
    private String type;
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
