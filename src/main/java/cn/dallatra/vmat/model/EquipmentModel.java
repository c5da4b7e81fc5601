/*
 * Equipment entry with its type id, its manufacture date as text and its compressors.
 */
package cn.dallatra.vmat.model;

import java.util.List;

public class EquipmentModel {

    public int id;
    public String equipmentName;
    public int equipmentTypeId;
    public String manufactionDate;
    public List<CompressorModel> compressors;
}
