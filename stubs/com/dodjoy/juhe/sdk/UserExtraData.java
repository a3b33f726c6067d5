// Stand-in for the host's role data.
package com.dodjoy.juhe.sdk;

public class UserExtraData {
    private final String dataType, roleID, roleName, roleLevel, serverID, serverName;

    public UserExtraData(String dataType, String roleID, String roleName, String roleLevel, String serverID, String serverName) {
        this.dataType = dataType;
        this.roleID = roleID;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.serverID = serverID;
        this.serverName = serverName;
    }

    public String getDataType() {
        return dataType;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }
}
