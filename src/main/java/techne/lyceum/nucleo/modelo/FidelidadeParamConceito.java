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

/**
 * The persistent class for the LY_FIDELIDADE_PARAM_CONCEITO database table.
 */
@Entity
@Table(name = "LY_FIDELIDADE_PARAM_CONCEITO")
public class FidelidadeParamConceito implements Serializable {

	/** Serial id. */
	private static final long serialVersionUID = 1L;

	/** Id de FidelidadeParamConceito. */
	private FidelidadeParamConceitoId id;

	/** Conceito. */
	private Conceito conceito;

	/** Parametro de Fidelidade geral. */
	private FidelidadeParamGeral fidelidadeParamGeral;

	/** Valor. */
	private BigDecimal valor;

	/** Construtor padrao. */
	public FidelidadeParamConceito() {
	}

	/** Construtor de FidelidadeParamConceito.
	 * @param id Id de FidelidadeParamConceito.
	 * @param conceito Conceito.
	 * @param fidelidadeParamGeral Parametro de Fidelidade geral.
	 * @param valor Valor.
	 */
	public FidelidadeParamConceito(FidelidadeParamConceitoId id,
			Conceito conceito,
			FidelidadeParamGeral fidelidadeParamGeral,
			BigDecimal valor) {
		// The values in id must match the keys of conceito (GRUPO, CONCEITO) and
		// fidelidadeParamGeral (FIDELIDADE). Only the id writes those columns.
		this.id = id;
		this.conceito = conceito;
		this.fidelidadeParamGeral = fidelidadeParamGeral;
		this.valor = valor;
	}

	/** Recupera Id de FidelidadeParamConceito.
	 * @return id Id de FidelidadeParamConceito.
	 */
	@EmbeddedId()
	@AttributeOverrides(value = { @AttributeOverride(name = "fidelidade", column = @Column(name = "FIDELIDADE", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "grupo", column = @Column(name = "GRUPO", nullable = false, length = 20)),
			@AttributeOverride(name = "conceito", column = @Column(name = "CONCEITO", nullable = false, length = 15)) })
	public FidelidadeParamConceitoId getId() {
		// FIDELIDADE, GRUPO and CONCEITO form the key. They are also reused as the join columns of
		// the two associations below.
		return this.id;
	}

	/** Modifica Id de FidelidadeParamConceito.
	 * @param id Id de FidelidadeParamConceito.
	 */
	public void setId(FidelidadeParamConceitoId id) {
		this.id = id;
	}

	/** Recupera Conceito.
	 * @return conceito Conceito.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = { @JoinColumn(name = "GRUPO", referencedColumnName = "GRUPO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CONCEITO", referencedColumnName = "CONCEITO", nullable = false, insertable = false, updatable = false) })
	public Conceito getConceito() {
		// This is a lazy composite join on GRUPO and CONCEITO, read-only because both columns
		// belong to the key. Replacing the Conceito does not change them.
		return this.conceito;
	}

	/** Modifica Conceito.
	 * @param conceito Conceito.
	 */
	public void setConceito(Conceito conceito) {
		this.conceito = conceito;
	}

	/** Recupera Parametro de Fidelidade geral.
	 * @return fidelidadeParamGeral Parametro de Fidelidade geral.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FIDELIDADE", nullable = false, insertable = false, updatable = false)
	public FidelidadeParamGeral getFidelidadeParamGeral() {
		// FIDELIDADE is written from the key, so this join is insertable=false and updatable=false
		// to avoid writing the column twice.
		return this.fidelidadeParamGeral;
	}

	/** Modifica Parametro de Fidelidade geral.
	 * @param fidelidadeParamGeral Parametro de Fidelidade geral.
	 */
	public void setFidelidadeParamGeral(
			FidelidadeParamGeral fidelidadeParamGeral) {
		this.fidelidadeParamGeral = fidelidadeParamGeral;
	}

	/** Recupera Valor.
	 * @return valor Valor.
	 */
	@Column(name = "VALOR", nullable = false, precision = 14, scale = 6)
	public BigDecimal getValor() {
		// VALOR is not null and is NUMBER(14,6): up to 8 integer digits and 6 decimals.
		return this.valor;
	}

	/** Modifica Valor.
	 * @param valor Valor.
	 */
	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
}
