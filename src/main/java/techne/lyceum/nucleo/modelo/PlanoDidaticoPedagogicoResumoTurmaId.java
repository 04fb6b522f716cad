/*
 * Embeddable four-part key (disciplina, turma, ano, semestre) whose equals and hashCode compare
 * values. Two instances holding the same values therefore stand for the same row when Hibernate
 * compares identifiers or when they sit in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class PlanoDidaticoPedagogicoResumoTurmaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String disciplina;
    private String turma;
    /**
     * ano and semestre are primitives, so they default to zero and can never be null, unlike the
     * two string parts.
     */
    private short ano;
    private byte semestre;

    public PlanoDidaticoPedagogicoResumoTurmaId() {
    }

    public PlanoDidaticoPedagogicoResumoTurmaId(String disciplina, String turma, short ano, byte semestre) {
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.semestre = semestre;
    }

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "TURMA", nullable = false, length = 20)
    public String getTurma() {
        return this.turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    public short getAno() {
        return this.ano;
    }

    public void setAno(short ano) {
        this.ano = ano;
    }

    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    public byte getSemestre() {
        return this.semestre;
    }

    public void setSemestre(byte semestre) {
        this.semestre = semestre;
    }

    /**
     * Strings are compared null-safely: two nulls match, but one null against a value does not.
     * The instanceof test lets subclasses compare equal.
     */
    public boolean equals(Object other) {
        if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof PlanoDidaticoPedagogicoResumoTurmaId) ) return false;
		 PlanoDidaticoPedagogicoResumoTurmaId castOther = ( PlanoDidaticoPedagogicoResumoTurmaId ) other; 
         
		 return ( (this.getDisciplina()==castOther.getDisciplina()) || ( this.getDisciplina()!=null && castOther.getDisciplina()!=null && this.getDisciplina().equals(castOther.getDisciplina()) ) )
 && ( (this.getTurma()==castOther.getTurma()) || ( this.getTurma()!=null && castOther.getTurma()!=null && this.getTurma().equals(castOther.getTurma()) ) )
 && (this.getAno()==castOther.getAno())
 && (this.getSemestre()==castOther.getSemestre());
    }
    
    /**
     * Uses seed 17 and multiplier 37, and a null string adds 0 so the hash agrees with equals.
     * With every part null or zero the result is 17 * 37^4 = 31860737.
     */
    public int hashCode() {
        int result = 17;
        
        result = 37 * result + ( getDisciplina() == null ? 0 : this.getDisciplina().hashCode() );
        result = 37 * result + ( getTurma() == null ? 0 : this.getTurma().hashCode() );
        result = 37 * result + this.getAno();
        result = 37 * result + this.getSemestre();
        return result;
    }   


}
