package tech.dalnenex.framework.security.session.interfaces;

import tech.dalnenex.framework.security.session.entity.Session;

/**
 * session api
 */
public interface SessionService  {

    /**
     * 保存Session对象
     *
     * @param session 要保存的session
     */
    public void saveSession(Session session);


    /**
     * 加载Session对象
     *
     * @param token access_token
     */
    public void bindingSession(String token);

    /**
     * 刷新时效
     */
    public void refresh();

    /**
     * 删除未过期的有效Session
     *
     * @return 在登出Session时，该账号未过期的有效session是否已登出；true：是；false：否
     */
    public Boolean flush();

    /**
     * 登出Session，若登出某账号时，该账号有其他有效的session，则也一并删除
     */
    public void logout();

    /**
     * 获取绑定的Session
     *
     * @return 绑定的Session; 若找不到有效的session，则返回null
     */
    public Session getSession();

    /**
     * 验证session是否过期（过期不等于无效）
     *
     * @return true/false，true表示过期，false表示有效
     */
    public boolean isExpired();

    /**
     * 验证用户是否已拥有某角色
     *
     * @param roles 要判断的roles
     * @return true/false
     */
    public Boolean hasRoles(String[] roles);

    /**
     * 验证用户是否已拥有某权限
     *
     * @param permissions 要判断的permissions
     * @return true/false
     */
    public Boolean hasPermissions(String[] permissions);
}
