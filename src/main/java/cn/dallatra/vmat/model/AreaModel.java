/*
 * Named area holding its cities; one level of the department tree.
 */
package cn.dallatra.vmat.model;

import java.util.List;

public class AreaModel {

    public int id;
    public String name;
    public List<CityModel> children;
}
