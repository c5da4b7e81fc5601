/*
 * One page of equipment records, with the current page and the page count.
 */
package cn.dallatra.vmat.model;

import java.util.List;

public class EquipmentsModel {

    public int current;
    public int pages;
    public List<EquipmentModel> records;
}
