/*
 * Maps one LY_MANTENEDORA row: an assigned MANTENEDORA code as key, a required full name, and
 * optional contact and registration columns, all held as Strings. The mapping sits on the getters,
 * so Hibernate reads and writes every column through these accessors, and renaming a getter
 * renames the property.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/** Mantenedora de instituicoes (LY_MANTENEDORA). */
@Entity
@Table(name = "LY_MANTENEDORA")
public class Mantenedora implements Serializable {

	private static final long serialVersionUID = 1L;
	private String mantenedora;
	private String nomeComp;
	private String nomeAbrev;
	private String endereco;
	/**
	 * The address number and complement are Strings, so values containing letters fit. The number
	 * column holds up to 15 characters.
	 */
	private String endNum;
	private String endCompl;
	private String bairro;
	private String municipio;
	/**
	 * cep is a String of up to 9 characters, so leading zeros are kept because no numeric
	 * conversion happens.
	 */
	private String cep;
	private String caixaPostal;
	private String fone;
	private String fax;
	/**
	 * Held as text of up to 19 characters, and this class does no formatting or validation of it.
	 */
	private String cgc;
	private String pais;
	private String webSite;
	/**
	 * Field name starts with a capital. With the getter getEMail, JavaBeans introspection keeps
	 * the property name as EMail because its first two letters are upper case, so queries and
	 * property paths must use EMail.
	 */
	private String EMail;
	private String inepMantenedora;
	private String ccm;

	public Mantenedora() {
	}

	/**
	 * No generator is declared, so the caller assigns the code before persisting.
	 */
	@Id
	@Column(name = "MANTENEDORA", unique = true, nullable = false, length = 20)
	public String getMantenedora() {
		return this.mantenedora;
	}

	public void setMantenedora(String mantenedora) {
		this.mantenedora = mantenedora;
	}

	/**
	 * This is the only required column besides the key.
	 */
	@Column(name = "NOME_COMP", nullable = false, length = 100)
	public String getNomeComp() {
		return this.nomeComp;
	}

	public void setNomeComp(String nomeComp) {
		this.nomeComp = nomeComp;
	}

	@Column(name = "NOME_ABREV", length = 50)
	public String getNomeAbrev() {
		return this.nomeAbrev;
	}

	public void setNomeAbrev(String nomeAbrev) {
		this.nomeAbrev = nomeAbrev;
	}

	@Column(name = "ENDERECO", length = 50)
	public String getEndereco() {
		return this.endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	@Column(name = "END_NUM", length = 15)
	public String getEndNum() {
		return this.endNum;
	}

	public void setEndNum(String endNum) {
		this.endNum = endNum;
	}

	@Column(name = "END_COMPL", length = 50)
	public String getEndCompl() {
		return this.endCompl;
	}

	public void setEndCompl(String endCompl) {
		this.endCompl = endCompl;
	}

	@Column(name = "BAIRRO", length = 50)
	public String getBairro() {
		return this.bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	/**
	 * The municipio column is limited to 20 characters, shorter than the other address parts.
	 */
	@Column(name = "MUNICIPIO", length = 20)
	public String getMunicipio() {
		return this.municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	@Column(name = "CEP", length = 9)
	public String getCep() {
		return this.cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	@Column(name = "CAIXA_POSTAL", length = 15)
	public String getCaixaPostal() {
		return this.caixaPostal;
	}

	public void setCaixaPostal(String caixaPostal) {
		this.caixaPostal = caixaPostal;
	}

	@Column(name = "FONE", length = 30)
	public String getFone() {
		return this.fone;
	}

	public void setFone(String fone) {
		this.fone = fone;
	}

	@Column(name = "FAX", length = 30)
	public String getFax() {
		return this.fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	@Column(name = "CGC", length = 19)
	public String getCgc() {
		return this.cgc;
	}

	public void setCgc(String cgc) {
		this.cgc = cgc;
	}

	@Column(name = "PAIS", length = 50)
	public String getPais() {
		return this.pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	@Column(name = "WEB_SITE", length = 100)
	public String getWebSite() {
		return this.webSite;
	}

	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}

	/**
	 * Names the E_MAIL column explicitly, so the unusual property name does not affect the column
	 * name.
	 */
	@Column(name = "E_MAIL", length = 100)
	public String getEMail() {
		return this.EMail;
	}

	public void setEMail(String EMail) {
		this.EMail = EMail;
	}

	@Column(name = "INEP_MANTENEDORA", length = 20)
	public String getInepMantenedora() {
		return this.inepMantenedora;
	}

	public void setInepMantenedora(String inepMantenedora) {
		this.inepMantenedora = inepMantenedora;
	}

	@Column(name = "CCM", length = 20)
	public String getCcm() {
		return this.ccm;
	}

	public void setCcm(String ccm) {
		this.ccm = ccm;
	}
}
