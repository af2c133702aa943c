/*
 * Describes one selectable entry with a label, an aid string and an int terminalPriority, and is
 * the element type of the candidate list in ApplicationSelectionBean. Instances come from the
 * nested Builder through the private constructor, or from the no-argument constructor plus
 * setters. Unset strings stay null and terminalPriority defaults to 0.
 */
package com.newland.paymentservice.bean.iscap.request;

public class Candidate {
    private String label;
    private String aid;
    private int terminalPriority;

    private Candidate(Builder builder) {
        this.label = builder.label;
        this.aid = builder.aid;
        this.terminalPriority = builder.terminalPriority;
    }

    public Candidate() {
    }

   public static Builder builder() {
        return new Builder();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public int getTerminalPriority() {
        return terminalPriority;
    }

    public void setTerminalPriority(int terminalPriority) {
        this.terminalPriority = terminalPriority;
    }

    /**
     * Called once per entry when ApplicationSelectionBean prints its list; label and aid appear
     * unquoted, so a null value shows as the bare word null.
     */
    @Override
    public String toString() {
        return "Candidate{" +
                ", label=" + label +
                ", aid=" + aid +
                ", terminalPriority=" + terminalPriority +
                '}';
    }

    public static class Builder {
        private String label;
        private String aid;
        private int terminalPriority;

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder aid(String aid) {
            this.aid = aid;
            return this;
        }

        public Builder terminalPriority(int terminalPriority) {
            this.terminalPriority = terminalPriority;
            return this;
        }

        public Candidate build() {
            return new Candidate(this);
        }
    }
}
