/*
 * Groups the ten key columns of LY_LISTA_IMPRESSA into one id object, used as the id class of
 * Ly_lista_impressa. It offers an empty constructor for JPA and a ten-argument one that takes the
 * values in field order, LIS_ group first. equals and hashCode walk the same ten properties in the
 * same order, through the getters rather than the fields. As a result, two keys holding the same
 * values compare equal and hash alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Ly_lista_impressaId implements Serializable {
    private static final long serialVersionUID = 1L;
    private String lis_disciplina;
    private String lis_turma;
    private Short lis_ano;
    private Byte lis_semestre;
    private Long lis_lista;
    private String disciplina;
    private String turma;
    private Short ano;
    private Byte semestre;
    private Long lista;

    /**
     * Needed by JPA, which creates id objects this way; every key part stays null until its setter
     * runs.
     */
    public Ly_lista_impressaId() {
    }

    /**
     * Argument order follows the column order of the key: the five LIS_ values, then the five
     * unprefixed ones. Swapping the two groups yields a different key that does not equal the
     * original.
     */
    public Ly_lista_impressaId(String lis_disciplina, String lis_turma, Short lis_ano, Byte lis_semestre, Long lis_lista, String disciplina, String turma, Short ano, Byte semestre, Long lista) {
        this.lis_disciplina = lis_disciplina;
        this.lis_turma = lis_turma;
        this.lis_ano = lis_ano;
        this.lis_semestre = lis_semestre;
        this.lis_lista = lis_lista;
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.semestre = semestre;
        this.lista = lista;
    }

	@Column(name="LIS_DISCIPLINA", unique=false, nullable=false, length=20)
    public String getLis_disciplina() {
        return this.lis_disciplina;
    }

    public void setLis_disciplina(String lis_disciplina) {
        this.lis_disciplina = lis_disciplina;
    }

	@Column(name="LIS_TURMA", unique=false, nullable=false, length=20)
    public String getLis_turma() {
        return this.lis_turma;
    }

    public void setLis_turma(String lis_turma) {
        this.lis_turma = lis_turma;
    }

	@Column(name="LIS_ANO", unique=false, nullable=false, precision=4, scale=0)
    public Short getLis_ano() {
        return this.lis_ano;
    }

    public void setLis_ano(Short lis_ano) {
        this.lis_ano = lis_ano;
    }

	@Column(name="LIS_SEMESTRE", unique=false, nullable=false, precision=2, scale=0)
    public Byte getLis_semestre() {
        return this.lis_semestre;
    }

    public void setLis_semestre(Byte lis_semestre) {
        this.lis_semestre = lis_semestre;
    }

	@Column(name="LIS_LISTA", unique=false, nullable=false, precision=10, scale=0)
    public Long getLis_lista() {
        return this.lis_lista;
    }

    public void setLis_lista(Long lis_lista) {
        this.lis_lista = lis_lista;
    }

	@Column(name="DISCIPLINA", unique=false, nullable=false, length=20)
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

	@Column(name="TURMA", unique=false, nullable=false, length=20)
    public String getTurma() {
        return this.turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

	@Column(name="ANO", unique=false, nullable=false, precision=4, scale=0)
    public Short getAno() {
        return this.ano;
    }

    public void setAno(Short ano) {
        this.ano = ano;
    }

	@Column(name="SEMESTRE", unique=false, nullable=false, precision=2, scale=0)
    public Byte getSemestre() {
        return this.semestre;
    }

    public void setSemestre(Byte semestre) {
        this.semestre = semestre;
    }

	@Column(name="LISTA", unique=false, nullable=false, precision=10, scale=0)
    public Long getLista() {
        return this.lista;
    }

    public void setLista(Long lista) {
        this.lista = lista;
    }

    public boolean equals(Object other) {
        if ( (this == other ) ) return true;
        if ( (other == null ) ) return false;
        if ( !(other instanceof techne.lyceum.nucleo.tabela.Ly_lista_impressaId) ) return false;
        techne.lyceum.nucleo.tabela.Ly_lista_impressaId castOther = (techne.lyceum.nucleo.tabela.Ly_lista_impressaId) other;
        // Each term first tests reference equality, which covers two nulls and the same object,
        // then falls back to equals when both sides are non-null. For two distinct Short boxes
        // holding 300, == is false but equals is true, so the term still holds. A null on only one
        // side fails the term.
        return ( (this.getLis_disciplina()==castOther.getLis_disciplina()) || ( this.getLis_disciplina()!=null && castOther.getLis_disciplina()!=null && this.getLis_disciplina().equals(castOther.getLis_disciplina()) ) )
 && ( (this.getLis_turma()==castOther.getLis_turma()) || ( this.getLis_turma()!=null && castOther.getLis_turma()!=null && this.getLis_turma().equals(castOther.getLis_turma()) ) )
 && ( (this.getLis_ano()==castOther.getLis_ano()) || ( this.getLis_ano()!=null && castOther.getLis_ano()!=null && this.getLis_ano().equals(castOther.getLis_ano()) ) )
 && ( (this.getLis_semestre()==castOther.getLis_semestre()) || ( this.getLis_semestre()!=null && castOther.getLis_semestre()!=null && this.getLis_semestre().equals(castOther.getLis_semestre()) ) )
 && ( (this.getLis_lista()==castOther.getLis_lista()) || ( this.getLis_lista()!=null && castOther.getLis_lista()!=null && this.getLis_lista().equals(castOther.getLis_lista()) ) )
 && ( (this.getDisciplina()==castOther.getDisciplina()) || ( this.getDisciplina()!=null && castOther.getDisciplina()!=null && this.getDisciplina().equals(castOther.getDisciplina()) ) )
 && ( (this.getTurma()==castOther.getTurma()) || ( this.getTurma()!=null && castOther.getTurma()!=null && this.getTurma().equals(castOther.getTurma()) ) )
 && ( (this.getAno()==castOther.getAno()) || ( this.getAno()!=null && castOther.getAno()!=null && this.getAno().equals(castOther.getAno()) ) )
 && ( (this.getSemestre()==castOther.getSemestre()) || ( this.getSemestre()!=null && castOther.getSemestre()!=null && this.getSemestre().equals(castOther.getSemestre()) ) )
 && ( (this.getLista()==castOther.getLista()) || ( this.getLista()!=null && castOther.getLista()!=null && this.getLista().equals(castOther.getLista()) ) );
   }
   
   public int hashCode() {
         // Starts at 17 and, for each part, multiplies by 37 before adding that part's hash, so
         // the order of parts matters: with a null lis_disciplina, the first step gives 37 * 17 +
         // 0 = 629.
         int result = 17;
         
         result = 37 * result + ( getLis_disciplina() == null ? 0 : this.getLis_disciplina().hashCode() );
         result = 37 * result + ( getLis_turma() == null ? 0 : this.getLis_turma().hashCode() );
         // Numeric parts are unboxed and added by value, so a lis_ano of 5 adds 5 to 37 times the
         // running result; int arithmetic wraps on overflow, which only changes the hash value.
         result = 37 * result + this.getLis_ano();
         result = 37 * result + this.getLis_semestre();
         // Long parts go through intValue, which keeps only the low 32 bits; two keys that differ
         // only above those bits hash alike, and equals still tells them apart.
         result = 37 * result + this.getLis_lista().intValue();
         result = 37 * result + ( getDisciplina() == null ? 0 : this.getDisciplina().hashCode() );
         result = 37 * result + ( getTurma() == null ? 0 : this.getTurma().hashCode() );
         result = 37 * result + this.getAno();
         result = 37 * result + this.getSemestre();
         result = 37 * result + this.getLista().intValue();
         // Equal keys give equal results, because both methods use the same ten values and the
         // String, Short and Byte hashes follow their equals.
         return result;
   }   


}
