/*
 * Maps one row of LY_RESPONSAVEL_SERIE: a named person with a position, an optional RG number and
 * optional portaria text, attached to a Serie. The composite key repeats the Serie's four key
 * columns and adds CHAVE, so one Serie can have several such rows. Those four columns are written
 * through the embedded id, while the serie association reads the same columns and never writes
 * them. The id and serie must therefore always point at the same Serie. Mapping annotations sit on
 * the getters, so the persistence provider reads and writes state through these accessors.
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

/**
 * ResponsavelSerie entity.
 * 
 */
@Entity
@Table(name = "LY_RESPONSAVEL_SERIE")
public class ResponsavelSerie implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private ResponsavelSerieId id;
	private Serie serie;
	private String responsavel;
	private String cargo;
	private String rgNum;
	private String portaria;

	// Constructors

	/** default constructor */
	public ResponsavelSerie() {
	}

	/** minimal constructor */
	public ResponsavelSerie(ResponsavelSerieId id, Serie serie,
			String responsavel, String cargo) {
		// Leaves rgNum and portaria null, which are the only two columns declared nullable. id,
		// serie, responsavel and cargo must all be supplied for a row that can be inserted.
		this.id = id;
		this.serie = serie;
		this.responsavel = responsavel;
		this.cargo = cargo;
	}

	/** full constructor */
	public ResponsavelSerie(ResponsavelSerieId id, Serie serie,
			String responsavel, String cargo, String rgNum, String portaria) {
		this.id = id;
		this.serie = serie;
		this.responsavel = responsavel;
		this.cargo = cargo;
		this.rgNum = rgNum;
		this.portaria = portaria;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides({
			// Ties each key field to its column. CURSO, TURNO, CURRICULO and SERIE are the same
			// columns used by the serie join below, so the id is their only writer.
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
			@AttributeOverride(name = "serie", column = @Column(name = "SERIE", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
	public ResponsavelSerieId getId() {
		return this.id;
	}

	public void setId(ResponsavelSerieId id) {
		this.id = id;
	}

	/**
	 * Read-only join: calling setSerie alone does not move the row to another Serie; only a new id
	 * changes those columns. Lazy fetch loads the Serie on first access, which needs an open
	 * session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SERIE", referencedColumnName = "SERIE", nullable = false, insertable = false, updatable = false) })
	public Serie getSerie() {
		return this.serie;
	}

	public void setSerie(Serie serie) {
		this.serie = serie;
	}

	@Column(name = "RESPONSAVEL", nullable = false, length = 100)
	public String getResponsavel() {
		return this.responsavel;
	}

	public void setResponsavel(String responsavel) {
		this.responsavel = responsavel;
	}

	@Column(name = "CARGO", nullable = false, length = 40)
	public String getCargo() {
		return this.cargo;
	}

	public void setCargo(String cargo) {
		this.cargo = cargo;
	}

	@Column(name = "RG_NUM", length = 20)
	public String getRgNum() {
		return this.rgNum;
	}

	public void setRgNum(String rgNum) {
		this.rgNum = rgNum;
	}

	/**
	 * No length is given, so the JPA default string length of 255 applies.
	 */
	@Column(name = "PORTARIA")
	public String getPortaria() {
		return this.portaria;
	}

	public void setPortaria(String portaria) {
		this.portaria = portaria;
	}

}
