/*
 * An error code and message pair, set only through getInstance and read back through its getters.
 */
package tech.dalnenex.framework.exception.response;

/**
 * 异常响应体，由GlobalExceptionHandler以JSON返回
 */
public class ExceptionResponse {
    /**
     * 错误码，即异常的配置key
     */
    private String code;
    /**
     * 错误消息
     */
    private String message;

    /**
     * Both values are stored as given, nulls included.
     */
    public static ExceptionResponse getInstance(String code, String message) {
        ExceptionResponse response = new ExceptionResponse();
        response.code = code;
        response.message = message;
        return response;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
