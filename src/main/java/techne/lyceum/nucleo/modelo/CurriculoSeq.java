/*
 * Maps LY_CURRICULO_SEQ, where each row pairs one Curriculo, found by CURSO, TURNO and CURRICULO,
 * with another, found by CURSO_SEQ, TURNO_SEQ and CURRICULO_SEQ. It also holds a required
 * one-character MANTEM_GRADE_ANT flag. All six key columns are written only through the embedded
 * CurriculoSeqId, and the two Curriculo links reuse those columns read-only and load lazily.
 * Setting a link therefore does not change the stored pair, so a new row needs its key filled to
 * match both links.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity

@Table(name="LY_CURRICULO_SEQ"

)

public class CurriculoSeq  implements Serializable {

    

    // Fields    

	private static final long serialVersionUID = 1L;
	private CurriculoSeqId id;
     private Curriculo curriculoByFkLyCurriLyCurriSeq;
     private Curriculo curriculoByFkLyCurriCurriculoLyCurri;
     /**
      * Primitive char, so it is never null. The default constructor leaves it as the zero char
      * until the full constructor or the setter assigns it.
      */
     private char mantemGradeAnt;


    // Constructors

    /** default constructor */
    public CurriculoSeq() {
    }

    
    /** full constructor */
    public CurriculoSeq(CurriculoSeqId id, Curriculo curriculoByFkLyCurriLyCurriSeq, Curriculo curriculoByFkLyCurriCurriculoLyCurri, char mantemGradeAnt) {
        this.id = id;
        this.curriculoByFkLyCurriLyCurriSeq = curriculoByFkLyCurriLyCurriSeq;
        this.curriculoByFkLyCurriCurriculoLyCurri = curriculoByFkLyCurriCurriculoLyCurri;
        this.mantemGradeAnt = mantemGradeAnt;
    }

   
    // Property accessors
    @EmbeddedId
    
    @AttributeOverrides( {
        // Repeats the six key columns with their 20-character limit. The names given here must
        // match the property names in CurriculoSeqId.
        @AttributeOverride(name="curso", column=@Column(name="CURSO", nullable=false, length=20) ), 
        @AttributeOverride(name="turno", column=@Column(name="TURNO", nullable=false, length=20) ), 
        @AttributeOverride(name="curriculo", column=@Column(name="CURRICULO", nullable=false, length=20) ), 
        @AttributeOverride(name="cursoSeq", column=@Column(name="CURSO_SEQ", nullable=false, length=20) ), 
        @AttributeOverride(name="turnoSeq", column=@Column(name="TURNO_SEQ", nullable=false, length=20) ), 
        @AttributeOverride(name="curriculoSeq", column=@Column(name="CURRICULO_SEQ", nullable=false, length=20) ) } )

    public CurriculoSeqId getId() {
        return this.id;
    }
    
    public void setId(CurriculoSeqId id) {
        this.id = id;
    }

/**
 * Resolves the paired Curriculo by matching this row's CURSO_SEQ, TURNO_SEQ and CURRICULO_SEQ
 * against CURSO, TURNO and CURRICULO of the referenced row.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( {
        @JoinColumn(name="CURSO_SEQ", referencedColumnName="CURSO", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="TURNO_SEQ", referencedColumnName="TURNO", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="CURRICULO_SEQ", referencedColumnName="CURRICULO", nullable=false, insertable=false, updatable=false) } )

    public Curriculo getCurriculoByFkLyCurriLyCurriSeq() {
        return this.curriculoByFkLyCurriLyCurriSeq;
    }
    
    public void setCurriculoByFkLyCurriLyCurriSeq(Curriculo curriculoByFkLyCurriLyCurriSeq) {
        this.curriculoByFkLyCurriLyCurriSeq = curriculoByFkLyCurriLyCurriSeq;
    }

/**
 * Resolves the first Curriculo from the same-named columns. It is read-only for the same reason as
 * the link above: the key owns those columns.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( {
        @JoinColumn(name="CURSO", referencedColumnName="CURSO", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="TURNO", referencedColumnName="TURNO", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="CURRICULO", referencedColumnName="CURRICULO", nullable=false, insertable=false, updatable=false) } )

    public Curriculo getCurriculoByFkLyCurriCurriculoLyCurri() {
        return this.curriculoByFkLyCurriCurriculoLyCurri;
    }
    
    public void setCurriculoByFkLyCurriCurriculoLyCurri(Curriculo curriculoByFkLyCurriCurriculoLyCurri) {
        this.curriculoByFkLyCurriCurriculoLyCurri = curriculoByFkLyCurriCurriculoLyCurri;
    }

@Column(name="MANTEM_GRADE_ANT", nullable=false, length=1)

    public char getMantemGradeAnt() {
        return this.mantemGradeAnt;
    }
    
    public void setMantemGradeAnt(char mantemGradeAnt) {
        this.mantemGradeAnt = mantemGradeAnt;
    }


}
