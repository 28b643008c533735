/*
 * Runs a full web context, saving sessions through SessionService and calling endpoints through
 * MockMvc with a token parameter. It checks four things: a marked endpoint needs a known,
 * unexpired token; roles and permissions are enforced; isSingle and logout end an account's other
 * sessions; and an unmarked endpoint sees no session left over from an earlier request. Refusals
 * are expected as HTTP 500 with a JSON code.
 */
package tech.dalnenex.framework.security;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import tech.dalnenex.framework.security.annotation.SessionMark;
import tech.dalnenex.framework.security.properties.SecurityResponseProperties;
import tech.dalnenex.framework.security.session.entity.Session;
import tech.dalnenex.framework.security.session.interfaces.SessionService;

@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class SessionSecurityTest {

    /**
     * One endpoint per kind of mark: plain, role, permission, single login and logout. /open
     * carries no mark at all.
     */
    @SpringBootApplication
    @RestController
    static class App {
        @Autowired
        private SessionService sessionService;

        @SessionMark
        @GetMapping("/me")
        String me() {
            // Returns the bound token, so the test can check that the session bound is the one the
            // request named.
            return sessionService.getSession().getToken();
        }

        @SessionMark(roles = "admin")
        @GetMapping("/admin")
        String admin() {
            return "admin";
        }

        @SessionMark(permissions = "write")
        @GetMapping("/write")
        String write() {
            return "write";
        }

        @SessionMark(isSingle = true)
        @GetMapping("/single")
        String single() {
            return "single";
        }

        @SessionMark
        @GetMapping("/logout")
        String logout() {
            sessionService.logout();
            return "bye";
        }

        @GetMapping("/open")
        String open() {
            // Reports only whether any session is bound, for the check in the last test.
            return sessionService.getSession() == null ? "none" : "bound";
        }
    }

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private SessionService sessionService;

    /**
     * Each call makes a fresh random token. Most callers also pass a fresh account, so an
     * account's token list starts empty.
     */
    private String save(String account, long timeout, String... roles) {
        Session session = new Session();
        session.setToken(UUID.randomUUID().toString());
        session.setAccount(account);
        session.setRoles(Arrays.asList(roles));
        // Every saved session holds only the read permission, so /write, which asks for write, is
        // refused.
        session.setPermissions(Arrays.asList("read"));
        session.setTimeout(timeout);
        sessionService.saveSession(session);
        return session.getToken();
    }

    private ResultActions call(String url, String token) throws Exception {
        // The token travels as a query parameter named token, and a null token sends none.
        return mockMvc.perform(token == null ? get(url) : get(url).param("token", token));
    }

    private void refused(String url, String token, String key) throws Exception {
        call(url, token).andExpect(status().isInternalServerError()).andExpect(jsonPath("$.code").value(key));
    }

    @Test
    public void markedMethodsNeedALiveSession() throws Exception {
        // With no token at all the expected answer is UNAUTHENTICATED_KEY with the message 请您登录.
        call("/me", null).andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.code").value(SecurityResponseProperties.UNAUTHENTICATED_KEY))
                .andExpect(jsonPath("$.message").value("请您登录"));
        String token = save(UUID.randomUUID().toString(), 60);
        call("/me", token).andExpect(status().isOk()).andExpect(content().string(token));
        // An unknown token binds null and is refused the same way as no token.
        refused("/me", "unknown", SecurityResponseProperties.UNAUTHENTICATED_KEY);

        // With a 1-second timeout and a 1.5-second wait, the stored session has expired and its
        // token must be refused like an unknown one.
        String shortLived = save(UUID.randomUUID().toString(), 1);
        Thread.sleep(1500);
        refused("/me", shortLived, SecurityResponseProperties.UNAUTHENTICATED_KEY);
    }

    @Test
    public void rolesAndPermissionsAreChecked() throws Exception {
        String user = save(UUID.randomUUID().toString(), 60, "user");
        // The session is valid but lacks admin, so the answer is UNAUTHORIZED_KEY, not
        // UNAUTHENTICATED_KEY.
        refused("/admin", user, SecurityResponseProperties.UNAUTHORIZED_KEY);
        refused("/write", user, SecurityResponseProperties.UNAUTHORIZED_KEY);
        // Only admin is asked for, so the extra user role does not matter and the call passes.
        call("/admin", save(UUID.randomUUID().toString(), 60, "admin", "user")).andExpect(content().string("admin"));
    }

    @Test
    public void singleLoginAndLogoutEndOtherSessions() throws Exception {
        String account = UUID.randomUUID().toString();
        // After both saves the account's list is [first, second].
        String first = save(account, 60);
        String second = save(account, 60);
        call("/single", second).andExpect(content().string("single"));
        // The test expects the isSingle call on the second session to have ended the first, as
        // flush does when second is bound.
        refused("/me", first, SecurityResponseProperties.UNAUTHENTICATED_KEY);

        // The list is now [second, third]. Logout on third deletes both sessions and the list, so
        // neither token works afterwards.
        String third = save(account, 60);
        call("/logout", third).andExpect(content().string("bye"));
        refused("/me", third, SecurityResponseProperties.UNAUTHENTICATED_KEY);
        refused("/me", second, SecurityResponseProperties.UNAUTHENTICATED_KEY);
    }

    @Test
    public void unmarkedMethodsSeeNoSessionOfAnEarlierRequest() throws Exception {
        // This request binds a session. The next request, which has no token and calls an unmarked
        // endpoint, must still see none, because the binding lived only in this request's
        // attributes.
        call("/me", save(UUID.randomUUID().toString(), 60)).andExpect(status().isOk());
        call("/open", null).andExpect(content().string("none"));
    }
}
