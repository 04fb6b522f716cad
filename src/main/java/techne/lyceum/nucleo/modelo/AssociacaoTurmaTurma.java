/*
 * JPA entity for one row of LY_ASSOCIACAO_TURMA_TURMA, tying a class code (turmaAssoc) to a master
 * association, a shift, a course, a curriculum and an optional physical unit. Mapping annotations
 * sit on the getters, so the provider reads and writes state through the getter/setter pairs
 * rather than the fields. CURSO and TURNO are mapped twice: writably by the turno and curso
 * associations, and read-only inside the three-column curriculo join.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Modelo <code>LY_ASSOCIACAO_TURMA_TURMA</code>.
 *  
 */

@Entity
@Table(name="LY_ASSOCIACAO_TURMA_TURMA"
)

public class AssociacaoTurmaTurma  implements Serializable {

private static final long serialVersionUID = 1L;

	/**
	 * Primitive key, so an instance from the no-arg constructor holds 0 rather than null until a
	 * key is set.
	 */
	private long chaveAssoc;
     private Turno turno;
     private Curso curso;
     private Curriculo curriculo;
     private UnidadeFisica unidadeFisica;
     private AssociacaoTurmaMestre associacaoTurmaMestre;
     private String turmaAssoc;
     private char atualizaHor;

    /**
     * The no-arg constructor is what JPA uses to instantiate rows it loads.
     */
    public AssociacaoTurmaTurma() {
    }

	
    /**
     * Leaves unidadeFisica null, which the mapping allows because UNIDADE_FIS is the only nullable
     * join column.
     */
    public AssociacaoTurmaTurma(long chaveAssoc, Turno turno, Curso curso, Curriculo curriculo, AssociacaoTurmaMestre associacaoTurmaMestre, String turmaAssoc, char atualizaHor) {
        this.chaveAssoc = chaveAssoc;
        this.turno = turno;
        this.curso = curso;
        this.curriculo = curriculo;
        this.associacaoTurmaMestre = associacaoTurmaMestre;
        this.turmaAssoc = turmaAssoc;
        this.atualizaHor = atualizaHor;
    }
    public AssociacaoTurmaTurma(long chaveAssoc, Turno turno, Curso curso, Curriculo curriculo, UnidadeFisica unidadeFisica, AssociacaoTurmaMestre associacaoTurmaMestre, String turmaAssoc, char atualizaHor) {
       this.chaveAssoc = chaveAssoc;
       this.turno = turno;
       this.curso = curso;
       this.curriculo = curriculo;
       this.unidadeFisica = unidadeFisica;
       this.associacaoTurmaMestre = associacaoTurmaMestre;
       this.turmaAssoc = turmaAssoc;
       this.atualizaHor = atualizaHor;
    }
   
     @Id 
    @Column(name="CHAVE_ASSOC", unique=true, nullable=false, precision=10, scale=0)
    public long getChaveAssoc() {
        return this.chaveAssoc;
    }
    
    public void setChaveAssoc(long chaveAssoc) {
        this.chaveAssoc = chaveAssoc;
    }
/**
 * Lazy fetch: the loaded value may be a proxy that is initialised on first access.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="TURNO", nullable=false)
    public Turno getTurno() {
        return this.turno;
    }
    
    public void setTurno(Turno turno) {
        this.turno = turno;
    }
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="CURSO", nullable=false)
    public Curso getCurso() {
        return this.curso;
    }
    
    public void setCurso(Curso curso) {
        this.curso = curso;
    }
/**
 * All three join columns are insertable=false and updatable=false, so setting curriculo alone
 * changes none of the stored CURSO, TURNO or CURRICULO values. The stored CURSO and TURNO come
 * from the curso and turno associations. The curriculo reference is resolved from whatever those
 * three columns hold.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( { 
        @JoinColumn(name="CURSO", referencedColumnName="CURSO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="TURNO", referencedColumnName="TURNO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="CURRICULO", referencedColumnName="CURRICULO", nullable=false, insertable=false, updatable=false) } )
    public Curriculo getCurriculo() {
        return this.curriculo;
    }
    
    public void setCurriculo(Curriculo curriculo) {
        this.curriculo = curriculo;
    }
/**
 * The only optional association here, since the join column omits nullable=false.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="UNIDADE_FIS")
    public UnidadeFisica getUnidadeFisica() {
        return this.unidadeFisica;
    }
    
    public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
        this.unidadeFisica = unidadeFisica;
    }
/**
 * Required link through CHAVE_MESTRE to the master association row.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="CHAVE_MESTRE", nullable=false)
    public AssociacaoTurmaMestre getAssociacaoTurmaMestre() {
        return this.associacaoTurmaMestre;
    }
    
    public void setAssociacaoTurmaMestre(AssociacaoTurmaMestre associacaoTurmaMestre) {
        this.associacaoTurmaMestre = associacaoTurmaMestre;
    }
    
    /**
     * Non-null and limited to 20 characters in the column definition.
     */
    @Column(name="TURMA_ASSOC", nullable=false, length=20)
    public String getTurmaAssoc() {
        return this.turmaAssoc;
    }
    
    public void setTurmaAssoc(String turmaAssoc) {
        this.turmaAssoc = turmaAssoc;
    }
    
    @Column(name="ATUALIZA_HOR", nullable=false, length=1)
    public char getAtualizaHor() {
        return this.atualizaHor;
    }
    
    public void setAtualizaHor(char atualizaHor) {
        this.atualizaHor = atualizaHor;
    }
}
