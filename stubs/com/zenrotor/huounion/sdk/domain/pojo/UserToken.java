/*
 * Stand-in for the HuoUnion union SDK (com.zenrotor.huounion.sdk.domain.pojo): the signed-in
 * user as the game gets it.
 */
package com.zenrotor.huounion.sdk.domain.pojo;

public class UserToken {

    public String cp_mem_id;
    public String cp_user_token;
}
