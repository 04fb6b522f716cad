package techne.lyceum.proxy.cartaogateway;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de RetornoPagamentoCartaoCreditoDto complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="RetornoPagamentoCartaoCreditoDto">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codRetorno" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="descricaoRetorno" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="numPedido" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="data" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="numAutorizacao" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="numCV" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="numAutenticacao" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="numSqnUnico" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="origemBin" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="codConfirmacaoAutomatica" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="descricaoConfirmacaoAutomatica" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="retornoXml" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetornoPagamentoCartaoCreditoDto", namespace = "http://servicos.cartao.techne/TD/Cartao/", propOrder = {
    "codRetorno",
    "descricaoRetorno",
    "numPedido",
    "data",
    "numAutorizacao",
    "numCV",
    "numAutenticacao",
    "numSqnUnico",
    "origemBin",
    "codConfirmacaoAutomatica",
    "descricaoConfirmacaoAutomatica",
    "retornoXml"
})
public class RetornoPagamentoCartaoCreditoDto {

    // This type uses the same explicit namespace as the request DTO, not the package default. All
    // twelve elements are required and nillable, so any getter here returns null when the service
    // sends that element as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected String codRetorno;
    @XmlElement(required = true, nillable = true)
    protected String descricaoRetorno;
    @XmlElement(required = true, nillable = true)
    protected String numPedido;
    // data and the number-like fields are strings. Nothing here parses them, so callers must parse
    // the text themselves and handle whatever format arrives.
    @XmlElement(required = true, nillable = true)
    protected String data;
    @XmlElement(required = true, nillable = true)
    protected String numAutorizacao;
    @XmlElement(required = true, nillable = true)
    protected String numCV;
    @XmlElement(required = true, nillable = true)
    protected String numAutenticacao;
    @XmlElement(required = true, nillable = true)
    protected String numSqnUnico;
    @XmlElement(required = true, nillable = true)
    protected String origemBin;
    @XmlElement(required = true, nillable = true)
    protected String codConfirmacaoAutomatica;
    @XmlElement(required = true, nillable = true)
    protected String descricaoConfirmacaoAutomatica;
    // retornoXml is a string element, not nested XML. Markup inside it is escaped on write and
    // restored on read, so callers get raw text and must parse it themselves.
    @XmlElement(required = true, nillable = true)
    protected String retornoXml;

    /**
     * Obtém o valor da propriedade codRetorno.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodRetorno() {
        // The code comes back as text, so comparisons against expected codes are string
        // comparisons: "0" and "00" do not match.
        return codRetorno;
    }

    /**
     * Define o valor da propriedade codRetorno.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodRetorno(String value) {
        // Setters only store the reference; they neither validate nor trim.
        this.codRetorno = value;
    }

    /**
     * Obtém o valor da propriedade descricaoRetorno.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescricaoRetorno() {
        return descricaoRetorno;
    }

    /**
     * Define o valor da propriedade descricaoRetorno.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescricaoRetorno(String value) {
        this.descricaoRetorno = value;
    }

    /**
     * Obtém o valor da propriedade numPedido.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumPedido() {
        return numPedido;
    }

    /**
     * Define o valor da propriedade numPedido.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumPedido(String value) {
        this.numPedido = value;
    }

    /**
     * Obtém o valor da propriedade data.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getData() {
        return data;
    }

    /**
     * Define o valor da propriedade data.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setData(String value) {
        this.data = value;
    }

    /**
     * Obtém o valor da propriedade numAutorizacao.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumAutorizacao() {
        return numAutorizacao;
    }

    /**
     * Define o valor da propriedade numAutorizacao.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumAutorizacao(String value) {
        this.numAutorizacao = value;
    }

    /**
     * Obtém o valor da propriedade numCV.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumCV() {
        return numCV;
    }

    /**
     * Define o valor da propriedade numCV.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumCV(String value) {
        this.numCV = value;
    }

    /**
     * Obtém o valor da propriedade numAutenticacao.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumAutenticacao() {
        return numAutenticacao;
    }

    /**
     * Define o valor da propriedade numAutenticacao.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumAutenticacao(String value) {
        this.numAutenticacao = value;
    }

    /**
     * Obtém o valor da propriedade numSqnUnico.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumSqnUnico() {
        return numSqnUnico;
    }

    /**
     * Define o valor da propriedade numSqnUnico.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumSqnUnico(String value) {
        this.numSqnUnico = value;
    }

    /**
     * Obtém o valor da propriedade origemBin.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrigemBin() {
        return origemBin;
    }

    /**
     * Define o valor da propriedade origemBin.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrigemBin(String value) {
        this.origemBin = value;
    }

    /**
     * Obtém o valor da propriedade codConfirmacaoAutomatica.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodConfirmacaoAutomatica() {
        return codConfirmacaoAutomatica;
    }

    /**
     * Define o valor da propriedade codConfirmacaoAutomatica.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodConfirmacaoAutomatica(String value) {
        this.codConfirmacaoAutomatica = value;
    }

    /**
     * Obtém o valor da propriedade descricaoConfirmacaoAutomatica.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescricaoConfirmacaoAutomatica() {
        return descricaoConfirmacaoAutomatica;
    }

    /**
     * Define o valor da propriedade descricaoConfirmacaoAutomatica.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescricaoConfirmacaoAutomatica(String value) {
        this.descricaoConfirmacaoAutomatica = value;
    }

    /**
     * Obtém o valor da propriedade retornoXml.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRetornoXml() {
        return retornoXml;
    }

    /**
     * Define o valor da propriedade retornoXml.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRetornoXml(String value) {
        this.retornoXml = value;
    }

}
