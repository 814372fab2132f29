/*
 * Mutable holder for a player's role data such as name, ID, level, zone, guild, VIP, balances and
 * timestamps, filled through setters and read through getters, with toString giving one line for
 * logging. Every field except type is a String and is never parsed or checked here.
 */
package com.mimenix.game.sdk.model;

public class PlayerInfo {

    /**
     * An int, so it reads 0 until setType is called, while the String fields read null.
     */
    private int type;//上报类型
    private String roleName; // 角色名称
    private String roleId;// 角色ID
    private String dataType;// 上报功能类型
    /**
     * Set and read through setRoleLevel and getRoleLevel, not through methods named after the
     * field.
     */
    private String level;// 角色等级
    private String zoneId;// 角色或帐户所在区ID
    private String zoneName; // 角色或帐户所在区服名称
    private String partyName; //角色所在公会名称
    private String vip; // 玩家vip等级
    /**
     * Kept apart from coin; each has its own setter and nothing here relates the two.
     */
    private String balance;//玩家账户游戏币余额
    /**
     * Both time fields are strings, so their format is whatever the caller supplies.
     */
    private String roleCTime;         //角色创建时间
    private String roleLevelMTime;  // 角色升级时间
    private String coin;  //角色游戏币余额

    public void setRoleId(String roleId)
    {
        this.roleId = roleId;
    };

    public void setRoleLevel(String level)
    {
        this.level = level;
    };
    public void setZoneId(String zoneId)
    {
        this.zoneId = zoneId;
    };
    public void setBalance(String balance)
    {
        this.balance = balance;
    };

    public void setType(int type)
    {
        this.type = type;
    };

    public int getType()
    {
        return type;
    };

    public String getRoleId()
    {
        return roleId;
    };

    public String getRoleLevel()
    {
        return level;
    };

    public String getZoneId()
    {
        return zoneId;
    };

    public String getRoleName() {
        return roleName;
    }

    public String getDataType() {
        return dataType;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getVip() {
        return vip;
    }

    public String getBalance() {
        return balance;
    }

    public String getRoleCTime() {
        return roleCTime;
    }

    public String getRoleLevelMTime() {
        return roleLevelMTime;
    }

    public String getCoin() {
        return coin;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }


    public void setRoleCTime(String roleCTime) {
        this.roleCTime = roleCTime;
    }

    public void setRoleLevelMTime(String roleLevelMTime) {
        this.roleLevelMTime = roleLevelMTime;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    @Override
    public String toString() {
        // Prints some fields under other keys: roleId as user_id, roleName as user_name, zoneId as
        // server_id, zoneName as server_name and coin as cion, so log searches must use those
        // keys. Type prints without quotes because it is an int.
        return "PlayerInfo{" +
                "type=" + type +
                ", dataType='" + dataType + '\'' +
                ", user_id='" + roleId + '\'' +
                ", balance='" + balance + '\'' +
                ", user_name='" + roleName + '\'' +
                ", vip='" + vip + '\'' +
                ", level='" + level + '\'' +
                ", server_id='" + zoneId + '\'' +
                ", server_name='" + zoneName + '\'' +
                ", partyName='" + partyName + '\'' +
                ", roleCTime='" + roleCTime + '\'' +
                ", roleLevelMTime='" + roleLevelMTime + '\'' +
                ", cion='" + coin + '\'' +
                '}';
    }
}
