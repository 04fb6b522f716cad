/*
 * Embeddable five-part key of PlanoDidaticoPedagogicoTurma, made of the four Turma parts plus
 * aula. Equality and hashing compare the values of all five parts, so identical values identify
 * the same row in Hibernate's identity checks and in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PlanoDidaticoPedagogicoTurmaID implements Serializable {

	private static final long serialVersionUID = 1L;
	private String disciplina;
    private String turma;
    private short ano;
    /**
     * ano and semestre are primitives and default to zero; the three string parts may be null
     * until they are set.
     */
    private byte semestre;
    /**
     * The fifth key part, and the only one not shared with the Turma join columns.
     */
    private String aula;

    public PlanoDidaticoPedagogicoTurmaID() {
    }

    public PlanoDidaticoPedagogicoTurmaID(String disciplina, String turma, short ano, byte semestre, String aula) {
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.semestre = semestre;
        this.aula = aula;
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

    @Column(name = "AULA", nullable = false, length = 20)
    public String getAula() {
        return this.aula;
    }

    public void setAula(String aula) {
        this.aula = aula;
    }

    /**
     * Applies the same null-safe rule to the three strings: both null match, a single null does
     * not. The primitives are compared with ==.
     */
    public boolean equals(Object other) {
        if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof PlanoDidaticoPedagogicoTurmaID) ) return false;
		 PlanoDidaticoPedagogicoTurmaID castOther = ( PlanoDidaticoPedagogicoTurmaID ) other; 
         
		 return ( (this.getDisciplina()==castOther.getDisciplina()) || ( this.getDisciplina()!=null && castOther.getDisciplina()!=null && this.getDisciplina().equals(castOther.getDisciplina()) ) )
 && ( (this.getTurma()==castOther.getTurma()) || ( this.getTurma()!=null && castOther.getTurma()!=null && this.getTurma().equals(castOther.getTurma()) ) )
 && (this.getAno()==castOther.getAno())
 && (this.getSemestre()==castOther.getSemestre())
 && ( (this.getAula()==castOther.getAula()) || ( this.getAula()!=null && castOther.getAula()!=null && this.getAula().equals(castOther.getAula()) ) );
    }
    
    /**
     * Each part is folded in as result = 37 * result + part, so the order of the parts matters.
     * With the strings null, ano 1 and semestre 2, the steps give 629, 23273, 861102, 31860776 and
     * 1178848712. Overflow on larger values simply wraps within int.
     */
    public int hashCode() {
        int result = 17;
        
        result = 37 * result + ( getDisciplina() == null ? 0 : this.getDisciplina().hashCode() );
        result = 37 * result + ( getTurma() == null ? 0 : this.getTurma().hashCode() );
        result = 37 * result + this.getAno();
        result = 37 * result + this.getSemestre();
        result = 37 * result + ( getAula() == null ? 0 : this.getAula().hashCode() );
        return result;
    }   


}
