/*
 * Maps one row of the Ly_Desc_Especial table as a JPA entity with its mapping annotations on the
 * getters, so the provider reads and writes state through these accessors rather than the fields.
 * The row is identified by the four-part DescEspecialId. The CURSO and CONCURSO key columns are
 * also exposed as read-only many-to-one links to Curso and Concurso, while the physical-unit link
 * is written through this entity. The other properties hold the discount amounts and optional
 * restrictions, and columns marked nullable = false must be filled before a flush.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "Ly_Desc_Especial")
public class DescEspecial implements Serializable {

	private static final long serialVersionUID = 1L;
	// Fields

	private DescEspecialId id;
	/**
	 * Loaded lazily from the CURSO key column; the stored value comes from the key's curso string,
	 * not from this object.
	 */
	private Curso curso;
	private Concurso concurso;
	private UnidadeFisica unidadeFisica;
	private String descPercValor;
	/**
	 * Precision 14 with scale 6 allows eight integer digits and six decimals, e.g.
	 * 12345678.123456.
	 */
	private BigDecimal descontoMatricula;
	private BigDecimal descontoMensalidade;
	/**
	 * A primitive char, so an instance built with the default constructor holds the zero char
	 * until it is set.
	 */
	private char pontualidadeMatricula;
	private String turno;
	private String curriculo;
	private Short numParcelas;
	private Byte mesIni;

	// Constructors

	/** default constructor */
	public DescEspecial() {
	}

	/** minimal constructor */
	public DescEspecial(DescEspecialId id, Curso curso, Concurso concurso,
			String descPercValor, BigDecimal descontoMatricula,
			BigDecimal descontoMensalidade, char pontualidadeMatricula) {
		// Leaves unidadeFisica, turno, curriculo, numParcelas and mesIni null, and all of their
		// columns are declared nullable.
		this.id = id;
		this.curso = curso;
		this.concurso = concurso;
		this.descPercValor = descPercValor;
		this.descontoMatricula = descontoMatricula;
		this.descontoMensalidade = descontoMensalidade;
		this.pontualidadeMatricula = pontualidadeMatricula;
	}

	/** full constructor */
	public DescEspecial(DescEspecialId id, Curso curso, Concurso concurso,
			UnidadeFisica unidadeFisica, String descPercValor,
			BigDecimal descontoMatricula, BigDecimal descontoMensalidade,
			char pontualidadeMatricula, String turno, String curriculo,
			Short numParcelas, Byte mesIni) {
		this.id = id;
		this.curso = curso;
		this.concurso = concurso;
		this.unidadeFisica = unidadeFisica;
		this.descPercValor = descPercValor;
		this.descontoMatricula = descontoMatricula;
		this.descontoMensalidade = descontoMensalidade;
		this.pontualidadeMatricula = pontualidadeMatricula;
		this.turno = turno;
		this.curriculo = curriculo;
		this.numParcelas = numParcelas;
		this.mesIni = mesIni;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides( {
			// These overrides restate the column definitions already on DescEspecialId's getters,
			// so a change to a key column belongs in both places.
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "tipoFunc", column = @Column(name = "TIPO_FUNC", nullable = false, length = 1)),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
	public DescEspecialId getId() {
		return this.id;
	}

	public void setId(DescEspecialId id) {
		this.id = id;
	}

	/**
	 * Not insertable or updatable because the embedded id already writes CURSO. setCurso only
	 * changes the in-memory object, so it should agree with id.getCurso().
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	/**
	 * Same read-only arrangement as the course link: the stored CONCURSO value comes from
	 * id.getConcurso().
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONCURSO", nullable = false, insertable = false, updatable = false)
	public Concurso getConcurso() {
		return this.concurso;
	}

	public void setConcurso(Concurso concurso) {
		this.concurso = concurso;
	}

	/**
	 * Unlike the two links above, this join column is writable and nullable, so setting null here
	 * clears UNIDADE_FISICA on the next flush.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FISICA")
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	@Column(name = "DESC_PERC_VALOR", nullable = false, length = 15)
	public String getDescPercValor() {
		return this.descPercValor;
	}

	public void setDescPercValor(String descPercValor) {
		this.descPercValor = descPercValor;
	}

	@Column(name = "DESCONTO_MATRICULA", nullable = false, precision = 14, scale = 6)
	public BigDecimal getDescontoMatricula() {
		return this.descontoMatricula;
	}

	public void setDescontoMatricula(BigDecimal descontoMatricula) {
		this.descontoMatricula = descontoMatricula;
	}

	@Column(name = "DESCONTO_MENSALIDADE", nullable = false, precision = 14, scale = 6)
	public BigDecimal getDescontoMensalidade() {
		return this.descontoMensalidade;
	}

	public void setDescontoMensalidade(BigDecimal descontoMensalidade) {
		this.descontoMensalidade = descontoMensalidade;
	}

	@Column(name = "PONTUALIDADE_MATRICULA", nullable = false, length = 1)
	public char getPontualidadeMatricula() {
		return this.pontualidadeMatricula;
	}

	public void setPontualidadeMatricula(char pontualidadeMatricula) {
		this.pontualidadeMatricula = pontualidadeMatricula;
	}

	@Column(name = "TURNO", length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CURRICULO", length = 20)
	public String getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	/**
	 * Precision 3 limits the column to at most 999, which fits in a Short.
	 */
	@Column(name = "NUM_PARCELAS", precision = 3, scale = 0)
	public Short getNumParcelas() {
		return this.numParcelas;
	}

	public void setNumParcelas(Short numParcelas) {
		this.numParcelas = numParcelas;
	}

	/**
	 * Precision 2 allows at most 99, within Byte's upper limit of 127.
	 */
	@Column(name = "MES_INI", precision = 2, scale = 0)
	public Byte getMesIni() {
		return this.mesIni;
	}

	public void setMesIni(Byte mesIni) {
		this.mesIni = mesIni;
	}

}
