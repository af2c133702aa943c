/*
 * Models a status request message mapped to and from XML through XStream, where each field's alias
 * gives its short element name. The context, the environment and the nested request data are
 * marked mandatory. The supplementary data and document qualifier lists are written as repeated
 * sibling elements with no wrapper element. Only the nested data class has a real constraint
 * check, which ties the receipt reprint flag to the document qualifier list.
 */
package com.selveto.nexo.scap.casp.msgdef.system.status;

import com.selveto.nexo.scap.casp.msgdef.base.BaseSaleToPOICapsuledReqBean;
import com.selveto.nexo.scap.casp.msgdef.base.Mandatory;
import com.selveto.nexo.scap.casp.msgdef.base.NexoConstraint;
import com.selveto.nexo.scap.casp.msgdef.message.components.identification.information.GenericIdentification177;
import com.selveto.nexo.scap.casp.msgdef.message.components.miscellaneous.CardPaymentContext28;
import com.selveto.nexo.scap.casp.msgdef.message.components.miscellaneous.CardPaymentEnvironment75;
import com.selveto.nexo.scap.casp.msgdef.message.components.miscellaneous.SupplementaryData1;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.others.ReceiptOutputTarget;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.List;

public class MessageStatusRequest3 extends BaseSaleToPOICapsuledReqBean implements NexoConstraint, Serializable {
	private static final long serialVersionUID = 1L;

	@Mandatory
	@XStreamAlias("Cntxt")
	public CardPaymentContext28 context;

	@Mandatory
	@XStreamAlias("Envt")
	public CardPaymentEnvironment75 environment;

	@Mandatory
	@XStreamAlias("MsgStsReqData")
	public MessageStatusRequestData2 messageStatusRequestData;

	@XStreamImplicit(itemFieldName = "SplmtryData")
	@XStreamAlias("SplmtryData")
	public List<SupplementaryData1> supplementaryData;

	/**
	 * Request body; its constraint check is separate from the outer message's check and is not
	 * called by it.
	 */
	public static class MessageStatusRequestData2 implements NexoConstraint, Serializable {
		private static final long serialVersionUID = 1L;

		@Mandatory
		@XStreamAlias("InitgPty")
		public GenericIdentification177 initiatingParty;

		@XStreamAlias("AddtlRprntFlg")
		public Boolean additionalReprintFlag;

		@Mandatory
		@XStreamAlias("XchgId")
		public String exchangeIdentification;

		@XStreamImplicit(itemFieldName = "DocQlfr")
		@XStreamAlias("DocQlfr")
		public List<ReceiptOutputTarget> documentQualifier;

		@XStreamAlias("RctRprntFlg")
		public Boolean receiptReprintFlag;

		@Override
		public boolean checkNexoConstraint() {
			// More than two qualifiers fail whatever the flags are, so a list of three fails even
			// when the reprint flag is true.
			if (this.documentQualifier != null && this.documentQualifier.size() > 2) {
				return false;
			}
			// With the reprint flag true the list must be present and non-empty. A false or null
			// flag takes the else branch, where any qualifier at all fails.
			if (Boolean.TRUE.equals(this.receiptReprintFlag)) {
				if (this.documentQualifier == null || this.documentQualifier.isEmpty()) {
					return false;
				}
				// Passes only if every entry is CRCP or HRCP; for example [CRCP, HRCP] passes,
				// while [CRCP] plus any other target fails.
				return this.documentQualifier.stream()
						.noneMatch(x -> x != ReceiptOutputTarget.CRCP && x != ReceiptOutputTarget.HRCP);
			} else
				return this.documentQualifier == null || this.documentQualifier.isEmpty();
		}
	}

	@Override
	public boolean checkNexoConstraint() {
		// Returns true without inspecting any field of the outer message.
		return true;
	}
}
