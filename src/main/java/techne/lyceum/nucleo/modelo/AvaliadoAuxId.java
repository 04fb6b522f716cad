/*
 * Holds the five non-null string columns CONEXAO_ID, CODIGO, TIPO_OBJETO, CODIGO_AVA and
 * TIPO_OBJETO_AVA as the embedded key of AvaliadoAux. Equality and hashing span all five values.
 * As a result, two keys built separately from the same column values are interchangeable in maps,
 * sets and entity lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class AvaliadoAuxId implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * CONEXAO_ID allows 40 characters, both code columns 80 and both type columns 20. These
	 * lengths live in the mappings on the getters and in the overrides on AvaliadoAux.
	 */
	private String conexaoId;
	private String codigo;
	private String tipoObjeto;
	private String codigoAva;
	private String tipoObjetoAva;

	/**
	 * JPA builds the key empty through this constructor and then fills it with the setters.
	 */
	public AvaliadoAuxId() {
	}

	public AvaliadoAuxId(String conexaoId, String codigo, String tipoObjeto,
			String codigoAva, String tipoObjetoAva) {
		this.conexaoId = conexaoId;
		this.codigo = codigo;
		this.tipoObjeto = tipoObjeto;
		this.codigoAva = codigoAva;
		this.tipoObjetoAva = tipoObjetoAva;
	}

	@Column(name = "CONEXAO_ID", nullable = false, length = 40)
	public String getConexaoId() {
		return this.conexaoId;
	}

	public void setConexaoId(String conexaoId) {
		this.conexaoId = conexaoId;
	}

	@Column(name = "CODIGO", nullable = false, length = 80)
	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	@Column(name = "TIPO_OBJETO", nullable = false, length = 20)
	public String getTipoObjeto() {
		return this.tipoObjeto;
	}

	public void setTipoObjeto(String tipoObjeto) {
		this.tipoObjeto = tipoObjeto;
	}

	@Column(name = "CODIGO_AVA", nullable = false, length = 80)
	public String getCodigoAva() {
		return this.codigoAva;
	}

	public void setCodigoAva(String codigoAva) {
		this.codigoAva = codigoAva;
	}

	@Column(name = "TIPO_OBJETO_AVA", nullable = false, length = 20)
	public String getTipoObjetoAva() {
		return this.tipoObjetoAva;
	}

	public void setTipoObjetoAva(String tipoObjetoAva) {
		this.tipoObjetoAva = tipoObjetoAva;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AvaliadoAuxId))
			return false;
		AvaliadoAuxId castOther = (AvaliadoAuxId) other;

		// Each of the five pairs matches when both sides are the same reference, which covers two
		// nulls, or when both are non-null and equal by String.equals. A null against a non-null
		// value never matches.
		return ((this.getConexaoId() == castOther.getConexaoId()) || (this
				.getConexaoId() != null
				&& castOther.getConexaoId() != null && this.getConexaoId()
				.equals(castOther.getConexaoId())))
				&& ((this.getCodigo() == castOther.getCodigo()) || (this
						.getCodigo() != null
						&& castOther.getCodigo() != null && this.getCodigo()
						.equals(castOther.getCodigo())))
				&& ((this.getTipoObjeto() == castOther.getTipoObjeto()) || (this
						.getTipoObjeto() != null
						&& castOther.getTipoObjeto() != null && this
						.getTipoObjeto().equals(castOther.getTipoObjeto())))
				&& ((this.getCodigoAva() == castOther.getCodigoAva()) || (this
						.getCodigoAva() != null
						&& castOther.getCodigoAva() != null && this
						.getCodigoAva().equals(castOther.getCodigoAva())))
				&& ((this.getTipoObjetoAva() == castOther.getTipoObjetoAva()) || (this
						.getTipoObjetoAva() != null
						&& castOther.getTipoObjetoAva() != null && this
						.getTipoObjetoAva()
						.equals(castOther.getTipoObjetoAva())));
	}

	public int hashCode() {
		int result = 17;

		// Each step multiplies the running value by 37 and adds the string's hash, or 0 for null.
		// With all five null the value goes 17, 629, 23273, 861101, 31860737, 1178847269, and that
		// is the result. This agrees with equals, where all-null keys are equal.
		result = 37
				* result
				+ (getConexaoId() == null ? 0 : this.getConexaoId().hashCode());
		result = 37 * result
				+ (getCodigo() == null ? 0 : this.getCodigo().hashCode());
		result = 37
				* result
				+ (getTipoObjeto() == null ? 0 : this.getTipoObjeto()
						.hashCode());
		result = 37
				* result
				+ (getCodigoAva() == null ? 0 : this.getCodigoAva().hashCode());
		result = 37
				* result
				+ (getTipoObjetoAva() == null ? 0 : this.getTipoObjetoAva()
						.hashCode());
		return result;
	}

}
