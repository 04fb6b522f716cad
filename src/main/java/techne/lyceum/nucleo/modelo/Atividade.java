/*
 * JPA entity for LY_ATIVIDADES, an activity keyed by a caller-assigned code of up to 20
 * characters. It stores a required type, description, workload ch and institution, plus an
 * optional course, person, start and end timestamps and free-text fields. AtividadeComplementar
 * rows referencing it through their atividade property appear here as a read-only inverse
 * collection.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Modelo <code>LY_ATIVIDADES</code>.
 *  
 */

@Entity
@Table(name="LY_ATIVIDADES"
)

public class Atividade  implements Serializable {

private static final long serialVersionUID = 1L;

	/**
	 * Natural string key, so it must be set before persisting because no generator is declared.
	 */
	private String atividade;
     private Curso curso;
     private TipoAtividadeComplementar tipoAtividadeComplementar;
     private Pessoa pessoa;
     private String descricao;
     /**
      * BigDecimal keeps the workload exact instead of rounding it as a binary float would.
      */
     private BigDecimal ch;
     private String instituicao;
     private Date dataInicio;
     private Date dataFim;
     private String responsavel;
     private String localAtiv;
     private String eixoAtiv;
     private String complemento;
     /**
      * Starts empty for the no-arg and five-argument constructors, so a fresh instance does not
      * return null here.
      */
     private Set<AtividadeComplementar> atividadeComplementares = new HashSet<AtividadeComplementar>(0);

    public Atividade() {
    }

	
    /**
     * Sets exactly the five columns declared non-null; curso, pessoa, the dates and the text
     * fields stay null.
     */
    public Atividade(String atividade, TipoAtividadeComplementar tipoAtividadeComplementar, String descricao, BigDecimal ch, String instituicao) {
        this.atividade = atividade;
        this.tipoAtividadeComplementar = tipoAtividadeComplementar;
        this.descricao = descricao;
        this.ch = ch;
        this.instituicao = instituicao;
    }
    /**
     * Takes the collection as given, so passing null leaves getAtividadeComplementares returning
     * null.
     */
    public Atividade(String atividade, Curso curso, TipoAtividadeComplementar tipoAtividadeComplementar, Pessoa pessoa, String descricao, BigDecimal ch, String instituicao, Date dataInicio, Date dataFim, String responsavel, String localAtiv, String eixoAtiv, String complemento, Set<AtividadeComplementar> atividadeComplementares) {
       this.atividade = atividade;
       this.curso = curso;
       this.tipoAtividadeComplementar = tipoAtividadeComplementar;
       this.pessoa = pessoa;
       this.descricao = descricao;
       this.ch = ch;
       this.instituicao = instituicao;
       this.dataInicio = dataInicio;
       this.dataFim = dataFim;
       this.responsavel = responsavel;
       this.localAtiv = localAtiv;
       this.eixoAtiv = eixoAtiv;
       this.complemento = complemento;
       this.atividadeComplementares = atividadeComplementares;
    }
   
     /**
      * Annotation on the getter makes every mapping in this class property-based.
      */
     @Id 
    @Column(name="ATIVIDADE", unique=true, nullable=false, length=20)
    public String getAtividade() {
        return this.atividade;
    }
    
    public void setAtividade(String atividade) {
        this.atividade = atividade;
    }
/**
 * CURSO has no nullable=false, so an activity may exist without a course.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="CURSO")
    public Curso getCurso() {
        return this.curso;
    }
    
    public void setCurso(Curso curso) {
        this.curso = curso;
    }
/**
 * Required: every activity must reference a TipoAtividadeComplementar.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="TIPO_ATIV_COMPL", nullable=false)
    public TipoAtividadeComplementar getTipoAtividadeComplementar() {
        return this.tipoAtividadeComplementar;
    }
    
    public void setTipoAtividadeComplementar(TipoAtividadeComplementar tipoAtividadeComplementar) {
        this.tipoAtividadeComplementar = tipoAtividadeComplementar;
    }
/**
 * Optional link; PESSOA may be null.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="PESSOA")
    public Pessoa getPessoa() {
        return this.pessoa;
    }
    
    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }
    
    /**
     * No length is given, so the JPA default of 255 applies where the schema is generated from
     * these annotations.
     */
    @Column(name="DESCRICAO", nullable=false)
    public String getDescricao() {
        return this.descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
    
    /**
     * Precision 9 only shapes the column when the schema is generated from the mapping; values are
     * held as BigDecimal either way.
     */
    @Column(name="CH", nullable=false, precision=9)
    public BigDecimal getCh() {
        return this.ch;
    }
    
    public void setCh(BigDecimal ch) {
        this.ch = ch;
    }
    
    @Column(name="INSTITUICAO", nullable=false, length=100)
    public String getInstituicao() {
        return this.instituicao;
    }
    
    public void setInstituicao(String instituicao) {
        this.instituicao = instituicao;
    }
    /**
     * DATA_INICIO and DATA_FIM are both nullable timestamps that keep the time of day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DATA_INICIO", length=23)
    public Date getDataInicio() {
        return this.dataInicio;
    }
    
    public void setDataInicio(Date dataInicio) {
        this.dataInicio = dataInicio;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DATA_FIM", length=23)
    public Date getDataFim() {
        return this.dataFim;
    }
    
    public void setDataFim(Date dataFim) {
        this.dataFim = dataFim;
    }
    
    /**
     * RESPONSAVEL, LOCAL_ATIV, EIXO_ATIV and COMPLEMENTO are optional text columns.
     */
    @Column(name="RESPONSAVEL", length=100)
    public String getResponsavel() {
        return this.responsavel;
    }
    
    public void setResponsavel(String responsavel) {
        this.responsavel = responsavel;
    }
    
    @Column(name="LOCAL_ATIV", length=100)
    public String getLocalAtiv() {
        return this.localAtiv;
    }
    
    public void setLocalAtiv(String localAtiv) {
        this.localAtiv = localAtiv;
    }
    
    @Column(name="EIXO_ATIV", length=50)
    public String getEixoAtiv() {
        return this.eixoAtiv;
    }
    
    public void setEixoAtiv(String eixoAtiv) {
        this.eixoAtiv = eixoAtiv;
    }
    
    /**
     * The widest text column in this entity, up to 2000 characters.
     */
    @Column(name="COMPLEMENTO", length=2000)
    public String getComplemento() {
        return this.complemento;
    }
    
    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }
/**
 * Inverse side: adding to this set does not link a row. AtividadeComplementar.atividade must be
 * set for ATIVIDADE to be written on the child.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="atividade")
    public Set<AtividadeComplementar> getAtividadeComplementares() {
        return this.atividadeComplementares;
    }
    
    public void setAtividadeComplementares(Set<AtividadeComplementar> atividadeComplementares) {
        this.atividadeComplementares = atividadeComplementares;
    }
}
