/*
 * The data of one logged-in user as the session service keeps it: token, account, roles,
 * permissions and lifetime, with plain getters and setters.
 */
package tech.dalnenex.framework.security.session.entity;

import java.util.List;

/**
 * 用户session，以token为key保存
 */
public class Session {

    /**
     * access_token
     */
    private String token;

    /**
     * 账号
     */
    private String account;

    /**
     * 拥有的角色
     */
    private List<String> roles;

    /**
     * 拥有的权限
     */
    private List<String> permissions;

    /**
     * 时效（秒），大于0时才会过期
     */
    private long timeout;

    /**
     * The token is the lookup key: RedisSessionServiceImpl stores the session under it and binds
     * the session by it.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Roles and permissions may be null. hasRoles and hasPermissions then fail for any non-blank
     * entry they are asked for.
     */
    public List<String> getRoles() {
        return roles;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * saveSession and refresh pass this value to the store as the lifetime of the session entry
     * each time they write it.
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
