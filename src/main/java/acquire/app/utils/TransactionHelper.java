/*
 * Prepares payment and settlement requests from terminal settings and hands them to HiPayApi, then
 * records each transaction result locally as an order, a per-transaction record and a daily
 * report. A result first goes through createOrder, which finds or creates the order and stores a
 * record. updateOrder(boolean, TxnResult) later rewrites that record from the final result. When
 * that rewrite succeeds for a successful transaction, the daily report, the statuses of the
 * original and root records in the chain, and the order's captured and authorized totals are
 * recalculated, in that order. Records point to each other through their original and root
 * transaction numbers, and the lookups here rely on these links.
 */
package acquire.app.utils;

import acquire.app.database.beans.HourSale;
import acquire.app.database.beans.OperatorSale;
import acquire.app.database.beans.SaleItem;
import acquire.app.database.beans.TenderSale;
import acquire.app.database.model.Order;
import acquire.app.database.model.OrderRecord;
import acquire.app.database.model.OrderWithRecords;
import acquire.app.database.model.Report;
import acquire.app.database.model.Tip;
import acquire.app.database.repository.OrderRepository;
import acquire.app.database.repository.RecordRepository;
import acquire.app.database.repository.ReportRepository;
import acquire.app.database.repository.TipRepository;
import acquire.bizcontract.ParamsConst;
import acquire.app.consts.Tender;

import android.text.TextUtils;

import com.newland.HiPayApi;
import com.newland.channel.base.callback.settle.SettleResultListener;
import com.newland.hicore.base.beans.SettleRequest;
import com.newland.hicore.base.beans.TxnRequest;
import com.newland.hicore.base.beans.TxnResult;
import com.newland.hicore.base.constant.ServiceTxnType;
import com.newland.hicore.base.listeners.TxnListener;
import com.selveto.hipay.base.bean.AmountDetail;
import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.constant.TxnType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

/**
 * A set of static helpers with no fields. Each method creates its own repository instances, so
 * stored data is the only state that calls share.
 */
