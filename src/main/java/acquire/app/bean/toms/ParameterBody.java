/*
 * Body of a parameter message, holding a typed register section, a typed routing-rules config and
 * five sections kept as raw Gson JsonObject trees. Accessors store and return references as given,
 * with no checks or copies.
 */
package acquire.app.bean.toms;

import acquire.app.bean.toms.child.Register;

import com.google.gson.JsonObject;
import com.newland.hicore.base.beans.RoutingRulesConfig;

public class ParameterBody {
    private Register register;
    /**
     * The JsonObject sections are not bound to classes, so whatever keys they hold are kept
     * unchanged.
     */
    private JsonObject hardware;
    private JsonObject terminal;
    private JsonObject accessibility;
    private JsonObject feesTaxes;
    private RoutingRulesConfig router;
    private JsonObject acquirer;

    public Register getRegister() {
        return register;
    }

    public void setRegister(Register register) {
        this.register = register;
    }

    public JsonObject getHardware() {
        return hardware;
    }

    public void setHardware(JsonObject hardware) {
        this.hardware = hardware;
    }

    public JsonObject getTerminal() {
        return terminal;
    }

    public void setTerminal(JsonObject terminal) {
        this.terminal = terminal;
    }

    public JsonObject getAccessibility() {
        return accessibility;
    }

    public void setAccessibility(JsonObject accessibility) {
        this.accessibility = accessibility;
    }

    public JsonObject getFeesTaxes() {
        return feesTaxes;
    }

    public void setFeesTaxes(JsonObject feesTaxes) {
        this.feesTaxes = feesTaxes;
    }

    public RoutingRulesConfig getRouter() {
        return router;
    }

    public void setRouter(RoutingRulesConfig router) {
        this.router = router;
    }

    public JsonObject getAcquirer() {
        return acquirer;
    }

    public void setAcquirer(JsonObject acquirer) {
        this.acquirer = acquirer;
    }

    /**
     * Labels register as inventory and router as routeRule, and prints neither accessibility nor
     * feesTaxes, so this output does not show every field.
     */
    @Override
    public String toString() {
        return "ParameterBody{" +
                "inventory=" + register +
                ", hardware=" + hardware +
                ", terminal=" + terminal +
                ", acquirer =" + acquirer +
                ", routeRule='" + router + '\'' +
                '}';
    }
}
