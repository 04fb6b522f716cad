/*
 * Holds the values of one row as an embeddable value type in which every mapped column, not only a
 * few, takes part in identity. The mapping annotations sit on the getters, so the getters carry
 * the column names, lengths and nullability, and the fields are plain storage. Instances come from
 * the no-argument constructor plus setters, or from the four-value or 23-value constructor. equals
 * and hashCode walk the same 23 properties in the same order, so two instances are equal, and hash
 * alike, only when every property matches.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Embeddable, so it has no identifier of its own and its columns go into the table of the entity
 * that embeds it. Serializable is what JPA requires of a class used as a composite key.
 */
@Embeddable
public class OutrasFaculdadesId implements Serializable {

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
	private String EMail;
	private String nucleoRegional;
	private String atoReconhecimento;
	private String mantenedora;
	private String atoFuncionamento;

	public OutrasFaculdadesId() {
	}

	/**
	 * Sets only the four properties whose columns are declared nullable = false: outraFaculdade,
	 * nomeComp, localVest and tipoInst. The other nineteen stay null, and equals treats a null as
	 * matching only another null.
	 */
	public OutrasFaculdadesId(String outraFaculdade, String nomeComp,
			char localVest, String tipoInst) {
		this.outraFaculdade = outraFaculdade;
		this.nomeComp = nomeComp;
		this.localVest = localVest;
		this.tipoInst = tipoInst;
	}

	/**
	 * Stores all 23 arguments in declaration order exactly as given. Nothing here checks them
	 * against the lengths or nullability declared on the getters, so those constraints are left to
	 * the persistence layer and the database.
	 */
	public OutrasFaculdadesId(String outraFaculdade, String nomeComp,
			String nomeAbrev, String endereco, String endNum, String endCompl,
			String bairro, String municipio, String cep, String caixaPostal,
			String fone, String fax, String cgc, char localVest,
			String tipoInst, String pais, String tipoOrigem, String webSite,
			String EMail, String nucleoRegional, String atoReconhecimento,
			String mantenedora, String atoFuncionamento) {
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
		this.mantenedora = mantenedora;
		this.atoFuncionamento = atoFuncionamento;
	}

	@Column(name = "OUTRA_FACULDADE", nullable = false, length = 20)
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
	 * LOCAL_VEST is a non-null, one-character column, which matches the primitive char type of
	 * this property.
	 */
	@Column(name = "LOCAL_VEST", nullable = false, length = 1)
	public char getLocalVest() {
		return this.localVest;
	}

	public void setLocalVest(char localVest) {
		this.localVest = localVest;
	}

	/**
	 * TIPO_INST is the last of the four non-nullable columns, and the short constructor also sets
	 * it.
	 */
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

	@Column(name = "ATO_RECONHECIMENTO", length = 50)
	public String getAtoReconhecimento() {
		return this.atoReconhecimento;
	}

	public void setAtoReconhecimento(String atoReconhecimento) {
		this.atoReconhecimento = atoReconhecimento;
	}

	@Column(name = "MANTENEDORA", length = 20)
	public String getMantenedora() {
		return this.mantenedora;
	}

	public void setMantenedora(String mantenedora) {
		this.mantenedora = mantenedora;
	}

	@Column(name = "ATO_FUNCIONAMENTO", length = 50)
	public String getAtoFuncionamento() {
		return this.atoFuncionamento;
	}

	public void setAtoFuncionamento(String atoFuncionamento) {
		this.atoFuncionamento = atoFuncionamento;
	}

