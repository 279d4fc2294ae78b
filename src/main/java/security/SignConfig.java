/*
 * A public, mutable static field that stays null until the application writes the key at startup.
 */
package security;

/**
 * 请求签名的密钥。启动时由 HyehomeApplication 从本地库 (Hyehome.getKey()) 取得并写入。
 */
public class SignConfig {
    public static String KEY;
}
