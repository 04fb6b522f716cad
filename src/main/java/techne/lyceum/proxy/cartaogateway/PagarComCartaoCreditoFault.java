/*
 * Checked exception thrown to callers of the card-payment operation when the service answers with
 * its declared fault. It carries that fault's details alongside the message and an optional cause.
 */
package techne.lyceum.proxy.cartaogateway;

import javax.xml.ws.WebFault;

@WebFault(name = "PagarComCartaoCreditoFault", targetNamespace = "http://servicos.cartao.techne/")
public class PagarComCartaoCreditoFault extends Exception {

    /**
     * Fault body returned by getFaultInfo; it is set only in the constructors and never replaced.
     */
    private TechneServiceException faultInfo;

    public PagarComCartaoCreditoFault(String message, TechneServiceException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public PagarComCartaoCreditoFault(String message, TechneServiceException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public TechneServiceException getFaultInfo() {
        return this.faultInfo;
    }
}
