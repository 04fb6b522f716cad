/*
 * Persistence mapping for LY_PESSOAS_A_EXPORTAR, with one row per person and one-character
 * INS_ALT_REM code, carrying a required timestamp.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_PESSOAS_A_EXPORTAR")
public class PessoasAExportar implements Serializable {

	private static final long	serialVersionUID	= 1L;

	private PessoasAExportarId	id;

	private Date				data;

	public PessoasAExportar() {
	}

	public PessoasAExportar(PessoasAExportarId id, Date data) {
		this.id = id;
		this.data = data;
	}

	/**
	 * Because the code is part of the key, the same person may have one row for each distinct code
	 * value.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "insAltRem", column = @Column(name = "INS_ALT_REM", nullable = false, length = 1)) })
	public PessoasAExportarId getId() {
		return this.id;
	}

	public void setId(PessoasAExportarId id) {
		this.id = id;
	}

	/**
	 * Stored with both date and time; the column is not nullable, so data must be set before the
	 * row is written.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

}
