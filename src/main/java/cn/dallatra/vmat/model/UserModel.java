/*
 * User profile holding the user's departments and authorities; the current department id is held
 * as a string.
 */
package cn.dallatra.vmat.model;

import java.util.List;

public class UserModel {

    public int id;
    public String username;
    public String currentDepartmentId;
    public String name;
    public String avatar;
    public List<DepartmentModel> departments;
    public List<AuthorityModel> authorities;
}
