/*
 * Maps a row of LY_TRANC_INTERV_DATA, a dated interval for one student, keyed by the student code
 * plus the start date held in TrancIntervDataId. The end date is required, while the reopening
 * date, a short note and the insertion and last-change timestamps are optional. The student code
 * is written only through the key; the Aluno association reads the same column and is loaded
 * lazily.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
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
@Table(name = "LY_TRANC_INTERV_DATA")
public class TrancIntervData implements Serializable {
	private static final long serialVersionUID = 1L;
	private TrancIntervDataId id;
    private Aluno aluno;
    private Date dtFim;
    private Date dtReabertura;
    private String obs;
    private Date dtInsercao;
    private Date dtUltalt;

    /**
     * No-argument constructor for JPA; all fields stay null.
     */
    public TrancIntervData() {
    }

    /**
     * Takes the three values the table requires: key, student and end date. The Aluno passed in is
     * not written, so id.getAluno() alone decides the stored student.
     */
    public TrancIntervData(TrancIntervDataId id, Aluno aluno, Date dtFim) {
        this.id = id;
        this.aluno = aluno;
        this.dtFim = dtFim;
    }

    public TrancIntervData(TrancIntervDataId id, Aluno aluno, Date dtFim, Date dtReabertura, String obs, Date dtInsercao, Date dtUltalt) {
       this.id = id;
       this.aluno = aluno;
       this.dtFim = dtFim;
       this.dtReabertura = dtReabertura;
       this.obs = obs;
       this.dtInsercao = dtInsercao;
       this.dtUltalt = dtUltalt;
    }

    /**
     * The overrides restate ALUNO and DT_INI as non-null. One student can have several rows as
     * long as their start timestamps differ.
     */
    @EmbeddedId
    @AttributeOverrides({
    	@AttributeOverride(name="aluno", column=@Column(name="ALUNO", nullable=false, length=20) ),
    	@AttributeOverride(name="dtIni", column=@Column(name="DT_INI", nullable=false, length=23) ) } )
    public TrancIntervDataId getId() {
        return this.id;
    }
    
    public void setId(TrancIntervDataId id) {
        this.id = id;
    }
  
    /**
     * Marked insertable=false and updatable=false because ALUNO belongs to the key. Replacing this
     * reference alone does not move the row to another student.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="ALUNO", nullable=false, insertable=false, updatable=false)
    public Aluno getAluno() {
        return this.aluno;
    }
    
    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }
  
    /**
     * The required end of the interval, stored as a TIMESTAMP so the time of day is kept.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_FIM", nullable=false, length=23)
    public Date getDtFim() {
        return this.dtFim;
    }
    
    public void setDtFim(Date dtFim) {
        this.dtFim = dtFim;
    }
  
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_REABERTURA", length=23)
     public Date getDtReabertura() {
        return this.dtReabertura;
    }
    
    public void setDtReabertura(Date dtReabertura) {
        this.dtReabertura = dtReabertura;
    }
  
    @Column(name="OBS", length=100)
     public String getObs() {
        return this.obs;
    }
    
    public void setObs(String obs) {
        this.obs = obs;
    }
  
    /**
     * The insertion and last-change timestamps are ordinary mapped columns. They hold whatever the
     * caller sets, since this class fills neither of them automatically.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_INSERCAO", length=23)
     public Date getDtInsercao() {
        return this.dtInsercao;
    }
    
    public void setDtInsercao(Date dtInsercao) {
        this.dtInsercao = dtInsercao;
    }
  
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_ULTALT", length=23)
     public Date getDtUltalt() {
        return this.dtUltalt;
    }
    
    public void setDtUltalt(Date dtUltalt) {
        this.dtUltalt = dtUltalt;
    }
}
