/*
 * Turns the CORE_PARAMETER_FILE entry of a parameter zip, an ASN.1 encoding of nested lists, into
 * header and body maps. parserParameterZipFile runs zip resolution, doRealParser and app
 * verification in that order, then returns the inherited fileMap, headerMap and bodyMap tagged as
 * ASN1. parserAllObj rebuilds maps and lists recursively. It asks judgeDealTypeByListContent to
 * classify each list by whether it holds labels, nested lists or both, and replaces strings that
 * name a fileMap entry with that file.
 */
package com.newland.modules.flyparameterparser.core.format;

import com.newland.modules.flyparameterparser.asn1.core.ASN1InputStream;
import com.newland.modules.flyparameterparser.core.model.ParameterFileParserResult;
import com.newland.modules.flyparameterparser.core.util.Assert;
import com.newland.modules.flyparameterparser.core.util.CollectionUtils;
import com.newland.modules.flyparameterparser.core.util.FileUtils;
import com.newland.modules.flyparameterparser.core.util.ISOUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * ASN1格式的参数文件解析器
 */
public class ParameterFileParserASN1 extends AbstractParameterFileParser implements ParameterFileParser {
    
    @Override
    public ParameterFileParserResult parserParameterZipFile(String appPackageName, File parameterZipFile) {
        // doRealParser reads entries through the fileMap helpers and assigns headerMap and
        // bodyMap, which the result below copies.
        resolveParameterZip(appPackageName, parameterZipFile);
        doRealParser();
        appVerification(appPackageName);
        
        // 封装结果返回
        ParameterFileParserResult result = new ParameterFileParserResult();
        result.setFileMap(fileMap);
        result.setHeaderMap(headerMap);
        result.setBodyMap(bodyMap);
        result.setParameterFormatType(ParameterFormatType.ASN1);
        return result;
    }
    
    public void doRealParser() {
        // A zip without this entry leaves headerMap and bodyMap untouched and raises no error.
        InputStream stream = getInputStreamFromFileMap("CORE_PARAMETER_FILE");
        if (stream != null) {
            try {
                byte[] bytes = FileUtils.inputStreamToByte(stream);
                List decoded = (List) ASN1InputStream.decode(bytes);
                // The top level is passed with no context type, so a labels-only list there
                // becomes a key/value pair (type 1), not a plain list.
                Map allMap = (Map) parserAllObj(null, decoded);
                headerMap = (Map) allMap.get("header");
                if (headerMap.containsKey("version")) {
                    // The version is normalised to Long by parsing its text form, so "3" and 3
                    // both become 3L; NumberFormatException is not caught below.
                    headerMap.put("version", Long.parseLong(headerMap.get("version").toString()));
                }
                System.out.println("Header Info of the CFG Parameter File:" + headerMap.toString());
                bodyMap = (Map) allMap.get("body");
                System.out.println("Body Info of the CFG Parameter File:" + bodyMap.toString());
            } catch (IOException | IllegalAccessException | InstantiationException e) {
                throw new IllegalStateException("cannot parse CORE_PARAMETER_FILE: " + e.getMessage(), e);
            }
        }
    }
    
