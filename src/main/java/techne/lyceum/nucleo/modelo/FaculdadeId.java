/*
 * Holds every column of one FACULDADE row as a JPA embeddable, mapped by @Column annotations on
 * the getters, with plain setters and no checks of its own. Equality and hashing both cover all
 * twenty-nine columns, not only FACULDADE, so two instances match only when every column matches,
 * and two nulls count as equal. It implements Serializable, which JPA requires of a class used as
 * a composite identifier.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Columns of Faculdade, whose key is the FACULDADE among them. */
@Embeddable
public class FaculdadeId implements Serializable {

	/**
	 * Fixed explicitly, so serialized instances stay compatible across compilations; changing it
	 * makes earlier serialized forms fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * FACULDADE column: at most 20 characters and non-null in the mapping. The class comment calls
	 * it the key, but equality still uses every field below as well.
	 */
	private String faculdade;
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
	private String EMail;
	private String turmapref;
	private String ccm;
	private String mnemonico;
	private String outraFaculdade;
	/**
	 * The only non-String field. It is a Short, matching the BANCO mapping of precision 3 and
	 * scale 0, so a stored value has at most three digits and always fits a Short.
	 */
	private Short banco;
	private String agencia;
	private String contaBanco;
	private String titular;
	private String webSite;
	private String inepFaculdade;
	private String inscrEstadual;
	private String marca;
	private String grupo;
	private String ensino;
	private String fisica;

	/**
	 * JPA needs this no-argument constructor to create the embeddable when it loads a row; every
	 * field starts as null.
	 */
	public FaculdadeId() {
	}

	/**
	 * The mapping sits on the getter rather than on the field. The length and nullable attributes
	 * describe the column, but this class checks neither, so each setter accepts null or longer
	 * text.
	 */
	@Column(name = "FACULDADE", length = 20, nullable = false)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Column(name = "NOME_COMP", length = 100, nullable = false)
	public String getNomeComp() {
		return this.nomeComp;
	}

	public void setNomeComp(String nomeComp) {
		this.nomeComp = nomeComp;
	}

	@Column(name = "NOME_ABREV", length = 50, nullable = true)
	public String getNomeAbrev() {
		return this.nomeAbrev;
	}

	public void setNomeAbrev(String nomeAbrev) {
		this.nomeAbrev = nomeAbrev;
	}

