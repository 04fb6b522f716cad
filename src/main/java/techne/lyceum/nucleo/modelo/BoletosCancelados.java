/*
 * Maps table LY_BOLETOS_CANCELADOS. Its key is the embedded BoletosCanceladosId, made of three
 * columns. The Candidato link reads two of those same key columns, so the key decides what is
 * stored and the relation only looks it up. An optional due date is the only other column.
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
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * BoletosCancelados entity.
 */
@Entity
@Table(name = "LY_BOLETOS_CANCELADOS")
public class BoletosCancelados implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;

	/**
	 * Composite key; its CONCURSO and CANDIDATO values are what Hibernate writes for the candidate
	 * link.
	 */
	private BoletosCanceladosId id;

	/**
	 * Read-only view of the candidate named by the key columns; changing it does not change the
	 * stored row.
	 */
	private Candidato candidato;

	private Date bolDtVenc;

	// Constructors

	/** default constructor */
	public BoletosCancelados() {
	}

	/** minimal constructor */
	public BoletosCancelados(final BoletosCanceladosId id, final Candidato candidato) {
		this.id = id;
		this.candidato = candidato;
	}

	/** full constructor */
	public BoletosCancelados(final BoletosCanceladosId id, final Candidato candidato,
			final Date bolDtVenc) {
		this.id = id;
		this.candidato = candidato;
		this.bolDtVenc = bolDtVenc;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides({
			// Overrides restate the column names and sizes of the key's three properties, matching
			// the annotations inside BoletosCanceladosId.
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", nullable = false, length = 20)),
			@AttributeOverride(name = "boletoNossoNumero", column = @Column(name = "BOLETO_NOSSO_NUMERO", nullable = false, precision = 17, scale = 0)) })
	public BoletosCanceladosId getId() {
		return this.id;
	}

	public void setId(final BoletosCanceladosId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			// insertable = false and updatable = false keep these columns owned by the embedded
			// id; without them Hibernate would map CONCURSO and CANDIDATO twice and refuse the
			// mapping.
			@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CANDIDATO", referencedColumnName = "CANDIDATO", nullable = false, insertable = false, updatable = false) })
	public Candidato getCandidato() {
		return this.candidato;
	}

	public void setCandidato(final Candidato candidato) {
		this.candidato = candidato;
	}

	/**
	 * Optional date, stored with time as TIMESTAMP.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "BOL_DT_VENC", length = 23)
	public Date getBolDtVenc() {
		return this.bolDtVenc;
	}

	public void setBolDtVenc(final Date bolDtVenc) {
		this.bolDtVenc = bolDtVenc;
	}

}