    /**
     * Converts one decoded list according to its type; fromDealType is the type of the enclosing
     * call, or null at top level. It returns null for an empty list, a List for type 0 and a Map
     * otherwise. For example, [["header", [["version","1"]]]] is type 3, its child is type 5, and
     * the result is {header={version=1}}.
     */
    private Object parserAllObj(Integer fromDealType, List asn1Obj) {
        Assert.notNull(asn1Obj, "obj could not be null");
        Map result = null;
        if (CollectionUtils.isNotEmpty(asn1Obj)) {
            result = new HashMap<>();
            switch (judgeDealTypeByListContent(fromDealType, asn1Obj)) {
                case 0: {
                    List list = new ArrayList<>();
                    for (Object value : asn1Obj) {
                        if (value != null) {
                            // Null elements are dropped, a string naming a fileMap entry is
                            // swapped for that file, and byte arrays become hex text.
                            if ((value instanceof String) && fileMap.containsKey(value)) {
                                value = getFileFromFileMap((String) value);
                            } else if (value instanceof byte[]) {
                                value = ISOUtils.hexString((byte[]) value);
                            }
                            
                            list.add(value);
                        }
                    }
                    // A list whose elements were all null yields null rather than an empty list.
                    return CollectionUtils.isEmpty(list) ? null : list;
                }
                case 1: {
                    // Expects the key at index 0 and the value at index 1; any further elements
                    // are ignored.
                    String key = (String) asn1Obj.get(0);
                    Object value = asn1Obj.get(1);
                    // 如果读到的文件的名字
                    if (value != null && (value instanceof String) && fileMap.containsKey(value)) {
                        value = getFileFromFileMap((String) value);
                    }
                    result.put(key, value);
                    break;
                }
                // Each child is parsed in type 3 context and its map merged in; a later duplicate
                // key overwrites an earlier one.
                case 3:
                    for (Object obj : asn1Obj) {
                        List list = (List) obj;
                        Map subMap = (Map) parserAllObj(3, list);
                        result.putAll(subMap);
                    }
                    break;
                case 5: {
                    String key = null;
                    Object itemMap = null;
                    // Only the last label and the last nested list survive the loop. For example,
                    // ["tags", ["x","y"]] gives {tags=[x, y]}, because a labels-only list under
                    // type 5 is type 0.
                    for (Object obj : asn1Obj) {
                        if (obj instanceof List) {
                            List itemList = (List) obj;
                            itemMap = parserAllObj(5, itemList);
                        } else {
                            key = (String) obj;
                        }
                    }
                    result.put(key, itemMap);
                    break;
                }
                
                case 7: {
                    String key = null;
                    List values = new ArrayList<>();
                    // Each element of the nested list is itself an entry list, parsed in type 5
                    // context into one map. For example, ["items", [[["a",1]], [["b",2]]]] gives
                    // {items=[{a=1}, {b=2}]}.
                    for (Object obj : asn1Obj) {
                        if (obj instanceof List) {
                            List objList = (List) obj;
                            for (Object itemObj : objList) {
                                List itemList = (List) itemObj;
                                Object itemMap = parserAllObj(5, itemList);
                                values.add(itemMap);
                            }
                        } else {
                            key = (String) obj;
                        }
                    }
                    result.put(key, values);
                    break;
                }
                /*
                 *  LABEL 标记  LIST 集合 LABEL_LIST 标签集合二维状态
                 *  去掉LABEL_LIST二维向     LABEL + LIST就是LABEL + 一维状态
                 */
                
            }
        }
        
        return result;
    }
    
    /**
     * Returns 0 or 1 for labels only, 3 for lists only and 5 or 7 for a mix; an empty list gives
     * 0. Any element that is not a List, null included, counts as a label.
     */
    private int judgeDealTypeByListContent(Integer fromDealType, List asn1Obj) {
        int dealType = 0;
        Boolean labelFlag = false;
        Boolean listFlag = false;
        List nextAsn1Obj = null;
        for (Object obj : asn1Obj) {
            if (obj instanceof List) {
                nextAsn1Obj = (List) obj;
                listFlag = true;
            } else {
                labelFlag = true;
            }
        }
        // Only the last nested list is probed. If it holds only lists and its first element also
        // holds only lists, the type is 7; otherwise it is 5.
        if (labelFlag && listFlag) {
            
            if (judgeDealTypeByListContent(5, nextAsn1Obj) == 3) {
                List againNextAsn1Obj = (List) nextAsn1Obj.get(0);
                int againNextDealType = judgeDealTypeByListContent(3, againNextAsn1Obj);
                if (againNextDealType == 3) {
                    dealType = 7;
                } else {
                    dealType = 5;
                }
            } else {
                dealType = 5;
            }
            
        } else if (labelFlag) {
            // Labels-only lists are value lists (0) inside a type 5 parent and key/value pairs (1)
            // elsewhere.
            if (fromDealType != null && fromDealType == 5) {
                dealType = 0;
            } else {
                dealType = 1;
            }
        } else if (listFlag) {
            dealType = 3;
        }
        return dealType;
    }
    
}
