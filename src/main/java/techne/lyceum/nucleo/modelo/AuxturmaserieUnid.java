/*
 * JPA entity for LY_AUXTURMASERIE_UNID, keyed by GRADE_ID, AUXILIAR and FACULDADE. It links lazily
 * to its parent Auxturmaserie through the first two of those columns and stores one flag,
 * ASSISTENTE_ONLINE. The key columns are written only through the id.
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

@Entity
@Table(name = "LY_AUXTURMASERIE_UNID")
public class AuxturmaserieUnid implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The only writer of GRADE_ID, AUXILIAR and FACULDADE; change the parent by changing these
	 * values.
	 */
	private AuxturmaserieUnidId id;

	/**
	 * Owning side of the parent's auxturmaserieUnids set; it is read-only on the key columns, so
	 * the id must match the parent's key.
	 */
	private Auxturmaserie auxturmaserie;

	private char assistenteOnline;

	public AuxturmaserieUnid() {
	}

	public AuxturmaserieUnid(AuxturmaserieUnidId id, Auxturmaserie auxturmaserie, char assistenteOnline) {
		this.id = id;
		this.auxturmaserie = auxturmaserie;
		this.assistenteOnline = assistenteOnline;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "gradeId", column = @Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)),
			@AttributeOverride(name = "auxiliar", column = @Column(name = "AUXILIAR", nullable = false, length = 20)),
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)) })
	public AuxturmaserieUnidId getId() {
		return this.id;
	}

	public void setId(AuxturmaserieUnidId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			// Both join columns are already written by the id, hence not insertable or updatable
			// here.
			@JoinColumn(name = "GRADE_ID", referencedColumnName = "GRADE_ID", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "AUXILIAR", referencedColumnName = "AUXILIAR", nullable = false, insertable = false, updatable = false) })
	public Auxturmaserie getAuxturmaserie() {
		return this.auxturmaserie;
	}

	public void setAuxturmaserie(Auxturmaserie auxturmaserie) {
		this.auxturmaserie = auxturmaserie;
	}

	@Column(name = "ASSISTENTE_ONLINE", nullable = false, length = 1)
	public char getAssistenteOnline() {
		return this.assistenteOnline;
	}

	public void setAssistenteOnline(char assistenteOnline) {
		this.assistenteOnline = assistenteOnline;
	}

}
