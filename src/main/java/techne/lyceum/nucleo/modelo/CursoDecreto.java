/*
 * JPA entity for rows of LY_CURSO_DECRETO, each attaching a decree text to a course for a period.
 * The period starts at the date in the embedded CursoDecretoId key and ends at an optional DT_FIM.
 * The curso association reuses the key's CURSO column read-only, so only the id sets which course
 * a row belongs to.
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
@Table(name="LY_CURSO_DECRETO"
)
public class CursoDecreto  implements java.io.Serializable {


	private static final long serialVersionUID = 1L;
	private CursoDecretoId id;
     private Curso curso;
     private Date dtFim;
     private String decreto;


    public CursoDecreto() {
    }

	
    /**
     * Leaves dtFim null, meaning no end date is recorded. id and the curso reference should name
     * the same course.
     */
    public CursoDecreto(CursoDecretoId id, Curso curso, String decreto) {
        this.id = id;
        this.curso = curso;
        this.decreto = decreto;
    }
    public CursoDecreto(CursoDecretoId id, Curso curso, Date dtFim, String decreto) {
       this.id = id;
       this.curso = curso;
       this.dtFim = dtFim;
       this.decreto = decreto;
    }
   
     @EmbeddedId
    
    @AttributeOverrides( {
        @AttributeOverride(name="curso", column=@Column(name="CURSO", nullable=false, length=20) ), 
        @AttributeOverride(name="dtIni", column=@Column(name="DT_INI", nullable=false, length=23) ) } )
    public CursoDecretoId getId() {
        return this.id;
    }
    
    public void setId(CursoDecretoId id) {
        this.id = id;
    }
    
/**
 * insertable/updatable=false because CURSO is written through the embedded id. Replacing this
 * Curso does not move the row to another course.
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
     * Optional end of the period, stored with time of day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_FIM", length=23)
    public Date getDtFim() {
        return this.dtFim;
    }
    
    public void setDtFim(Date dtFim) {
        this.dtFim = dtFim;
    }
    
    /**
     * Required column with no length given, so the provider's default length applies.
     */
    @Column(name="DECRETO", nullable=false)
    public String getDecreto() {
        return this.decreto;
    }
    
    public void setDecreto(String decreto) {
        this.decreto = decreto;
    }




}
