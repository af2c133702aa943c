/*
 * Holds one optional flag for a call; skipManagePwd stays false until it is set.
 */
package acquire.hipay.bean;

/**
 * Additional call parameters, such as skipManagePwd.
 */
public class HiPayExtra {
    private boolean skipManagePwd;


    public boolean isSkipManagePwd() {
        return skipManagePwd;
    }

    public void setSkipManagePwd(boolean skipManagePwd) {
        this.skipManagePwd = skipManagePwd;
    }
}
