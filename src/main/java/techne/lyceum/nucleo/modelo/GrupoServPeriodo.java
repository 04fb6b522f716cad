/*
 * A JPA entity for table LY_GRUPO_SERV_PERIODO. Each row links a service, a group and a
 * year/period pair, and it can carry a unit cost. The composite key GrupoServPeriodoId supplies
 * all four key columns. The three many-to-one associations read those same columns with insert and
 * update switched off. So only the key object decides what is written, and the associated objects
 * are loaded lazily from it. The caller must keep the id and the three associations pointing at
 * the same values.
 */
package techne.lyceum.nucleo.modelo;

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
@Table(name = "LY_GRUPO_SERV_PERIODO")
public class GrupoServPeriodo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Its fields are the only writable source for SERVICO, GRUPO, ANO and PERIODO. If an
	 * association is set to a different row, the stored key does not change.
	 */
	private GrupoServPeriodoId id;
	private PeriodoLetivo periodoLetivo;
	private ServicoSecretaria servicoSecretaria;
	private GrupoAluno grupoAluno;
	private BigDecimal custoUnitario;

	public GrupoServPeriodo() {
	}

	/**
	 * This constructor leaves custoUnitario null. The CUSTO_UNITARIO mapping does not declare
	 * nullable = false, so null is accepted.
	 */
	public GrupoServPeriodo(GrupoServPeriodoId id, PeriodoLetivo periodoLetivo,
			ServicoSecretaria servicoSecretaria, GrupoAluno grupoAluno) {
		this.id = id;
		this.periodoLetivo = periodoLetivo;
		this.servicoSecretaria = servicoSecretaria;
		this.grupoAluno = grupoAluno;
	}

	public GrupoServPeriodo(GrupoServPeriodoId id, PeriodoLetivo periodoLetivo,
			ServicoSecretaria servicoSecretaria, GrupoAluno grupoAluno,
			BigDecimal custoUnitario) {
		this.id = id;
		this.periodoLetivo = periodoLetivo;
		this.servicoSecretaria = servicoSecretaria;
		this.grupoAluno = grupoAluno;
		this.custoUnitario = custoUnitario;
	}

	@EmbeddedId
	@AttributeOverrides( {
			// The override names must match the property names of GrupoServPeriodoId exactly
			// ("servico", "grupo", "ano", "periodo"), or the key columns will not map.
			@AttributeOverride(name = "servico", column = @Column(name = "SERVICO", nullable = false, length = 20)),
			@AttributeOverride(name = "grupo", column = @Column(name = "GRUPO", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)) })
	public GrupoServPeriodoId getId() {
		return this.id;
	}

	public void setId(GrupoServPeriodoId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			// ANO and PERIODO are shared with the embedded id and are read-only here. Swapping the
			// PeriodoLetivo without changing the id changes nothing in the database.
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, 
					updatable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, 
					updatable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * No referencedColumnName is given, so SERVICO is joined to the primary key of
	 * ServicoSecretaria.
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
	 * GRUPO is shared with the id and read-only here, as with the other associations. It is joined
	 * to the primary key of GrupoAluno.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO", nullable = false, insertable = false, updatable = false)
	public GrupoAluno getGrupoAluno() {
		return this.grupoAluno;
	}

	public void setGrupoAluno(GrupoAluno grupoAluno) {
		this.grupoAluno = grupoAluno;
	}

	/**
	 * Precision 14 with scale 6 allows 8 integer digits and 6 decimals, for example
	 * 12345678.123456.
	 */
	@Column(name = "CUSTO_UNITARIO", precision = 14, scale = 6)
	public BigDecimal getCustoUnitario() {
		return this.custoUnitario;
	}

	public void setCustoUnitario(BigDecimal custoUnitario) {
		this.custoUnitario = custoUnitario;
	}

}
