/*
 * Maps LY_CURRICULO_ETAPAS, keyed by CURSO, TURNO, CURRICULO and ETAPA through CurriculoEtapasId.
 * The Curriculo and the main EtapasPos are mapped over those same key columns as read-only
 * associations, so the embedded id is what actually writes those columns. An optional second
 * EtapasPos is linked through ETAPA_ASSOCIADA. The other columns hold PRAZO with its TIPO_PRAZO, a
 * decimal PENALIDADE, free text and a one-character OBRIGATORIA value.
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
@Table(name = "LY_CURRICULO_ETAPAS")
public class CurriculoEtapas implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private CurriculoEtapasId id;
	private EtapasPos etapasPosByEtapaAssociada;
	private Curriculo curriculo;
	private EtapasPos etapasPosByEtapa;
	private Long prazo;
	private String tipoPrazo;
	private BigDecimal penalidade;
	private String descricao;
	private String obs;
	private Character obrigatoria;

	public CurriculoEtapas() {
	}

	/**
	 * Sets id and the two required associations; because those associations are read-only in the
	 * mapping, the key values that reach the table come from id, so id must agree with curriculo
	 * and etapasPosByEtapa.
	 */
	public CurriculoEtapas(CurriculoEtapasId id, Curriculo curriculo,
			EtapasPos etapasPosByEtapa) {
		this.id = id;
		this.curriculo = curriculo;
		this.etapasPosByEtapa = etapasPosByEtapa;
	}

	public CurriculoEtapas(CurriculoEtapasId id,
			EtapasPos etapasPosByEtapaAssociada, Curriculo curriculo,
			EtapasPos etapasPosByEtapa, Long prazo, String tipoPrazo,
			BigDecimal penalidade, String descricao, String obs,
			Character obrigatoria) {
		this.id = id;
		this.etapasPosByEtapaAssociada = etapasPosByEtapaAssociada;
		this.curriculo = curriculo;
		this.etapasPosByEtapa = etapasPosByEtapa;
		this.prazo = prazo;
		this.tipoPrazo = tipoPrazo;
		this.penalidade = penalidade;
		this.descricao = descricao;
		this.obs = obs;
		this.obrigatoria = obrigatoria;
	}

	/**
	 * Each key part is NOT NULL text of up to 20 characters; the same columns also back the
	 * curriculo and etapasPosByEtapa joins below.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
			@AttributeOverride(name = "etapa", column = @Column(name = "ETAPA", nullable = false, length = 20)) })
	public CurriculoEtapasId getId() {
		return this.id;
	}

	public void setId(CurriculoEtapasId id) {
		this.id = id;
	}

	/**
	 * The only writable association: ETAPA_ASSOCIADA is nullable and not part of the key, so
	 * setting this reference updates that column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ETAPA_ASSOCIADA")
	public EtapasPos getEtapasPosByEtapaAssociada() {
		return this.etapasPosByEtapaAssociada;
	}

	public void setEtapasPosByEtapaAssociada(
			EtapasPos etapasPosByEtapaAssociada) {
		this.etapasPosByEtapaAssociada = etapasPosByEtapaAssociada;
	}

	/**
	 * insertable and updatable set to false stop the provider from writing CURSO, TURNO and
	 * CURRICULO a second time; changing curriculo alone does not alter those columns, and only a
	 * new id does.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false) })
	public Curriculo getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(Curriculo curriculo) {
		this.curriculo = curriculo;
	}

	/**
	 * Read-only for the same reason: ETAPA is owned by the id, so pointing this at another
	 * EtapasPos changes nothing in the row unless the id changes too.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ETAPA", nullable = false, insertable = false, updatable = false)
	public EtapasPos getEtapasPosByEtapa() {
		return this.etapasPosByEtapa;
	}

	public void setEtapasPosByEtapa(EtapasPos etapasPosByEtapa) {
		this.etapasPosByEtapa = etapasPosByEtapa;
	}

	@Column(name = "PRAZO", precision = 10, scale = 0)
	public Long getPrazo() {
		return this.prazo;
	}

	public void setPrazo(Long prazo) {
		this.prazo = prazo;
	}

	@Column(name = "TIPO_PRAZO", length = 15)
	public String getTipoPrazo() {
		return this.tipoPrazo;
	}

	public void setTipoPrazo(String tipoPrazo) {
		this.tipoPrazo = tipoPrazo;
	}

	/**
	 * Precision 12 with scale 4 leaves 8 digits before the decimal point, so 12345678.1234 fits,
	 * while 123456789.0 has too many integer digits.
	 */
	@Column(name = "PENALIDADE", precision = 12, scale = 4)
	public BigDecimal getPenalidade() {
		return this.penalidade;
	}

	public void setPenalidade(BigDecimal penalidade) {
		this.penalidade = penalidade;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "OBS", length = 2000)
	public String getObs() {
		return this.obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	@Column(name = "OBRIGATORIA", length = 1)
	public Character getObrigatoria() {
		return this.obrigatoria;
	}

	public void setObrigatoria(Character obrigatoria) {
		this.obrigatoria = obrigatoria;
	}

}
