package com.newland.nsdk.core.api.external.display;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;

/**
 * 拓展显示接口类。定义了拓展显示所应有的功能，包括显示信息、二维码、图片等。
 */
public interface ExtDisplay extends Module {

    /**
     * 显示多行文字。
     * <p>
     * 输入参数：<li>
     * {@link String}[] text:多行文本的内容，换行符请传入"\n"，png文件名特殊换行符处理规则：
     * <p>
     * <br>1.所有用于解析文件名的换行符都必须为英文输入法单词空格，不能为“\n”。那么当fileName空格后还有其他字符,
     * <p>
     * &nbsp;&nbsp;&nbsp;&nbsp;SDK默认字符后还有一行，则在传入的文件名末尾加上"\n"即可（例：图片名为a.png，&nbsp;
     * <p>
     * &nbsp;&nbsp;&nbsp;&nbsp;则传入的imageNames参数为a.png\n）；
     * <p>如果空格后面没有字符，SDK会默认空格后无内容。<p>
     * <br>例子：比如说图片名为@a.png @b.png @c.png，那么传入 ‘@a.png’,
     * <p>
     * &nbsp;&nbsp;&nbsp;&nbsp;‘&nbsp;@b.png’, ‘@c.png ’。所有字符请使用英文输入法。<p>
     * <br>2.因为SDK默认清屏，所以如果需要在同一界面显示多张图片，相邻两行都应该传入至少一个空格，以占位
     * <p>
     * &nbsp;&nbsp;&nbsp;&nbsp;（例：图片名为ab.png cd.png，则第1行传"ab.png"，第2行传"&nbsp;cd.png"，否&nbsp;
     * <p>
     * &nbsp;&nbsp;&nbsp;&nbsp;则ab.png会被cd.png覆盖）
     * <p><br>
     * DisplayTextParameters displayTextParameters:显示文字的参数<p>
     * 输出参数：<br>
     *
     * @throws NSDKException 抛出异常：none
     */
    void displayText(String[] text, DisplayTextParameters displayTextParameters) throws NSDKException;

    /**
     * 加载图片至外置屏幕的flash存储空间，以备后续使用
     * <p>
     * 输入参数：<li>
     * byte id：图片的id. <br>
     * byte[] pic: 图片二进制数据 <br>
     * DisplayListener displayListener: 图片加载监听<br>
     * 输出参数：<br>
     *
     * @throws NSDKException 抛出异常：none
     */
    void loadImage(byte id, byte[] pic, DisplayListener displayListener) throws NSDKException;


    /**
     * 加载彩色图片至外置屏幕的flash存储空间，以备后续使用
     * <p>
     * 输入参数：<li>
     * byte id：图片的id. <br>
     * byte[] pic:图片二进制数据 <br>
     * DisplayListener displayListener: 图片加载监听<br>
     * 输出参数：<br>
     *
     * @throws NSDKException 抛出异常：none
     */
    void loadColorImage(byte id, byte[] pic, DisplayListener displayListener) throws NSDKException;

    /**
     * 在外置屏幕显示已加载的图片
     * <p>
     * 输入参数：<li>
     * byte id:已加载的图片id <br>
     * int xOffset:打印的X坐标 <br>
     * int yOffset:打印的Y坐标 <br>
     * 输出参数：<br>
     *
     * @throws NSDKException 抛出异常：none
     */
    void displayImage(byte id, int xOffset, int yOffset) throws NSDKException;

    /**
     * 直接在外置屏幕显示图片,不存储到flash
     * <p>
     * 输入参数：<li>
     * byte[] pic:图片二进制数据 <br>
     * int xOffset:打印的X坐标 <br>
     * int yOffset:打印的Y坐标 <br>
     * DisplayListener displayListener:显示监听 <br>
     * 输出参数：<br>
     *
     * @throws NSDKException 抛出异常：none
     */
    void displayImage(byte[] pic, int xOffset, int yOffset, DisplayListener displayListener) throws NSDKException;

