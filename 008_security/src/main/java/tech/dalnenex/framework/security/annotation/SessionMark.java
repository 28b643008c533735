package tech.dalnenex.framework.security.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法级别的安全检查注解
 * 不加该注解的方法无论携带的token是否存在、有效，都不会阻止方法的执行
 * 加了该注解的方法必须携带合法有效的token
 *
 * 被注解的方法可从SessionService中获取当前用户session
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SessionMark {

    /**
     * 被注解的方法需要的用户所拥有的角色
     *
     * @return 角色
     */
    public String[] roles() default {""};

    /**
     * 被注解的方法需要的能执行的操作权限
     *
     * @return 权限
     */
    public String[] permissions() default {""};

    /**
     * 是否开启单用户登录
     * 注：开启之后，本账号在其他客户端的session将被强制失效
     *
     * @return true / false, default false
     */
    public boolean isSingle() default false;
}
