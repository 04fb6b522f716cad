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
 *         &lt;element name="retornoPagamentoCartaoCreditDto" type="{http://servicos.cartao.techne/TD/Cartao/}RetornoPagamentoCartaoCreditoDto" nillable="true"/>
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
    "retornoPagamentoCartaoCreditDto"
})
@XmlRootElement(name = "PagarComCartaoCreditoResponse", namespace = "http://servicos.cartao.techne/")
public class PagarComCartaoCreditoResponse {

    // The field name, spelled without the final "o" of Credito, is the element name on the wire.
    // It must match the WebResult name in ServicoCartao, so renaming only the field breaks that
    // match.
    @XmlElement(required = true, nillable = true)
    protected RetornoPagamentoCartaoCreditoDto retornoPagamentoCartaoCreditDto;

    /**
     * Obtém o valor da propriedade retornoPagamentoCartaoCreditDto.
     * 
     * @return
     *     possible object is
     *     {@link RetornoPagamentoCartaoCreditoDto }
     *     
     */
    public RetornoPagamentoCartaoCreditoDto getRetornoPagamentoCartaoCreditDto() {
        // Returns null when the service sends the result as a nil element.
        return retornoPagamentoCartaoCreditDto;
    }

    /**
     * Define o valor da propriedade retornoPagamentoCartaoCreditDto.
     * 
     * @param value
     *     allowed object is
     *     {@link RetornoPagamentoCartaoCreditoDto }
     *     
     */
    public void setRetornoPagamentoCartaoCreditDto(RetornoPagamentoCartaoCreditoDto value) {
        this.retornoPagamentoCartaoCreditDto = value;
    }

}
