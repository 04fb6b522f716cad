package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Entidade que define o 'bloqueio de entrada'. 
 */
@Entity
@Table(name="LY_ALUNO_BLOQ_ENTRADA")
public class AlunoBloqEntrada implements Serializable {

    /** serial version UID. */
	private static final long serialVersionUID = 1L;
    
    /** chave. */
    private long chave;
    
    /** aluno. */
    private Aluno aluno;
    
    /** motivo. */
    private String motivo;
    
    /** data de início do bloqueio. */
    private Date dtInicio;
    
    /** data fim. */
    private Date dtFim;
    
    /**
     * Construtor da classe.
     */
    public AlunoBloqEntrada() {
    	
    }
    
    /**
     * Construtor da classe.
     * @param chave long
     * @param aluno aluno
     * @param motivo String
     * @param dtInicio data inicio
     */
    public AlunoBloqEntrada(long chave, Aluno aluno, String motivo, Date dtInicio) {
        // This constructor leaves dtFim null. DT_FIM is the only nullable column of this entity,
        // so a block with no end date can be stored.
        this.chave = chave;
        this.aluno = aluno;
        this.motivo = motivo;
        this.dtInicio = dtInicio;
    }
   
    /**
     * Construtor da classe.
     * @param chave long
     * @param aluno aluno
     * @param motivo String
     * @param dtInicio data inicio
     * @param dtFim data fim
     */
    public AlunoBloqEntrada(long chave, Aluno aluno, String motivo, Date dtInicio, Date dtFim) {
        // This constructor fills every mapped column, including the optional DT_FIM.
        this.chave = chave;
        this.aluno = aluno;
        this.motivo = motivo;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
    }
   
    /**
     * obtém o objeto chave.
     * @return long
     */
    @Id
    @Column(name="CHAVE", unique=true, nullable=false, precision=10, scale=0)
    public long getChave() {
        // The mapping annotations sit on the getters, so Hibernate uses property access and reads
        // and writes through these getters and setters. No generator is declared, so the caller
        // must assign chave before persisting; an unset primitive key is 0.
        return this.chave;
    }
    
    /**
     * define o objeto chave.
     * @param chave long
     */
    public void setChave(long chave) {
        this.chave = chave;
    }
    
    /**
     * obtém o objeto aluno.
     * @return aluno
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="ALUNO", nullable=false)
    public Aluno getAluno() {
        // ALUNO is required. The association is lazy, so the Aluno is fetched only when first used
        // and needs an open session at that point.
        return this.aluno;
    }
    
    /**
     * define o objeto aluno.
     * @param aluno aluno
     */
    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }
    
    /**
     * obtém o objeto motivo.
     * @return String
     */
    @Column(name="MOTIVO", nullable=false, length=40)
    public String getMotivo() {
        // MOTIVO is required and declared 40 characters long.
        return this.motivo;
    }
    
    /**
     * define o objeto motivo.
     * @param motivo String
     */
    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    /**
     * obtém o objeto dtInicio.
     * @return Date
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_INICIO", nullable=false, length=23)
    public Date getDtInicio() {
        // TIMESTAMP keeps the time of day as well as the date.
        return this.dtInicio;
    }
    
    /**
     * define o objeto dtInicio.
     * @param dtInicio Date
     */
    public void setDtInicio(Date dtInicio) {
        this.dtInicio = dtInicio;
    }
    
    /**
     * obtém o objeto dtFim.
     * @return Date
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_FIM", length=23)
    public Date getDtFim() {
        return this.dtFim;
    }
    
    /**
     * define o objeto dtFim.
     * @param dtFim Date
     */
    public void setDtFim(Date dtFim) {
        this.dtFim = dtFim;
    }

}
