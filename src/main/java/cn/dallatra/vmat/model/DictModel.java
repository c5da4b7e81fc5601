/*
 * Groups codes under a typeCode; DictManager searches a list of these.
 */
package cn.dallatra.vmat.model;

import java.util.List;

public class DictModel {

    public String typeCode;
    public List<CodeModel> codes;
}
