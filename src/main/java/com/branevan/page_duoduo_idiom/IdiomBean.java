/*
 * Plain data holder for one idiom, made of a nullable Long id, a name and an info text, read and
 * written only through its getters and setters.
 */
package com.branevan.page_duoduo_idiom;

public class IdiomBean {

    private Long entityId;
    /**
     * The empty-string defaults hold only for the no-argument constructor; the three-argument
     * constructor stores whatever it is given, null included.
     */
    String name = "";
    String info = "";

    public IdiomBean(Long entityId, String name, String info) {
        this.entityId = entityId;
        this.name = name;
        this.info = info;
    }

    public Long getEntityId() {
        return this.entityId;
    }

    public String getInfo() {
        return this.info;
    }

    public String getName() {
        return this.name;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public IdiomBean() {
    }
}
