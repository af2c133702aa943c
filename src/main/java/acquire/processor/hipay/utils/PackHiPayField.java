/*
 * Builds two host message fields as fixed-format strings. One is the entry-mode field DE22; the
 * other is the settlement field 63, which sums the stored paid transactions for one mid and tid
 * into debit and credit totals.
 */
package acquire.processor.hipay.utils;

import acquire.bizcontract.AmountDirection;
import acquire.bizcontract.AmountTarget;
import acquire.processor.hipay.datatbase.model.TransactionSummary;
import acquire.processor.hipay.datatbase.repository.TransactionRepository;

import android.util.Log;

import java.util.List;
import java.util.Locale;

public class PackHiPayField {

    //DE22: entry mode code followed by the PIN entered flag
    public static String packDE22(boolean entryPin,int entryMode){
        String terminalMode = "01";
        // Entry modes 1 and 17 give "02", 2 gives "05", 4 gives "07", and any other value gives
        // "01". The PIN flag is then appended, so mode 2 with a PIN gives "051" and an unknown
        // mode without one gives "010".
        switch (entryMode){
            case 1:
            case 17:
                terminalMode = "02";
                break;
            case 2:
                terminalMode = "05";
                break;
            case 4:
                terminalMode = "07";
                break;
            default:
                terminalMode = "01";
                break;
        }
        return terminalMode+(entryPin?"1":"0");
    }

    /**
     * Builds field 63 from the stored summary for one mid and tid. Paid ADD summaries add to the
     * debit totals and paid REDUCE summaries add to the credit totals; other summaries are only
     * logged. The result is a 12-digit debit amount, a 3-digit debit count, then the same two for
     * credit.
     */
    public static String packSettleField63(String mid,String tid){
        long debitAmount = 0L;
        long debitCount = 0L;
        long creditAmount = 0L;
        long creditCount = 0L;
        TransactionRepository repository = new TransactionRepository();

        List<TransactionSummary> summaryList = repository.getHiPayTransactionSummary(mid, tid);
        for(TransactionSummary summary:summaryList){
            // Summaries with a zero count are skipped before their target is even checked.
            if(summary.getCount() == 0){
                continue ;
            }
            int amountTarget = summary.getAmountTarget();
            //only get paid transaction statistics
            if(amountTarget == AmountTarget.PAID){
                int amountDirection = summary.getAmountDirection();
                if(amountDirection == AmountDirection.ADD){
                    debitAmount = debitAmount + summary.getAmount();
                    debitCount = debitCount + summary.getCount();
                }
                else if(amountDirection == AmountDirection.REDUCE){
                    creditAmount = creditAmount+summary.getAmount();
                    creditCount = creditCount + summary.getCount();
                }
            }
            else{
                Log.d("PackHiPayField","Amount target is not paid:"+amountTarget+" Type:"+summary.getTxnType());
            }
        }
        // Debit totals of 1500 over 2 transactions print as "000000001500" followed by "002". The
        // widths are minimums only, so a count of 1000 prints four digits and lengthens the field.
        String debitAmountText = String.format(Locale.US,"%012d",debitAmount);
        String debitCountText = String.format(Locale.US,"%03d",debitCount);
        String creditAmountText = String.format(Locale.US,"%012d",creditAmount);
        String creditCountText = String.format(Locale.US,"%03d",creditCount);
        String field63 = debitAmountText + debitCountText+creditAmountText+creditCountText;
        Log.d("PackHiPayField","Settle DE63:"+field63);
        return field63;
    }

}
