/*
 * Entity for table LY_OCORRENCIAS_POS recording, per student and stage, a delay with its kind, an
 * optional penalty and a short description. The composite key OcorrenciasPosId holds the ALUNO and
 * ETAPA columns. The aluno and etapasPos associations are read-only lazy views over those same key
 * columns, so the key decides what is stored.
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
@Table(name = "LY_OCORRENCIAS_POS")
public class OcorrenciasPos implements Serializable
{
	private static final long serialVersionUID = 1L;
	private OcorrenciasPosId id;
	private Aluno aluno;
	private EtapasPos etapasPos;
	private Long atraso;
	private String tipoAtraso;
	private BigDecimal penalidade;
	private String descricao;
	
	public OcorrenciasPos()
	{
		super();
	}
	
	/**
	 * Covers the key and the two non-null columns ATRASO and TIPO_ATRASO, while penalidade and
	 * descricao stay null.
	 */
	public OcorrenciasPos(OcorrenciasPosId id, Aluno aluno, EtapasPos etapasPos, Long atraso, String tipoAtraso)
	{
		super();
		this.id = id;
		this.aluno = aluno;
		this.etapasPos = etapasPos;
		this.atraso = atraso;
		this.tipoAtraso = tipoAtraso;
	}

	public OcorrenciasPos(OcorrenciasPosId id, Aluno aluno, EtapasPos etapasPos, Long atraso, String tipoAtraso, BigDecimal penalidade, String descricao)
	{
		super();
		this.id = id;
		this.aluno = aluno;
		this.etapasPos = etapasPos;
		this.atraso = atraso;
		this.tipoAtraso = tipoAtraso;
		this.penalidade = penalidade;
		this.descricao = descricao;
	}

	@EmbeddedId
	@AttributeOverrides( { 
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)), 
			@AttributeOverride(name = "etapa", column = @Column(name = "ETAPA", nullable = false, length = 20)) })
	public OcorrenciasPosId getId()
	{
		return this.id;
	}

	public void setId(OcorrenciasPosId id)
	{
		this.id = id;
	}

	/**
	 * Because this link and etapasPos below are not insertable or updatable, ALUNO and ETAPA are
	 * written only through the id. Setting a different Aluno or EtapasPos here does not change the
	 * row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAluno()
	{
		return aluno;
	}

	public void setAluno(Aluno aluno)
	{
		this.aluno = aluno;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ETAPA", nullable = false, insertable = false, updatable = false)
	public EtapasPos getEtapasPos()
	{
		return etapasPos;
	}

	public void setEtapasPos(EtapasPos etapasPos)
	{
		this.etapasPos = etapasPos;
	}

	/**
	 * ATRASO allows up to ten digits and is mapped non-null, although the field is a boxed Long
	 * that starts out null after the no-argument constructor.
	 */
	@Column(name = "ATRASO", nullable = false, precision = 10, scale = 0)
	public Long getAtraso()
	{
		return atraso;
	}

	public void setAtraso(Long atraso)
	{
		this.atraso = atraso;
	}

	@Column(name = "TIPO_ATRASO", nullable = false, length = 15)
	public String getTipoAtraso()
	{
		return tipoAtraso;
	}

	public void setTipoAtraso(String tipoAtraso)
	{
		this.tipoAtraso = tipoAtraso;
	}

	/**
	 * Precision 12 with scale 4 leaves eight digits before the decimal point, so the largest value
	 * is 99999999.9999.
	 */
	@Column(name = "PENALIDADE", precision = 12, scale = 4)
	public BigDecimal getPenalidade()
	{
		return penalidade;
	}

	public void setPenalidade(BigDecimal penalidade)
	{
		this.penalidade = penalidade;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}
}
