/*
 * Maps LY_LOCALINSC_CONCURSO, one row per pair of a concurso code and a localinsc name. Each row
 * carries two optional three-character values, base1 and base2, and a required numeric lastnum.
 * The concurso code is part of the embedded LocalinscConcursoId and also the join column of the
 * read-only Concurso link.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_LOCALINSC_CONCURSO")
public class LocalinscConcurso implements Serializable {

	private static final long serialVersionUID = 1L;

	private LocalinscConcursoId id;
	/**
	 * Shares the CONCURSO column with id.concurso and is neither inserted nor updated, so the key
	 * value is what gets stored. Keep this object consistent with the id.
	 */
	private Concurso concurso;
	private String base1;
	private String base2;
	private long lastnum;

	public LocalinscConcurso() {
	}

	/**
	 * Leaves base1 and base2 null, which their nullable columns accept.
	 */
	public LocalinscConcurso(LocalinscConcursoId id, Concurso concurso, long lastnum) {
		this.id = id;
		this.concurso = concurso;
		this.lastnum = lastnum;
	}

	public LocalinscConcurso(LocalinscConcursoId id, Concurso concurso, String base1, String base2, long lastnum) {
		this.id = id;
		this.concurso = concurso;
		this.base1 = base1;
		this.base2 = base2;
		this.lastnum = lastnum;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "localinsc", column = @Column(name = "LOCALINSC", nullable = false, length = 100)) })
	public LocalinscConcursoId getId() {
		return this.id;
	}

	public void setId(LocalinscConcursoId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONCURSO", nullable = false, insertable = false, updatable = false)
	public Concurso getConcurso() {
		return this.concurso;
	}

	public void setConcurso(Concurso concurso) {
		this.concurso = concurso;
	}

	/**
	 * Length 3 limits the stored text to three characters. BASE2 below has the same limit.
	 */
	@Column(name = "BASE1", length = 3)
	public String getBase1() {
		return this.base1;
	}

	public void setBase1(String base1) {
		this.base1 = base1;
	}

	@Column(name = "BASE2", length = 3)
	public String getBase2() {
		return this.base2;
	}

	public void setBase2(String base2) {
		this.base2 = base2;
	}

	/**
	 * A primitive long is never null and starts at 0 when the no-argument constructor is used.
	 */
	@Column(name = "LASTNUM", nullable = false, precision = 10, scale = 0)
	public long getLastnum() {
		return this.lastnum;
	}

	public void setLastnum(long lastnum) {
		this.lastnum = lastnum;
	}

}
