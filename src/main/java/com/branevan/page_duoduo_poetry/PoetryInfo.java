/*
 * Mutable record of one entry: a nullable Long entityId and four strings, chaodai, author,
 * name_str and shi_name, each read and written through a plain getter and setter.
 */
package com.branevan.page_duoduo_poetry;

public class PoetryInfo {

    private Long entityId;
    /**
     * The string fields start as empty strings and are package-private, so code in this package
     * can change them without the setters; the five-argument constructor can still store null in
     * any of them.
     */
    String chaodai = "";
    String author = "";
    String name_str = "";
    String shi_name = "";

    public PoetryInfo(Long entityId, String chaodai, String author, String name_str, String shi_name) {
        this.entityId = entityId;
        this.chaodai = chaodai;
        this.author = author;
        this.name_str = name_str;
        this.shi_name = shi_name;
    }

    public String getAuthor() {
        return author;
    }

    public String getChaodai() {
        return chaodai;
    }

    public Long getEntityId() {
        return entityId;
    }

    public String getName_str() {
        return name_str;
    }

    public String getShi_name() {
        return shi_name;
    }

    public void setAuthor(String author){
        this.author = author;
    }

    public void setChaodai(String chaodai) {
        this.chaodai = chaodai;
    }

    public void setEntityId(Long entityId){
        this.entityId = entityId;
    }

    public void setName_str(String name_str){
        this.name_str = name_str;
    }

    public void setShi_name(String shi_name) {
        this.shi_name = shi_name;
    }

    /**
     * Leaves entityId null and keeps all four strings empty.
     */
    public PoetryInfo() {
    }
}
