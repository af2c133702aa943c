package acquire.app.database.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An order together with the transaction records that share its order number (the relation the
 * order queries build from `orders`.`orderNo` to `orderRecords`.`orderNo`).
 */
public class OrderWithRecords {

    private Order order;

    private List<OrderRecord> orderRecords = new ArrayList<>();

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public List<OrderRecord> getOrderRecords() {
        return orderRecords;
    }

    public void setOrderRecords(List<OrderRecord> orderRecords) {
        this.orderRecords = orderRecords;
    }
}
