/*
 * Maps one row of table LY_PADACES_TURMA as a JPA entity whose identity is the three-string key in
 * PadacesTurmaId, plus a start and an end timestamp and a lazy link to Curso. Because the mapping
 * annotations sit on the getters, the provider reads and writes state through these accessors
 * rather than through the fields.
 */
package techne.lyceum.nucleo.modelo;

import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="LY_PADACES_TURMA"
)
public class PadacesTurma  implements java.io.Serializable {

     private static final long serialVersionUID = 1L;

     /**
      * Holds the whole primary key, and its curso part is what writes the CURSO column.
      */
     private PadacesTurmaId id;
     private Curso curso;
     private Date dtInicio;
     private Date dtFim;

    public PadacesTurma() {
    }

    public PadacesTurma(PadacesTurmaId id, Curso curso, Date dtInicio, Date dtFim) {
       this.id = id;
       this.curso = curso;
       this.dtInicio = dtInicio;
       this.dtFim = dtFim;
    }
   
     /**
      * These overrides name the same columns and lengths that PadacesTurmaId declares on its own
      * getters, so the two must change together.
      */
     @EmbeddedId

    
    @AttributeOverrides( {
        @AttributeOverride(name="curso", column=@Column(name="CURSO", nullable=false, length=20) ), 
        @AttributeOverride(name="padaces", column=@Column(name="PADACES", nullable=false, length=14) ), 
        @AttributeOverride(name="operacao", column=@Column(name="OPERACAO", nullable=false, length=20) ) } )
    public PadacesTurmaId getId() {
        return this.id;
    }
    
    public void setId(PadacesTurmaId id) {
        this.id = id;
    }
/**
 * This join reuses the CURSO key column with insertable and updatable set to false, so setCurso
 * alone does not change the stored course; set id.curso to move the row.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="CURSO", nullable=false, insertable=false, updatable=false)
    public Curso getCurso() {
        return this.curso;
    }
    
    public void setCurso(Curso curso) {
        this.curso = curso;
    }


/**
 * Both dates are declared non-null for their columns, yet the setters and constructors accept null
 * without any check.
 */
@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_INICIO", nullable=false, length=23)
    public Date getDtInicio() {
        return this.dtInicio;
    }
    
    public void setDtInicio(Date dtInicio) {
        this.dtInicio = dtInicio;
    }


@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_FIM", nullable=false, length=23)
    public Date getDtFim() {
        return this.dtFim;
    }
    
    public void setDtFim(Date dtFim) {
        this.dtFim = dtFim;
    }




}
