/*
 * Declares the SOAP contract for one operation: a client sends a PagamentoCartaoCreditoDto and
 * gets back a RetornoPagamentoCartaoCreditoDto, or a PagarComCartaoCreditoFault when the service
 * reports an error. The wrapper classes named in the annotations carry that single argument and
 * result, so their element names must match the parameter and result names exactly.
 */
package techne.lyceum.proxy.cartaogateway;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * XmlSeeAlso registers ObjectFactory with JAXB, so the fault element it declares is bound as well.
 */
@WebService(targetNamespace = "http://servicos.cartao.techne/", name = "ServicoCartao")
@XmlSeeAlso({ObjectFactory.class})
public interface ServicoCartao {

    /**
     * Método para confirmação de pagamento via cartão de crédito
     *
     * @param pagamento
     * Classe PagamentoCartaoCreditoDto
     *
     * @return
     * Retorna uma classe RetornoPagamentoCartaoCreditoDto com o retorno da API
     *
     * @throws PagarComCartaoCreditoFault
     */
    @WebResult(name = "retornoPagamentoCartaoCreditDto", targetNamespace = "")
    @RequestWrapper(localName = "PagarComCartaoCredito", targetNamespace = "http://servicos.cartao.techne/", className = "techne.lyceum.proxy.cartaogateway.PagarComCartaoCredito")
    @WebMethod(operationName = "PagarComCartaoCredito", action = "http://servicos/ServicoCartao/PagarComCartaoCredito")
    @ResponseWrapper(localName = "PagarComCartaoCreditoResponse", targetNamespace = "http://servicos.cartao.techne/", className = "techne.lyceum.proxy.cartaogateway.PagarComCartaoCreditoResponse")
    public RetornoPagamentoCartaoCreditoDto pagarComCartaoCredito(
        @WebParam(name = "pagamentoCartaoCreditoDto", targetNamespace = "")
        PagamentoCartaoCreditoDto pagamento
    ) throws PagarComCartaoCreditoFault;
}
