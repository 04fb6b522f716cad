/*
 * The composite key of an area within a selection process (AREA, CONCURSO), with equality and
 * hashing by value. It offers both a no-argument constructor, which JPA uses, and an all-fields
 * constructor for building lookup keys in code.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of AreaConcurso. */
@Embeddable
public class AreaConcursoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String area;
	private String concurso;

	public AreaConcursoId() {
	}

	/**
	 * Takes area first, then concurso. Swapping the two compiles without error and yields a
	 * different key.
	 */
	public AreaConcursoId(String area, String concurso) {
		this.area = area;
		this.concurso = concurso;
	}

	@Column(name = "AREA", nullable = false, length = 20)
	public String getArea() {
		return this.area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof AreaConcursoId))
			return false;
		AreaConcursoId castOther = (AreaConcursoId) other;
		return eq(this.area, castOther.area)
				&& eq(this.concurso, castOther.concurso);
	}

	/**
	 * Null-aware: it returns true for two nulls and false when only one side is null.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Combines the fields in order with the constants 17 and 37. Equal keys always get equal
		// hashes, while unequal keys may still collide.
		int result = 17;
		result = 37 * result + (area == null ? 0 : area.hashCode());
		result = 37 * result + (concurso == null ? 0 : concurso.hashCode());
		return result;
	}
}
