/*
 * Maps one row of LY_JUR_EQUIPE_COMP, whose key is a JurEquipe key (EQUIPE, ANO, PERIODO) extended
 * by USUARIO. There is at most one row per usuario for each team and period, and the row carries
 * no other data.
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
@Table(name = "LY_JUR_EQUIPE_COMP")
public class JurEquipeComp implements Serializable {

	private static final long serialVersionUID = 1L;
	private JurEquipeCompId id;
	private JurEquipe jurEquipe;

	public JurEquipeComp() {
	}

	public JurEquipeComp(JurEquipeCompId id, JurEquipe jurEquipe) {
		this.id = id;
		this.jurEquipe = jurEquipe;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "equipe", column = @Column(name = "EQUIPE", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "usuario", column = @Column(name = "USUARIO", nullable = false, length = 20)) })
	public JurEquipeCompId getId() {
		return this.id;
	}

	public void setId(JurEquipeCompId id) {
		this.id = id;
	}

	/**
	 * The three join columns are the first three key columns and are read-only, so the team stored
	 * is the one in the id; to move a row to another team, change its id rather than this
	 * reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "EQUIPE", referencedColumnName = "EQUIPE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
	public JurEquipe getJurEquipe() {
		return this.jurEquipe;
	}

	public void setJurEquipe(JurEquipe jurEquipe) {
		this.jurEquipe = jurEquipe;
	}

}
