package techne.lyceum.proxy.cartaogateway;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de anonymous complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="pagamentoCartaoCreditoDto" type="{http://servicos.cartao.techne/TD/Cartao/}PagamentoCartaoCreditoDto" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pagamentoCartaoCreditoDto"
})
@XmlRootElement(name = "PagarComCartaoCredito", namespace = "http://servicos.cartao.techne/")
public class PagarComCartaoCredito {

    // Request wrapper for the PagarComCartaoCredito operation: a root element in the service
    // namespace with an anonymous type. The field name is the child element name and must match
    // the WebParam name in ServicoCartao. A null DTO is still sent, as a nil element.
    @XmlElement(required = true, nillable = true)
    protected PagamentoCartaoCreditoDto pagamentoCartaoCreditoDto;

    /**
     * Obtém o valor da propriedade pagamentoCartaoCreditoDto.
     * 
     * @return
     *     possible object is
     *     {@link PagamentoCartaoCreditoDto }
     *     
     */
    public PagamentoCartaoCreditoDto getPagamentoCartaoCreditoDto() {
        return pagamentoCartaoCreditoDto;
    }

    /**
     * Define o valor da propriedade pagamentoCartaoCreditoDto.
     * 
     * @param value
     *     allowed object is
     *     {@link PagamentoCartaoCreditoDto }
     *     
     */
    public void setPagamentoCartaoCreditoDto(PagamentoCartaoCreditoDto value) {
        this.pagamentoCartaoCreditoDto = value;
    }

}
