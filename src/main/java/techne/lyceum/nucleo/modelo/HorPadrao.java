/*
 * Maps LY_HOR_PADRAO rows keyed by HorPadraoId (horPadrao, diaSemana, aula). Each row holds a
 * tipo, a frequencia, start and end times and a decimal qtdeAula, all nullable. HorPadraoExtras
 * rows carry the same three key columns in their own id, and this entity reaches them through the
 * lazy, inverse horPadraoExtrases set. JPA accesses the mapped values through the annotated
 * getters and setters.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_HOR_PADRAO")
public class HorPadrao implements Serializable {

	private static final long serialVersionUID = 1L;
	private HorPadraoId id;
	private String tipo;
	private String frequencia;
	private Date horainiAula;
	private Date horafimAula;
	private BigDecimal qtdeAula;
	/**
	 * Empty by default so it can be iterated at once; the full constructor replaces it with the
	 * given set, null included.
	 */
	private Set<HorPadraoExtras> horPadraoExtrases = new HashSet<HorPadraoExtras>(0);

	public HorPadrao() {
	}

	/**
	 * Only the key is required, because every other column here is nullable; the remaining values
	 * stay null.
	 */
	public HorPadrao(HorPadraoId id) {
		this.id = id;
	}

	public HorPadrao(HorPadraoId id, String tipo, String frequencia, Date horainiAula, Date horafimAula, BigDecimal qtdeAula, Set<HorPadraoExtras> horPadraoExtrases) {
		this.id = id;
		this.tipo = tipo;
		this.frequencia = frequencia;
		this.horainiAula = horainiAula;
		this.horafimAula = horafimAula;
		this.qtdeAula = qtdeAula;
		this.horPadraoExtrases = horPadraoExtrases;
	}

	/**
	 * The overrides restate the three columns of HorPadraoId; HorPadraoExtras joins on these same
	 * column names.
	 */
	@EmbeddedId
	@AttributeOverrides( { @AttributeOverride(name = "horPadrao", column = @Column(name = "HOR_PADRAO", nullable = false, length = 20)), @AttributeOverride(name = "diaSemana", column = @Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)),
			@AttributeOverride(name = "aula", column = @Column(name = "AULA", nullable = false, precision = 3, scale = 0)) })
	public HorPadraoId getId() {
		return this.id;
	}

	public void setId(HorPadraoId id) {
		this.id = id;
	}

	@Column(name = "TIPO", length = 20)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "FREQUENCIA", length = 20)
	public String getFrequencia() {
		return this.frequencia;
	}

	public void setFrequencia(String frequencia) {
		this.frequencia = frequencia;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORAINI_AULA", length = 23)
	public Date getHorainiAula() {
		return this.horainiAula;
	}

	public void setHorainiAula(Date horainiAula) {
		this.horainiAula = horainiAula;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORAFIM_AULA", length = 23)
	public Date getHorafimAula() {
		return this.horafimAula;
	}

	public void setHorafimAula(Date horafimAula) {
		this.horafimAula = horafimAula;
	}

	/**
	 * Precision 10 with no scale given, so the JPA default scale of 0 applies when a schema is
	 * generated from this mapping.
	 */
	@Column(name = "QTDE_AULA", precision = 10)
	public BigDecimal getQtdeAula() {
		return this.qtdeAula;
	}

	public void setQtdeAula(BigDecimal qtdeAula) {
		this.qtdeAula = qtdeAula;
	}

	/**
	 * Inverse side owned by HorPadraoExtras.horPadrao, whose join columns are read-only. The link
	 * is stored through the HOR_PADRAO, DIA_SEMANA and AULA values in each extra's id, so adding
	 * to this set alone stores nothing.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "horPadrao")
	public Set<HorPadraoExtras> getHorPadraoExtrases() {
		return this.horPadraoExtrases;
	}

	public void setHorPadraoExtrases(Set<HorPadraoExtras> horPadraoExtrases) {
		this.horPadraoExtrases = horPadraoExtrases;
	}

}
