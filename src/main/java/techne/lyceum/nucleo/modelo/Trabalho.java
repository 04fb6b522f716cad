/*
 * Maps one row of LY_TRABALHO, a job record tied to a Pessoa, as a JPA entity keyed by the
 * embedded TrabalhoId pair of PESSOA and ORDEM. The mapping annotations sit on the getters, so the
 * provider reads and writes state through these accessors rather than through the fields directly.
 * The PESSOA column is written only through the key, and the Pessoa association reuses it
 * read-only. The employee-range, position and salary-range associations are fetched lazily and may
 * be null.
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
@Table(name = "LY_TRABALHO")
public class Trabalho implements Serializable {
	private static final long serialVersionUID = 1L;
	private TrabalhoId id;
    private FaixaEmpregados faixaEmpregados;
    private Cargo cargo;
    private FaixaSalarial faixaSalarial;
    private Pessoa pessoa;
    private String nomeEmpresa;
    private String funcao;
    private Short anosServico;
    private String superior;
    private Date dtAdmissao;
    private Date dtDemissao;
    private String ramo;
    private Short subordinados;
    private String setor;

    /**
     * No-argument constructor that JPA uses to instantiate rows when loading; it leaves every
     * field null.
     */
    public Trabalho() {
    }

    /**
     * Fills only the key, the person and the company name, which are the values the table
     * requires. Keep id.getPessoa() consistent with the Pessoa passed in, because only the key's
     * PESSOA value reaches the column.
     */
    public Trabalho(TrabalhoId id, Pessoa pessoa, String nomeEmpresa) {
        this.id = id;
        this.pessoa = pessoa;
        this.nomeEmpresa = nomeEmpresa;
    }

    public Trabalho(TrabalhoId id, FaixaEmpregados faixaEmpregados, Cargo cargo, FaixaSalarial faixaSalarial, Pessoa pessoa, String nomeEmpresa, String funcao, Short anosServico, String superior, Date dtAdmissao, Date dtDemissao, String ramo, Short subordinados, String setor) {
       this.id = id;
       this.faixaEmpregados = faixaEmpregados;
       this.cargo = cargo;
       this.faixaSalarial = faixaSalarial;
       this.pessoa = pessoa;
       this.nomeEmpresa = nomeEmpresa;
       this.funcao = funcao;
       this.anosServico = anosServico;
       this.superior = superior;
       this.dtAdmissao = dtAdmissao;
       this.dtDemissao = dtDemissao;
       this.ramo = ramo;
       this.subordinados = subordinados;
       this.setor = setor;
    }

    /**
     * The overrides restate PESSOA and ORDEM as non-null numeric columns of up to 10 digits, so
     * two job records of one person differ only in ORDEM.
     */
    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="pessoa", column=@Column(name="PESSOA", nullable=false, precision=10, scale=0) ), 
        @AttributeOverride(name="ordem", column=@Column(name="ORDEM", nullable=false, precision=10, scale=0) ) } )
    public TrabalhoId getId() {
        return this.id;
    }
    
    public void setId(TrabalhoId id) {
        this.id = id;
    }
  
    /**
     * Lazy fetch means a proxy is returned and the row loads on first access, which needs an open
     * persistence session. The value is null when FAIXA_EMPREGADOS is null; the CARGO and
     * FAIXA_SALARIAL associations below behave the same way.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="FAIXA_EMPREGADOS")
    public FaixaEmpregados getFaixaEmpregados() {
        return this.faixaEmpregados;
    }
    
    public void setFaixaEmpregados(FaixaEmpregados faixaEmpregados) {
        this.faixaEmpregados = faixaEmpregados;
    }
  
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="CARGO")
    public Cargo getCargo() {
        return this.cargo;
    }
    
    public void setCargo(Cargo cargo) {
        this.cargo = cargo;
    }
  
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="FAIXA_SALARIAL")
    public FaixaSalarial getFaixaSalarial() {
        return this.faixaSalarial;
    }
    
    public void setFaixaSalarial(FaixaSalarial faixaSalarial) {
        this.faixaSalarial = faixaSalarial;
    }
  
    /**
     * Marked insertable=false and updatable=false because PESSOA is already mapped by the embedded
     * key. Changing this reference alone does not change the stored person, so update id as well.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="PESSOA", nullable=false, insertable=false, updatable=false)
    public Pessoa getPessoa() {
        return this.pessoa;
    }
    
    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }
  
    /**
     * The only column outside the key that is declared non-null, limited to 100 characters.
     */
    @Column(name="NOME_EMPRESA", nullable=false, length=100)
     public String getNomeEmpresa() {
        return this.nomeEmpresa;
    }
    
    public void setNomeEmpresa(String nomeEmpresa) {
        this.nomeEmpresa = nomeEmpresa;
    }
  
    @Column(name="FUNCAO", length=100)
     public String getFuncao() {
        return this.funcao;
    }
    
    public void setFuncao(String funcao) {
        this.funcao = funcao;
    }
  
    /**
     * Precision 3 with scale 0 limits the stored value to three digits, 0 to 999, even though a
     * Short can hold more. SUBORDINADOS below has the same limit.
     */
    @Column(name="ANOS_SERVICO", precision=3, scale=0)
     public Short getAnosServico() {
        return this.anosServico;
    }
    
    public void setAnosServico(Short anosServico) {
        this.anosServico = anosServico;
    }
  
    @Column(name="SUPERIOR", length=100)
     public String getSuperior() {
        return this.superior;
    }
    
    public void setSuperior(String superior) {
        this.superior = superior;
    }
  
    /**
     * TIMESTAMP keeps the time of day as well as the date. Both the admission and dismissal
     * columns are nullable.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_ADMISSAO", length=23)
     public Date getDtAdmissao() {
        return this.dtAdmissao;
    }
    
    public void setDtAdmissao(Date dtAdmissao) {
        this.dtAdmissao = dtAdmissao;
    }
  
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_DEMISSAO", length=23)
     public Date getDtDemissao() {
        return this.dtDemissao;
    }
    
    public void setDtDemissao(Date dtDemissao) {
        this.dtDemissao = dtDemissao;
    }
  
    @Column(name="RAMO", length=40)
     public String getRamo() {
        return this.ramo;
    }
    
    public void setRamo(String ramo) {
        this.ramo = ramo;
    }
  
    @Column(name="SUBORDINADOS", precision=3, scale=0)
     public Short getSubordinados() {
        return this.subordinados;
    }
    
    public void setSubordinados(Short subordinados) {
        this.subordinados = subordinados;
    }
  
    @Column(name="SETOR", length=50)
     public String getSetor() {
        return this.setor;
    }
    
    public void setSetor(String setor) {
        this.setor = setor;
    }
}
