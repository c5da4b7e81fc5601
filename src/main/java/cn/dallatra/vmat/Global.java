package cn.dallatra.vmat;

/**
 * The preferences file's name and the keys stored in it.
 */
public interface Global {
    //配置文件名称
    String SP_CONFIG_NAME = "vmat_config";
    String SP_TOKEN = "sp_token";
    String SP_USER = "sp_user";
    String SP_DICT = "sp_dict";
    String SP_FIRST = "sp_first";
}
