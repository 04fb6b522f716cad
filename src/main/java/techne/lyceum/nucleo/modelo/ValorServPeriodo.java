/*
 * Entity for LY_VALOR_SERV_PERIODO, keyed by servico, ano and periodo through ValorServPeriodoId,
 * and holding an optional custoUnitario. The key columns double as the join columns of lazy
 * many-to-one links to PeriodoLetivo and ServicoSecretaria. Those links are non-insertable and
 * non-updatable, so only the id writes the columns. Callers must keep the id and the linked
 * objects in step, because setting a link alone changes nothing in the database.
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
@Table(name = "LY_VALOR_SERV_PERIODO")
public class ValorServPeriodo implements Serializable {

	private static final long serialVersionUID = 1L;
	private ValorServPeriodoId id;
	private PeriodoLetivo periodoLetivo;
	private ServicoSecretaria servicoSecretaria;
	private BigDecimal custoUnitario;

	public ValorServPeriodo() {
	}

	/**
	 * Leaves custoUnitario null, which its nullable column allows.
	 */
	public ValorServPeriodo(ValorServPeriodoId id,
			PeriodoLetivo periodoLetivo, ServicoSecretaria servicoSecretaria) {
		this.id = id;
		this.periodoLetivo = periodoLetivo;
		this.servicoSecretaria = servicoSecretaria;
	}

	public ValorServPeriodo(ValorServPeriodoId id,
			PeriodoLetivo periodoLetivo, ServicoSecretaria servicoSecretaria,
			BigDecimal custoUnitario) {
		this.id = id;
		this.periodoLetivo = periodoLetivo;
		this.servicoSecretaria = servicoSecretaria;
		this.custoUnitario = custoUnitario;
	}

	/**
	 * Each override name must match a property name of ValorServPeriodoId, and each column name
	 * must match a join column below.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "servico", column = @Column(name = "SERVICO", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)) })
	public ValorServPeriodoId getId() {
		return this.id;
	}

	public void setId(ValorServPeriodoId id) {
		this.id = id;
	}

	/**
	 * PeriodoLetivo is read on first access, which needs an open session; ANO and PERIODO are
	 * written from the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * Shares the SERVICO column with id.servico, so changing this link alone does not alter the
	 * stored key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVICO", nullable = false, insertable = false, updatable = false)
	public ServicoSecretaria getServicoSecretaria() {
		return this.servicoSecretaria;
	}

	public void setServicoSecretaria(ServicoSecretaria servicoSecretaria) {
		this.servicoSecretaria = servicoSecretaria;
	}

	/**
	 * Declared with 14 digits, 6 of them after the decimal point, which leaves 8 before it;
	 * BigDecimal keeps exact decimal values rather than binary fractions.
	 */
	@Column(name = "CUSTO_UNITARIO", precision = 14, scale = 6)
	public BigDecimal getCustoUnitario() {
		return this.custoUnitario;
	}

	public void setCustoUnitario(BigDecimal custoUnitario) {
		this.custoUnitario = custoUnitario;
	}

}