public class TransactionHelper {
    /**
     * Fills in the request fields that come from stored configuration, then starts the
     * transaction. The listener is passed straight through, so results arrive only through its
     * callback and nothing is stored here.
     */
    public static void executeTransaction(final TxnRequest txnRequest,
                                          final TxnListener txnListener) {
        // tip percents
        TipRepository tipRepository = new TipRepository();
        List<Tip> tips = tipRepository.getAllTips();
        // Tip percents are passed in ascending order, whatever order the repository returns them
        // in. With no stored tips the request gets an empty list.
        List<Float> targetTips = tips.stream()
                .map(Tip::getPercent)
                .sorted()
                .collect(Collectors.toList());
        txnRequest.setTipPercents(targetTips);
        // dcc
        txnRequest.setDccEnabled(TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_DCC));
        // currency code
        if (txnRequest.getCurrencyCode() == null) {
            // A currency set by the caller is kept; only a missing one falls back to the
            // terminal's base currency. The card reader timeout set next falls back to 60 when no
            // value is stored.
            txnRequest.setCurrencyCode(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE));
        }
        // cardReaderTimeout
        txnRequest.setCardReaderTimeout(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_CARD_READER_TIMEOUT, 60));
        // EmvServiceTxnType
        switch (txnRequest.getTxnType()) {
            // Only these ten types get an EMV service type. Any other type, such as a cash or QR
            // one, reaches startTransaction with whatever EMV type the request already had.
            case TxnType.TXN_SALE:
            case TxnType.TXN_BALANCE:
            case TxnType.TXN_REFUND:
            case TxnType.TXN_PRE_AUTH:
            case TxnType.TXN_AUTH_COMPLETE:
            case TxnType.TXN_CASH_ADVANCE:
            case TxnType.TXN_CASHBACK:
            case TxnType.TXN_VOID_SALE:
            case TxnType.TXN_VOID_PRE_AUTH:
            case TxnType.TXN_VOID_AUTH_COMPLETE:
                txnRequest.setEmvServiceTxnType(getEmvType(txnRequest.getTxnType()));
                break;
            default:
                break;
        }

        // Runs only after every field above is set, because the request is handed over as it
        // stands.
        HiPayApi.getInstance().startTransaction(txnRequest, txnListener);
    }

    /**
     * Maps the application transaction type to an EMV service type. Balance, refund, pre-auth,
     * completion and cash advance each have their own type. The three voids and "OfflineSale"
     * share the cancellation type, and sale, cashback and every other value fall to the payment
     * type.
     */
    private static String getEmvType(String txnType) {
        switch (txnType) {
            case TxnType.TXN_BALANCE:
                return ServiceTxnType.SELSERV_BALANCE_INQUIRY;
            case TxnType.TXN_REFUND:
                return ServiceTxnType.SELSERV_REFUND;
            case TxnType.TXN_PRE_AUTH:
                return ServiceTxnType.SELSERV_PRE_AUTH;
            case TxnType.TXN_AUTH_COMPLETE:
                return ServiceTxnType.SELSERV_PAYMENT_COMPLETION;
            case TxnType.TXN_CASH_ADVANCE:
                return ServiceTxnType.SELSERV_CASH_ADVANCE;
            case TxnType.TXN_VOID_SALE:
            case TxnType.TXN_VOID_PRE_AUTH:
            case TxnType.TXN_VOID_AUTH_COMPLETE:
            case "OfflineSale":
                return ServiceTxnType.SELSERV_CANCELLATION;
            default:
                return ServiceTxnType.SELSERV_PAYMENT;
        }
    }

    /**
     * Unlike executeTransaction, this always overwrites the settlement request's currency with the
     * terminal's base currency, even if the caller set one.
     */
    public static void executeSettle(SettleRequest settleRequest,
                                     SettleResultListener settleResultListener) {
        // currency code
        settleRequest.setCurrencyCode(TerminalRepository.getString(ParamsConst.PARAMS_KEY_BASE_CURRENCY_CODE));
        HiPayApi.getInstance().startSettlement(settleRequest, settleResultListener);
    }

    /**
     * Same as the three-argument form, with no note attached to a newly opened order.
     */
    public static TxnResult createOrder(List<SaleItem> saleItems, TxnResult txnResult) {
        return createOrder(saleItems, txnResult, null);
    }

    /**
     * Stores a new transaction. The order is resolved or created first so the result carries an
     * order number, then a transaction number is assigned if missing, and last the result is
     * copied into a new record. Returns the same result object, now holding both numbers, or null
     * when the record could not be added; the order set up by addOrder stays either way.
     */
    public static TxnResult createOrder(List<SaleItem> saleItems,
                                        TxnResult txnResult, String note) {
        // Check if an existing order is available, create a new one if not
        addOrder(saleItems, txnResult, note);

        RecordRepository recordRepository = new RecordRepository();

        OrderRecord orderRecord = new OrderRecord();
        // The transaction number is generated before the copy because updateOrder later finds the
        // record by this number.
        if (TextUtils.isEmpty(txnResult.getTxnNo())) {
            txnResult.setTxnNo(generateTxnNo());
        }

        txnResultToRecord(txnResult, orderRecord);
        if (!recordRepository.add(orderRecord)) {
            return null;
        }
        return txnResult;
    }

    /**
     * Rewrites the record stored by an earlier createOrder with the final result, found by
     * transaction number. If no record has that number, nothing happens.
     */
    public static void updateOrder(boolean success, TxnResult txnResult) {
        RecordRepository recordRepository = new RecordRepository();
        OrderRecord orderRecord = recordRepository.getByTxnNo(txnResult.getTxnNo());
        if (orderRecord != null) {
            txnResultToRecord(txnResult, orderRecord);
            LoggerUtils.d("TEST------:success" + success);
            // The follow-up work runs only when the record was saved and the caller reports
            // success. The report is updated first, then the original and root statuses, and last
            // the order totals, which are summed from the records as now stored.
            if (recordRepository.update(orderRecord) && success) {
                updateReport(orderRecord);
                updateOriginalRecordStatus(orderRecord);
                updateOrder(orderRecord.getOrderNo());
            } else {
                LoggerUtils.d("TEST record update failed");
            }
        }
    }

    /**
     * Sets the status of the record this transaction refers to, and of the chain's root, from how
     * much of the amount is left. It acts only when the new record succeeded, which
     * txnResultToRecord marks as status 1, and its original record exists.
     */
    private static void updateOriginalRecordStatus(OrderRecord newRecord) {
        RecordRepository recordRepository = new RecordRepository();
        OrderRecord oriRecord = recordRepository.getByTxnNo(newRecord.getOrigTxnNo());
        if (newRecord.getOrderRecordStatus() == 1 && oriRecord != null) {
            // Update the status of the original record based on the remaining amount
            long total = oriRecord.getTotal() - newRecord.getTotal();
            // The remaining amount drives the status. For a refund of 400 against an original of
            // 1000 the remainder is 600, so the original becomes 13; refunding the whole 1000
            // leaves 0 and gives status 3.
            switch (newRecord.getTxnType()) {
                case TxnType.TXN_REFUND:
                case TxnType.TXN_QR_REFUND:
                case TxnType.TXN_CASH_REFUND:
                    if (total <= 0) {
                        oriRecord.setOrderRecordStatus(3);
                    } else {
                        oriRecord.setOrderRecordStatus(13);
                    }
                    break;
                // A void pre-auth covering the whole authorization sets 2; a smaller one leaves
                // the original at 1.
                case TxnType.TXN_VOID_PRE_AUTH:
                    if (total <= 0) {
                        oriRecord.setOrderRecordStatus(2);
                    } else {
                        oriRecord.setOrderRecordStatus(1);
                    }
                    break;
                // A completion of at least the original amount sets 4; a smaller completion sets
                // 14.
                case TxnType.TXN_AUTH_COMPLETE:
                    if (total <= 0) {
                        oriRecord.setOrderRecordStatus(4);
                    } else {
                        oriRecord.setOrderRecordStatus(14);
                    }
                    break;
                // Any other type that refers to an original, such as a void sale, sets 2 whatever
                // the amount.
                default:
                    oriRecord.setOrderRecordStatus(2);
                    break;
            }
            boolean success = recordRepository.update(oriRecord);
            LoggerUtils.d("Update original txn status result:" + success);
            // Update the status of the root record based on the totals of the whole record chain
            OrderRecord rootRecord = recordRepository.getByTxnNo(newRecord.getRootTxnNo());
            // The root is found through the new record's root number, which txnResultToRecord
            // copied from the original.
            if (rootRecord != null) {
                List<OrderRecord> records = recordRepository.getFullRecordChain(newRecord.getTxnNo());
                // Only chains of three or more records reach the root update below; for shorter
                // chains only the original's status changes here.
                if (records != null && records.size() > 2) {
                    long total_sale_amount = 0;
                    long total_auth_amount = 0;
                    for (OrderRecord record : records) {
                        LoggerUtils.d("TEST-----per record from chain:" + record.getTxnType()
                                + "--Total:" + record.getTotal()
                                + "--Direction:" + record.getDirection()
                                + "--Target:" + record.getAmountTarget()
                        );
                        // Direction 1 adds and any other direction subtracts. Amount target 2 goes
                        // into the auth sum and every other target into the sale sum. For example,
                        // a pre-auth of 1000 with direction 1 and target 2, plus a completion of
                        // 600 with direction 1 and target 1, give auth 1000 and sale 600.
                        if (record.getDirection() != 1) {
                            if (record.getAmountTarget() == 2) {
                                total_auth_amount = total_auth_amount - record.getTotal();
                            } else {
                                total_sale_amount = total_sale_amount - record.getTotal();
                            }
                        } else {
                            if (record.getAmountTarget() == 2) {
                                total_auth_amount = total_auth_amount + record.getTotal();
                            } else {
                                total_sale_amount = total_sale_amount + record.getTotal();
                            }
                        }
                    }
                    LoggerUtils.d("TEST------Total amount:" + total_sale_amount
                            + "---Auth Amount:" + total_auth_amount
                    );
                    // For an authorization root the sums are compared with the root amount. With
                    // the example sums and a root of 1000, auth equals the root and sale is
                    // nonzero and smaller, so the root becomes 14. If no branch matches, the root
                    // keeps its status but is still saved below.
                    if (rootRecord.getAmountTarget() == 2) {
                        if (total_auth_amount == 0) {
                            rootRecord.setOrderRecordStatus(2);
                        } else if (total_auth_amount == rootRecord.getTotal()
                                && total_sale_amount == rootRecord.getTotal()) {
                            rootRecord.setOrderRecordStatus(4);
                        } else if (total_auth_amount == rootRecord.getTotal() && total_sale_amount == 0) {
                            rootRecord.setOrderRecordStatus(1);
                        } else if (total_auth_amount == rootRecord.getTotal() && total_sale_amount != 0
                                && total_sale_amount < total_auth_amount) {
                            rootRecord.setOrderRecordStatus(14);
                        }
                    } else {
                        // For any other root the branch follows the new transaction's type, as in
                        // the original-record switch above, but tests the chain sums instead of
                        // the remaining amount.
                        switch (newRecord.getTxnType()) {
                            case TxnType.TXN_REFUND:
                            case TxnType.TXN_QR_REFUND:
                            case TxnType.TXN_CASH_REFUND:
                                if (total_sale_amount == 0) {
                                    rootRecord.setOrderRecordStatus(3);
                                } else {
                                    rootRecord.setOrderRecordStatus(13);
                                }
                                break;
                            // This case tests the auth sum even though the root's target is not 2.
                            case TxnType.TXN_VOID_PRE_AUTH:
                                if (total_auth_amount == 0) {
                                    rootRecord.setOrderRecordStatus(2);
                                } else {
                                    rootRecord.setOrderRecordStatus(1);
                                }
                                break;
                            case TxnType.TXN_AUTH_COMPLETE:
                                if (total_sale_amount <= 0) {
                                    rootRecord.setOrderRecordStatus(4);
                                } else {
                                    rootRecord.setOrderRecordStatus(14);
                                }
                                break;
                            default:
                                rootRecord.setOrderRecordStatus(2);
                                break;
                        }
                    }

                    // The root is saved even if the original's update failed; both results are
                    // only logged.
                    boolean updateRootSuccess = recordRepository.update(rootRecord);
                    LoggerUtils.d("Update root txn status result:" + updateRootSuccess);
                }
            }
        }
    }

    /**
     * Resolves the order number for a result and opens a new order when none exists under it. The
     * number comes from the original record named by the result if one is found; otherwise the
     * number already on the result is kept; if neither gives one, a new number is generated.
     */
    private static void addOrder(List<SaleItem> saleItems, TxnResult txnResult, String note) {
        if (!TextUtils.isEmpty(txnResult.getOrigTxnNo())) {
            // Get order no by original txn no
            RecordRepository recordRepository = new RecordRepository();
            OrderRecord oriEntity = recordRepository.getByTxnNo(txnResult.getOrigTxnNo());
            if (oriEntity != null) {
                txnResult.setOrderNo(oriEntity.getOrderNo());
            }
        }
        if (TextUtils.isEmpty(txnResult.getOrderNo())) {
            // The order no will be null if not by orig txn no
            // Generate the order no and open a new order
            txnResult.setOrderNo(generateOrderNo());
        }
        String orderNo = txnResult.getOrderNo();
        OrderRepository orderRepository = new OrderRepository();
        OrderWithRecords orderEntity = orderRepository.getByOrderNo(orderNo);
        // An existing order is left as it is: its items, amounts and note are not updated from
        // this result.
        if (orderEntity == null) {
            // Old orders are purged only when an order is about to be created, not for every
            // result.
            LoggerUtils.d("create a new order");
            // delete history orders
            deleteOldOrder();
            //add a new order
            Order order = new Order();
            long now = System.currentTimeMillis();
            order.setOrderTime(new Date(now));
            order.setOrderNo(orderNo);
            order.setOrderAmountDetail(txnResult.getAmountDetail());
            order.setOrderTotal(txnResult.getTotalAmount());
            order.setCurrencyCode(txnResult.getCurrencyCode());
            order.setOperator(txnResult.getOperator());
            // A new order starts at status 0; updateOrder(String) later derives its real status
            // from its records.
            order.setOrderStatus(0);
            order.setSaleItems(saleItems);
            // The opening type is kept because updateOrder(String) gives orders opened by pre-auth
            // their own statuses.
            order.setOpenTxnType(txnResult.getTxnType());
            order.setNote(note);
            orderRepository.add(order);
        } else {
            LoggerUtils.d("order exist, not add.");
        }
    }

    /**
     * Deletes orders past the retention period, which defaults to 7 days. The delete runs only
     * when the first date in the repository's time range is at least that many whole days old, or
     * when there is no range at all.
     */
    private static void deleteOldOrder() {
        OrderRepository orderRepository = new OrderRepository();
        Date[] range = orderRepository.getTimeRangeLimit();
        int beforeDay = TerminalRepository.getInt(ParamsConst.PARAMS_KEY_BASE_ORDER_RETENTION_DAYS, 7);
        if (range != null) {
            Date limit = range[0];
            long differenceInMillis = System.currentTimeMillis() - limit.getTime();
            // Days are whole and rounded down. A first date 7 days and 20 hours ago gives 7, which
            // with the default of 7 triggers the delete; 6 days and 23 hours gives 6 and returns.
            long days = differenceInMillis / (1000 * 60 * 60 * 24);
            if (days < beforeDay) {
                return;
            }
        }
        orderRepository.deleteBeforeDays(beforeDay);
    }

    /**
     * Builds a 12-character number from the six-digit yyMMdd date followed by six random digits,
     * so there are one million possible numbers per day.
     */
    private static String generateOrderNo() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        String now = DateUtils.formatTime(new Date(), "yyMMdd");
        sb.append(now);
        while (sb.length() < 12) {
            int r = random.nextInt(10);
            sb.append(r);
        }
        String orderNo = sb.toString();
        OrderRepository orderRepository = new OrderRepository();
        OrderWithRecords record = orderRepository.getByOrderNo(orderNo);
        // On a clash with an existing order, the whole number is drawn again through recursion
        // until a free one is found.
        if (record != null) {
            return generateOrderNo();
        }
        return orderNo;
    }

    /**
     * Uses the same format as generateOrderNo, but checks uniqueness against records instead of
     * orders, so an order number and a transaction number may be equal.
     */
    private static String generateTxnNo() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        String now = DateUtils.formatTime(new Date(), "yyMMdd");
        sb.append(now);
        while (sb.length() < 12) {
            int r = random.nextInt(10);
            sb.append(r);
        }
        String orderNo = sb.toString();
        RecordRepository recordRepository = new RecordRepository();
        OrderRecord record = recordRepository.getByTxnNo(orderNo);
        if (record != null) {
            return generateTxnNo();
        }
        return orderNo;
    }

    /**
     * Copies every result field onto the record and derives the fields the result does not hold:
     * the numeric status, the root transaction number and the tender. It is used both for new
     * records and for rewriting existing ones, so each copy overwrites every field.
     */
    public static void txnResultToRecord(TxnResult txnResult, OrderRecord orderRecord) {
        orderRecord.setMid(txnResult.getMid());
        orderRecord.setTid(txnResult.getTid());
        orderRecord.setTxnType(txnResult.getTxnType());
        orderRecord.setMaskCard(txnResult.getMaskCard());
        orderRecord.setAppName(txnResult.getAppName());
        orderRecord.setChannelName(txnResult.getChannelName());
        orderRecord.setStan(txnResult.getStan());
        orderRecord.setTotal(txnResult.getTotalAmount());
        orderRecord.setCurrencyCode(txnResult.getCurrencyCode());
        orderRecord.setAmountDetail(txnResult.getAmountDetail());
        orderRecord.setAmountTarget(txnResult.getAmountTarget());
        orderRecord.setDirection(txnResult.getDirection());
        orderRecord.setReceivedCash(txnResult.getReceivedCash());
        orderRecord.setTime(txnResult.getTime());
        orderRecord.setEntryMode(txnResult.getEntryMode());
        orderRecord.setRrn(txnResult.getRrn());
        orderRecord.setAuthCode(txnResult.getAuthCode());
        orderRecord.setMessage(txnResult.getMessage());
        orderRecord.setOrigAuthCode(txnResult.getOrigAuthCode());
        orderRecord.setOrigRrn(txnResult.getOrigRrn());
        orderRecord.setCardScheme(txnResult.getCardScheme());
        orderRecord.setOrderNo(txnResult.getOrderNo());
        orderRecord.setSuccess(txnResult.getSuccess());
        // A null success flag maps to 0, true to 1 and false to -1; updateOriginalRecordStatus
        // treats 1 as success.
        if (txnResult.getSuccess() == null) {
            orderRecord.setOrderRecordStatus(0);
        } else if (txnResult.getSuccess()) {
            orderRecord.setOrderRecordStatus(1);
        } else {
            orderRecord.setOrderRecordStatus(-1);
        }
        orderRecord.setTxnNo(txnResult.getTxnNo());

        LoggerUtils.d("TEST---RECORD:" + txnResult.getTxnNo() + "--" + txnResult.getOrigTxnNo());
        // A record that refers to an original inherits that original's root number, so the root
        // number passes down the chain from the record that started it. If the original is not
        // found, the root number stays as the record already had it.
        if (txnResult.getOrigTxnNo() != null) {
            orderRecord.setOrigTxnNo(txnResult.getOrigTxnNo());
            RecordRepository recordRepository = new RecordRepository();
            OrderRecord oriEntity = recordRepository.getByTxnNo(txnResult.getOrigTxnNo());
            if (oriEntity != null) {
                orderRecord.setRootTxnNo(oriEntity.getRootTxnNo());
            }
        } else {
            // A record without an original starts a chain and is its own root.
            orderRecord.setRootTxnNo(txnResult.getTxnNo());
        }

        String tender;
        // The tender used for report grouping comes from the type alone. Cash, QR, NFC and
        // fingerprint types are named here, and every other type counts as card.
        switch (txnResult.getTxnType()) {
            case TxnType.TXN_CASH_SALE:
            case TxnType.TXN_CASH_REFUND:
                tender = Tender.PAYMENT_CASH;
                break;
            case TxnType.TXN_QR_REFUND:
            case TxnType.TXN_QR_CODE:
            case TxnType.TXN_SCAN_PAY:
                tender = Tender.PAYMENT_QR;
                break;
            case TxnType.TXN_NFC_SALE:
                tender = Tender.PAYMENT_NFC;
                break;
            case TxnType.TXN_FINGERPRINT_SALE:
                tender = Tender.PAYMENT_FINGERPRINT;
                break;
            default:
                tender = Tender.PAYMENT_CARD;
                break;
        }
        orderRecord.setTender(tender);
        LoggerUtils.d("TEST---RECORD:" + "1" + orderRecord.getRootTxnNo());
    }

    /**
     * Recalculates an order's captured and authorized totals and its status from all records
     * stored under it. It returns early, logging an error, for an empty number or an unknown
     * order.
     */
    public static void updateOrder(String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            LoggerUtils.e("orderNo is null.");
            return;
        }
        OrderRepository orderRepository = new OrderRepository();
        OrderWithRecords orderEntity = orderRepository.getByOrderNo(orderNo);
        if (orderEntity == null) {
            LoggerUtils.e("order not exist.");
            return;
        }
        Order order = orderEntity.getOrder();
        // Captured values are reset and rebuilt from the records on every call, so repeated calls
        // give the same result.
        order.setCapturedTotal(0L);
        order.setCapturedAmountDetail(new AmountDetail());
        long authTotal = 0;
        List<OrderRecord> transactionEntities = orderEntity.getOrderRecords();
        for (OrderRecord record : transactionEntities) {
            // Target 1 records move the captured total and target 2 records move the authorized
            // total. Direction 1 adds, -1 subtracts, and any other direction changes neither.
            if (record.getAmountTarget() == 1) {
                if (record.getDirection() == 1) {
                    order.setCapturedTotal(order.getCapturedTotal() + record.getTotal());
                    order.getCapturedAmountDetail().plus(record.getAmountDetail());
                } else if (record.getDirection() == -1) {
                    order.setCapturedTotal(order.getCapturedTotal() - record.getTotal());
                    order.getCapturedAmountDetail().minus(record.getAmountDetail());
                }
            } else if (record.getAmountTarget() == 2) {
                if (record.getDirection() == 1) {
                    authTotal = authTotal + record.getTotal();
                    // The auth total is written only when a target 2 record is seen, so an order
                    // without such records keeps its stored auth total.
                    order.setAuthTotal(authTotal);
                } else if (record.getDirection() == -1) {
                    authTotal = authTotal - record.getTotal();
                    order.setAuthTotal(authTotal);
                }
            }
        }
        // Sets the status from the captured total against the order total. For an order of 1000, a
        // sale of 1000 gives 1; a later refund of 400 leaves 600 and gives 2, or 3 if a pre-auth
        // opened the order. This test comes first, so an order total of 0 with nothing captured
        // gets 1.
        if (order.getCapturedTotal() >= order.getOrderTotal()) {
            order.setOrderStatus(1);
        } else if (order.getCapturedTotal() == 0) {
            if (TxnType.TXN_PRE_AUTH.equals(order.getOpenTxnType())) {
                order.setOrderStatus(-3);
            } else {
                order.setOrderStatus(0);
            }
        } else if (order.getCapturedTotal() < 0) {
            // A negative captured total means more was returned than captured. Captured -1000 on
            // an order of 1000 sums to 0 and gives -2; a smaller shortfall gives -4.
            if (order.getCapturedTotal() + order.getOrderTotal() <= 0) {
                order.setOrderStatus(-2);
            } else {
                order.setOrderStatus(-4);
            }
        } else {
            if (TxnType.TXN_PRE_AUTH.equals(order.getOpenTxnType())) {
                order.setOrderStatus(3);
            } else {
                order.setOrderStatus(2);
            }
        }
        orderRepository.update(order);
    }

    /**
     * Adds one record to the report for its day, in four places that move together: the day totals
     * and the buckets for its hour, its order's operator and its tender. Each bucket is created on
     * first use.
     */
    public static void updateReport(OrderRecord orderRecord) {
        ReportRepository reportRepository = new ReportRepository();
        Report report = reportRepository.getByDay(orderRecord.getTime());
        // A missing day report is added to the repository empty and then filled; the update at the
        // end saves the counted values.
        if (report == null) {
            report = new Report();
            report.setDate(orderRecord.getTime());
            reportRepository.add(report);
        }
        HourSale hourSale = null;
        List<HourSale> hourSales = report.getHourSales();
        if (hourSales == null) {
            hourSales = new ArrayList<>();
            report.setHourSales(hourSales);
        }
        // Calculate the hour of the day
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(orderRecord.getTime());
        // The hour comes from the record's time in the device's default time zone and ranges from
        // 0 to 23.
        int hour = currentCalendar.get(Calendar.HOUR_OF_DAY);
        // find if the corresponding hour exists
        for (HourSale temp : hourSales) {
            if (temp.getHour() == hour) {
                hourSale = temp;
                break;
            }
        }
        // If it does not exist, create a new one
        if (hourSale == null) {
            hourSale = new HourSale();
            hourSale.setHour(hour);
            hourSales.add(hourSale);
        }

        OperatorSale operatorSale = null;
        // find real operator
        OrderRepository orderRepository = new OrderRepository();
        // The operator is taken from the order, not the record, so every transaction on an order
        // counts for whoever the order lists. If no order is found, the empty-operator bucket is
        // used.
        OrderWithRecords order = orderRepository.getByOrderNo(orderRecord.getOrderNo());
        String operator = null;
        if (order != null) {
            operator = order.getOrder().getOperator();
        }
        List<OperatorSale> operatorSales = report.getOperatorSales();
        if (operatorSales == null) {
            operatorSales = new ArrayList<>();
            report.setOperatorSales(operatorSales);
        }
        // find the corresponding operator
        for (OperatorSale temp : operatorSales) {
            String physicsOperator = temp.getOperator();
            // A null operator and an empty one share one bucket; otherwise the match is exact.
            if ((TextUtils.isEmpty(operator) && TextUtils.isEmpty(physicsOperator))
                    || (operator != null && operator.equals(physicsOperator))
            ) {
                operatorSale = temp;
                break;
            }
        }
        // If it does not exist, create a new one
        if (operatorSale == null) {
            operatorSale = new OperatorSale();
            operatorSale.setOperator(operator);
            operatorSales.add(operatorSale);
        }
        // find the relative tender sale
        TenderSale tenderSale = null;
        List<TenderSale> tenderSales = report.getTenderSales();
        if (tenderSales == null) {
            tenderSales = new ArrayList<>();
            report.setTenderSales(tenderSales);
        }
        // find the corresponding tender
        for (TenderSale temp : tenderSales) {
            String physicsTender = temp.getTender();
            // A stored bucket with an empty tender is never matched.
            if (!TextUtils.isEmpty(physicsTender) && physicsTender.equals(orderRecord.getTender())) {
                tenderSale = temp;
                break;
            }
        }
        // If it does not exist, create a new one
        if (tenderSale == null) {
            tenderSale = new TenderSale();
            tenderSale.setTender(orderRecord.getTender());
            tenderSales.add(tenderSale);
        }

        long totalOffset = 0;
        // Only amount target 1 moves the totals: direction 1 adds and every other direction
        // subtracts. For any other target the offset stays 0, so the record still goes to the sale
        // side below, where it raises the counts and adds its amount detail without changing the
        // totals.
        if (orderRecord.getAmountTarget() == 1) {
            if (orderRecord.getDirection() == 1) {
                totalOffset = orderRecord.getTotal();
            } else {
                totalOffset = 0 - orderRecord.getTotal();
            }
        } else {
            LoggerUtils.d("Amount target is Auth:" + orderRecord.getTxnType());
        }
        AmountDetail amountDetailOffset = orderRecord.getAmountDetail();
        // A sale of 1000 with target 1 and direction 1 gives +1000 and goes to the sale side. A
        // refund of 400 with direction -1 gives -400, which is turned back into 400 for the refund
        // side.
        if (totalOffset >= 0) {
            // add into income
            report.setSaleTotal(report.getSaleTotal() + totalOffset);
            report.setSaleCount(report.getSaleCount() + 1);
            report.getSaleAmountDetail().plus(amountDetailOffset);

            hourSale.setSaleTotal(hourSale.getSaleTotal() + totalOffset);
            hourSale.setSaleCount(hourSale.getSaleCount() + 1);

            operatorSale.setSaleTotal(operatorSale.getSaleTotal() + totalOffset);
            operatorSale.setSaleCount(operatorSale.getSaleCount() + 1);
            operatorSale.getSaleAmountDetail().plus(amountDetailOffset);

            tenderSale.setSaleTotal(tenderSale.getSaleTotal() + totalOffset);
            tenderSale.setSaleCount(tenderSale.getSaleCount() + 1);
            tenderSale.getSaleAmountDetail().plus(amountDetailOffset);
        } else {
            // add into refund
            totalOffset = 0 - totalOffset;
            // The record's detail is copied into a new AmountDetail before it is added to the
            // refund sums, so the record's own instance is not the one passed along.
            AmountDetail tempAmountDetail = new AmountDetail();
            tempAmountDetail.plus(amountDetailOffset);
            amountDetailOffset = tempAmountDetail;

            // Hour buckets keep only totals and counts on both sides, with no amount detail.
            report.setRefundTotal(report.getRefundTotal() + totalOffset);
            report.setRefundCount(report.getRefundCount() + 1);
            report.getRefundAmountDetail().plus(amountDetailOffset);

            hourSale.setRefundTotal(hourSale.getRefundTotal() + totalOffset);
            hourSale.setRefundCount(hourSale.getRefundCount() + 1);

            operatorSale.setRefundTotal(operatorSale.getRefundTotal() + totalOffset);
            operatorSale.setRefundCount(operatorSale.getRefundCount() + 1);
            operatorSale.getRefundAmountDetail().plus(amountDetailOffset);

            tenderSale.setRefundTotal(tenderSale.getRefundTotal() + totalOffset);
            tenderSale.setRefundCount(tenderSale.getRefundCount() + 1);
            tenderSale.getRefundAmountDetail().plus(amountDetailOffset);
        }
        // Saves the whole report, buckets included, in a single update.
        reportRepository.update(report);
    }
}
