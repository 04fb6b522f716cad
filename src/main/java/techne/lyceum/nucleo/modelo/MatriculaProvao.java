/*
 * Mapped to LY_MATRICULA_PROVAO, each row is identified by a four-part embedded key (prova, area,
 * curso, aluno). It holds the required tipo plus optional compareceu, conceito, dispensado and
 * percentual values. The Aluno and ProvaoMecCurso links reuse key columns as read-only join
 * columns, so the stored foreign-key values always come from the id. Setting a link object alone
 * writes nothing to those columns. Both links are fetched lazily.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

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
@Table(name = "LY_MATRICULA_PROVAO")
public class MatriculaProvao implements Serializable {

	private static final long serialVersionUID = 1L;
	private MatriculaProvaoId id;
	private Aluno aluno;
	private ProvaoMecCurso provaoMecCurso;
	private String tipo;
	private Character compareceu;
	private String conceito;
	private Character dispensado;
	private BigDecimal percentual;

	public MatriculaProvao() {
	}

	/**
	 * Sets only the members whose columns are declared non-null; the optional columns stay null.
	 */
	public MatriculaProvao(MatriculaProvaoId id, Aluno aluno, ProvaoMecCurso provaoMecCurso, String tipo) {
		this.id = id;
		this.aluno = aluno;
		this.provaoMecCurso = provaoMecCurso;
		this.tipo = tipo;
	}

	public MatriculaProvao(MatriculaProvaoId id, Aluno aluno, ProvaoMecCurso provaoMecCurso, String tipo,
			Character compareceu, String conceito, Character dispensado, BigDecimal percentual) {
		this.id = id;
		this.aluno = aluno;
		this.provaoMecCurso = provaoMecCurso;
		this.tipo = tipo;
		this.compareceu = compareceu;
		this.conceito = conceito;
		this.dispensado = dispensado;
		this.percentual = percentual;
	}

	/**
	 * The overrides restate name, length and the non-null rule for each key part, and they take
	 * precedence over the annotations inside the key class.
	 */
	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "prova", column = @Column(name = "PROVA", nullable = false, length = 20)),
			@AttributeOverride(name = "area", column = @Column(name = "AREA", nullable = false, length = 40)),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)) })
	public MatriculaProvaoId getId() {
		return this.id;
	}

	public void setId(MatriculaProvaoId id) {
		this.id = id;
	}

	/**
	 * Joined on ALUNO, which is also a key column. With insertable and updatable false, only
	 * id.aluno reaches the database, so keep this link pointing at the same student as the id.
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
	 * Three of the four key columns form the join to ProvaoMecCurso and are read-only here, like
	 * the student link. Pointing the row at another ProvaoMecCurso means changing id.prova,
	 * id.area and id.curso.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "PROVA", referencedColumnName = "PROVA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "AREA", referencedColumnName = "AREA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false) })
	public ProvaoMecCurso getProvaoMecCurso() {
		return this.provaoMecCurso;
	}

	public void setProvaoMecCurso(ProvaoMecCurso provaoMecCurso) {
		this.provaoMecCurso = provaoMecCurso;
	}

	@Column(name = "TIPO", nullable = false, length = 15)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	/**
	 * Single-character column held as a nullable Character, so null means no value is stored.
	 */
	@Column(name = "COMPARECEU", length = 1)
	public Character getCompareceu() {
		return this.compareceu;
	}

	public void setCompareceu(Character compareceu) {
		this.compareceu = compareceu;
	}

	@Column(name = "CONCEITO", length = 15)
	public String getConceito() {
		return this.conceito;
	}

	public void setConceito(String conceito) {
		this.conceito = conceito;
	}

	@Column(name = "DISPENSADO", length = 1)
	public Character getDispensado() {
		return this.dispensado;
	}

	public void setDispensado(Character dispensado) {
		this.dispensado = dispensado;
	}

	/**
	 * Precision 7 with scale 4 leaves three digits before the decimal point, so the largest value
	 * is 999.9999.
	 */
	@Column(name = "PERCENTUAL", precision = 7, scale = 4)
	public BigDecimal getPercentual() {
		return this.percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}

}
