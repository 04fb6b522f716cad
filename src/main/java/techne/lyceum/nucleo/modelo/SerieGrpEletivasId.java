/*
 * Embeddable composite key built from four text codes (curso, turno, curriculo, grupoDisc) and a
 * numeric serie, each mapped to a non-null column. equals and hashCode both use all five parts.
 * Two instances holding the same values therefore count as the same key in hash-based collections
 * and in the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class SerieGrpEletivasId implements Serializable {


	/**
	 * A fixed version number lets serialized key instances be read back as long as the field
	 * layout stays the same.
	 */
	private static final long serialVersionUID = 1L;
	
	private String curso;
    private String turno;
    private String curriculo;
    private String grupoDisc;
    private short serie;

    /**
     * JPA needs a no-argument constructor to create the embeddable before it fills the fields
     * through the setters.
     */
    public SerieGrpEletivasId() {
    }

    public SerieGrpEletivasId(String curso, String turno, String curriculo, String grupoDisc, short serie) {
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;
        this.grupoDisc = grupoDisc;
        this.serie = serie;
    }

    /**
     * The mapping annotations sit on the getters, which gives property access: the persistence
     * provider reads and writes values through these getters and setters rather than through the
     * fields.
     */
    @Column(name="CURSO", nullable=false, length=20)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name="TURNO", nullable=false, length=20)
    public String getTurno() {
        return this.turno;
    }

    public void setTurno(String turno) {
        this.turno = turno;
    }

    @Column(name="CURRICULO", nullable=false, length=20)
    public String getCurriculo() {
        return this.curriculo;
    }

    public void setCurriculo(String curriculo) {
        this.curriculo = curriculo;
    }

    @Column(name="GRUPO_DISC", nullable=false, length=20)
    public String getGrupoDisc() {
        return this.grupoDisc;
    }

    public void setGrupoDisc(String grupoDisc) {
        this.grupoDisc = grupoDisc;
    }

    /**
     * precision 3 and scale 0 describe a whole number of at most three digits, which fits in the
     * short held here.
     */
    @Column(name="SERIE", nullable=false, precision=3, scale=0)
    public short getSerie() {
        return this.serie;
    }

    public void setSerie(short serie) {
        this.serie = serie;
    }

    @Override
	public boolean equals(Object other) {
        // A reference match returns true at once; null or an object of another type returns false
        // before the cast.
        if ((this == other)) return true;
		if ((other == null)) return false;
		if (!(other instanceof SerieGrpEletivasId)) return false;
		SerieGrpEletivasId castOther = (SerieGrpEletivasId) other;
		// A text part matches when both references are equal, which includes both being null, or
		// when both are non-null and String.equals agrees. null against a value is unequal. serie
		// is a primitive and is compared directly.
		return (
            ( (this.getCurso()==castOther.getCurso()) || (this.getCurso()!=null && castOther.getCurso()!=null && this.getCurso().equals(castOther.getCurso())) ) &&
					( (this.getTurno()==castOther.getTurno()) || (this.getTurno()!=null && castOther.getTurno()!=null && this.getTurno().equals(castOther.getTurno())) ) &&
					( (this.getCurriculo()==castOther.getCurriculo()) || (this.getCurriculo()!=null && castOther.getCurriculo()!=null && this.getCurriculo().equals(castOther.getCurriculo())) ) &&
					( (this.getGrupoDisc()==castOther.getGrupoDisc()) || (this.getGrupoDisc()!=null && castOther.getGrupoDisc()!=null && this.getGrupoDisc().equals(castOther.getGrupoDisc())) ) &&
					( this.getSerie()==castOther.getSerie() )
			);

	}

    @Override
	public int hashCode() {
		// Each step multiplies by 37 and adds the next part's hash, so the order of parts matters.
		// Null strings add 0. With every string null and serie = 2: 17 → 629 → 23273 → 861101 →
		// 31860737 → 1178847271.
		int result = 17;
		
		result = 37 * result + ( getCurso() == null ? 0 : this.getCurso().hashCode() );
		result = 37 * result + ( getTurno() == null ? 0 : this.getTurno().hashCode() );
		result = 37 * result + ( getCurriculo() == null ? 0 : this.getCurriculo().hashCode() );
		result = 37 * result + ( getGrupoDisc() == null ? 0 : this.getGrupoDisc().hashCode() );
		// The short is widened to int and added as-is, so serie contributes its plain numeric
		// value.
		result = 37 * result + this.getSerie();
		return result;
	}

   
}
