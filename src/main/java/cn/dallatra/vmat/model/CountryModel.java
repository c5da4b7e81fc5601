/*
 * Middle level of the department tree, holding only the areas beneath it.
 */
package cn.dallatra.vmat.model;

import java.util.List;

public class CountryModel {

    public List<AreaModel> children;
}
