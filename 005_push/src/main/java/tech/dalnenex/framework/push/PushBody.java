/*
 * Builds a serializable push payload holding a type, a creation time and a message, filled through
 * chained calls and rendered as JSON with fastjson.
 */
package tech.dalnenex.framework.push;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.Date;

import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

@ToString
public class PushBody implements Serializable {
    @Setter
    private String msgType = "default";
    @Setter
    private Date timestamp = new Date();
    @Setter
    private Object msg;

    public static PushBody getInstance() {
        return new PushBody();
    }

    /**
     * Lombok's NonNull rejects a null argument with a NullPointerException before the field
     * changes.
     */
    public PushBody msg(@NonNull Object message){
        this.setMsg(message);
        return this;
    }

    public PushBody msgType(@NonNull String msgType){
        this.setMsgType(msgType);
        return this;
    }

    /**
     * Fastjson reads the public getters, so the output carries msgType, timestamp and msg.
     */
    public String toJson(){
        return JSON.toJSONString(this);
    }

    public String getMsgType() {
        return msgType;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public Object getMsg() {
        return msg;
    }
}
