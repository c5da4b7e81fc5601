/*
 * Top of the department tree, with a numeric level and the countries beneath it.
 */
package cn.dallatra.vmat.model;

import java.util.List;

public class DepartmentModel {

    public String departmentCode;
    public String name;
    public int level;
    public List<CountryModel> children;
}
