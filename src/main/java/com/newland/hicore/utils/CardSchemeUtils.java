package com.newland.hicore.utils;

import com.newland.hicore.data.repository.BinRangeRepository;
import com.newland.paymentservice.constant.SchemeIdentifier;
import com.selveto.hipay.base.utils.log.LoggerUtils;

public class CardSchemeUtils {
    /**
    * Gets the card payment scheme.
    * When the selected AID is not null, the payment scheme is identified by its first 10 characters (RID).
    * Otherwise, the payment scheme is identified by the issuer identification number (BIN) of the PAN.
    *
    * @param selectedAid the selected AID, or null
    * @param pan the card number used for the BIN lookup
    * @return the scheme identifier, or null if the AID is unknown
    */
   public static String obtainCardScheme(String selectedAid, String pan) {
      String cardScheme = null;
      if (null != selectedAid) {
         // Only the first 10 characters (the RID) pick the scheme, so selectedAid must be at least
         // 10 characters long or substring throws. An RID not listed below leaves the result null;
         // the BIN lookup is not tried in that case.
         switch (selectedAid.substring(0, 10)) {
            case "A000000004":
               cardScheme = SchemeIdentifier.MASTER;
               break;
         
            // Two RIDs map to VISA, and two further down map to DISCOVER. A new RID for an
            // existing scheme needs its own case label.
            case "A000000003":
            case "A000000098":
               cardScheme = SchemeIdentifier.VISA;
               break;

            case "A000000025":
               cardScheme = SchemeIdentifier.AMEX;
               break;

            case "A000000333":
               cardScheme = SchemeIdentifier.CUP;
               break;

            case "A000000065":
               cardScheme = SchemeIdentifier.JCB;
               break;

            case "A000000324":
               cardScheme = SchemeIdentifier.DISCOVER;
               break;

            case "A000000152":
               cardScheme = SchemeIdentifier.DISCOVER;
               break;
            case "A000000524":
               cardScheme = SchemeIdentifier.RUPAY;
               break;
            case "A000000615":
               cardScheme = SchemeIdentifier.MCCS;
               break;
            case "A000000277":
               cardScheme = SchemeIdentifier.INTERAC;
               break;
            default:
               break;
         }
      } else {
         // The BIN lookup runs only when no AID was selected. The PAN is passed as given.
         BinRangeRepository binRangeInfoRepository = new BinRangeRepository();
         cardScheme = binRangeInfoRepository.getScheme(pan);
         LoggerUtils.d("Get card scheme by BIN: " + cardScheme);
      }
      return cardScheme;
   }
}
