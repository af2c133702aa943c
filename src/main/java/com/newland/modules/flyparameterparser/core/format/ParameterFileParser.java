package com.newland.modules.flyparameterparser.core.format;

import com.newland.modules.flyparameterparser.core.model.ParameterFileParserResult;

import java.io.File;

/**
 * 
 * 解析zip格式的参数文件
 */
public interface ParameterFileParser {
    
    /**
     * 根据传入的zip文件 解析内容输出对应的内部文件 头信息和Body信息
     */
    public ParameterFileParserResult parserParameterZipFile(String appPackageName, File parameterZipFile);
}
