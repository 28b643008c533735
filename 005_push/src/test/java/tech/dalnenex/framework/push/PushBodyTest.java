/*
 * Builds a PushBody with a type and a message and parses its JSON back with fastjson to check
 * both, plus the timestamp.
 */
package tech.dalnenex.framework.push;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

public class PushBodyTest {

    @Test
    public void toJsonHoldsTypeTimestampAndMessage() {
        PushBody body = PushBody.getInstance().msgType("order").msg("hello");
        JSONObject json = JSON.parseObject(body.toJson());
        assertThat(json.getString("msgType")).isEqualTo("order");
        // The timestamp is written as a number equal to the Date's epoch milliseconds.
        assertThat(json.getLong("timestamp")).isEqualTo(body.getTimestamp().getTime());
        assertThat(json.getString("msg")).isEqualTo("hello");
    }
}
