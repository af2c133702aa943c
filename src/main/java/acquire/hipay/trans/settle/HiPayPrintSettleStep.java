/*
 * Prints a settlement receipt for each target merchant waiting at settle step 4, and marks each
 * printed merchant as step 5 both in the transaction info and in storage. When there is neither a
 * built-in nor an external printer, the waiting merchants are marked step 5 without printing.
 * Printing walks the list by index and recurses from each print screen's success callback, so
 * receipts come out one at a time in list order. A print failure stops the walk, records the
 * result in pubBean and reports false; merchants already printed stay at step 5.
 */
package acquire.hipay.trans.settle;

import acquire.bizcontract.ParamsConst;
import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.R;
import acquire.hipay.constant.ResultCode;
import acquire.hipay.fragment.print.HiPayPrintFragment;
import acquire.hipay.fragment.print.HiPayPrintFragmentArgs;
import acquire.hipay.steps.BaseStep;
import acquire.processor.hipay.datatbase.model.Merchant;
import acquire.processor.hipay.datatbase.repository.MerchantRepository;

import android.graphics.Bitmap;

import com.newland.channel.base.bean.MerchantSettleInfo;
import com.newland.channel.base.bean.ReceiptRequestBean;
import com.newland.channel.base.bean.TransactionInfo;
import com.newland.channel.base.callback.ResultConfirmListener;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.device.BDevice;

public class HiPayPrintSettleStep extends BaseStep{
    /**
     * Used by printMerchant; intercept uses its own local repository instead.
     */
    private final MerchantRepository merchantRepository =  new MerchantRepository();
    private final ResultConfirmListener resultConfirmListener;
    private final TransactionInfo transactionInfo;

    public HiPayPrintSettleStep(TransactionInfo transactionInfo, ResultConfirmListener resultConfirmListener) {
        this.resultConfirmListener = resultConfirmListener;
        this.transactionInfo = transactionInfo;
    }

    @Override
    public void intercept(Interceptor.Callback callback) {
        MerchantRepository merchantRepository =  new MerchantRepository();
        // no printer available: mark merchants waiting for print (step 4) as done (step 5)
        if(!BDevice.supportPrint() && !TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PRINTER)){
            Merchant merchant;
            for (MerchantSettleInfo m: transactionInfo.getTargetMerchants()) {
               merchant = merchantRepository.findByMidTid(m.getMid(),m.getTid());
               if(merchant.getSettleStep() != 4){
                   continue;
               }
                // The transaction info entry is set first, and its value is then copied into the
                // stored record, so both hold 5.
                m.setSettleStep(5);
                merchant.setSettleStep(m.getSettleStep());
                merchantRepository.update(merchant);
            }
            callback.onResult(true);
        } else {
            printMerchant(0,callback);
        }
    }

    /**
     * Handles the merchant at index, then goes on to index + 1, either directly on a skip or from
     * the print success callback. Reaching the end of the list reports true. For example, with
     * three merchants where only the second is at step 4: index 0 skips, index 1 prints, on
     * success index 2 skips, and index 3 reports true.
     */
    private void printMerchant(final int index, Interceptor.Callback callback){
        if(index >= transactionInfo.getTargetMerchants().size()){
            callback.onResult(true);
            return;
        }
        Merchant merchant = merchantRepository.findByMidTid(transactionInfo.getTargetMerchants().get(index).getMid(),
                transactionInfo.getTargetMerchants().get(index).getTid());
        // Merchants not waiting for print are skipped, so a rerun prints only those still at step
        // 4.
        if(merchant.getSettleStep() != 4){
            printMerchant(index + 1,callback);
            return;
        }

        ReceiptRequestBean receiptRequestBean = new ReceiptRequestBean();
                receiptRequestBean.setReceiptType("SETTLE");
        MerchantSettleInfo merchantSettleInfo = new MerchantSettleInfo();
                merchantSettleInfo.setMid(merchant.getMid());
                merchantSettleInfo.setTid(merchant.getTid());
                merchantSettleInfo.setBatchNo(merchant.getBatchNo());
                merchantSettleInfo.setSettleDate(merchant.getSettleDate());
                merchantSettleInfo.setSettleTime(merchant.getSettleTime());
                merchantSettleInfo.setSettleEqual(merchant.isSettleEqual());
        receiptRequestBean.setMerchantSettleInfo(merchantSettleInfo);
        // The receipt image comes from the listener and is built from the stored merchant's batch
        // and settle data.
        Bitmap bitmap = resultConfirmListener.getReceipt(receiptRequestBean);
        HiPayPrintFragmentArgs args = new HiPayPrintFragmentArgs();
        args.setReceiptBitmap(bitmap);
        args.setPromptsMessage(R.string.core_print_progress_settle);
        // External printer settings are read from the terminal parameters again for each receipt.
        args.setExternalPrinter(TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_EXT_PRINTER));
        args.setExternalBaudRate(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PRINTER_UART_BAUD_RATE));
        args.setExternalConnectMode(TerminalRepository.getInt(ParamsConst.PARAMS_KEY_EXT_PRINTER_CONNECT_MODE));
        mActivity.mSupportDelegate.switchContent(HiPayPrintFragment.newInstance(args, new FragmentCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // Step 5 is saved before moving on, so a later failure does not make this merchant
                // print again.
                transactionInfo.getTargetMerchants().get(index).setSettleStep(5);
                merchant.setSettleStep(5);
                merchantRepository.update(merchant);
                printMerchant(index + 1,callback);
            }

            @Override
            public void onFail(int errorCode, String message) {
                // Only CANCEL maps to UC, and every other code maps to FL; the remaining merchants
                // are not visited.
                switch (errorCode){
                    case FragmentCallback.CANCEL:
                        pubBean.setResultCode(ResultCode.UC);
                        break;
                    default:
                        pubBean.setResultCode(ResultCode.FL);
                        break;
                }
                pubBean.setMessage(message);
                LoggerUtils.e("Print merchant[mid=" + merchant.getMid() + ",tid="+merchant.getTid()+"] failed.");
                callback.onResult(false);
            }
        }));
    }
}
