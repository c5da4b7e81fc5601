/*
 * Numbered, named location with a URL string.
 */
package cn.dallatra.vmat.model;

public class LocationModel {

    public int id;
    public String name;
    public String url;
}
