/*
 * Builds an API response by chaining calls on one mutable instance. A code and message must be set
 * first, through success() or code(), before result() or pageInfo() can add entries to the data
 * map. The success message comes from a static field that SuccessProperties fills at startup.
 */
package tech.dalnenex.framework.response;

import java.util.HashMap;
import java.util.Map;

import lombok.NonNull;

import org.springframework.util.StringUtils;

import tech.dalnenex.framework.dictionary.Dic;

/**
 * @Description 接口返回封装
 **/
public class RestfulResponse {
    /**
     * @Description 响应状态码
     **/
    private String code;
    /**
     * @Description 简明描述
     **/
    private String message;
    /**
     * @Description 响应数据
     **/
    private Map<String, Object> data;

    /**
     * Each call returns a fresh instance with code, message and data all null, so no state is
     * shared between responses.
     */
    public static RestfulResponse getInstance() {
        return new RestfulResponse();
    }

    /**
     * @Description 默认等同于成功
     **/
    public RestfulResponse success() {
        // The code becomes the property key string itself, not a numeric status.
        this.code = SuccessProperties.SUCCESS_KEY;
        // This is null until SuccessProperties.init has run, and a null message makes every later
        // result() or pageInfo() call throw.
        this.message = SuccessProperties.SUCCESS_VALUE;
        return this;
    }

    /**
     * @param code 状态码
     **/
    public RestfulResponse code(@NonNull String code) {
        this.code = code;
        // The message comes from Dic for this code.
        this.message = Dic.get(code);
        return this;
    }

    /**
     * @Description 只保存单个结果，key默认为result
     **/
    public RestfulResponse result(@NonNull Object value) {
        // Enforces call order: without an earlier success() or code() call, both fields are null
        // and no data can be added.
        if (StringUtils.isEmpty(this.code) || StringUtils.isEmpty(this.message)) {
            throw new NullPointerException("RestfulResponse's code and message can't be null!");
        }
        if (value == null) {
            throw new NullPointerException("RestfulResponse's method single's param value can't be null!");
        }
        // The map is created only on the first insert, so a response that never receives data
        // keeps data null.
        if (this.data == null) {
            this.data = new HashMap<>(16);
        }
        // The value is stored under the fixed key "result", so a second call replaces the earlier
        // value, and so does result("result", x).
        this.data.put("result", value);
        return this;
    }

    /**
     * @Description 保存多个结果
     **/
    public RestfulResponse result(@NonNull String key, @NonNull Object value) {
        if (StringUtils.isEmpty(this.code) || StringUtils.isEmpty(this.message)) {
            throw new NullPointerException("RestfulResponse's code and message can't be null!");
        }
        if (StringUtils.isEmpty(key) || value == null) {
            throw new NullPointerException("RestfulResponse's method multiple's param key and value can't be null!");
        }
        if (this.data == null) {
            this.data = new HashMap<>(16);
        }
        this.data.put(key, value);
        return this;
    }

    /**
     * @Description 固定分页对象名为pageInfo
     **/
    public RestfulResponse pageInfo(@NonNull Object pageInfo) {
        if (StringUtils.isEmpty(this.code) || StringUtils.isEmpty(this.message)) {
            // Unlike the result methods, breaking the call order here throws
            // IllegalArgumentException rather than NullPointerException.
            throw new IllegalArgumentException("RestfulResponse's code and message can't be null!");
        }
        if (this.data == null) {
            this.data = new HashMap<>(16);
        }
        this.data.put("pageInfo", pageInfo);
        return this;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RestfulResponse(code=" + this.getCode() + ", message=" + this.getMessage() + ", data=" + this.getData() + ")";
    }
}
