/*
 * Loads EMV AID configurations, from an XML stream or a JSON text, into the payment service and
 * records each one as an Aid row in the repository. Both paths build a TLV blob for each AID entry
 * and set terminal-configuration, contactless and refund flags. They then try to load AIDs not yet
 * seen into the payment service and save the row with a flag telling whether that load worked. A
 * static set remembers successful loads, so the same AID is not loaded again until clearAidCache
 * is called. The XML path loads one AID per call, while the text path collects new AIDs and loads
 * them in one batch call.
 */
package com.newland.hicore.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newland.hicore.data.model.Aid;
import com.newland.hicore.data.repository.AidRepository;
import com.newland.paymentservice.PaymentServiceProvider;
import com.newland.paymentservice.bean.common.AidBean;
import com.newland.paymentservice.bean.common.AidConfigParameters;
import com.newland.paymentservice.constant.ServiceSelection;
import com.newland.paymentservice.constant.TechnologySelected;
import com.newland.paymentservice.exception.PaymentServiceException;
import com.selveto.hipay.base.bean.AidConfig;
import com.selveto.hipay.base.utils.BytesUtils;
import com.selveto.hipay.base.utils.TlvUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PaymentServiceXMLAnalysisUtils {
    private static final String TAG = "PaymentServiceXMLAnalysisUtils";
    /**
     * Keys are the AID, the contactless flag and the service type joined as text; for example, AID
     * "A0001", contactless true and no transType give "A0001truenull" in the XML path. The set
     * lives for the whole process and is shared by both loading methods.
     */
    private static HashSet<String> aidCache = new HashSet<>();

    /**
     * Expects a root element holding CONFIG elements with a name attribute, each holding ENTRY
     * elements with a name, each holding item elements with tag and value attributes. Returns
     * false only when the parser can't be configured or the XML can't be read or parsed; failed
     * AID loads still return true.
     */
    public static boolean addAidToDatabase(String app, String channel, InputStream inputStream) {
      AidRepository aidRepository;
        try {
            String name = "name";

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // Turns off external entity resolution; if the parser rejects a feature, parsing
                // goes on with its defaults.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // Feature not supported by this parser
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document dom = builder.parse(inputStream);
            Element root = dom.getDocumentElement();

            // <CONFIG>
            NodeList configs = root.getChildNodes();
            for (int i = 0; i < configs.getLength(); i++) {
                Node config = configs.item(i);

                // Only element children count, so whitespace text between tags is skipped here and
                // in the inner loops.
                if (config instanceof Element) {
                    String configName = ((Element) config).getAttribute(name);

                    // <ENTRY>
                    NodeList entries = config.getChildNodes();
                    for (int j = 0; j < entries.getLength(); j++) {
                        Node entry = entries.item(j);
                        if (entry instanceof Element) {
                            String entryName = ((Element) entry).getAttribute(name);

                            // <item>
                            NodeList items = entry.getChildNodes();

                            // Entries under any CONFIG other than CONTACT or CONTACTLESS are
                            // walked but produce no row.
                            if ("CONTACT".equals(configName) || "CONTACTLESS".equals(configName)) {
                                String aid = null;
                                String transType = null;
                                TlvUtils.PackTlv pack = TlvUtils.newPackTlv();
                                for (int k = 0; k < items.getLength(); k++) {
                                    Node item = items.item(k);
                                    if (item instanceof Element) {
                                        String itemNode = item.getNodeName();
                                        if (itemNode != null) {
                                            switch (itemNode) {
                                                case "item":
                                                    String tag = ((Element) item).getAttribute("tag");
                                                    String value = ((Element) item).getAttribute("value");
                                                    // Tag 9F06 and the pseudo-tag transType are taken
                                                    // out as fields and are not packed; every other tag
                                                    // becomes a TLV element.
                                                    if (tag.equals("9F06")) {
                                                        aid = value;
                                                    } else if (tag.equals("transType")) {
                                                        transType = value;
                                                    } else {
                                                        // The tag string is read as hex, so "DF01" becomes
                                                        // 0xDF01 (57089), and the value hex becomes bytes; a
                                                        // tag that is not valid hex throws
                                                        // NumberFormatException, which this method does not
                                                        // catch.
                                                        int nTag = Integer.parseInt(tag, 16);
                                                        byte[] bValue = BytesUtils.hexToBytes(value);
                                                        pack.append(nTag, bValue);
                                                    }
                                                    break;
                                              case "#text":
                                                break;
                                                default:
                                                    LoggerUtils.e("unknow node: " + itemNode);
                                                    break;
                                            }
                                        }
                                    }
                                }

                                // Packed elements keep the items' document order, and the same TLV
                                // text is stored both as the aids field and as the change-app TLV.
                                byte[] aidTlvs = pack.pack();
                                String strTlv = BytesUtils.bcdToString(aidTlvs);
                                boolean isTermConfAID = false;
                                if ("Terminal Configuration".equals(entryName)) {
                                    isTermConfAID = true;
                                }
                                boolean isContactLess = false;
                                if ("CONTACTLESS".equals(configName)) {
                                    isContactLess = true;
                                }
                                Aid aidData = new Aid();
                                aidData.setApp(app);
                                aidData.setChannel(channel);
                                aidData.setAidName(aid);
                                aidData.setAids(strTlv);
                                aidData.setTerminalAid(isTermConfAID);
                                aidData.setContactLess(isContactLess);
                                aidData.setChangeAppTlv(strTlv);
                                boolean isRefundData = false;
                                // Only a refund selection is recorded on the row and sent to the
                                // service; any other transType leaves the service type unset but
                                // is still part of the cache key.
                                if (transType != null && transType.equals(ServiceSelection.SELSERV_REFUND)) {
                                    isRefundData = true;
                                    aidData.setSpecifyServiceType(ServiceSelection.SELSERV_REFUND);
                                }
                                aidRepository = new AidRepository();
                                // A cached key skips the service call, so loaded stays false and
                                // the row is saved as not loaded even though this AID was loaded
                                // earlier in this process.
                                boolean isInAidCache =
                                        aidCache.contains(aid+isContactLess+transType);
                                boolean loaded = false;
                                if (!isInAidCache) {
                                    AidBean aidBean = new AidBean();
                                    aidBean.setAid(aid);
                                    if (isRefundData) {
                                        // The refund constant is parsed as hex to get the int
                                        // passed as the supported service.
                                        aidBean.setSupportService(Integer.parseInt(ServiceSelection.SELSERV_REFUND,
                                                16));
                                    }

                                    // A load failure is only logged. The row is saved as not
                                    // loaded and its key is not cached, so identical entries later
                                    // on are retried.
                                    try {
                                        PaymentServiceProvider.getInstance().loadAidConfig(
                                                isContactLess ? TechnologySelected.CONTACTLESS : TechnologySelected.EMV_CHIP, aidBean, aidTlvs
                                        );
                                        loaded = true;
                                    } catch (PaymentServiceException e) {
                                        e.printStackTrace();
                                        LoggerUtils.d("Load aid error.");
                                    }
                                }

                                aidData.setLoadedToService(loaded);
                                // Every CONTACT or CONTACTLESS entry is saved, whether it was
                                // loaded, failed or skipped.
                                aidRepository.add(aidData);
                                if (loaded) {
                                    // Only successful loads are cached, so a failed AID is tried
                                    // again when it shows up later.
                                    aidCache.add(aid+isContactLess+transType);
                                }
                            }
                        }
                    }
                }
            }
            return true;
        } catch (ParserConfigurationException | SAXException | IOException e) {
            LoggerUtils.e("parsed xml  failed.", e);
            return false;
        }
      
    }

    /**
     * Emptying the set makes the next load call send every AID to the service again.
     */
    public static void clearAidCache() {
        aidCache.clear();
    }

    /**
     * Returns false only if reading the JSON list throws; otherwise it returns true even when the
     * batch load fails. An empty or unparsable text gives an empty list, so nothing is loaded or
     * saved.
     */
    public static boolean addAidToDatabaseByTxt(String app, String channel, String aidTxt) {
          List<AidConfig> aidConfigList;
            try {
                aidConfigList = readAidConfigsFromStream(aidTxt);
            } catch (IOException e) {
                return false;
            }
            LoggerUtils.d("addAidToDatabaseByTxt");
            List<Aid> aidList = new ArrayList<>(40);
            List<Aid> newAidList = new ArrayList<>(40);
            List<AidConfigParameters> aidConfigParametersList = new ArrayList<>(40);
            for (int i = 0; i < aidConfigList.size(); i++) {
                AidConfig aidConfig = aidConfigList.get(i);
                // The TLV is a hex string: it goes to the service as bytes and is stored on the
                // row as given.
                byte[] aidTlvs = BytesUtils.hexToBytes(aidConfig.getTlv());
                String strTlv = aidConfig.getTlv();
                boolean isTermConfAID = false;
                if ("Terminal Configuration".equals(aidConfig.getEntryName())) {
                    isTermConfAID = true;
                }
                boolean isContactLess = false;
                // Any config name other than CONTACTLESS, including a missing one, is treated as
                // contact and loaded as EMV_CHIP.
                if ("CONTACTLESS".equals(aidConfig.getCofigName())) {
                    isContactLess = true;
                }
                Aid aidData = new Aid();
                aidData.setApp(app);
                aidData.setChannel(channel);
                aidData.setAidName(aidConfig.getAidName());
                aidData.setAids(strTlv);
                aidData.setTerminalAid(isTermConfAID);
                aidData.setContactLess(isContactLess);
                aidData.setChangeAppTlv(strTlv);
                boolean isRefundData = false;
                // Non-refund service types become "", so their cache key ends in an empty string
                // here, while the XML path appends "null" for a missing transType. Non-refund keys
                // written by one path therefore never match those checked by the other.
                if (aidConfig.getSpecifyServiceType().equals(ServiceSelection.SELSERV_REFUND)) {
                    isRefundData = true;
                    aidData.setSpecifyServiceType(ServiceSelection.SELSERV_REFUND);
                } else {
                    aidData.setSpecifyServiceType("");
                }
                // The cache is updated only after the batch load, so two identical configs in one
                // list are both queued.
                boolean isInAidCache =
                        aidCache.contains(aidConfig.getAidName()+isContactLess+aidData.getSpecifyServiceType());

                // aidList and newAidList hold the same Aid objects. Setting the flag to true at
                // the loadResult step therefore shows up in the rows saved at the end.
                aidData.setLoadedToService(false);
                aidList.add(aidData);
                if (!isInAidCache) {

                    AidBean aidBean = new AidBean();
                    aidBean.setAid(aidConfig.getAidName());
                    if (isRefundData) {
                        aidBean.setSupportService(Integer.parseInt(ServiceSelection.SELSERV_REFUND,
                            16));
                    }

                    TechnologySelected technologySelected = isContactLess?TechnologySelected.CONTACTLESS:TechnologySelected.EMV_CHIP;
                    AidConfigParameters aidConfigParameters= new AidConfigParameters();
                    aidConfigParameters.setTechnology(technologySelected);
                    aidConfigParameters.setAidBean(aidBean);
                    aidConfigParameters.setTlvData(aidTlvs);
                    // aidConfigParametersList and newAidList grow together, so index j in each
                    // refers to the same AID; loadResult is read by that same index.
                    aidConfigParametersList.add(aidConfigParameters);
                    newAidList.add(aidData);
                }
            }

            if (!newAidList.isEmpty()) {
                int failedNumber = 0;
                int successNumber = 0;
                try {
                    // A single batch call to the service; each true result marks the AID at the
                    // same index as loaded and caches its key.
                    boolean[] loadResult = PaymentServiceProvider.getInstance().
                        loadAidConfigList(aidConfigParametersList);
                    for (int j = 0; j < loadResult.length; j++) {
                        if (loadResult[j]) {
                            successNumber++;
                            newAidList.get(j).setLoadedToService(true);
                            AidConfigParameters aidConfigParameters = aidConfigParametersList.get(j);
                            // The contactless flag is read back from the chosen technology, so the
                            // key matches the one checked before queuing.
                            boolean isContactLess = aidConfigParameters.getTechnology() == TechnologySelected.CONTACTLESS;
                            // AID, IS Contactless, Service Selected
                            Aid aidData = newAidList.get(j);
                            aidCache.add(aidData.getAidName() + isContactLess + aidData.getSpecifyServiceType());
                        } else {
                            failedNumber++;
                        }
                    }
                    LoggerUtils.d("Load AID to payment service, " + failedNumber + " failed "
                        + successNumber + " success.");
                } catch (PaymentServiceException e) {
                    // If the whole batch call throws, no row is marked loaded and nothing is
                    // cached, but all rows are still saved below.
                    LoggerUtils.e("Load AID to payment service failed.", e);
                }
            } else {
                LoggerUtils.d("No new AID to load to payment service.");
            }
            // All rows are saved in one addAll call, including those skipped because they were
            // already cached.
            AidRepository aidRepository = new AidRepository();
            aidRepository.addAll(aidList);
            LoggerUtils.d("addAidToDatabaseByTxt end");
            return true;

    }

    /**
     * Returns an immutable empty list for null or empty input, or for text Gson can't parse into
     * the list; the JSON literal null gives a new mutable empty list instead.
     */
    public static List<AidConfig> readAidConfigsFromStream(String inputStr) throws IOException {
        if (TextUtils.isEmpty(inputStr)) {
            LoggerUtils.e("InputStr is null");
            return Collections.emptyList();
        }
        Gson gson = new Gson();
        List<AidConfig> aidConfigs;
        try {
            Type listType = new TypeToken<List<AidConfig>>() {}.getType();
            aidConfigs = gson.fromJson(inputStr, listType);
            if (aidConfigs == null) {
                aidConfigs = new ArrayList<>();
            }
        } catch (Exception e) {
            LoggerUtils.e("Failed to parse JSON array for AidConfig list", e);
            return Collections.emptyList();
        }
        LoggerUtils.d("Read AidConfig from stream, size: " + aidConfigs.size());
        return aidConfigs;
    }
}
