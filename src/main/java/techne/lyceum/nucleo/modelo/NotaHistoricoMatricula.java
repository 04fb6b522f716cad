/*
 * Maps one row of table LY_NOTA_HISTMATR as a JPA entity. Its primary key is the six-column
 * NotaHistoricoMatriculaId, and it points back to its HistoricoMatriculas row through five of
 * those same columns. Every mapping annotation sits on a getter, so the provider reads and writes
 * state through the accessors, and each getter/setter pair is a persistent property. The key
 * columns are written only through the embedded id, while the association reuses them read-only,
 * so the id has to be filled in before the entity is saved.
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
@Table(name = "LY_NOTA_HISTMATR")
public class NotaHistoricoMatricula implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private NotaHistoricoMatriculaId id;
	/**
	 * Shares ALUNO, ORDEM, ANO, SEMESTRE and DISCIPLINA with the id. Replacing this reference does
	 * not rewrite those columns, so it should point at the record the id already names.
	 */
	private HistoricoMatriculas historicoMatriculas;
	private String conceito;
	private Date data;
	private String observacao;
	private Character compareceu;

	// Constructors

	/** default constructor */
	public NotaHistoricoMatricula() {
	}

	/** minimal constructor */
	public NotaHistoricoMatricula(NotaHistoricoMatriculaId id,
			HistoricoMatriculas historicoMatriculas) {
		// Leaves conceito, data, observacao and compareceu null, which their column mappings allow
		// because none of them is marked nullable = false.
		this.id = id;
		this.historicoMatriculas = historicoMatriculas;
	}

	/** full constructor */
	public NotaHistoricoMatricula(NotaHistoricoMatriculaId id,
			HistoricoMatriculas historicoMatriculas, String conceito,
			Date data, String observacao, Character compareceu) {
		this.id = id;
		this.historicoMatriculas = historicoMatriculas;
		this.conceito = conceito;
		this.data = data;
		this.observacao = observacao;
		this.compareceu = compareceu;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides({
			// NOTA_ID is the only key column that the join below does not use. It is what tells
			// apart several rows that belong to the same HistoricoMatriculas record.
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "notaId", column = @Column(name = "NOTA_ID", nullable = false, length = 10)) })
	public NotaHistoricoMatriculaId getId() {
		return this.id;
	}

	public void setId(NotaHistoricoMatriculaId id) {
		this.id = id;
	}

	/**
	 * Lazy fetch: the HistoricoMatriculas row is loaded on first access, not together with this
	 * entity. insertable and updatable are false because the embedded id already maps these five
	 * columns. If both mappings were writable, the provider would have two sources for one column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ORDEM", referencedColumnName = "ORDEM", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false) })
	public HistoricoMatriculas getHistoricoMatriculas() {
		return this.historicoMatriculas;
	}

	public void setHistoricoMatriculas(HistoricoMatriculas historicoMatriculas) {
		this.historicoMatriculas = historicoMatriculas;
	}

	@Column(name = "CONCEITO", length = 15)
	public String getConceito() {
		return this.conceito;
	}

	public void setConceito(String conceito) {
		this.conceito = conceito;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	/**
	 * Holds at most 2000 characters, a much wider column than CONCEITO at 15.
	 */
	@Column(name = "OBSERVACAO", length = 2000)
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	@Column(name = "COMPARECEU", length = 1)
	public Character getCompareceu() {
		return this.compareceu;
	}

	public void setCompareceu(Character compareceu) {
		this.compareceu = compareceu;
	}

}
