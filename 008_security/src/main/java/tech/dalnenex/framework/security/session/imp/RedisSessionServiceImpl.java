/*
 * saveSession writes a session and adds its token to its account's list. bindingSession loads a
 * session into the current request. getSession, the role and permission checks, refresh, flush and
 * logout all act on that bound session, so each request has to bind before using them. flush keeps
 * only the bound token for the account, while logout deletes every session of the account and the
 * list itself.
 */
package tech.dalnenex.framework.security.session.imp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

import tech.dalnenex.framework.security.session.entity.Session;
import tech.dalnenex.framework.security.session.interfaces.SessionService;

/**
 * 基于Redis的SessionService：session以JSON保存在其token下，每个账号记录其token列表；
 * 绑定的session存放在当前请求的属性中，不会带到同一线程的下一个请求
 */
@Component
public class RedisSessionServiceImpl implements SessionService {

    /**
     * Session entries and account lists are told apart only by these two prefixes. A token abc is
     * stored at hdis:session:token:abc.
     */
    private static final String SESSION_KEY_PREFIX = "hdis:session:token:";

    private static final String ACCOUNT_KEY_PREFIX = "hdis:session:account:";

    /**
     * Prefixing the class name keeps this request attribute apart from attributes set by other
     * code.
     */
    private static final String SESSION_ATTRIBUTE = RedisSessionServiceImpl.class.getName() + ".SESSION";

    private Gson gson = new Gson();

    @Autowired
    private RedisSessionClient redisSessionClient;

    @Override
    public void saveSession(Session session) {
        // The session entry gets its own timeout, while the account list below is written with 0.
        redisSessionClient.set(SESSION_KEY_PREFIX + session.getToken(), gson.toJson(session), session.getTimeout());
        // Tokens whose sessions are gone are dropped from the account's list.
        List<String> tokens = new ArrayList<>();
        // Dead tokens are pruned and the saved token is moved to the end. With list [t1, t2] and
        // t1 expired, saving t3 gives [t2, t3]. Saving t2 again then gives [t3, t2], with no
        // duplicate.
        for (String token : getAccountTokens(session.getAccount())) {
            if (!token.equals(session.getToken()) && redisSessionClient.get(SESSION_KEY_PREFIX + token) != null) {
                tokens.add(token);
            }
        }
        tokens.add(session.getToken());
        redisSessionClient.set(ACCOUNT_KEY_PREFIX + session.getAccount(), gson.toJson(tokens), 0);
    }

    @Override
    public void bindingSession(String token) {
        // An unknown or expired token reads as null and binds null, which overwrites any session
        // bound earlier in the same request.
        String json = redisSessionClient.get(SESSION_KEY_PREFIX + token);
        // currentRequestAttributes throws IllegalStateException when no request is bound to the
        // thread, so binding works only inside a request.
        RequestContextHolder.currentRequestAttributes().setAttribute(SESSION_ATTRIBUTE,
                json == null ? null : gson.fromJson(json, Session.class), RequestAttributes.SCOPE_REQUEST);
    }

    @Override
    public void refresh() {
        // Writes the bound session again under its token with its own timeout. When nothing is
        // bound, nothing happens.
        Session session = getSession();
        if (session != null) {
            redisSessionClient.set(SESSION_KEY_PREFIX + session.getToken(), gson.toJson(session), session.getTimeout());
        }
    }

    @Override
    public Boolean flush() {
        // Returns false when nothing is bound. With list [t1, t2, t3] and t3 bound, t1 and t2 are
        // deleted and the list becomes [t3].
        Session session = getSession();
        if (session == null) {
            return false;
        }
        for (String token : getAccountTokens(session.getAccount())) {
            if (!token.equals(session.getToken())) {
                redisSessionClient.del(SESSION_KEY_PREFIX + token);
            }
        }
        List<String> tokens = new ArrayList<>();
        tokens.add(session.getToken());
        redisSessionClient.set(ACCOUNT_KEY_PREFIX + session.getAccount(), gson.toJson(tokens), 0);
        return true;
    }

    @Override
    public void logout() {
        Session session = getSession();
        if (session == null) {
            return;
        }
        // The bound token is deleted on its own first, in case the account's list no longer holds
        // it.
        redisSessionClient.del(SESSION_KEY_PREFIX + session.getToken());
        for (String token : getAccountTokens(session.getAccount())) {
            redisSessionClient.del(SESSION_KEY_PREFIX + token);
        }
        redisSessionClient.del(ACCOUNT_KEY_PREFIX + session.getAccount());
        // Dropping the attribute makes getSession return null for the rest of this request.
        RequestContextHolder.currentRequestAttributes().removeAttribute(SESSION_ATTRIBUTE, RequestAttributes.SCOPE_REQUEST);
    }

    @Override
    public Session getSession() {
        // Unlike currentRequestAttributes, getRequestAttributes returns null outside a request, so
        // getSession then returns null instead of throwing.
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        return attributes == null ? null : (Session) attributes.getAttribute(SESSION_ATTRIBUTE, RequestAttributes.SCOPE_REQUEST);
    }

    @Override
    public boolean isExpired() {
        // Expired and never-bound look the same here: both leave no session bound.
        return getSession() == null;
    }

    @Override
    public Boolean hasRoles(String[] roles) {
        Session session = getSession();
        // With no bound session every check fails, even one that asks only for blank entries.
        return session != null && holdsAll(session.getRoles(), roles);
    }

    @Override
    public Boolean hasPermissions(String[] permissions) {
        Session session = getSession();
        return session != null && holdsAll(session.getPermissions(), permissions);
    }

    /**
     * A blank entry asks for nothing, so the {@code {""}} defaults of SessionMark always pass.
     */
    private boolean holdsAll(List<String> held, String[] wanted) {
        // Held [user] with wanted {admin} gives false, while an empty wanted array gives true.
        for (String entry : wanted) {
            if (StringUtils.isNotBlank(entry) && (held == null || !held.contains(entry))) {
                return false;
            }
        }
        return true;
    }

    private List<String> getAccountTokens(String account) {
        String json = redisSessionClient.get(ACCOUNT_KEY_PREFIX + account);
        // A missing list reads as a new empty list, so loops over an account with no stored tokens
        // do nothing. The anonymous TypeToken subclass keeps the List of String type that Gson
        // needs.
        return json == null ? new ArrayList<String>() : gson.<List<String>>fromJson(json, new TypeToken<List<String>>() {}.getType());
    }
}
