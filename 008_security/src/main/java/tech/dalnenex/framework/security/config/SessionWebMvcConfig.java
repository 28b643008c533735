/*
 * Adds the injected SessionInterceptor to Spring MVC.
 */
package tech.dalnenex.framework.security.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import tech.dalnenex.framework.security.interceptor.SessionInterceptor;

/**
 * 将SessionInterceptor注册到Spring MVC，使@SessionMark的检查生效
 */
@Configuration
public class SessionWebMvcConfig implements WebMvcConfigurer {

    @Autowired
    private SessionInterceptor sessionInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // No path patterns are given, so the interceptor runs for every mapped request, marked or
        // not.
        registry.addInterceptor(sessionInterceptor);
    }
}
