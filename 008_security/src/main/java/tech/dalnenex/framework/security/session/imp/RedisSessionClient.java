package tech.dalnenex.framework.security.session.imp;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.BoundValueOperations;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * 基于Redis的Session存取操作
 */
@Component
public class RedisSessionClient {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /**
     * 在 Redis 中写入 session 数据
     *
     * @param key   session 的 key
     * @param value session 数据
     * @param time  时效（秒），大于0时才设置过期时间
     */
    void set(String key, String value, long time) {

        // Redis SET drops any earlier timeout, so with time zero or less the key is kept without
        // expiry.
        BoundValueOperations<String, String> valueOps = stringRedisTemplate.boundValueOps(key);
        valueOps.set(value);

        if (time > 0) {
            valueOps.expire(time, TimeUnit.SECONDS);
        }
    }

    /**
     * 删除key所指定的记录
     *
     * @param key 要删除的 key
     */
    void del(String key) {
        stringRedisTemplate.delete(key);
    }

    /**
     * 获取指定key的session数据
     *
     * @param key session 的 key
     * @return session 数据
     */
    String get(String key) {

        BoundValueOperations<String, String> valueOps = stringRedisTemplate.boundValueOps(key);
        // Returns null when the key is missing or has expired.
        return valueOps.get();
    }
}
