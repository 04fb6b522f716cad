/*
 * Maps LY_GRUPO_ELETIVAS_AUX, a flat copy of the group totals keyed by a session id plus a group
 * code. Because SESSAO_ID is part of the key, the same group can have one row per session. It has
 * no associations, so a row loads as plain columns.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_GRUPO_ELETIVAS_AUX")
public class GrupoEletivasAux implements Serializable {

	private static final long serialVersionUID = 1L;
	private GrupoEletivasAuxId id;
	/**
	 * Unlike GrupoEletivas, this keeps the series as a bare number, not a link to Serie.
	 */
	private Short serie;
	private Short qtd;
	private BigDecimal creditos;
	private Short horasAula;
	private Short horasEstagio;
	private Short horasLab;

	public GrupoEletivasAux() {
	}

	/**
	 * Sets only the key, leaving every total null until set.
	 */
	public GrupoEletivasAux(GrupoEletivasAuxId id) {
		this.id = id;
	}

	public GrupoEletivasAux(GrupoEletivasAuxId id, Short serie, Short qtd,
			BigDecimal creditos, Short horasAula, Short horasEstagio,
			Short horasLab) {
		this.id = id;
		this.serie = serie;
		this.qtd = qtd;
		this.creditos = creditos;
		this.horasAula = horasAula;
		this.horasEstagio = horasEstagio;
		this.horasLab = horasLab;
	}

	/**
	 * Both key columns are required. The session id allows 80 characters and the group code 20.
	 */
	@EmbeddedId
	@AttributeOverrides( { 
		@AttributeOverride(name = "sessaoId", column = @Column(name = "SESSAO_ID", nullable = false, length = 80)),
		@AttributeOverride(name = "grupoDisc", column = @Column(name = "GRUPO_DISC", nullable = false, length = 20)) })
	public GrupoEletivasAuxId getId() {
		return this.id;
	}

	public void setId(GrupoEletivasAuxId id) {
		this.id = id;
	}

	/**
	 * Stores up to three digits with no decimals, so the value fits a Short.
	 */
	@Column(name = "SERIE", precision = 3, scale = 0)
	public Short getSerie() {
		return this.serie;
	}

	public void setSerie(Short serie) {
		this.serie = serie;
	}

	@Column(name = "QTD", precision = 3, scale = 0)
	public Short getQtd() {
		return this.qtd;
	}

	public void setQtd(Short qtd) {
		this.qtd = qtd;
	}

	/**
	 * Sets precision 10 with no scale, as in LY_GRUPO_ELETIVAS.
	 */
	@Column(name = "CREDITOS", precision = 10)
	public BigDecimal getCreditos() {
		return this.creditos;
	}

	public void setCreditos(BigDecimal creditos) {
		this.creditos = creditos;
	}

	@Column(name = "HORAS_AULA", precision = 3, scale = 0)
	public Short getHorasAula() {
		return this.horasAula;
	}

	public void setHorasAula(Short horasAula) {
		this.horasAula = horasAula;
	}

	@Column(name = "HORAS_ESTAGIO", precision = 3, scale = 0)
	public Short getHorasEstagio() {
		return this.horasEstagio;
	}

	public void setHorasEstagio(Short horasEstagio) {
		this.horasEstagio = horasEstagio;
	}

	/**
	 * Lab hours use the same three-digit bound as the other hour columns.
	 */
	@Column(name = "HORAS_LAB", precision = 3, scale = 0)
	public Short getHorasLab() {
		return this.horasLab;
	}

	public void setHorasLab(Short horasLab) {
		this.horasLab = horasLab;
	}

}
