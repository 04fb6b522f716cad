/*
 * Maps one row of LY_CANDIDATO_DOC_CONTRATO as a JPA entity keyed by an embedded
 * concurso/candidato pair, holding a required status and optional start and end timestamps. Every
 * mapping annotation sits on a getter, so the provider reads and writes state through the
 * getter/setter pairs rather than the fields directly. The linked CandidatoDocente shares this
 * row's primary key and is only loaded on first access.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_CANDIDATO_DOC_CONTRATO")
public class CandidatoDocContrato implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Composite key. Neither constructor sets it, and nothing generates it, so setId must be
	 * called before the entity is persisted.
	 */
	private CandidatoDocContratoId id;

	private CandidatoDocente candidatoDocente;

	private String status;

	private Date dtInicioContrato;

	private Date dtFimContrato;

	public CandidatoDocContrato() {
	}

	/**
	 * Sets only the linked candidate and the status. Both contract dates stay null, which their
	 * nullable columns accept.
	 */
	public CandidatoDocContrato(CandidatoDocente candidatoDocente,
			String status) {
		this.candidatoDocente = candidatoDocente;
		this.status = status;
	}

	public CandidatoDocContrato(CandidatoDocente candidatoDocente,
			String status, Date dtInicioContrato, Date dtFimContrato) {
		this.candidatoDocente = candidatoDocente;
		this.status = status;
		this.dtInicioContrato = dtInicioContrato;
		this.dtFimContrato = dtFimContrato;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", nullable = false, length = 20)) })
	public CandidatoDocContratoId getId() {
		return this.id;
	}

	public void setId(CandidatoDocContratoId id) {
		this.id = id;
	}

	/**
	 * Joined through the primary key instead of a separate foreign-key column, so the linked
	 * candidate is the row whose key matches this row's concurso and candidato.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public CandidatoDocente getCandidatoDocente() {
		return this.candidatoDocente;
	}

	public void setCandidatoDocente(CandidatoDocente candidatoDocente) {
		this.candidatoDocente = candidatoDocente;
	}

	/**
	 * The column is non-nullable, but neither the constructors nor this setter reject null, so
	 * callers must always supply a status.
	 */
	@Column(name = "STATUS", nullable = false, length = 50)
	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day. Null means no start has been recorded.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_INICIO_CONTRATO", length = 23)
	public Date getDtInicioContrato() {
		return this.dtInicioContrato;
	}

	public void setDtInicioContrato(Date dtInicioContrato) {
		this.dtInicioContrato = dtInicioContrato;
	}

	/**
	 * Stored the same way as the start date. Nothing here checks that the end falls after the
	 * start.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_FIM_CONTRATO", length = 23)
	public Date getDtFimContrato() {
		return this.dtFimContrato;
	}

	public void setDtFimContrato(Date dtFimContrato) {
		this.dtFimContrato = dtFimContrato;
	}

}
