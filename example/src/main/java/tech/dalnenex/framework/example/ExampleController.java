/*
 * Shows the framework modules over HTTP: login builds a Session with a random token and saves it
 * through SessionService, me and logout read or end the current session, other SessionMark
 * endpoints add a role or isSingle setting, items pages a fixed in-memory list, push sends a JSON
 * message body to aliases, and the remaining endpoints return a response looked up by key, throw a
 * BusinessException, validate a request body or throw a plain exception.
 */
package tech.dalnenex.framework.example;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import tech.dalnenex.framework.exception.exceptions.BusinessException;
import tech.dalnenex.framework.page.PageBuilder;
import tech.dalnenex.framework.push.Push;
import tech.dalnenex.framework.push.PushBody;
import tech.dalnenex.framework.response.RestfulResponse;
import tech.dalnenex.framework.security.annotation.SessionMark;
import tech.dalnenex.framework.security.session.entity.Session;
import tech.dalnenex.framework.security.session.interfaces.SessionService;

@RestController
public class ExampleController {

    /**
     * Filled once in the static block with item-1 to item-23, so with a page size of 10 the last
     * page holds three entries.
     */
    private static final List<String> ITEMS = new ArrayList<>();

    static {
        for (int i = 1; i <= 23; i++) {
            ITEMS.add("item-" + i);
        }
    }

    @Autowired
    private SessionService sessionService;

    @Autowired
    private Push push;

    @PostMapping("/login")
    public RestfulResponse login(@RequestParam String account, @RequestParam(required = false) List<String> roles,
                                 @RequestParam(required = false) List<String> permissions) {
        Session session = new Session();
        // The random UUID token is the only value handed back to the client, as the result below;
        // account, roles and permissions stay on the saved session.
        session.setToken(UUID.randomUUID().toString());
        session.setAccount(account);
        session.setRoles(roles);
        session.setPermissions(permissions);
        session.setTimeout(1800);
        sessionService.saveSession(session);
        return RestfulResponse.getInstance().success().result(session.getToken());
    }

    @SessionMark
    @GetMapping("/me")
    public RestfulResponse me() {
        return RestfulResponse.getInstance().success().result(sessionService.getSession());
    }

    @SessionMark(roles = "admin")
    @GetMapping("/admin")
    public RestfulResponse admin() {
        return RestfulResponse.getInstance().success().result("admin");
    }

    @SessionMark(isSingle = true)
    @GetMapping("/single")
    public RestfulResponse single() {
        return RestfulResponse.getInstance().success().result("other sessions of this account ended");
    }

    @SessionMark
    @PostMapping("/logout")
    public RestfulResponse logout() {
        sessionService.logout();
        return RestfulResponse.getInstance().success();
    }

    @GetMapping("/items")
    public RestfulResponse items(@RequestParam Integer pageNum, @RequestParam(required = false) Integer pageSize) {
        // Without pageSize the one-argument PageBuilder overload chooses the size.
        PageRequest request = pageSize == null ? PageBuilder.pageRequest(pageNum) : PageBuilder.pageRequest(pageNum, pageSize);
        // Clamping the offset to the list size turns a page past the end into an empty page
        // instead of a subList error; e.g. page size 10 at page index 3 gives offset 30, clamped
        // to 23, so subList(23, 23) is empty; the long-to-int cast happens after the clamp, so it
        // cannot overflow.
        int from = (int) Math.min(request.getOffset(), ITEMS.size());
        // Caps the end the same way: offset 20 with size 10 gives 30, capped to 23, a last page of
        // three items.
        int to = Math.min(from + request.getPageSize(), ITEMS.size());
        // Passing the full size of 23 as the total, not the page length, lets PageImpl work out
        // the page count.
        PageImpl<String> page = new PageImpl<>(ITEMS.subList(from, to), request, ITEMS.size());
        return RestfulResponse.getInstance().success().pageInfo(PageBuilder.pageInfo(page));
    }

    @PostMapping("/push")
    public RestfulResponse push(@RequestParam String message, @RequestParam String[] aliases) throws Exception {
        // The message is wrapped in a PushBody and serialized to JSON before sending; whatever
        // push returns becomes the result, and its exceptions propagate out of the handler.
        return RestfulResponse.getInstance().success().result(push.push(PushBody.getInstance().msg(message).toJson(), aliases));
    }

    @GetMapping("/code")
    public RestfulResponse code(@RequestParam String key) {
        return RestfulResponse.getInstance().code(key);
    }

    @GetMapping("/fail")
    public RestfulResponse fail() {
        throw new BusinessException("订单不存在");
    }

    @PostMapping("/check")
    public RestfulResponse check(@Valid @RequestBody Item item) {
        return RestfulResponse.getInstance().success().result(item.getName());
    }

    @GetMapping("/boom")
    public RestfulResponse boom() {
        // A plain runtime exception, unlike the BusinessException in fail.
        throw new IllegalStateException("boom");
    }

    public static class Item {
        @NotBlank
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
