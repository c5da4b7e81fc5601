/*
 * Health label with a display color, an index and a remark, all held as strings.
 */
package cn.dallatra.vmat.model;

public class HealthyDescriptionModel {

    public String name;
    public String htmlColor;
    public String healthIndex;
    public String remark;
}
