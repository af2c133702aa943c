package com.newland.rkl.processor.nl.message;

import com.google.gson.Gson;

import java.util.List;

/**
 * Last request of a round: the load result of each key, signed by the device.
 */
public class VerificationRequest {

    private String KRD_RN;
    private List<RESULT> RESULT;
    private String SIG;
    private String S_TOKEN;

    public String getKRD_RN() {
        return KRD_RN;
    }

    public void setKRD_RN(String KRD_RN) {
        this.KRD_RN = KRD_RN;
    }

    public List<RESULT> getRESULT() {
        return RESULT;
    }

    public void setRESULT(List<RESULT> RESULT) {
        this.RESULT = RESULT;
    }

    public String getSIG() {
        return SIG;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public String getS_TOKEN() {
        return S_TOKEN;
    }

    public void setS_TOKEN(String s_TOKEN) {
        S_TOKEN = s_TOKEN;
    }

    /**
     * The results as signed: name, result and errmsg of each joined without separators; null or
     * empty gives "".
     */
    public static String keyListToString(List<RESULT> results) {
        StringBuilder sb = new StringBuilder();
        if (results != null) {
            for (RESULT result : results) {
                sb.append(result.getName()).append(result.getResult()).append(result.getErrmsg());
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Load result of one key: "0" loaded, "-1" failed with errmsg.
     */
    public class RESULT {
        private String name;
        private String result;
        private String errmsg;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getErrmsg() {
            return errmsg;
        }

        public void setErrmsg(String errmsg) {
            this.errmsg = errmsg;
        }
    }
}
