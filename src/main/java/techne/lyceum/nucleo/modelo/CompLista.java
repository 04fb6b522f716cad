/*
 * Maps table LY_COMP_LISTA, with one row per Aluno on a ListaFrequencia, holding a required
 * OCORRENCIA, an optional OBSERVACAO and an update timestamp. The key is CompListaId, whose six
 * columns are also used read-only by the two many-to-one references: ALUNO for the Aluno, and
 * DISCIPLINA, TURMA, ANO, SEMESTRE and LISTA for the ListaFrequencia. To store the row under
 * different keys, callers change the id and not the references. The mapping never sets the
 * timestamp; it saves whatever Date the caller provides.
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
@Table(name = "LY_COMP_LISTA"
)
public class CompLista implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The embedded id is the only place that writes the key columns, so it has to be filled in
	 * before persist.
	 */
	private CompListaId id;
	private Aluno aluno;
	private ListaFrequencia listaFrequencia;
	private String ocorrencia;
	private String observacao;
	private Date stampAtualizacao;

	public CompLista() {
	}

	/**
	 * The shortest constructor includes ocorrencia because OCORRENCIA is declared non-null, while
	 * observacao and the timestamp are left null.
	 */
	public CompLista(CompListaId id, Aluno aluno, ListaFrequencia listaFrequencia, String ocorrencia) {
		this.id = id;
		this.aluno = aluno;
		this.listaFrequencia = listaFrequencia;
		this.ocorrencia = ocorrencia;
	}

	public CompLista(CompListaId id, Aluno aluno, ListaFrequencia listaFrequencia, String ocorrencia, String observacao, Date stampAtualizacao) {
		this.id = id;
		this.aluno = aluno;
		this.listaFrequencia = listaFrequencia;
		this.ocorrencia = ocorrencia;
		this.observacao = observacao;
		this.stampAtualizacao = stampAtualizacao;
	}

	/**
	 * The overrides bind all six id properties to non-null columns; LISTA has precision 10, ANO
	 * precision 4, and SEMESTRE precision 2.
	 */
	@EmbeddedId

	@AttributeOverrides({@AttributeOverride(name = "lista", column = @Column(name = "LISTA", nullable = false, precision = 10, scale = 0))
		, @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20))
		, @AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20))
		, @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0))
		, @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0))
		, @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20))})
	public CompListaId getId() {
		return this.id;
	}

	public void setId(CompListaId id) {
		this.id = id;
	}

	/**
	 * This is read-only over ALUNO, so setAluno changes only the object in memory and never the
	 * stored row.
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
	 * The five join columns must match ListaFrequencia's key columns; because they are not
	 * insertable or updatable, the values come from the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)

	@JoinColumns({@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
		, @JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false)
		, @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false)
		, @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false)
		, @JoinColumn(name = "LISTA", referencedColumnName = "LISTA", nullable = false, insertable = false, updatable = false)})
	public ListaFrequencia getListaFrequencia() {
		return this.listaFrequencia;
	}

	public void setListaFrequencia(ListaFrequencia listaFrequencia) {
		this.listaFrequencia = listaFrequencia;
	}

	/**
	 * The column is limited to 15 characters and cannot be null, so a row saved without ocorrencia
	 * is rejected by the table mapping.
	 */
	@Column(name = "OCORRENCIA", nullable = false, length = 15)
	public String getOcorrencia() {
		return this.ocorrencia;
	}

	public void setOcorrencia(String ocorrencia) {
		this.ocorrencia = ocorrencia;
	}

	/**
	 * This is optional and also limited to 15 characters.
	 */
	@Column(name = "OBSERVACAO", length = 15)
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	/**
	 * TIMESTAMP keeps both date and time; length 23 is the column size declared here. It is not
	 * set automatically, so updates keep the old value unless the caller sets a new one.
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