	/**
	 * Compares through the getters, property by property, and all 23 must match. For example, two
	 * instances identical except for fone are unequal, as are two instances where only one has a
	 * null cep.
	 */
	@Override
	public boolean equals(Object other) {
		// The same reference is equal at once, without running the 23 comparisons.
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// Uses instanceof instead of a class comparison, so an instance of a subclass can compare
		// equal to this one when all its properties match.
		if (!(other instanceof OutrasFaculdadesId))
			return false;
		OutrasFaculdadesId castOther = (OutrasFaculdadesId) other;

		// Each clause is true when both values are the same reference, which includes both being
		// null, or when both are non-null and String.equals agrees. A null on one side only makes
		// that clause, and so the whole result, false. The && chain stops at the first mismatch.
		return ((this.getOutraFaculdade() == castOther.getOutraFaculdade()) || (this
				.getOutraFaculdade() != null
				&& castOther.getOutraFaculdade() != null && this
				.getOutraFaculdade().equals(castOther.getOutraFaculdade())))
				&& ((this.getNomeComp() == castOther.getNomeComp()) || (this
						.getNomeComp() != null
						&& castOther.getNomeComp() != null && this
						.getNomeComp().equals(castOther.getNomeComp())))
				&& ((this.getNomeAbrev() == castOther.getNomeAbrev()) || (this
						.getNomeAbrev() != null
						&& castOther.getNomeAbrev() != null && this
						.getNomeAbrev().equals(castOther.getNomeAbrev())))
				&& ((this.getEndereco() == castOther.getEndereco()) || (this
						.getEndereco() != null
						&& castOther.getEndereco() != null && this
						.getEndereco().equals(castOther.getEndereco())))
				&& ((this.getEndNum() == castOther.getEndNum()) || (this
						.getEndNum() != null && castOther.getEndNum() != null && this
						.getEndNum().equals(castOther.getEndNum())))
				&& ((this.getEndCompl() == castOther.getEndCompl()) || (this
						.getEndCompl() != null
						&& castOther.getEndCompl() != null && this
						.getEndCompl().equals(castOther.getEndCompl())))
				&& ((this.getBairro() == castOther.getBairro()) || (this
						.getBairro() != null && castOther.getBairro() != null && this
						.getBairro().equals(castOther.getBairro())))
				&& ((this.getMunicipio() == castOther.getMunicipio()) || (this
						.getMunicipio() != null
						&& castOther.getMunicipio() != null && this
						.getMunicipio().equals(castOther.getMunicipio())))
				&& ((this.getCep() == castOther.getCep()) || (this.getCep() != null
						&& castOther.getCep() != null && this.getCep().equals(
						castOther.getCep())))
				&& ((this.getCaixaPostal() == castOther.getCaixaPostal()) || (this
						.getCaixaPostal() != null
						&& castOther.getCaixaPostal() != null && this
						.getCaixaPostal().equals(castOther.getCaixaPostal())))
				&& ((this.getFone() == castOther.getFone()) || (this.getFone() != null
						&& castOther.getFone() != null && this.getFone()
						.equals(castOther.getFone())))
				&& ((this.getFax() == castOther.getFax()) || (this.getFax() != null
						&& castOther.getFax() != null && this.getFax().equals(
						castOther.getFax())))
				&& ((this.getCgc() == castOther.getCgc()) || (this.getCgc() != null
						&& castOther.getCgc() != null && this.getCgc().equals(
						castOther.getCgc())))
				&& (this.getLocalVest() == castOther.getLocalVest())
				&& ((this.getTipoInst() == castOther.getTipoInst()) || (this
						.getTipoInst() != null
						&& castOther.getTipoInst() != null && this
						.getTipoInst().equals(castOther.getTipoInst())))
				&& ((this.getPais() == castOther.getPais()) || (this.getPais() != null
						&& castOther.getPais() != null && this.getPais()
						.equals(castOther.getPais())))
				&& ((this.getTipoOrigem() == castOther.getTipoOrigem()) || (this
						.getTipoOrigem() != null
						&& castOther.getTipoOrigem() != null && this
						.getTipoOrigem().equals(castOther.getTipoOrigem())))
				&& ((this.getWebSite() == castOther.getWebSite()) || (this
						.getWebSite() != null && castOther.getWebSite() != null && this
						.getWebSite().equals(castOther.getWebSite())))
				&& ((this.getEMail() == castOther.getEMail()) || (this
						.getEMail() != null && castOther.getEMail() != null && this
						.getEMail().equals(castOther.getEMail())))
				&& ((this.getNucleoRegional() == castOther.getNucleoRegional()) || (this
						.getNucleoRegional() != null
						&& castOther.getNucleoRegional() != null && this
						.getNucleoRegional().equals(
								castOther.getNucleoRegional())))
				&& ((this.getAtoReconhecimento() == castOther
						.getAtoReconhecimento()) || (this
						.getAtoReconhecimento() != null
						&& castOther.getAtoReconhecimento() != null && this
						.getAtoReconhecimento().equals(
								castOther.getAtoReconhecimento())))
				&& ((this.getMantenedora() == castOther.getMantenedora()) || (this
						.getMantenedora() != null
						&& castOther.getMantenedora() != null && this
						.getMantenedora().equals(castOther.getMantenedora())))
				&& ((this.getAtoFuncionamento() == castOther
						.getAtoFuncionamento()) || (this.getAtoFuncionamento() != null
						&& castOther.getAtoFuncionamento() != null && this
						.getAtoFuncionamento().equals(
								castOther.getAtoFuncionamento())));
	}

