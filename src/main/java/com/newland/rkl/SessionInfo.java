/*
 * Mutable holder for the parameters of an ECDHE key exchange session: public key, session id,
 * nonce, session key type code, curve type, and the derived ECDHESessionKey. The processors fill
 * it through the setters and read it back through the getters. No value is validated or derived
 * here, and each field stays null until its setter is called.
 */
package com.newland.rkl;

import com.newland.rkl.api.ECDHESessionKey;

/**
 * ECDHE密钥交互时解析Session信息对象
 */

public class SessionInfo {
    /**
     * 公钥
     */
    private String publicKey;

    /**
     * 会话id
     */
    private String sessionId;

    /**
     * 请求随机数
     */
    private String nonce;

    /**
     * 会话密钥类型
     */
    private String sessionKeyType;

    /**
     * ECDHE曲线类型
     */
    private String curveType;

    /**
     * ECDHE会话密钥
     */
    private ECDHESessionKey sessionKey;

    public String getCurveType() {
        return curveType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setCurveType(String curveType) {
        this.curveType = curveType;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }

    public void setSessionKeyType(String sessionKeyType) {
        this.sessionKeyType = sessionKeyType;
    }

    /**
     * The session key type code ("0" DES/T3, "1" AES/A3), the form the processors parse and
     * compare.
     */
    public String getSessionKeyType() {
        return sessionKeyType;
    }

    /**
     * Returns null until setSessionKey has stored the derived key.
     */
    public ECDHESessionKey getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(ECDHESessionKey sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getPublicKey() {
        return publicKey;
    }


}
