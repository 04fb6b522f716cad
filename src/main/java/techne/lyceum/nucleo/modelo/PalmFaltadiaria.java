/*
 * Maps table LY_PALM_FALTADIARIA, one row per key in PalmFaltadiariaId, that is per aluno,
 * disciplina, turma, ano, semestre and data, with an optional faltas count. Each row links lazily
 * to its Matricula through five of those six key columns, so several dated rows can share one
 * Matricula. The mapping annotations on the getters make the provider use property access.
 */
package techne.lyceum.nucleo.modelo;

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
@Table(name="LY_PALM_FALTADIARIA"
)
public class PalmFaltadiaria  implements java.io.Serializable {

     private static final long serialVersionUID = 1L;

     private PalmFaltadiariaId id;
     private Matricula matricula;
     private Short faltas;

    public PalmFaltadiaria() {
    }

	
    /**
     * Leaves faltas null, which its column allows because it is not declared non-null.
     */
    public PalmFaltadiaria(PalmFaltadiariaId id, Matricula matricula) {
        this.id = id;
        this.matricula = matricula;
    }
    public PalmFaltadiaria(PalmFaltadiariaId id, Matricula matricula, Short faltas) {
       this.id = id;
       this.matricula = matricula;
       this.faltas = faltas;
    }
   
     @EmbeddedId

    
    @AttributeOverrides( {
        // These overrides must match the columns declared in PalmFaltadiariaId; ANO and SEMESTRE
        // are numeric with precision 4 and 2.
        @AttributeOverride(name="aluno", column=@Column(name="ALUNO", nullable=false, length=20) ), 
        @AttributeOverride(name="disciplina", column=@Column(name="DISCIPLINA", nullable=false, length=20) ), 
        @AttributeOverride(name="turma", column=@Column(name="TURMA", nullable=false, length=20) ), 
        @AttributeOverride(name="ano", column=@Column(name="ANO", nullable=false, precision=4, scale=0) ), 
        @AttributeOverride(name="semestre", column=@Column(name="SEMESTRE", nullable=false, precision=2, scale=0) ), 
        @AttributeOverride(name="data", column=@Column(name="DATA", nullable=false, length=23) ) } )
    public PalmFaltadiariaId getId() {
        return this.id;
    }
    
    public void setId(PalmFaltadiariaId id) {
        this.id = id;
    }
/**
 * The join reads ALUNO, DISCIPLINA, TURMA, ANO and SEMESTRE from the key but not DATA, and marks
 * each column insertable and updatable false, so setMatricula does not write them; change the id
 * to relink the row.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( { 
        @JoinColumn(name="ALUNO", referencedColumnName="ALUNO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="DISCIPLINA", referencedColumnName="DISCIPLINA", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="TURMA", referencedColumnName="TURMA", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="ANO", referencedColumnName="ANO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="SEMESTRE", referencedColumnName="SEMESTRE", nullable=false, insertable=false, updatable=false) } )
    public Matricula getMatricula() {
        return this.matricula;
    }
    
    public void setMatricula(Matricula matricula) {
        this.matricula = matricula;
    }


/**
 * Precision 3 with scale 0 describes a column of at most three digits, a subset of what a Short
 * can hold.
 */
@Column(name="FALTAS", precision=3, scale=0)
    public Short getFaltas() {
        return this.faltas;
    }
    
    public void setFaltas(Short faltas) {
        this.faltas = faltas;
    }




}
