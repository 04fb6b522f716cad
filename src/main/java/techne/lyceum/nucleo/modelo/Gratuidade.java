/*
 * Maps LY_GRATUIDADE rows, each with a caller-assigned numeric key, a required link to a
 * Carteirinha through a three-column composite key, a required timestamp and an optional text
 * column.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_GRATUIDADE")
public class Gratuidade implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Primitive long with no generator. A new instance holds 0 until the caller assigns a key, and
	 * the value can never be null.
	 */
	private long idGratuidade;
	private Carteirinha carteirinha;
	private Date dtGratuidade;
	private String linha;

	public Gratuidade() {
	}

	/**
	 * Sets the three required values and leaves linha null.
	 */
	public Gratuidade(long idGratuidade, Carteirinha carteirinha,
			Date dtGratuidade) {
		this.idGratuidade = idGratuidade;
		this.carteirinha = carteirinha;
		this.dtGratuidade = dtGratuidade;
	}

	public Gratuidade(long idGratuidade, Carteirinha carteirinha,
			Date dtGratuidade, String linha) {
		this.idGratuidade = idGratuidade;
		this.carteirinha = carteirinha;
		this.dtGratuidade = dtGratuidade;
		this.linha = linha;
	}

	@Id
	@Column(name = "ID_GRATUIDADE", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdGratuidade() {
		return this.idGratuidade;
	}

	public void setIdGratuidade(long idGratuidade) {
		this.idGratuidade = idGratuidade;
	}

	/**
	 * All three join columns (PESSOA, VIA_CARTEIRINHA, ALUNO) are required and together identify
	 * one Carteirinha row. The target is loaded lazily on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "PESSOA", referencedColumnName = "PESSOA", nullable = false),
			@JoinColumn(name = "VIA_CARTEIRINHA", referencedColumnName = "VIA_CARTEIRINHA", nullable = false),
			@JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false) })
	public Carteirinha getCarteirinha() {
		return this.carteirinha;
	}

	public void setCarteirinha(Carteirinha carteirinha) {
		this.carteirinha = carteirinha;
	}

	/**
	 * Required and stored as a full timestamp, so the time of day is kept along with the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_GRATUIDADE", nullable = false, length = 23)
	public Date getDtGratuidade() {
		return this.dtGratuidade;
	}

	public void setDtGratuidade(Date dtGratuidade) {
		this.dtGratuidade = dtGratuidade;
	}

	/**
	 * Optional text of up to 100 characters; the three-argument constructor leaves it null.
	 */
	@Column(name = "LINHA", length = 100)
	public String getLinha() {
		return this.linha;
	}

	public void setLinha(String linha) {
		this.linha = linha;
	}

}
