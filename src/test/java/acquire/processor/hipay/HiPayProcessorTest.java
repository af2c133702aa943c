package acquire.processor.hipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import acquire.bizcontract.PinPadHelper;
import acquire.processor.hipay.datatbase.model.History;
import acquire.processor.hipay.datatbase.model.Merchant;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.HistoryRepository;
import acquire.processor.hipay.datatbase.repository.MerchantRepository;
import acquire.processor.hipay.datatbase.repository.ReversalDataRepository;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;
import acquire.processor.hipay.host.AcquirerHost;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.newland.channel.base.bean.CardOnlineRequest;
import com.newland.channel.base.bean.MerchantSettleInfo;
import com.newland.channel.base.bean.OnlineRequest;
import com.newland.channel.base.bean.OnlineResponse;
import com.newland.channel.base.bean.OnlineUiUpdatedBean;
import com.newland.channel.base.bean.TransactionInfo;
import com.newland.channel.base.bean.settle.SettleProcessingBean;
import com.newland.channel.base.callback.AddRecordListener;
import com.newland.channel.base.callback.OnlineResultListener;
import com.newland.channel.base.callback.settle.SettleOnlineResultListener;
import com.selveto.hipay.base.utils.TerminalRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The processor as HiCore drives it (executeTxn, then addRecord; executeSettle), against the
 * acquirer host stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class HiPayProcessorTest {
    private static final String MID = "123456789012345";
    private static final String TID = "12345678";
    private static final int KEY_INDEX = 1;
    private static final String KEY_SCHEME = "MKSK";

    private AcquirerHost host;
    private HiPayProcessor processor;

    /** What one executeTxn call ended with. */
    private static class Outcome {
        OnlineResponse response;
        Integer failCode;
    }

    @Before
    public void setUp() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        TerminalRepository.init(context);
        host = new AcquirerHost(context, src -> new PinPadHelper(false, KEY_INDEX, KEY_SCHEME).getMac(src));
        int port = host.start(0);
        TerminalRepository.setString("HIPAY_IP", "127.0.0.1");
        TerminalRepository.setInt("HIPAY_PORT", port);
        TerminalRepository.setInt("HIPAY_COMM_TIMEOUT", 1);
        TerminalRepository.setString("HIPAY_STAN", "000001");
        Merchant merchant = new Merchant();
        merchant.setType("DEFAULT");
        merchant.setMid(MID);
        merchant.setTid(TID);
        merchant.setMasterKeyIndex(KEY_INDEX);
        merchant.setKeyScheme(KEY_SCHEME);
        merchant.setBatchNo("000001");
        new MerchantRepository().add(merchant);
        processor = new HiPayProcessor();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Outcome execute(OnlineRequest request) {
        Outcome outcome = new Outcome();
        processor.executeTxn(request, new OnlineResultListener() {
            @Override
            public void finish(OnlineResponse onlineResponse) {
                outcome.response = onlineResponse;
            }

            @Override
            public void requiredUiUpdate(OnlineUiUpdatedBean bean) {
            }

            @Override
            public void failed(int code, String message) {
                outcome.failCode = code;
            }
        });
        return outcome;
    }

    private static OnlineRequest request(String txnType, String txnNo, long amount) {
        OnlineRequest request = new OnlineRequest();
        request.setTxnType(txnType);
        request.setTxnNo(txnNo);
        request.setTotalAmount(amount);
        request.setCurrencyCode("840");
        CardOnlineRequest card = new CardOnlineRequest();
        card.setPan("4761739001010010");
        card.setExpirationDate("2712");
        card.setCardEntryMode(3);
        request.setCardOnlineRequest(card);
        return request;
    }

    /** Stores the result the way HiCore does after the card is done. */
    private void store(String txnType, String txnNo, String origTxnNo, OnlineResponse response, long amount, int direction) {
        TransactionInfo info = new TransactionInfo();
        info.setTxnType(txnType);
        info.setTxnNo(txnNo);
        info.setOrigTxnNo(origTxnNo);
        info.setMid(response.getMid());
        info.setTid(response.getTid());
        info.setBatchNo(response.getBatchNo());
        info.setStan(response.getStan());
        info.setTotalAmount(amount);
        info.setAuthCode(response.getAuthorisationCode());
        info.setIssuerReferenceData(response.getIssuerReferenceData());
        info.setResponseCode(response.getResponseCode());
        info.setTransactionTime(new Date());
        info.setAmountDirection(direction);
        info.setAmountTarget(1);
        processor.addRecord("00".equals(response.getResponseCode()), info, new AddRecordListener() {
            @Override
            public void onSuccess(TransactionInfo recordInfo) {
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }
        });
    }

    private OnlineResponse approvedSale(String txnNo, long amount) {
        Outcome sale = execute(request("Sale", txnNo, amount));
        assertNotNull(sale.response);
        assertEquals("00", sale.response.getResponseCode());
        store("Sale", txnNo, null, sale.response, amount, 1);
        return sale.response;
    }

    @Test
    public void saleIsApprovedByTheHostAndStored() {
        OnlineResponse response = approvedSale("T1", 1050);

        AcquirerHost.Approval approval = host.findByRrn(response.getIssuerReferenceData());
        assertNotNull(approval);
        assertEquals(approval.authCode, response.getAuthorisationCode());
        Transaction stored = new TransactionRepository().getByTxnNo("T1");
        assertEquals(1, stored.getStatus());
        assertEquals(1050, stored.getAmount());
        assertEquals(approval.rrn, stored.getRrn());
        assertEquals("4761739001010010", stored.getCardNo());
        assertNull(new ReversalDataRepository().getReverseRecord());
    }

    @Test
    public void voidFindsTheSaleAndVoidsIt() {
        OnlineResponse sale = approvedSale("T1", 2000);

        OnlineRequest voidRequest = request("VoidSale", "T2", 2000);
        voidRequest.setOrigTxnNo("T1");
        voidRequest.setOrigStan(sale.getStan());
        Outcome voided = execute(voidRequest);
        assertEquals("00", voided.response.getResponseCode());
        store("VoidSale", "T2", "T1", voided.response, 2000, -1);

        assertTrue(host.findByRrn(sale.getIssuerReferenceData()).voided);
        assertEquals(2, new TransactionRepository().getByTxnNo("T1").getStatus());
        // a second void of the same sale is refused before anything is sent
        OnlineRequest again = request("VoidSale", "T3", 2000);
        again.setOrigStan(sale.getStan());
        assertEquals(Integer.valueOf(-10002), execute(again).failCode);
    }

    @Test
    public void declinedSaleIsReportedAndLeavesNoReversal() {
        host.setDeclineAbove(50000);

        Outcome sale = execute(request("Sale", "T1", 60000));
        assertEquals("51", sale.response.getResponseCode());
        assertEquals("01", sale.response.getTransactionResult());
        assertEquals("Insufficient funds", sale.response.getDeclineDisplayMessage());
        store("Sale", "T1", null, sale.response, 60000, 1);

        assertNull(new ReversalDataRepository().getReverseRecord());
        assertNull(new TransactionRepository().getByTxnNo("T1"));
        assertTrue(host.getApprovals().isEmpty());
    }

    @Test
    public void timedOutSaleIsReversedBeforeTheNextTransaction() {
        host.setNoAnswerAmount(777);

        Outcome lost = execute(request("Sale", "T1", 777));
        assertEquals(Integer.valueOf(-10000), lost.failCode);
        assertNotNull(new ReversalDataRepository().getReverseRecord());

        approvedSale("T2", 1000);
        List<String> requests = host.getRequests();
        assertEquals("0200/000000", requests.get(0));
        assertEquals("0400/000000", requests.get(1));
        assertEquals("0200/000000", requests.get(2));
        assertNull(new ReversalDataRepository().getReverseRecord());
        assertEquals(1, host.getApprovals().size());
        assertEquals(1000, host.getApprovals().get(0).amount);
    }

    @Test
    public void settlementOfTwoSalesWritesHistory() {
        approvedSale("T1", 1000);
        approvedSale("T2", 2500);

        MerchantSettleInfo info = new MerchantSettleInfo();
        info.setType("DEFAULT");
        info.setMid(MID);
        info.setTid(TID);
        info.setMasterKeyIndex(KEY_INDEX);
        info.setKeyScheme(KEY_SCHEME);
        info.setBatchNo("000001");
        SettleProcessingBean request = new SettleProcessingBean();
        request.setCurrencyCode("840");
        request.setTargetMerchants(Collections.singletonList(info));
        SettleProcessingBean[] result = new SettleProcessingBean[1];
        processor.executeSettle(request, new SettleOnlineResultListener() {
            @Override
            public void onFinish(SettleProcessingBean bean) {
                result[0] = bean;
            }

            @Override
            public void requiredUiUpdate(OnlineUiUpdatedBean bean) {
            }
        });

        assertTrue(result[0].isCurrentStepSuccess());
        MerchantSettleInfo settled = result[0].getTargetMerchants().get(0);
        assertTrue(settled.isSettleEqual());
        assertEquals(3500, settled.getDebitAmount());
        List<History> history = new HistoryRepository().findAll();
        assertEquals(2, history.size());
        assertTrue(history.get(0).isSettleEqual());
        assertEquals(0, new TransactionRepository().getCount());
        assertFalse(host.getRequests().contains("0320/000000"));
    }
}
