package techne.lyceum.proxy.cartaogateway;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the techne.lyceum.proxy.cartaogateway
 * package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of
 * the Java representation for XML content. The Java representation of XML
 * content can consist of schema derived interfaces and classes representing the
 * binding of schema type definitions, element declarations and model groups.
 * Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Names the fault element in the service namespace. It must match the WebFault annotation on
     * PagarComCartaoCreditoFault and the XmlElementDecl below, or the fault detail will not bind.
     */
    private final static QName _PagarComCartaoCreditoFault_QNAME = new QName("http://servicos.cartao.techne/", "PagarComCartaoCreditoFault");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: techne.lyceum.proxy.cartaogateway
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link TechneServiceException }
     *
     */
    public TechneServiceException createTechneServiceException() {
        // Each factory method returns a new, empty bean. ServicoCartao lists this registry in
        // XmlSeeAlso, which is how the JAXB context learns this package's types.
        return new TechneServiceException();
    }

    /**
     * Create an instance of {@link ErroTechne }
     *
     */
    public ErroTechne createErroTechne() {
        return new ErroTechne();
    }

    /**
     * Create an instance of {@link PagarComCartaoCredito }
     *
     */
    public PagarComCartaoCredito createPagarComCartaoCredito() {
        return new PagarComCartaoCredito();
    }

    /**
     * Create an instance of {@link PagamentoCartaoCreditoDto }
     *
     */
    public PagamentoCartaoCreditoDto createPagamentoCartaoCreditoDto() {
        return new PagamentoCartaoCreditoDto();
    }

    /**
     * Create an instance of {@link PagarComCartaoCreditoResponse }
     *
     */
    public PagarComCartaoCreditoResponse createPagarComCartaoCreditoResponse() {
        return new PagarComCartaoCreditoResponse();
    }

    /**
     * Create an instance of {@link RetornoPagamentoCartaoCreditoDto }
     *
     */
    public RetornoPagamentoCartaoCreditoDto createRetornoPagamentoCartaoCreditoDto() {
        return new RetornoPagamentoCartaoCreditoDto();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link TechneServiceException }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://servicos.cartao.techne/", name = "PagarComCartaoCreditoFault")
    public JAXBElement<TechneServiceException> createPagarComCartaoCreditoFault(TechneServiceException value) {
        // The null scope makes this a global element, so the fault detail can appear at top level
        // and not only inside another type.
        return new JAXBElement<TechneServiceException>(_PagarComCartaoCreditoFault_QNAME, TechneServiceException.class, null, value);
    }

}
