/*
 * A code and message pair whose fields are set only through the static factory.
 */
package tech.dalnenex.framework.security.response;

/**
 * 安全检查未通过时的响应体，由SessionInterceptor以JSON写出
 */
public class SecurityResponse {

    private String code;

    private String message;

    public static SecurityResponse getInstance(String code, String message) {
        SecurityResponse response = new SecurityResponse();
        response.code = code;
        response.message = message;
        return response;
    }
}