    /**
     * 显示彩色图片
     * 输入参数：<li>
     * byte id:已加载的图片id <br>
     * int ICNumber:已关联的IC槽号<br>
     * displayColorImageParameters:显示彩色图片的参数 <br>
     * 输出参数：<br>
     *
     * @throws NSDKException 抛出异常：none
     */
    void displayColorImage(byte id, int ICNumber, DisplayColorImageParameters displayColorImageParameters) throws NSDKException;

    /**
     * 显示彩色图片
     * 输入参数：<li>
     * byte[] imageData:图片的二进制数据 <br>
     * boolean isLMImageData:是否是龙脉a3或者a4格式，true是，false不是<br>
     * displayColorImageParameters:显示彩色图片的参数 <br>
     * DisplayListener displayListener:显示监听 <br>
     * 输出参数：<br>
     *
     * @throws NSDKException 抛出异常：none
     */
    void displayColorImage(byte[] imageData, boolean isLMImageData, DisplayColorImageParameters displayColorImageParameters, DisplayListener displayListener) throws NSDKException;

    /**
     * 设置是否自动清屏
     * <p>
     * 输入参数：<li>
     * boolean autoClearScreen:true自动清屏 <br>
     * 输出参数：<br>
     *
     * @throws NSDKException 抛出异常：none
     */
    void setAutoClearScreen(boolean autoClearScreen) throws NSDKException;

    /**
     * 设置外置屏幕的UI模式
     * <p>
     * 输入参数：<li>
     * byte uiMode：UI模式<br>
     * 输出参数：<br>
     *
     * @throws NSDKException 抛出异常：none
     */
    void setUIMode(byte uiMode) throws NSDKException;

    /**
     * 清屏
     * <p>
     * 输入参数：<br>
     * 输出参数：<br>
     *
     * @throws NSDKException 抛出异常：none
     */
    void clearScreen() throws NSDKException;


    /**
     * 外部二维码显示
     *
     * @param data                     待显示的数据，二维码的源数据
     * @param diaplayQRImageParameters 二维码参数
     * @param displayListener          显示回调监听
     * @throws NSDKException 抛出异常：外部设备异常NSDKExternalDeviceException等
     */
    void displayQRImage(byte[] data, DiaplayQRImageParameters diaplayQRImageParameters, DisplayListener displayListener) throws NSDKException;

    /**
     * 设置无操作后是否自动返回主页界面
     *
     * @param autoReturnToMain 是否启动无操作后自动返回主界面
     * @param isFullScreen     是否全屏
     * @throws NSDKException 抛出异常：外部设备异常NSDKExternalDeviceException等
     */
    void setReturnToHome(boolean autoReturnToMain, boolean isFullScreen) throws NSDKException;

    /**
     * 返回主界面
     *
     * @throws NSDKException
     */
    void backToHome() throws NSDKException;

    /**
     * @param isShowVersion 是否显示版本
     * @throws NSDKException
     */
    void displayVersion(boolean isShowVersion) throws NSDKException;

    /**
     * 显示自定义界面
     *
     * @param displayConfiguration 显示相关配置
     * @param showTexts            文本列表
     * @param picturePars          图片参数设置列表
     * @throws NSDKException
     */
    void displayView(DisplayConfiguration displayConfiguration, String[] showTexts, PictureParameters[] picturePars) throws NSDKException;

    /**
     * 带按键界面
     *
     * @param titleParameters 显示选项标题相关，比如标题，大小什么的
     * @param pictureParameters       按键选项    <br/>
     * @param timeout         超时  秒    <br/>
     * @param autoClearScreen 是否自动清屏  <br/>
     * @param selectionCallback       选择回调     <br/>
     * @throws NSDKException 抛出异常：外部设备异常NSDKExternalDeviceException等     <br/>
     */
    void displayButtons(TitleParameters titleParameters, ButtonParameters[] pictureParameters, int timeout, boolean autoClearScreen, SelectionCallback selectionCallback) throws NSDKException;

    /**
     * 选择界面
     *
     * @param timeout   超时  秒  <br/>
     * @param title     选项标题    <br/>
     * @param options   选项列表  <br/>
     * @param selectionCallback 返回选择数据回调     <br/>
     * @throws NSDKException 抛出异常：外部设备异常NSDKExternalDeviceException等
     */
    void displayMenu(int timeout, String title, String[] options, SelectionCallback selectionCallback) throws NSDKException;

}
