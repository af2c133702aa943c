/*
 * Collects an on-screen signature for a finished transaction when the terminal and the transaction
 * both call for one. The bitmap is put on the TransactionInfo passed in, and it is also written
 * into the stored Transaction found by its transaction number. Neither a skipped signature nor a
 * failed one stops the chain: each path reports true.
 */
package acquire.hipay.steps;

import acquire.bizcontract.ParamsConst;
import acquire.bizcontract.chain.Interceptor;
import acquire.hipay.fragment.signature.SignatureFragment;
import acquire.hipay.fragment.signature.X800SignatureFragment;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;

import android.graphics.Bitmap;
import android.os.Build;

import com.newland.channel.base.bean.TransactionInfo;
import com.selveto.hapay.uikit.fragment.callback.FragmentCallback;
import com.selveto.hipay.base.utils.TerminalRepository;
import com.selveto.hipay.base.utils.log.LoggerUtils;

public class SignatureStep extends BaseStep {
    private TransactionInfo transactionInfo;

    public SignatureStep(TransactionInfo transactionInfo) {
        this.transactionInfo = transactionInfo;
    }

    @Override
    public void intercept(final Interceptor.Callback callback) {
        // The signature-required flag is copied first, so pubBean carries it even when on-screen
        // signing is off and the step returns early.
        pubBean.setSignatureRequired(transactionInfo.isSignatureRequired());

        if (!TerminalRepository.getBoolean(ParamsConst.PARAMS_KEY_SIGNATURE_ON_SCREEN)) {
            callback.onResult(true);
            return;
        }

        // A transaction that needs no signature is passed through without opening the signature
        // screen.
        if (!pubBean.isSignatureRequired()) {
            LoggerUtils.i("Free sign, skip signature.");
            callback.onResult(true);
            return;
        }

        FragmentCallback<Bitmap> signatureCallback = new FragmentCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap result) {
                transactionInfo.setElectronicSignature(result);
                //update database
                TransactionRepository repository = new TransactionRepository();
                // The stored record is fetched by transaction number and updated in place, so the
                // database copy matches the bitmap set on transactionInfo.
                Transaction transaction = repository.getByTxnNo(transactionInfo.getTxnNo());
                transaction.setSignBitmap(result);
                repository.update(transaction);
                LoggerUtils.d("Update transaction signature Bitmap");
                callback.onResult(true);
            }

            // Cancel or failure only logs and still reports true, with no result code set. The
            // transaction goes on without an electronic signature.
            @Override
            public void onFail(int errorType, String message) {
                LoggerUtils.e("Signature cancel.");
                callback.onResult(true);
            }
        };
        // Devices whose Build.MODEL is "X800" get a dedicated signature fragment; all others use
        // the default one.
        if ("X800".equals(Build.MODEL)) {
            mActivity.mSupportDelegate.switchContent(X800SignatureFragment.newInstance(signatureCallback));
        } else {
            mActivity.mSupportDelegate.switchContent(SignatureFragment.newInstance(signatureCallback));
        }
    }
}
