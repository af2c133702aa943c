package com.newland.modules.flyparameterparser.core.model;

import com.newland.modules.flyparameterparser.core.format.ParameterFormatType;

import java.io.File;
import java.util.Map;

/**
 * What a parameter zip holds: its unpacked files by name, the header and body of the core
 * parameter file, and the format that file was in.
 */
public class ParameterFileParserResult {

    private Map<String, File> fileMap;
    private Map headerMap;
    private Map bodyMap;
    private ParameterFormatType parameterFormatType;

    public Map<String, File> getFileMap() {
        return fileMap;
    }

    public void setFileMap(Map<String, File> fileMap) {
        this.fileMap = fileMap;
    }

    public Map getHeaderMap() {
        return headerMap;
    }

    public void setHeaderMap(Map headerMap) {
        this.headerMap = headerMap;
    }

    public Map getBodyMap() {
        return bodyMap;
    }

    public void setBodyMap(Map bodyMap) {
        this.bodyMap = bodyMap;
    }

    public ParameterFormatType getParameterFormatType() {
        return parameterFormatType;
    }

    public void setParameterFormatType(ParameterFormatType parameterFormatType) {
        this.parameterFormatType = parameterFormatType;
    }
}
