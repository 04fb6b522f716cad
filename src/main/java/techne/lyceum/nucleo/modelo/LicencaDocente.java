/*
 * Maps LY_LICENCA_DOCENTE: one period for the holder of a numFunc, keyed by LicencaDocenteId
 * (numFunc plus start date). It also holds an optional end date, reason, return date and update
 * stamp. It has no associations to other entities, and every non-key column is nullable.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_LICENCA_DOCENTE")
public class LicencaDocente implements Serializable {

	private static final long serialVersionUID = 1L;
	private LicencaDocenteId id;
	private Date dtfim;
	private String motivo;
	private Date dtRetorno;
	private Date stampAtualizacao;

	public LicencaDocente() {
	}

	/**
	 * Sets only the key. The dates and motivo stay null, which all of their columns allow.
	 */
	public LicencaDocente(LicencaDocenteId id) {
		this.id = id;
	}

	public LicencaDocente(LicencaDocenteId id, Date dtfim, String motivo, Date dtRetorno, Date stampAtualizacao) {
		this.id = id;
		this.dtfim = dtfim;
		this.motivo = motivo;
		this.dtRetorno = dtRetorno;
		this.stampAtualizacao = stampAtualizacao;
	}

	/**
	 * These overrides repeat the column definitions already declared in LicencaDocenteId, so both
	 * places must be changed together.
	 */
	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)),
			@AttributeOverride(name = "dtini", column = @Column(name = "DTINI", nullable = false, length = 23)) })
	public LicencaDocenteId getId() {
		return this.id;
	}

	public void setId(LicencaDocenteId id) {
		this.id = id;
	}

	/**
	 * TIMESTAMP keeps both date and time. Length 23 is the width of text such as yyyy-MM-dd
	 * HH:mm:ss.SSS, that is 10 + 1 + 8 + 4 characters. DT_RETORNO and STAMP_ATUALIZACAO use the
	 * same mapping.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTFIM", length = 23)
	public Date getDtfim() {
		return this.dtfim;
	}

	public void setDtfim(Date dtfim) {
		this.dtfim = dtfim;
	}

	@Column(name = "MOTIVO", length = 100)
	public String getMotivo() {
		return this.motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_RETORNO", length = 23)
	public Date getDtRetorno() {
		return this.dtRetorno;
	}

	public void setDtRetorno(Date dtRetorno) {
		this.dtRetorno = dtRetorno;
	}

	/**
	 * Nothing in this class fills the stamp. It holds whatever the caller sets, or null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

}
