/*
 * Maps rows of LY_DESCONTO_PLANO_PGTO: a course discount keyed by course code plus a numeric key,
 * holding an amount, its kind and optional filters such as shift, curriculum, installment count,
 * start month and admission exam. Annotations sit on the getters, so JPA uses property access and
 * every mapped getter needs its setter. The key and the Curso association share the CURSO column,
 * and only the key writes it.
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
@Table(name = "LY_DESCONTO_PLANO_PGTO")
public class DescontoPlanoPgto implements Serializable {
	private static final long serialVersionUID = 1L;

	private DescontoPlanoPgtoId id;
	private Curso curso;
	private UnidadeFisica unidadeFisica;
	private String descPercValor;
	private BigDecimal desconto;
	private String turno;
	private String curriculo;
	private Short numParcelas;
	private Byte mesIni;
	private String concurso;
	private Character descontoMatr;

	public DescontoPlanoPgto() {
	}

	/**
	 * Fills only the key and the columns declared non-null; every other field stays null.
	 */
	public DescontoPlanoPgto(DescontoPlanoPgtoId id, Curso curso, String descPercValor, BigDecimal desconto) {
		this.id = id;
		this.curso = curso;
		this.descPercValor = descPercValor;
		this.desconto = desconto;
	}

	public DescontoPlanoPgto(DescontoPlanoPgtoId id, Curso curso, UnidadeFisica unidadeFisica, String descPercValor,
			BigDecimal desconto, String turno, String curriculo, Short numParcelas, Byte mesIni, String concurso,
			Character descontoMatr) {
		this.id = id;
		this.curso = curso;
		this.unidadeFisica = unidadeFisica;
		this.descPercValor = descPercValor;
		this.desconto = desconto;
		this.turno = turno;
		this.curriculo = curriculo;
		this.numParcelas = numParcelas;
		this.mesIni = mesIni;
		this.concurso = concurso;
		this.descontoMatr = descontoMatr;
	}

	@EmbeddedId
	@AttributeOverrides({
			// Names each key part's column, matching the columns declared on DescontoPlanoPgtoId.
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
	public DescontoPlanoPgtoId getId() {
		return this.id;
	}

	public void setId(DescontoPlanoPgtoId id) {
		this.id = id;
	}

	/**
	 * Read-only view of the CURSO column, because insertable and updatable are false: setting
	 * another Curso leaves the stored course unchanged, so id.curso must carry the same code for
	 * the two to agree.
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
	 * Optional link and the only writable foreign key here; a null unit stores null in
	 * UNIDADE_FISICA.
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

	/**
	 * Required amount with 14 digits in all and 6 after the point, so the largest value is
	 * 99999999.999999.
	 */
	@Column(name = "DESCONTO", nullable = false, precision = 14, scale = 6)
	public BigDecimal getDesconto() {
		return this.desconto;
	}

	public void setDesconto(BigDecimal desconto) {
		this.desconto = desconto;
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
	 * Wrapper types let the count and the month stay null when the column is empty; precision 3
	 * fits up to 999 and precision 2 up to 99.
	 */
	@Column(name = "NUM_PARCELAS", precision = 3, scale = 0)
	public Short getNumParcelas() {
		return this.numParcelas;
	}

	public void setNumParcelas(Short numParcelas) {
		this.numParcelas = numParcelas;
	}

	@Column(name = "MES_INI", precision = 2, scale = 0)
	public Byte getMesIni() {
		return this.mesIni;
	}

	public void setMesIni(Byte mesIni) {
		this.mesIni = mesIni;
	}

	@Column(name = "CONCURSO", length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	/**
	 * Single-character column read as a Character, null when empty.
	 */
	@Column(name = "DESCONTO_MATR", length = 1)
	public Character getDescontoMatr() {
		return this.descontoMatr;
	}

	public void setDescontoMatr(Character descontoMatr) {
		this.descontoMatr = descontoMatr;
	}

}
