package techne.lyceum.proxy.cartaogateway;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de PagamentoCartaoCreditoDto complex type.
 *
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido
 * dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="PagamentoCartaoCreditoDto">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="producao" type="{http://www.w3.org/2001/XMLSchema}boolean" nillable="true"/>
 *         &lt;element name="token" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="tokenOpcoesCartao" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="operadora" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="bandeiraCartao" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="formaPagamento" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="numParcelas" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="ordemId" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="numCartao" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="mesValidadeCartao" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="anoValidadeCartao" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="cvc2" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="total" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="nomePortadorCartao" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="codigoFiliacao" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="chaveFiliacao" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="aluno" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="listaCobrancas" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" nillable="true"/>
 *         &lt;element name="ipCliente" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PagamentoCartaoCreditoDto", namespace = "http://servicos.cartao.techne/TD/Cartao/", propOrder = {
    "producao",
    "token",
    "tokenOpcoesCartao",
    "operadora",
    "bandeiraCartao",
    "formaPagamento",
    "numParcelas",
    "ordemId",
    "numCartao",
    "mesValidadeCartao",
    "anoValidadeCartao",
    "cvc2",
    "total",
    "nomePortadorCartao",
    "codigoFiliacao",
    "chaveFiliacao",
    "aluno",
    "listaCobrancas",
    "ipCliente"
})
public class PagamentoCartaoCreditoDto {

    // This type sets its own namespace, which differs from the package default used by ErroTechne
    // and TechneServiceException. Changing it changes the qualified type name the service expects.
    // JAXB reads the fields directly and takes element order from propOrder, so reordering the
    // fields alone changes nothing on the wire.
    @XmlElement(required = true, type = Boolean.class, nillable = true)
    protected Boolean producao;
    // Every scalar element is required and nillable. A null field is sent as an empty element
    // marked xsi:nil, never omitted, so all eighteen scalar elements appear in each request.
    @XmlElement(required = true, nillable = true)
    protected String token;
    @XmlElement(required = true, nillable = true)
    protected String tokenOpcoesCartao;
    // operadora, bandeiraCartao and formaPagamento are free text. No set of allowed values is
    // checked on this side, so an unexpected value reaches the service unchanged.
    @XmlElement(required = true, nillable = true)
    protected String operadora;
    @XmlElement(required = true, nillable = true)
    protected String bandeiraCartao;
    @XmlElement(required = true, nillable = true)
    protected String formaPagamento;
    // numParcelas, mesValidadeCartao, anoValidadeCartao and total are plain strings. Nothing here
    // parses or range-checks them, so the text goes out exactly as set: "3" and "03" are sent as
    // two different values.
    @XmlElement(required = true, nillable = true)
    protected String numParcelas;
    @XmlElement(required = true, nillable = true)
    protected String ordemId;
    @XmlElement(required = true, nillable = true)
    protected String numCartao;
    @XmlElement(required = true, nillable = true)
    protected String mesValidadeCartao;
    @XmlElement(required = true, nillable = true)
    protected String anoValidadeCartao;
    @XmlElement(required = true, nillable = true)
    protected String cvc2;
    @XmlElement(required = true, nillable = true)
    protected String total;
    @XmlElement(required = true, nillable = true)
    protected String nomePortadorCartao;
    @XmlElement(required = true, nillable = true)
    protected String codigoFiliacao;
    @XmlElement(required = true, nillable = true)
    protected String chaveFiliacao;
    @XmlElement(required = true, nillable = true)
    protected String aluno;
    // This element repeats. Each entry becomes its own listaCobrancas element, in list order, and
    // a null entry becomes a nil element. There is no setter, so callers fill the list through
    // getListaCobrancas.
    @XmlElement(required = true, nillable = true)
    protected List<String> listaCobrancas;
    @XmlElement(required = true, nillable = true)
    protected String ipCliente;

    /**
     * Obtém o valor da propriedade producao.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isProducao() {
        // This returns the boxed value, so it is null until set. Assigning it to a primitive
        // boolean then throws NullPointerException.
        return producao;
    }

    /**
     * Define o valor da propriedade producao.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setProducao(Boolean value) {
        // Accepts null, which is sent as a nil element, not as false.
        this.producao = value;
    }

    /**
     * Obtém o valor da propriedade token.
     *
     * @return possible object is {@link String }
     *
     */
    public String getToken() {
        return token;
    }