	/**
	 * Uses the same properties, in the same order, as equals, so equal instances always give equal
	 * hashes. Any property added to equals must also be added here. Because every property is
	 * mutable, changing one while the instance is held in a hash-based collection leaves it under
	 * the wrong hash.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		// Each step multiplies the running value by 37 and adds the next property's hash, with
		// null adding 0. For example, 17 with a null outraFaculdade gives 37*17+0 = 629. Int
		// overflow wraps around as Java defines, so large or negative results are normal.
		result = 37
				* result
				+ (getOutraFaculdade() == null ? 0 : this.getOutraFaculdade()
						.hashCode());
		result = 37 * result
				+ (getNomeComp() == null ? 0 : this.getNomeComp().hashCode());
		result = 37
				* result
				+ (getNomeAbrev() == null ? 0 : this.getNomeAbrev().hashCode());
		result = 37 * result
				+ (getEndereco() == null ? 0 : this.getEndereco().hashCode());
		result = 37 * result
				+ (getEndNum() == null ? 0 : this.getEndNum().hashCode());
		result = 37 * result
				+ (getEndCompl() == null ? 0 : this.getEndCompl().hashCode());
		result = 37 * result
				+ (getBairro() == null ? 0 : this.getBairro().hashCode());
		result = 37 * result
				+ (getMunicipio() == null ? 0 : this.getMunicipio().hashCode());
		result = 37 * result + (getCep() == null ? 0 : this.getCep().hashCode());
		result = 37
				* result
				+ (getCaixaPostal() == null ? 0 : this.getCaixaPostal()
						.hashCode());
		result = 37 * result
				+ (getFone() == null ? 0 : this.getFone().hashCode());
		result = 37 * result
				+ (getFax() == null ? 0 : this.getFax().hashCode());
		result = 37 * result
				+ (getCgc() == null ? 0 : this.getCgc().hashCode());
		result = 37 * result + this.getLocalVest();
		result = 37 * result
				+ (getTipoInst() == null ? 0 : this.getTipoInst().hashCode());
		result = 37 * result
				+ (getPais() == null ? 0 : this.getPais().hashCode());
		result = 37
				* result
				+ (getTipoOrigem() == null ? 0 : this.getTipoOrigem()
						.hashCode());
		result = 37 * result
				+ (getWebSite() == null ? 0 : this.getWebSite().hashCode());
		result = 37 * result
				+ (getEMail() == null ? 0 : this.getEMail().hashCode());
		result = 37
				* result
				+ (getNucleoRegional() == null ? 0 : this.getNucleoRegional()
						.hashCode());
		result = 37
				* result
				+ (getAtoReconhecimento() == null ? 0 : this
						.getAtoReconhecimento().hashCode());
		result = 37
				* result
				+ (getMantenedora() == null ? 0 : this.getMantenedora()
						.hashCode());
		result = 37
				* result
				+ (getAtoFuncionamento() == null ? 0 : this
						.getAtoFuncionamento().hashCode());
		return result;
	}

}
