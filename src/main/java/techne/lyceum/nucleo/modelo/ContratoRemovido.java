/*
 * JPA entity for LY_CONTRATO_REMOVIDO, keyed by an embedded id whose aluno, ano, periodo and chave
 * properties map to four columns. Aluno and PeriodoLetivo are read-only views over those same key
 * columns, and OfertaCurso is read from OFERTA_DE_CURSO; all three load lazily. Each row also
 * carries an optional one-character acceptance flag and a required acceptance timestamp.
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

@Entity
@Table(name = "LY_CONTRATO_REMOVIDO")
public class ContratoRemovido implements Serializable {

	private static final long serialVersionUID = 1L;
	private ContratoRemovidoId id;
	private Aluno aluno;
	private PeriodoLetivo periodoLetivo;
	private OfertaCurso ofertaCurso;
	private Character contratoAceito;
	private Date dataAceite;

	public ContratoRemovido() {
	}

	/**
	 * Leaves contratoAceito and ofertaCurso null. dataAceite must still be given, because
	 * DATA_ACEITE is not nullable.
	 */
	public ContratoRemovido(ContratoRemovidoId id, Aluno aluno, PeriodoLetivo periodoLetivo, Date dataAceite) {
		this.id = id;
		this.aluno = aluno;
		this.periodoLetivo = periodoLetivo;
		this.dataAceite = dataAceite;
	}

	public ContratoRemovido(ContratoRemovidoId id, Aluno aluno, PeriodoLetivo periodoLetivo, Character contratoAceito, Date dataAceite) {
		this.id = id;
		this.aluno = aluno;
		this.periodoLetivo = periodoLetivo;
		this.contratoAceito = contratoAceito;
		this.dataAceite = dataAceite;
	}

	/**
	 * Override names must match the property names of ContratoRemovidoId for these columns to
	 * apply.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
	public ContratoRemovidoId getId() {
		return this.id;
	}

	public void setId(ContratoRemovidoId id) {
		this.id = id;
	}

	/**
	 * ALUNO is written only through id, so changing this association alone does not change the
	 * stored value.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * Both join columns come from the id, so the id's ano and periodo decide which PeriodoLetivo
	 * is loaded.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * Insertable and updatable are false, and no other property here maps OFERTA_DE_CURSO. This
	 * entity therefore reads the column but never writes it, and setOfertaCurso only changes the
	 * in-memory reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OFERTA_DE_CURSO", insertable = false, updatable = false)
	public OfertaCurso getOfertaCurso() {
		return this.ofertaCurso;
	}

	public void setOfertaCurso(OfertaCurso ofertaCurso) {
		this.ofertaCurso = ofertaCurso;
	}

	@Column(name = "CONTRATO_ACEITO", length = 1)
	public Character getContratoAceito() {
		return this.contratoAceito;
	}

	public void setContratoAceito(Character contratoAceito) {
		this.contratoAceito = contratoAceito;
	}

	/**
	 * Stored as a full date and time, not just a date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_ACEITE", nullable = false, length = 23)
	public Date getDataAceite() {
		return this.dataAceite;
	}

	public void setDataAceite(Date dataAceite) {
		this.dataAceite = dataAceite;
	}

}
