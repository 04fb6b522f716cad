/*
 * Maps one attachment row of LY_AVISOS_DOL_ANEXO to the notice it belongs to. Because @Id sits on
 * a getter, JPA uses property access, so every mapped value is read and written through these
 * getters and setters rather than directly through the fields.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Anexo de aviso a docente (LY_AVISOS_DOL). */
@Entity
@Table(name = "LY_AVISOS_DOL_ANEXO")
public class AvisoDocenteAnexo implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long seqAvisoAnexo;
	private AvisoDocente avisoDocente;

	public AvisoDocenteAnexo() {
	}

	/**
	 * Callers leave this null on new rows. The database identity column fills it in on insert, so
	 * it stays null until the row is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "SEQ_AVISO_ANEXO", unique = true, nullable = false, precision = 15, scale = 0)
	public Long getSeqAvisoAnexo() {
		return this.seqAvisoAnexo;
	}

	public void setSeqAvisoAnexo(Long seqAvisoAnexo) {
		this.seqAvisoAnexo = seqAvisoAnexo;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AVISO")
	public AvisoDocente getAvisoDocente() {
		return this.avisoDocente;
	}

	public void setAvisoDocente(AvisoDocente avisoDocente) {
		this.avisoDocente = avisoDocente;
	}
}
