/*
 * Maps table LY_NOTA_OBS_HISTMATR, which stores a free-text observacao per row. The row is keyed
 * by a six-column NotaObsHistmatrId and linked to HistoricoMatriculas through five of those
 * columns. The id owns every key column and the association only reads them, so saving depends on
 * the id being set. Accessor annotations make the getters the persistent properties.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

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

@Entity
@Table(name = "LY_NOTA_OBS_HISTMATR")
public class NotaObsHistmatr implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private NotaObsHistmatrId id;
	/**
	 * Resolved from the same ALUNO, ORDEM, ANO, SEMESTRE and DISCIPLINA values held in the id.
	 * Changing this reference alone leaves the stored key untouched.
	 */
	private HistoricoMatriculas historicoMatriculas;
	private String observacao;

	// Constructors

	/** default constructor */
	public NotaObsHistmatr() {
	}

	/** minimal constructor */
	public NotaObsHistmatr(NotaObsHistmatrId id,
			HistoricoMatriculas historicoMatriculas) {
		// Leaves observacao null, which its column allows because it is not declared non-null.
		this.id = id;
		this.historicoMatriculas = historicoMatriculas;
	}

	/** full constructor */
	public NotaObsHistmatr(NotaObsHistmatrId id,
			HistoricoMatriculas historicoMatriculas, String observacao) {
		this.id = id;
		this.historicoMatriculas = historicoMatriculas;
		this.observacao = observacao;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides( {
			// The six overrides repeat the key's own column mappings. Only NOTA_ID is left out of
			// the join to HistoricoMatriculas.
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "notaId", column = @Column(name = "NOTA_ID", nullable = false, length = 10)) })
	public NotaObsHistmatrId getId() {
		return this.id;
	}

	public void setId(NotaObsHistmatrId id) {
		this.id = id;
	}

	/**
	 * Loaded lazily on first access. Read-only (insertable and updatable false) because these five
	 * columns are already written through the embedded id.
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

	/**
	 * No length is given, so the provider's default string length applies, unlike the 2000 set on
	 * NotaHistoricoMatricula's observacao.
	 */
	@Column(name = "OBSERVACAO")
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

}
