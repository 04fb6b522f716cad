/*
 * Holds the composite primary key of DisciplinaProva as five strings, each mapped to a required
 * column of at most 20 characters. equals and hashCode both cover all five fields with
 * null-tolerant checks, and the persistence context and any hash-based collection depend on them
 * to recognise the same row. The setters leave instances mutable, so a key changed after insertion
 * into a HashSet or HashMap will hash differently and no longer be found there.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DisciplinaProvaId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String disciplina;
    private String area;
    private String concurso;
    private String etapa;
    private String provavest;

    public DisciplinaProvaId() {
    }

    public DisciplinaProvaId(String disciplina, String area, String concurso, String etapa, String provavest) {
        this.disciplina = disciplina;
        this.area = area;
        this.concurso = concurso;
        this.etapa = etapa;
        this.provavest = provavest;
    }

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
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

    @Column(name = "ETAPA", nullable = false, length = 20)
    public String getEtapa() {
        return this.etapa;
    }

    public void setEtapa(String etapa) {
        this.etapa = etapa;
    }

    @Column(name = "PROVAVEST", nullable = false, length = 20)
    public String getProvavest() {
        return this.provavest;
    }

    public void setProvavest(String provavest) {
        this.provavest = provavest;
    }

    /**
     * Two keys match only when, for every one of the five fields, the values are the same
     * reference (which includes both being null) or both are non-null and equal by String.equals.
     * A field that is null on one side and set on the other makes the keys unequal.
     */
    public boolean equals(Object other) {
        if ((this == other))
			return true;
		if ((other == null))
			return false;
		// instanceof rejects every other type and also null, so the separate null check above only
		// shortcuts that case. A subclass instance with the same five values still counts as
		// equal.
		if (!(other instanceof DisciplinaProvaId))
			return false;
		DisciplinaProvaId castOther = (DisciplinaProvaId) other;
		 return ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
				 && castOther.getDisciplina() != null && this.getDisciplina().equals(
				 castOther.getDisciplina())))
			&& ((this.getArea() == castOther.getArea()) || (this.getArea() != null
					 && castOther.getArea() != null && this.getArea().equals(
					 castOther.getArea())))
				&& ((this.getConcurso() == castOther.getConcurso()) || (this
					 .getConcurso() != null
					 && castOther.getConcurso() != null && this.getConcurso()
					 .equals(castOther.getConcurso())))
				&& ((this.getEtapa() == castOther.getEtapa()) || (this
					 .getEtapa() != null
					 && castOther.getEtapa() != null && this.getEtapa()
					 .equals(castOther.getEtapa())))
				&& ((this.getProvavest() == castOther.getProvavest()) || (this
					 .getProvavest() != null
					 && castOther.getProvavest() != null && this.getProvavest()
					 .equals(castOther.getProvavest())));
    }

    /**
     * Uses the 17/37 accumulation over the same five fields in the same order as equals, with a
     * null field adding 0, so equal keys get equal hashes. For example, with all fields null the
     * result is 17 multiplied by 37 five times, which is 1,178,847,269 and still within int range.
     * Because the fields are mixed in order, swapping the values of two fields usually changes the
     * hash.
     */
    public int hashCode() {
        int result = 17;

		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (getArea() == null ? 0 : this.getArea().hashCode());
		result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result + (getEtapa() == null ? 0 : this.getEtapa().hashCode());
		result = 37 * result + (getProvavest() == null ? 0 : this.getProvavest().hashCode());
		return result;
    }

}
