/*
 * JPA entity for LY_ATENDIMENTO, recording an attendance for an Aluno with a password, a required
 * start timestamp, an optional end timestamp and an optional user. It also exposes the
 * SolicitacaoServico and Andamento rows that point back to it. Those two collections are the
 * inverse side, owned by each child's atendimento property.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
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
 * Modelo <code>LY_ATENDIMENTO</code>.
 *  
 */

@Entity
@Table(name="LY_ATENDIMENTO"
)

public class Atendimento  implements Serializable {

private static final long serialVersionUID = 1L;

	/**
	 * Wrapper Long, null until assigned. No generator is declared, so the caller must set it
	 * before persisting.
	 */
	private Long atendimento;
     private Aluno aluno;
     private String senha;
     private Date dthorini;
     private Date dthorfim;
     private String usuario;
     /**
      * A new instance from the no-arg or four-argument constructor starts with empty sets. The
      * full constructor replaces them with whatever sets it is given.
      */
     private Set<SolicitacaoServico> solicitacaoServicos = new HashSet<SolicitacaoServico>(0);
     private Set<Andamento> andamentos = new HashSet<Andamento>(0);

    public Atendimento() {
    }

	
    /**
     * Covers exactly the columns declared non-null: ATENDIMENTO, ALUNO, SENHA and DTHORINI.
     */
    public Atendimento(Long atendimento, Aluno aluno, String senha, Date dthorini) {
        this.atendimento = atendimento;
        this.aluno = aluno;
        this.senha = senha;
        this.dthorini = dthorini;
    }
    public Atendimento(Long atendimento, Aluno aluno, String senha, Date dthorini, Date dthorfim, String usuario, Set<SolicitacaoServico> solicitacaoServicos, Set<Andamento> andamentos) {
       this.atendimento = atendimento;
       this.aluno = aluno;
       this.senha = senha;
       this.dthorini = dthorini;
       this.dthorfim = dthorfim;
       this.usuario = usuario;
       this.solicitacaoServicos = solicitacaoServicos;
       this.andamentos = andamentos;
    }
   
     @Id 
    @Column(name="ATENDIMENTO", unique=true, nullable=false, precision=10, scale=0)
    public Long getAtendimento() {
        return this.atendimento;
    }
    
    public void setAtendimento(Long atendimento) {
        this.atendimento = atendimento;
    }
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="ALUNO", nullable=false)
    public Aluno getAluno() {
        return this.aluno;
    }
    
    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }
    
    /**
     * Non-null, up to 15 characters in the column definition.
     */
    @Column(name="SENHA", nullable=false, length=15)
    public String getSenha() {
        return this.senha;
    }
    
    public void setSenha(String senha) {
        this.senha = senha;
    }
    /**
     * TIMESTAMP keeps both date and time of day when the value is stored and read.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DTHORINI", nullable=false, length=23)
    public Date getDthorini() {
        return this.dthorini;
    }
    
    public void setDthorini(Date dthorini) {
        this.dthorini = dthorini;
    }
    /**
     * Nullable, unlike DTHORINI, so an attendance can be stored without an end time.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DTHORFIM", length=23)
    public Date getDthorfim() {
        return this.dthorfim;
    }
    
    public void setDthorfim(Date dthorfim) {
        this.dthorfim = dthorfim;
    }
    
    @Column(name="USUARIO", length=15)
    public String getUsuario() {
        return this.usuario;
    }
    
    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }
/**
 * Inverse side (mappedBy): adding to this set alone stores no link. Each SolicitacaoServico must
 * have its own atendimento set for the foreign key to be written.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="atendimento")
    public Set<SolicitacaoServico> getSolicitacaoServicos() {
        return this.solicitacaoServicos;
    }
    
    public void setSolicitacaoServicos(Set<SolicitacaoServico> solicitacaoServicos) {
        this.solicitacaoServicos = solicitacaoServicos;
    }
/**
 * Same rule as above: Andamento.atendimento owns the relationship, and this set only reflects it.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="atendimento")
    public Set<Andamento> getAndamentos() {
        return this.andamentos;
    }
    
    public void setAndamentos(Set<Andamento> andamentos) {
        this.andamentos = andamentos;
    }
}
