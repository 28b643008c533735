/*
 * Contract for sending a message to listed client ids or all clients, returning a Boolean result.
 */
package tech.dalnenex.framework.push;

public interface Push {
    /**
     * 推送消息
     */
    Boolean push(String msg, String... clientIds) throws Exception;

    /**
     * 推送给所有客户端
     */
    Boolean pushAll(String msg) throws Exception;

    /**
     * 推送服务的认证信息
     */
    Object getPushAuthenticationInfo();
}
