/*
 * Pairs a site id with its name.
 */
package cn.dallatra.vmat.model;

public class SiteModel {

    public int id;
    public String siteName;
}
