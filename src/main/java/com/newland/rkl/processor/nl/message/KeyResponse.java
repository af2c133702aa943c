package com.newland.rkl.processor.nl.message;

import java.util.List;

/**
 * Key answer (protocol 1): the keys as TR-31 key blocks under the session key, with the host's
 * signature over them.
 */
public class KeyResponse extends NLHostResponse {

    private String KDH_RN;
    private String KN;
    private String PKG_NAME;
    private String PKG_ID;
    private List<KEY_LIST> KEY_LIST;
    private String SIG;

    public String getKDH_RN() {
        return KDH_RN;
    }

    public String getKN() {
        return KN;
    }

    public String getPKG_NAME() {
        return PKG_NAME;
    }

    public String getPKG_ID() {
        return PKG_ID;
    }

    public List<KEY_LIST> getKEY_LIST() {
        return KEY_LIST;
    }

    public String getSIG() {
        return SIG;
    }

    /**
     * The keys as signed by the host: name, index, type, usage, value and kcv of each key joined
     * without separators; null or empty gives "".
     */
    public static String keyListToString(List<KEY_LIST> keys) {
        StringBuilder sb = new StringBuilder();
        if (keys != null) {
            for (KEY_LIST key : keys) {
                sb.append(key.getName()).append(key.getIndex()).append(key.getType()).append(key.getUsage())
                        .append(key.getValue()).append(key.getKcv());
            }
        }
        return sb.toString();
    }

    /**
     * One key: its name, slot index, type (0 DES, 1 AES), usage code, TR-31 block and check value.
     */
    public static class KEY_LIST {
        private String name;
        private String index;
        private String type;
        private String usage;
        private String value;
        private String kcv;

        public String getName() {
            return name;
        }

        public String getIndex() {
            return index;
        }

        public String getType() {
            return type;
        }

        public String getUsage() {
            return usage;
        }

        public String getValue() {
            return value;
        }

        public String getKcv() {
            return kcv;
        }
    }
}
