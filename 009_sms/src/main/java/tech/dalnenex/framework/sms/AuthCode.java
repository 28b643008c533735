/*
 * Contract for sending a verification code to a phone and later checking a submitted code.
 */
package tech.dalnenex.framework.sms;

/**
 * 验证码
 *
 */
public interface AuthCode {

	public boolean sendAuthCode(String phone) throws Exception;

	public boolean validationAuthCode(String phone,String code);
}
