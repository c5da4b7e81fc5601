/*
 * Leaf of the department tree; its departmentCode ties it to a department.
 */
package cn.dallatra.vmat.model;

public class CityModel {

    public int id;
    public String name;
    public String departmentCode;
}