	@Column(name = "ENDERECO", length = 50, nullable = false)
	public String getEndereco() {
		return this.endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	@Column(name = "END_NUM", length = 15, nullable = false)
	public String getEndNum() {
		return this.endNum;
	}

	public void setEndNum(String endNum) {
		this.endNum = endNum;
	}

	@Column(name = "END_COMPL", length = 50, nullable = true)
	public String getEndCompl() {
		return this.endCompl;
	}

	public void setEndCompl(String endCompl) {
		this.endCompl = endCompl;
	}

	@Column(name = "BAIRRO", length = 50, nullable = true)
	public String getBairro() {
		return this.bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	@Column(name = "MUNICIPIO", length = 20, nullable = false)
	public String getMunicipio() {
		return this.municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	@Column(name = "CEP", length = 9, nullable = false)
	public String getCep() {
		return this.cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	@Column(name = "CAIXA_POSTAL", length = 15, nullable = true)
	public String getCaixaPostal() {
		return this.caixaPostal;
	}

	public void setCaixaPostal(String caixaPostal) {
		this.caixaPostal = caixaPostal;
	}

	@Column(name = "FONE", length = 30, nullable = true)
	public String getFone() {
		return this.fone;
	}

	public void setFone(String fone) {
		this.fone = fone;
	}

	@Column(name = "FAX", length = 30, nullable = true)
	public String getFax() {
		return this.fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	@Column(name = "CGC", length = 19, nullable = true)
	public String getCgc() {
		return this.cgc;
	}

	public void setCgc(String cgc) {
		this.cgc = cgc;
	}

	@Column(name = "E_MAIL", length = 100, nullable = true)
	public String getEMail() {
		return this.EMail;
	}

	public void setEMail(String EMail) {
		this.EMail = EMail;
	}

	@Column(name = "TURMAPREF", length = 1, nullable = true)
	public String getTurmapref() {
		return this.turmapref;
	}

	public void setTurmapref(String turmapref) {
		this.turmapref = turmapref;
	}

	@Column(name = "CCM", length = 20, nullable = true)
	public String getCcm() {
		return this.ccm;
	}

	public void setCcm(String ccm) {
		this.ccm = ccm;
	}

	@Column(name = "MNEMONICO", length = 2, nullable = true)
	public String getMnemonico() {
		return this.mnemonico;
	}

	public void setMnemonico(String mnemonico) {
		this.mnemonico = mnemonico;
	}

	@Column(name = "OUTRA_FACULDADE", length = 20, nullable = true)
	public String getOutraFaculdade() {
		return this.outraFaculdade;
	}

	public void setOutraFaculdade(String outraFaculdade) {
		this.outraFaculdade = outraFaculdade;
	}

	@Column(name = "BANCO", nullable = true, precision = 3, scale = 0)
	public Short getBanco() {
		return this.banco;
	}

	public void setBanco(Short banco) {
		this.banco = banco;
	}

	@Column(name = "AGENCIA", length = 15, nullable = true)
	public String getAgencia() {
		return this.agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	@Column(name = "CONTA_BANCO", length = 15, nullable = true)
	public String getContaBanco() {
		return this.contaBanco;
	}

	public void setContaBanco(String contaBanco) {
		this.contaBanco = contaBanco;
	}

	@Column(name = "TITULAR", length = 50, nullable = true)
	public String getTitular() {
		return this.titular;
	}

	public void setTitular(String titular) {
		this.titular = titular;
	}

	@Column(name = "WEB_SITE", length = 100, nullable = true)
	public String getWebSite() {
		return this.webSite;
	}

	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}

	@Column(name = "INEP_FACULDADE", length = 20, nullable = true)
	public String getInepFaculdade() {
		return this.inepFaculdade;
	}

	public void setInepFaculdade(String inepFaculdade) {
		this.inepFaculdade = inepFaculdade;
	}

	@Column(name = "INSCR_ESTADUAL", length = 50, nullable = true)
	public String getInscrEstadual() {
		return this.inscrEstadual;
	}

	public void setInscrEstadual(String inscrEstadual) {
		this.inscrEstadual = inscrEstadual;
	}

	@Column(name = "MARCA", length = 20, nullable = true)
	public String getMarca() {
		return this.marca;
	}

	public void setMarca(String marca) {
		this.marca = marca;
	}

	@Column(name = "GRUPO", length = 20, nullable = true)
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	/**
	 * ENSINO and FISICA are one-character, non-null columns with no default here, so both must be
	 * set before the owning row is written.
	 */
	@Column(name = "ENSINO", length = 1, nullable = false)
	public String getEnsino() {
		return this.ensino;
	}

	public void setEnsino(String ensino) {
		this.ensino = ensino;
	}

	@Column(name = "FISICA", length = 1, nullable = false)
	public String getFisica() {
		return this.fisica;
	}

	public void setFisica(String fisica) {
		this.fisica = fisica;
	}

	/**
	 * Compares all 29 fields in declaration order through eq and stops at the first mismatch,
	 * because && short-circuits. It must stay in step with hashCode: a field added to one has to
	 * be added to the other.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		// instanceof is false for null, so equals(null) returns false here without a separate
		// check; an instance of a subclass can still compare equal.
		if (!(other instanceof FaculdadeId))
			return false;
		FaculdadeId castOther = (FaculdadeId) other;
		return eq(this.faculdade, castOther.faculdade)
				&& eq(this.nomeComp, castOther.nomeComp)
				&& eq(this.nomeAbrev, castOther.nomeAbrev)
				&& eq(this.endereco, castOther.endereco)
				&& eq(this.endNum, castOther.endNum)
				&& eq(this.endCompl, castOther.endCompl)
				&& eq(this.bairro, castOther.bairro)
				&& eq(this.municipio, castOther.municipio)
				&& eq(this.cep, castOther.cep)
				&& eq(this.caixaPostal, castOther.caixaPostal)
				&& eq(this.fone, castOther.fone)
				&& eq(this.fax, castOther.fax)
				&& eq(this.cgc, castOther.cgc)
				&& eq(this.EMail, castOther.EMail)
				&& eq(this.turmapref, castOther.turmapref)
				&& eq(this.ccm, castOther.ccm)
				&& eq(this.mnemonico, castOther.mnemonico)
				&& eq(this.outraFaculdade, castOther.outraFaculdade)
				&& eq(this.banco, castOther.banco)
				&& eq(this.agencia, castOther.agencia)
				&& eq(this.contaBanco, castOther.contaBanco)
				&& eq(this.titular, castOther.titular)
				&& eq(this.webSite, castOther.webSite)
				&& eq(this.inepFaculdade, castOther.inepFaculdade)
				&& eq(this.inscrEstadual, castOther.inscrEstadual)
				&& eq(this.marca, castOther.marca)
				&& eq(this.grupo, castOther.grupo)
				&& eq(this.ensino, castOther.ensino)
				&& eq(this.fisica, castOther.fisica);
	}

	/**
	 * Null-safe comparison. Two nulls are equal and a null against a value is not; otherwise the
	 * value's own equals decides, so banco is compared as Short values, not by reference.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Uses the usual 17/37 accumulation over the same 29 fields that equals compares, so equal
	 * objects always get the same hash. A null field adds 0, and int overflow simply wraps around.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		// Example: with faculdade "A" (hash 65), this step gives 37 * 17 + 65 = 694. Each later
		// null field multiplies the running value by 37 and adds 0, so the order of the fields
		// changes the result.
		result = 37 * result + (faculdade == null ? 0 : faculdade.hashCode());
		result = 37 * result + (nomeComp == null ? 0 : nomeComp.hashCode());
		result = 37 * result + (nomeAbrev == null ? 0 : nomeAbrev.hashCode());
		result = 37 * result + (endereco == null ? 0 : endereco.hashCode());
		result = 37 * result + (endNum == null ? 0 : endNum.hashCode());
		result = 37 * result + (endCompl == null ? 0 : endCompl.hashCode());
		result = 37 * result + (bairro == null ? 0 : bairro.hashCode());
		result = 37 * result + (municipio == null ? 0 : municipio.hashCode());
		result = 37 * result + (cep == null ? 0 : cep.hashCode());
		result = 37 * result + (caixaPostal == null ? 0 : caixaPostal.hashCode());
		result = 37 * result + (fone == null ? 0 : fone.hashCode());
		result = 37 * result + (fax == null ? 0 : fax.hashCode());
		result = 37 * result + (cgc == null ? 0 : cgc.hashCode());
		result = 37 * result + (EMail == null ? 0 : EMail.hashCode());
		result = 37 * result + (turmapref == null ? 0 : turmapref.hashCode());
		result = 37 * result + (ccm == null ? 0 : ccm.hashCode());
		result = 37 * result + (mnemonico == null ? 0 : mnemonico.hashCode());
		result = 37 * result + (outraFaculdade == null ? 0 : outraFaculdade.hashCode());
		result = 37 * result + (banco == null ? 0 : banco.hashCode());
		result = 37 * result + (agencia == null ? 0 : agencia.hashCode());
		result = 37 * result + (contaBanco == null ? 0 : contaBanco.hashCode());
		result = 37 * result + (titular == null ? 0 : titular.hashCode());
		result = 37 * result + (webSite == null ? 0 : webSite.hashCode());
		result = 37 * result + (inepFaculdade == null ? 0 : inepFaculdade.hashCode());
		result = 37 * result + (inscrEstadual == null ? 0 : inscrEstadual.hashCode());
		result = 37 * result + (marca == null ? 0 : marca.hashCode());
		result = 37 * result + (grupo == null ? 0 : grupo.hashCode());
		result = 37 * result + (ensino == null ? 0 : ensino.hashCode());
		result = 37 * result + (fisica == null ? 0 : fisica.hashCode());
		// Every setter can change this value, so an instance must not be modified while it is a
		// key in a hash-based map or set, or it can no longer be found there.
		return result;
	}
}
