/*
 * Maps LY_OUTRAS_FACULDADES_CONG, with one row per institution keyed by the OUTRA_FACULDADE
 * string. Each row holds the full and short names, address, phone and fax, CGC, web and e-mail
 * contacts, and regulatory data. Every column has a plain field and a getter that carries its
 * mapping. Unlike OutrasFaculdades, only the key identifies a row, so the other values can be
 * updated in place.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "LY_OUTRAS_FACULDADES_CONG")
public class OutrasFaculdadesCong implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String outraFaculdade;
	private String nomeComp;
	private String nomeAbrev;
	private String endereco;
	private String endNum;
	private String endCompl;
	private String bairro;
	private String municipio;
	private String cep;
	private String caixaPostal;
	private String fone;
	private String fax;
	private String cgc;
	private char localVest;
	private String tipoInst;
	private String pais;
	private String tipoOrigem;
	private String webSite;
	/**
	 * Spelled with a capital first letter. By the JavaBeans rule, a getter named getEMail yields
	 * the property name EMail, which matches this field as written.
	 */
	private String EMail;
	private String nucleoRegional;
	private String atoReconhecimento;

	public OutrasFaculdadesCong() {
	}

	/**
	 * Sets exactly the four values whose columns are non-null, which is enough for an insert to
	 * satisfy the table; everything else stays null.
	 */
	public OutrasFaculdadesCong(String outraFaculdade, String nomeComp, char localVest, String tipoInst) {
		this.outraFaculdade = outraFaculdade;
		this.nomeComp = nomeComp;
		this.localVest = localVest;
		this.tipoInst = tipoInst;
	}

	/**
	 * Takes all 21 values in field declaration order. Since 20 of the parameters are String,
	 * arguments passed in the wrong order still compile and are stored in the wrong columns.
	 */
	public OutrasFaculdadesCong(String outraFaculdade, String nomeComp, String nomeAbrev, String endereco, String endNum,
			String endCompl, String bairro, String municipio, String cep, String caixaPostal, String fone, String fax,
			String cgc, char localVest, String tipoInst, String pais, String tipoOrigem, String webSite, String EMail,
			String nucleoRegional, String atoReconhecimento) {
		this.outraFaculdade = outraFaculdade;
		this.nomeComp = nomeComp;
		this.nomeAbrev = nomeAbrev;
		this.endereco = endereco;
		this.endNum = endNum;
		this.endCompl = endCompl;
		this.bairro = bairro;
		this.municipio = municipio;
		this.cep = cep;
		this.caixaPostal = caixaPostal;
		this.fone = fone;
		this.fax = fax;
		this.cgc = cgc;
		this.localVest = localVest;
		this.tipoInst = tipoInst;
		this.pais = pais;
		this.tipoOrigem = tipoOrigem;
		this.webSite = webSite;
		this.EMail = EMail;
		this.nucleoRegional = nucleoRegional;
		this.atoReconhecimento = atoReconhecimento;
	}

	@Id

	@Column(name = "OUTRA_FACULDADE", unique = true, nullable = false, length = 20)
	public String getOutraFaculdade() {
		return this.outraFaculdade;
	}

	public void setOutraFaculdade(String outraFaculdade) {
		this.outraFaculdade = outraFaculdade;
	}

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

	@Column(name = "MUNICIPIO", length = 20)
	public String getMunicipio() {
		return this.municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	/**
	 * The setters do no length checks, so a value longer than its column, such as a ten-character
	 * cep against length 9, reaches the database as given.
	 */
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

	/**
	 * Length 1 matches the single character held in localVest.
	 */
	@Column(name = "LOCAL_VEST", nullable = false, length = 1)
	public char getLocalVest() {
		return this.localVest;
	}

	public void setLocalVest(char localVest) {
		this.localVest = localVest;
	}

	@Column(name = "TIPO_INST", nullable = false, length = 20)
	public String getTipoInst() {
		return this.tipoInst;
	}

	public void setTipoInst(String tipoInst) {
		this.tipoInst = tipoInst;
	}

	@Column(name = "PAIS", length = 50)
	public String getPais() {
		return this.pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	@Column(name = "TIPO_ORIGEM", length = 15)
	public String getTipoOrigem() {
		return this.tipoOrigem;
	}

	public void setTipoOrigem(String tipoOrigem) {
		this.tipoOrigem = tipoOrigem;
	}

	@Column(name = "WEB_SITE", length = 100)
	public String getWebSite() {
		return this.webSite;
	}

	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}

	@Column(name = "E_MAIL", length = 100)
	public String getEMail() {
		return this.EMail;
	}

	public void setEMail(String EMail) {
		this.EMail = EMail;
	}

	@Column(name = "NUCLEO_REGIONAL", length = 50)
	public String getNucleoRegional() {
		return this.nucleoRegional;
	}

	public void setNucleoRegional(String nucleoRegional) {
		this.nucleoRegional = nucleoRegional;
	}

	/**
	 * This is the last mapped column. This class maps no MANTENEDORA or ATO_FUNCIONAMENTO column,
	 * although OutrasFaculdades maps both.
	 */
	@Column(name = "ATO_RECONHECIMENTO", length = 50)
	public String getAtoReconhecimento() {
		return this.atoReconhecimento;
	}

	public void setAtoReconhecimento(String atoReconhecimento) {
		this.atoReconhecimento = atoReconhecimento;
	}

}
