/*
 * Embeddable six-part key (discipline, class group, year, term, lesson, agenda entry) for
 * DiarioEletronico. equals compares all six parts and hashCode combines the same six, so ids with
 * equal parts identify the same row in the persistence context and in hash collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave composta especial do diário eletronico (folha de frequência online)
 *
 */
@Embeddable
public class DiarioEletronicoId implements Serializable {

    private static final long serialVersionUID = 1L;
	
    private String disciplina;
    private String turma;
    /**
     * ano is a short and semestre a byte, which is enough for the precision 4 and precision 2
     * columns they map to. Callers passing int values must cast them.
     */
    private short ano;
    private byte semestre;
    private String aula;
    private long agenda;

    public DiarioEletronicoId() {
    }

    /**
     * The short and byte parameters mean int literals must be cast, as in (short) ano and (byte)
     * semestre.
     */
    public DiarioEletronicoId(String disciplina, String turma, short ano, byte semestre, String aula, long agenda) {
       this.disciplina = disciplina;
       this.turma = turma;
       this.ano = ano;
       this.semestre = semestre;
       this.aula = aula;
       this.agenda = agenda;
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

    @Column(name = "AGENDA", nullable = false, precision = 15, scale = 0)
    public long getAgenda() {
        return this.agenda;
    }

    public void setAgenda(long agenda) {
        this.agenda = agenda;
    }

   @Override
   public boolean equals(Object other) {
         if ( (this == other ) ){
            return true;
         }else if ( (other == null ) ){
            return false;
         }else if ( !(other instanceof DiarioEletronicoId) ){
            return false;
         }else {
             DiarioEletronicoId castOther = ( DiarioEletronicoId ) other;

             // Parts are compared in declaration order, and the first mismatch returns false.
             // Strings use the null-safe pattern (both null or equal by equals), while the numeric
             // parts use ==.
             if ((this.getDisciplina() == castOther.getDisciplina()) || ( this.getDisciplina() != null &&
                     castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())) ){
                 if ((this.getTurma() == castOther.getTurma()) || ( this.getTurma() != null &&
                         castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())) ){
                     if (this.getAno() == castOther.getAno()){
                         if (this.getSemestre() == castOther.getSemestre()){
                             if ((this.getAula() == castOther.getAula()) || ( this.getAula() != null &&
                                     castOther.getAula() != null && this.getAula().equals(castOther.getAula())) ){
                                 if (this.getAgenda() == castOther.getAgenda()){
                                     return true;
                                 }else{
                                     return false;
                                 }
                             }else{
                                 return false;
                             }
                         }else{
                             return false;
                         }
                     }else{
                         return false;
                     }
                 }else{
                     return false;
                 }
            }else{
                return false;
            }
        }
   }

   /**
    * The short and byte parts widen to int unchanged. agenda is cast to int and keeps only its low
    * 32 bits, so 4294967297 hashes like 1. Overflow in the 37-multiplications wraps silently, and
    * ids that are equal still always produce equal hashes.
    */
   @Override
   public int hashCode() {
        int result = 17;
        result = 37 * result + ( getDisciplina() == null ? 0 : this.getDisciplina().hashCode() );
        result = 37 * result + ( getTurma() == null ? 0 : this.getTurma().hashCode() );
        result = 37 * result + this.getAno();
        result = 37 * result + this.getSemestre();
        result = 37 * result + ( getAula() == null ? 0 : this.getAula().hashCode() );
        result = 37 * result + (int) this.getAgenda();
        return result;
   }

}
