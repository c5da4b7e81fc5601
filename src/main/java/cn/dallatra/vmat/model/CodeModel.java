/*
 * A value and display name pair; DictManager matches on value and returns name.
 */
package cn.dallatra.vmat.model;

public class CodeModel {

    public int id;
    public String value;
    public String name;
}
