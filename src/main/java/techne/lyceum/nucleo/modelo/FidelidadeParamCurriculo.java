/*
 * JPA entity for one row of LY_FIDELIDADE_PARAM_CURRICULO, keyed by the five-part
 * FidelidadeParamCurriculoId (fidelidade, faculdade, curso, turno, curriculo). The three lazy
 * many-to-one associations reuse those same key columns with insertable and updatable set to
 * false, so the stored values come only from the id. The associations are read-side views of the
 * parents the key already names. FidelidadeParamGeral reaches these rows through its inverse set
 * mapped by the property name "fidelidadeParamGeral".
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
@Table(name = "LY_FIDELIDADE_PARAM_CURRICULO")
public class FidelidadeParamCurriculo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The only source of the five key column values written to the table; the association fields
	 * below never change them.
	 */
	private FidelidadeParamCurriculoId id;
	private Curriculo curriculo;
	private UnidadeEnsino unidadeEnsino;
	private FidelidadeParamGeral fidelidadeParamGeral;

	public FidelidadeParamCurriculo() {
	}

	/**
	 * No check is made that the given associations match the values inside id; the caller must
	 * build them consistently, since only id is persisted.
	 */
	public FidelidadeParamCurriculo(FidelidadeParamCurriculoId id,
			Curriculo curriculo, UnidadeEnsino unidadeEnsino,
			FidelidadeParamGeral fidelidadeParamGeral) {
		this.id = id;
		this.curriculo = curriculo;
		this.unidadeEnsino = unidadeEnsino;
		this.fidelidadeParamGeral = fidelidadeParamGeral;
	}

	/**
	 * These overrides must keep the same column names as the join columns below, because each join
	 * reads the very columns this key writes.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "fidelidade", column = @Column(name = "FIDELIDADE", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)) })
	public FidelidadeParamCurriculoId getId() {
		return this.id;
	}

	public void setId(FidelidadeParamCurriculoId id) {
		this.id = id;
	}

	/**
	 * Curriculo is matched on the three columns CURSO, TURNO and CURRICULO together, so its key
	 * has those three parts.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false) })
	public Curriculo getCurriculo() {
		return this.curriculo;
	}

	/**
	 * Replacing this object changes no stored column; to point at another curriculum, change the
	 * matching parts of id.
	 */
	public void setCurriculo(Curriculo curriculo) {
		this.curriculo = curriculo;
	}

	/**
	 * With no referencedColumnName, FACULDADE joins to the primary key of UnidadeEnsino.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FACULDADE", nullable = false, insertable = false, updatable = false)
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	/**
	 * Owning side of the relation that FidelidadeParamGeral.getFidelidadeParamCurriculos maps by
	 * this property name, so renaming it breaks that mapping.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FIDELIDADE", nullable = false, insertable = false, updatable = false)
	public FidelidadeParamGeral getFidelidadeParamGeral() {
		return this.fidelidadeParamGeral;
	}

	public void setFidelidadeParamGeral(
			FidelidadeParamGeral fidelidadeParamGeral) {
		this.fidelidadeParamGeral = fidelidadeParamGeral;
	}

}
