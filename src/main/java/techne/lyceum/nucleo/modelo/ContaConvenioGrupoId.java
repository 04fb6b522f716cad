/*
 * Four-part key for the agreement group rows: bank code, branch, account and agreement, all mapped
 * as read-only columns. equals and hashCode use the same four values through a null-aware
 * comparison. Keys whose parts match, nulls included, are equal and hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Classe que representa a chave composta pela C. attributos (banco, agencia, contaBanco,
 * convenio)
 * 
 */
@Embeddable
public class ContaConvenioGrupoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private Short banco;
	private String agencia;
	private String contaBanco;
	private String convenio;

	public ContaConvenioGrupoId() {
	}

	@Column(name = "BANCO", insertable = false, updatable = false)
	public Short getBanco() {
		return this.banco;
	}

	public void setBanco(Short banco) {
		this.banco = banco;
	}

	@Column(name = "AGENCIA", insertable = false, updatable = false)
	public String getAgencia() {
		return this.agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	@Column(name = "CONTA_BANCO", insertable = false, updatable = false)
	public String getContaBanco() {
		return this.contaBanco;
	}

	public void setContaBanco(String contaBanco) {
		this.contaBanco = contaBanco;
	}

	@Column(name = "CONVENIO", insertable = false, updatable = false)
	public String getConvenio() {
		return this.convenio;
	}

	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so this check also handles a null argument without a
		// separate test.
		if (!(other instanceof ContaConvenioGrupoId)) {
			return false;
		}
		ContaConvenioGrupoId castOther = (ContaConvenioGrupoId) other;
		return igual(getBanco(), castOther.getBanco()) && igual(getAgencia(), castOther.getAgencia())
				&& igual(getContaBanco(), castOther.getContaBanco())
				&& igual(getConvenio(), castOther.getConvenio());
	}

	@Override
	public int hashCode() {
		int result = 17;
		// A Short's hash is its own value, so banco 1 gives 37*17+1=630. Null parts add 0.
		result = 37 * result + (getBanco() == null ? 0 : getBanco().hashCode());
		result = 37 * result + (getAgencia() == null ? 0 : getAgencia().hashCode());
		result = 37 * result + (getContaBanco() == null ? 0 : getContaBanco().hashCode());
		result = 37 * result + (getConvenio() == null ? 0 : getConvenio().hashCode());
		return result;
	}

	/**
	 * Two nulls are equal and a null against a value is not. Otherwise the first value's equals
	 * decides.
	 */
	private static boolean igual(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
