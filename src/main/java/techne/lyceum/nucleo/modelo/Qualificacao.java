/*
 * Maps LY_DADOS_QUALIFICACAO, holding one record per student and qualification number with
 * scheduling times, outcome fields and the set of BancaQualificacao rows that point back to it.
 * The key is the embedded QualificacaoId (ALUNO plus QUALIFICACAO). The Aluno association reads
 * that same ALUNO column but cannot write it, while the Dependencia association does write
 * FACULDADE and DEPENDENCIA. Annotations on the getters make the provider use property access. The
 * lazily fetched associations and the collection load on first access, which needs an open
 * session.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name="LY_DADOS_QUALIFICACAO"
)
public class Qualificacao  implements Serializable {


	private static final long serialVersionUID = 1L;
	private QualificacaoId id;
     private Dependencia dependencia;
     private Aluno aluno;
     private Date dataQualificacao;
     private Date horaIni;
     private Date horaFim;
     private Boolean aprovado;
     private String tema;
     private String conceito;
     private String obs;
     private Date protocolo;
     private String resultado;
     private String artigoInciso;
     /**
      * Starts as an empty set so callers can add to it without a null check. The full constructor
      * replaces it with whatever set is passed, including null.
      */
     private Set<BancaQualificacao> bancasQualificacao = new HashSet<BancaQualificacao>(0);

    public Qualificacao() {
    }

	
    /**
     * Minimal constructor: it sets only the key and the student, leaves every other field null and
     * keeps bancasQualificacao empty. Only the id writes the ALUNO column, so the aluno argument
     * should match id.aluno.
     */
    public Qualificacao(QualificacaoId id, Aluno aluno) {
        this.id = id;
        this.aluno = aluno;
    }
    public Qualificacao(QualificacaoId id, Dependencia dependencia, Aluno aluno, Date dataQualificacao, Date horaIni, Date horaFim, Boolean aprovado, String tema, String conceito, String obs, Date protocolo, String resultado, String artigoInciso, Set<BancaQualificacao> bancaQualificacaos) {
       this.id = id;
       this.dependencia = dependencia;
       this.aluno = aluno;
       this.dataQualificacao = dataQualificacao;
       this.horaIni = horaIni;
       this.horaFim = horaFim;
       this.aprovado = aprovado;
       this.tema = tema;
       this.conceito = conceito;
       this.obs = obs;
       this.protocolo = protocolo;
       this.resultado = resultado;
       this.artigoInciso = artigoInciso;
       this.bancasQualificacao = bancaQualificacaos;
    }
   
     @EmbeddedId
    
    @AttributeOverrides( {
        @AttributeOverride(name="aluno", column=@Column(name="ALUNO", nullable=false, length=20) ), 
        @AttributeOverride(name="numeroQualificacao", column=@Column(name="QUALIFICACAO", nullable=false, precision=3, scale=0) ) } )
    public QualificacaoId getId() {
        return this.id;
    }
    
    public void setId(QualificacaoId id) {
        this.id = id;
    }
/**
 * Neither join column is marked insertable=false or nullable=false. This association alone stores
 * FACULDADE and DEPENDENCIA, and a null Dependencia leaves both columns null.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( { 
        @JoinColumn(name="FACULDADE", referencedColumnName="FACULDADE"), 
        @JoinColumn(name="DEPENDENCIA", referencedColumnName="DEPENDENCIA") } )
    public Dependencia getDependencia() {
        return this.dependencia;
    }
    
    public void setDependencia(Dependencia dependencia) {
        this.dependencia = dependencia;
    }
/**
 * Read-only view of the ALUNO key column, so setAluno does not change what is stored. To move the
 * record to another student, change the id.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="ALUNO", nullable=false, insertable=false, updatable=false)
    public Aluno getAluno() {
        return this.aluno;
    }
    
    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }
@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DATA_QUALIFICACAO", length=23)
    public Date getDataQualificacao() {
        return this.dataQualificacao;
    }
    
    public void setDataQualificacao(Date dataQualificacao) {
        this.dataQualificacao = dataQualificacao;
    }
/**
 * Stored as a full TIMESTAMP, so the date part of horaIni is persisted as well as the time of day;
 * HORA_FIM is mapped the same way.
 */
@Temporal(TemporalType.TIMESTAMP)
    @Column(name="HORA_INI", length=23)
    public Date getHoraIni() {
        return this.horaIni;
    }
    
    public void setHoraIni(Date horaIni) {
        this.horaIni = horaIni;
    }
@Temporal(TemporalType.TIMESTAMP)
    @Column(name="HORA_FIM", length=23)
    public Date getHoraFim() {
        return this.horaFim;
    }
    
    public void setHoraFim(Date horaFim) {
        this.horaFim = horaFim;
    }
    /**
     * The Hibernate type named sim_nao converts the Boolean to and from the one-character APROVADO
     * column.
     */
    @Type(type="sim_nao")
    @Column(name="APROVADO", length=1)
    public Boolean getAprovado() {
        return this.aprovado;
    }
    
    public void setAprovado(Boolean aprovado) {
        this.aprovado = aprovado;
    }
    
    @Column(name="TEMA", length=2000)
    public String getTema() {
        return this.tema;
    }
    
    public void setTema(String tema) {
        this.tema = tema;
    }
    
    @Column(name="CONCEITO", length=50)
    public String getConceito() {
        return this.conceito;
    }
    
    public void setConceito(String conceito) {
        this.conceito = conceito;
    }
    
    @Column(name="OBS", length=2000)
    public String getObs() {
        return this.obs;
    }
    
    public void setObs(String obs) {
        this.obs = obs;
    }
@Temporal(TemporalType.TIMESTAMP)
    @Column(name="PROTOCOLO", length=23)
    public Date getProtocolo() {
        return this.protocolo;
    }
    
    public void setProtocolo(Date protocolo) {
        this.protocolo = protocolo;
    }
    
    @Column(name="RESULTADO", length=50)
    public String getResultado() {
        return this.resultado;
    }
    
    public void setResultado(String resultado) {
        this.resultado = resultado;
    }
    
    @Column(name="ARTIGO_INCISO", length=50)
    public String getArtigoInciso() {
        return this.artigoInciso;
    }
    
    public void setArtigoInciso(String artigoInciso) {
        this.artigoInciso = artigoInciso;
    }
/**
 * Inverse side of the relation owned by BancaQualificacao.qualificacao. Adding to or removing from
 * this set writes nothing by itself, so the link is stored only once the qualificacao field of
 * each BancaQualificacao is set.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="qualificacao")
    public Set<BancaQualificacao> getBancasQualificacao() {
        return this.bancasQualificacao;
    }
    
    public void setBancasQualificacao(Set<BancaQualificacao> bancaQualificacaos) {
        this.bancasQualificacao = bancaQualificacaos;
    }




}
