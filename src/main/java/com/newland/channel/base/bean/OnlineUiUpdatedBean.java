package com.newland.channel.base.bean;

/**
 * A prompt that the processor asks the flow UI to show while it is online.
 */
public class OnlineUiUpdatedBean {

    private String txnType;
    private String message;
    /**
     * True asks the flow UI to close the prompt instead of showing a message.
     */
    private boolean closePromptsUi;

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isClosePromptsUi() {
        return closePromptsUi;
    }

    public void setClosePromptsUi(boolean closePromptsUi) {
        this.closePromptsUi = closePromptsUi;
    }
}
