/*
 * Maps a LY_ALUNOS_A_EXPORTAR row keyed by ALUNO plus INS_ALT_REM through AlunosAExportarId, with
 * a required timestamp. ALUNO is kept as a plain string in the key and is not joined to any
 * entity.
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
@Table(name = "LY_ALUNOS_A_EXPORTAR")
public class AlunosAExportar implements Serializable {

	private static final long serialVersionUID = 1L;
	private AlunosAExportarId id;
	private Date data;

	public AlunosAExportar() {
	}

	public AlunosAExportar(AlunosAExportarId id, Date data) {
		this.id = id;
		this.data = data;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "insAltRem", column = @Column(name = "INS_ALT_REM", nullable = false, length = 1)) })
	public AlunosAExportarId getId() {
		return this.id;
	}

	public void setId(AlunosAExportarId id) {
		this.id = id;
	}

	/**
	 * Declared nullable=false with TemporalType.TIMESTAMP, yet the no-argument constructor leaves
	 * it null until setData runs.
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
