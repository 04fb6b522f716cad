/*
 * JPA entity for table LY_UNIDADE_ENSINO_CURSOS, keyed by the embedded UnidadeEnsinoCursosId with
 * its unidadeEns and ordem columns. It links lazily to Turno, Curso and Curriculo. The CURSO and
 * TURNO columns are written through curso and turno. The curriculo association is joined on CURSO,
 * TURNO and CURRICULO, and all three are marked read-only, so setting curriculo by itself changes
 * no stored column.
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
@Table(name = "LY_UNIDADE_ENSINO_CURSOS")
public class UnidadeEnsinoCursos implements Serializable {

	private static final long serialVersionUID = 1L;
	private UnidadeEnsinoCursosId id;
	private Turno turno;
	private Curso curso;
	private Curriculo curriculo;
	private String ato;
	private Date dtImplantacao;
	private Date dtDo;

	/**
	 * No-argument constructor that JPA uses when it loads rows.
	 */
	public UnidadeEnsinoCursos() {
	}

	/**
	 * Sets the key, curso and curriculo, and leaves turno and the other values null.
	 */
	public UnidadeEnsinoCursos(UnidadeEnsinoCursosId id, Curso curso, Curriculo curriculo) {
		this.id = id;
		this.curso = curso;
		this.curriculo = curriculo;
	}

	/**
	 * Stores every reference as passed, with no checks on whether curso, turno and curriculo agree
	 * with each other.
	 */
	public UnidadeEnsinoCursos(UnidadeEnsinoCursosId id, Turno turno, Curso curso, Curriculo curriculo, String ato, Date dtImplantacao, Date dtDo) {
		this.id = id;
		this.turno = turno;
		this.curso = curso;
		this.curriculo = curriculo;
		this.ato = ato;
		this.dtImplantacao = dtImplantacao;
		this.dtDo = dtDo;
	}

	/**
	 * The overrides give the key's unidadeEns and ordem properties their column names, lengths and
	 * not-null rules.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "unidadeEns", column = @Column(name = "UNIDADE_ENS", nullable = false, length = 20)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 10, scale = 0)) })
	public UnidadeEnsinoCursosId getId() {
		return this.id;
	}

	public void setId(UnidadeEnsinoCursosId id) {
		this.id = id;
	}

	/**
	 * Owning side of Turno.getUnidadeEnsinoCursoses, and the TURNO column is written from here.
	 * This join column has no nullable setting, so it uses the default.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TURNO")
	public Turno getTurno() {
		return this.turno;
	}

	public void setTurno(Turno turno) {
		this.turno = turno;
	}

	/**
	 * Not null, so a row needs a Curso before it can be saved. This mapping is the one that writes
	 * CURSO.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false)
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	/**
	 * Every column is insertable = false and updatable = false. The Curriculo is resolved from the
	 * values already stored, and CURSO and TURNO follow curso and turno. setCurriculo alone
	 * therefore does not move the row to another Curriculo in the database.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false) })
	public Curriculo getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(Curriculo curriculo) {
		this.curriculo = curriculo;
	}

	@Column(name = "ATO", length = 100)
	public String getAto() {
		return this.ato;
	}

	public void setAto(String ato) {
		this.ato = ato;
	}

	/**
	 * Full timestamp and nullable, and the same holds for dtDo below.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_IMPLANTACAO", length = 23)
	public Date getDtImplantacao() {
		return this.dtImplantacao;
	}

	public void setDtImplantacao(Date dtImplantacao) {
		this.dtImplantacao = dtImplantacao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_DO", length = 23)
	public Date getDtDo() {
		return this.dtDo;
	}

	public void setDtDo(Date dtDo) {
		this.dtDo = dtDo;
	}

}
