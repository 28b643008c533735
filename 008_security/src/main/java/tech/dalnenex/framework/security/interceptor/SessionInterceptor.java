/*
 * Gates Spring MVC handler methods by reading a "token" request parameter and, for methods
 * annotated with SessionMark, asking SessionService to bind the session, check expiry, refresh it,
 * and check roles, permissions and optionally single login, in that order. Unannotated methods
 * always proceed, with the session bound when a token is given. The first failed check writes a
 * JSON error body and returns false, so the controller is not invoked.
 */
package tech.dalnenex.framework.security.interceptor;

import com.google.gson.Gson;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

import tech.dalnenex.framework.security.annotation.SessionMark;
import tech.dalnenex.framework.security.properties.SecurityResponseProperties;
import tech.dalnenex.framework.security.response.SecurityResponse;
import tech.dalnenex.framework.security.session.interfaces.SessionService;

@Component
public class SessionInterceptor extends HandlerInterceptorAdapter {

    /**
     * Shared by all requests and used only to serialize error bodies.
     */
    private Gson gson = new Gson();

    @Autowired
    private SecurityResponseProperties securityResponseProperties;

    @Autowired
    private SessionService sessionService;

    /**
     * Encoding and content type are set before getWriter() because the servlet writer's charset is
     * fixed once it is obtained; callers return false right after this call.
     */
    private void setResponse(HttpServletResponse response, String dictCode, String message) throws IOException {

        response.setCharacterEncoding("UTF-8");
        response.setContentType("application/json");
        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        response.getWriter().write(gson.toJson(SecurityResponse.getInstance(dictCode, message)));
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
            throws Exception {

        // Handlers that are not controller methods, such as static resources, carry no SessionMark
        // to inspect and pass through.
        if (!(handler instanceof HandlerMethod)) {
            return true;
        }

        SessionMark sessionMark = ((HandlerMethod) handler).getMethodAnnotation(SessionMark.class);
        boolean needsAccess = sessionMark != null;

        // Only the request parameter is read, not headers; a blank value such as "  " counts as no
        // token.
        String token = request.getParameter("token");
        boolean hasToken = StringUtils.isNotBlank(token);

        if (!needsAccess && !hasToken) {
            // 不需要访问控制权限 && 且没有使用token
            return true;

        } else if (!needsAccess && hasToken) {
            // 不需要访问控制权限 && 使用token
            sessionService.bindingSession(token);
            // The session is bound without an expiry check, so an unannotated method may still
            // read it through SessionService.
            return true;

        } else if (needsAccess && !hasToken) {
            // 需要访问控制权限 && 但未提供token
            this.setResponse(response, SecurityResponseProperties.UNAUTHENTICATED_KEY,
                    securityResponseProperties.getUnauthenticated());
            // A protected method without a token gets the unauthenticated code and message.
            return false;

        } else if (needsAccess && hasToken) {

            // 需要访问控制权限 && 且提供token
            sessionService.bindingSession(token);

            // bindingSession must run first because isExpired, refresh and the role and permission
            // checks all act on the bound session; refresh runs only once expiry has passed.
            if (sessionService.isExpired()) {
                this.setResponse(response, SecurityResponseProperties.UNAUTHENTICATED_KEY,
                        securityResponseProperties.getUnauthenticated());
                return false;

            } else {
                // 刷新session时效
                sessionService.refresh();
            }

            // Role and permission failures use the unauthorized code, which lets clients tell "not
            // logged in" apart from "lacks rights".
            if (!sessionService.hasRoles(sessionMark.roles())) {
                this.setResponse(response, SecurityResponseProperties.UNAUTHORIZED_KEY,
                        securityResponseProperties.getUnauthorized());
                return false;
            }

            if (!sessionService.hasPermissions(sessionMark.permissions())) {
                this.setResponse(response, SecurityResponseProperties.UNAUTHORIZED_KEY,
                        securityResponseProperties.getUnauthorized());
                return false;
            }

            // Flushing comes last, so other sessions of the account are removed only for a request
            // that passed every other check.
            if (sessionMark.isSingle()) {
                if (!sessionService.flush()) {
                    this.setResponse(response, SecurityResponseProperties.UNAUTHENTICATED_KEY,
                            securityResponseProperties.getUnauthenticated());
                    return false;
                }
            }
        }

        // Reached only when every check in the last branch passes, since each other branch has
        // already returned.
        return true;
    }
}