    /**
     * Define o valor da propriedade token.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setToken(String value) {
        this.token = value;
    }

    /**
     * Obtém o valor da propriedade tokenOpcoesCartao.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTokenOpcoesCartao() {
        return tokenOpcoesCartao;
    }

    /**
     * Define o valor da propriedade tokenOpcoesCartao.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTokenOpcoesCartao(String value) {
        this.tokenOpcoesCartao = value;
    }

    /**
     * Obtém o valor da propriedade operadora.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOperadora() {
        return operadora;
    }

    /**
     * Define o valor da propriedade operadora.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setOperadora(String value) {
        this.operadora = value;
    }

    /**
     * Obtém o valor da propriedade bandeiraCartao.
     *
     * @return possible object is {@link String }
     *
     */
    public String getBandeiraCartao() {
        return bandeiraCartao;
    }

    /**
     * Define o valor da propriedade bandeiraCartao.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setBandeiraCartao(String value) {
        this.bandeiraCartao = value;
    }

    /**
     * Obtém o valor da propriedade formaPagamento.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFormaPagamento() {
        return formaPagamento;
    }

    /**
     * Define o valor da propriedade formaPagamento.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setFormaPagamento(String value) {
        this.formaPagamento = value;
    }

    /**
     * Obtém o valor da propriedade numParcelas.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNumParcelas() {
        return numParcelas;
    }

    /**
     * Define o valor da propriedade numParcelas.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNumParcelas(String value) {
        this.numParcelas = value;
    }

    /**
     * Obtém o valor da propriedade ordemId.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOrdemId() {
        return ordemId;
    }

    /**
     * Define o valor da propriedade ordemId.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setOrdemId(String value) {
        this.ordemId = value;
    }

    /**
     * Obtém o valor da propriedade numCartao.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNumCartao() {
        return numCartao;
    }

    /**
     * Define o valor da propriedade numCartao.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNumCartao(String value) {
        this.numCartao = value;
    }

    /**
     * Obtém o valor da propriedade mesValidadeCartao.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMesValidadeCartao() {
        return mesValidadeCartao;
    }

    /**
     * Define o valor da propriedade mesValidadeCartao.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMesValidadeCartao(String value) {
        this.mesValidadeCartao = value;
    }

    /**
     * Obtém o valor da propriedade anoValidadeCartao.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAnoValidadeCartao() {
        return anoValidadeCartao;
    }

    /**
     * Define o valor da propriedade anoValidadeCartao.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAnoValidadeCartao(String value) {
        this.anoValidadeCartao = value;
    }

    /**
     * Obtém o valor da propriedade cvc2.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCvc2() {
        return cvc2;
    }

    /**
     * Define o valor da propriedade cvc2.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCvc2(String value) {
        this.cvc2 = value;
    }

    /**
     * Obtém o valor da propriedade total.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTotal() {
        return total;
    }

    /**
     * Define o valor da propriedade total.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTotal(String value) {
        this.total = value;
    }

    /**
     * Obtém o valor da propriedade nomePortadorCartao.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNomePortadorCartao() {
        return nomePortadorCartao;
    }

    /**
     * Define o valor da propriedade nomePortadorCartao.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNomePortadorCartao(String value) {
        this.nomePortadorCartao = value;
    }

    /**
     * Obtém o valor da propriedade codigoFiliacao.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCodigoFiliacao() {
        return codigoFiliacao;
    }

    /**
     * Define o valor da propriedade codigoFiliacao.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCodigoFiliacao(String value) {
        this.codigoFiliacao = value;
    }

    /**
     * Obtém o valor da propriedade chaveFiliacao.
     *
     * @return possible object is {@link String }
     *
     */
    public String getChaveFiliacao() {
        return chaveFiliacao;
    }

    /**
     * Define o valor da propriedade chaveFiliacao.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setChaveFiliacao(String value) {
        this.chaveFiliacao = value;
    }

    /**
     * Obtém o valor da propriedade aluno.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAluno() {
        return aluno;
    }

    /**
     * Define o valor da propriedade aluno.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAluno(String value) {
        this.aluno = value;
    }

    /**
     * Gets the value of the listaCobrancas property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a set method
     * for the listaCobrancas property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getListaCobrancas().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getListaCobrancas() {
        // The list is created on first access, so this getter never returns null, and a list never
        // filled looks the same as an empty one.
        if (listaCobrancas == null) {
            listaCobrancas = new ArrayList<String>();
        }
        // Returns the live list, not a copy; anything the caller adds or removes goes into the
        // next marshalled request.
        return this.listaCobrancas;
    }

    /**
     * Obtém o valor da propriedade ipCliente.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIpCliente() {
        return ipCliente;
    }

    /**
     * Define o valor da propriedade ipCliente.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIpCliente(String value) {
        this.ipCliente = value;
    }

}
