package techne.lyceum.proxy.cartaogateway;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de TechneServiceException complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="TechneServiceException">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codigo" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="descricao" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="mensagem" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="detalhe" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="listaErros" type="{http://servicos.cartao.techne/Excecoes/}ErroTechne" maxOccurs="unbounded" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TechneServiceException", propOrder = {
    "codigo",
    "descricao",
    "mensagem",
    "detalhe",
    "listaErros"
})
public class TechneServiceException {

    // Fault detail bean. It names no namespace, so it takes the package default shared with
    // ErroTechne. Field access and propOrder fix the element order codigo, descricao, mensagem,
    // detalhe, listaErros. A nil scalar element leaves its field null.
    @XmlElement(required = true, nillable = true)
    protected String codigo;
    @XmlElement(required = true, nillable = true)
    protected String descricao;
    @XmlElement(required = true, nillable = true)
    protected String mensagem;
    @XmlElement(required = true, nillable = true)
    protected String detalhe;
    // This element repeats. Each ErroTechne becomes its own listaErros element, in list order.
    // There is no setter, so entries are added through getListaErros.
    @XmlElement(required = true, nillable = true)
    protected List<ErroTechne> listaErros;

    /**
     * Obtém o valor da propriedade codigo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * Define o valor da propriedade codigo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodigo(String value) {
        this.codigo = value;
    }

    /**
     * Obtém o valor da propriedade descricao.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Define o valor da propriedade descricao.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescricao(String value) {
        this.descricao = value;
    }

    /**
     * Obtém o valor da propriedade mensagem.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMensagem() {
        return mensagem;
    }

    /**
     * Define o valor da propriedade mensagem.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMensagem(String value) {
        this.mensagem = value;
    }

    /**
     * Obtém o valor da propriedade detalhe.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetalhe() {
        return detalhe;
    }

    /**
     * Define o valor da propriedade detalhe.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetalhe(String value) {
        this.detalhe = value;
    }

    /**
     * Gets the value of the listaErros property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the listaErros property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getListaErros().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ErroTechne }
     * 
     * 
     */
    public List<ErroTechne> getListaErros() {
        // The list is created on first access, so this getter never returns null; a fault that
        // lists no errors yields an empty list.
        if (listaErros == null) {
            listaErros = new ArrayList<ErroTechne>();
        }
        // Returns the live list, not a copy; changes by the caller stay in this object.
        return this.listaErros;
    }

}
