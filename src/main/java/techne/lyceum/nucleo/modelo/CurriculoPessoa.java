/*
 * Maps one row of LY_CURRICULO_PESSOA, keyed by a person number plus a CHAVE value. Each row
 * carries links to an Instituicao, a Titulacao, a TipoCurso and a Pessoa, along with a start
 * timestamp, an optional end timestamp, area strings, a one-character ENTREGOU_DOC flag and a
 * project title. The PESSOA column is shared: the embedded key writes it, while the Pessoa link
 * only reads it, so callers must keep id.pessoa and the Pessoa reference on the same person. Every
 * association is lazy and loads on first access while the persistence context is open.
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

@Table(name="LY_CURRICULO_PESSOA"

)

public class CurriculoPessoa  implements Serializable {

    

    // Fields    

	private static final long serialVersionUID = 1L;
	private CurriculoPessoaId id;
     private Instituicao instituicao;
     private Titulacao titulacao;
     private TipoCurso tipoCurso;
     private Pessoa pessoa;
     private Date dtini;
     private Date dtfim;
     private String grandeArea;
     private String area;
     private Character entregouDoc;
     private String tituloProjeto;


    // Constructors

    /** default constructor */
    public CurriculoPessoa() {
    }

	/** minimal constructor */
    public CurriculoPessoa(CurriculoPessoaId id, Instituicao instituicao, Titulacao titulacao, TipoCurso tipoCurso, Pessoa pessoa, Date dtini) {
        this.id = id;
        this.instituicao = instituicao;
        this.titulacao = titulacao;
        this.tipoCurso = tipoCurso;
        this.pessoa = pessoa;
        this.dtini = dtini;
    }
    
    /** full constructor */
    public CurriculoPessoa(CurriculoPessoaId id, Instituicao instituicao, Titulacao titulacao, TipoCurso tipoCurso, Pessoa pessoa, Date dtini, Date dtfim, String grandeArea, String area, Character entregouDoc, String tituloProjeto) {
        this.id = id;
        this.instituicao = instituicao;
        this.titulacao = titulacao;
        this.tipoCurso = tipoCurso;
        this.pessoa = pessoa;
        this.dtini = dtini;
        this.dtfim = dtfim;
        this.grandeArea = grandeArea;
        this.area = area;
        this.entregouDoc = entregouDoc;
        this.tituloProjeto = tituloProjeto;
    }

   
    // Property accessors
    @EmbeddedId
    
    @AttributeOverrides( {
        // Restates the key columns for this table. PESSOA allows up to 10 digits and CHAVE up to
        // 3, and both are required.
        @AttributeOverride(name="pessoa", column=@Column(name="PESSOA", nullable=false, precision=10, scale=0) ), 
        @AttributeOverride(name="chave", column=@Column(name="CHAVE", nullable=false, precision=3, scale=0) ) } )

    public CurriculoPessoaId getId() {
        return this.id;
    }
    
    public void setId(CurriculoPessoaId id) {
        this.id = id;
    }

/**
 * Writes OUTRA_FACULDADE from the referenced Instituicao's key. The mapping declares it non-null,
 * so a row must have an Instituicao set before it is saved.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="OUTRA_FACULDADE", nullable=false)

    public Instituicao getInstituicao() {
        return this.instituicao;
    }
    
    public void setInstituicao(Instituicao instituicao) {
        this.instituicao = instituicao;
    }

@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="TITULACAO", nullable=false)

    public Titulacao getTitulacao() {
        return this.titulacao;
    }
    
    public void setTitulacao(Titulacao titulacao) {
        this.titulacao = titulacao;
    }

@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="TIPO", nullable=false)

    public TipoCurso getTipoCurso() {
        return this.tipoCurso;
    }
    
    public void setTipoCurso(TipoCurso tipoCurso) {
        this.tipoCurso = tipoCurso;
    }

/**
 * Read-only view of the PESSOA column. Insertable and updatable are false because the embedded key
 * already writes that column, so replacing this reference alone does not change the stored person.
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
 * Stored as date plus time and required; it is the only timestamp the minimal constructor sets.
 */
@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DTINI", nullable=false, length=23)

    public Date getDtini() {
        return this.dtini;
    }
    
    public void setDtini(Date dtini) {
        this.dtini = dtini;
    }

@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DTFIM", length=23)

    public Date getDtfim() {
        return this.dtfim;
    }
    
    public void setDtfim(Date dtfim) {
        this.dtfim = dtfim;
    }

@Column(name="GRANDE_AREA", length=40)

    public String getGrandeArea() {
        return this.grandeArea;
    }
    
    public void setGrandeArea(String grandeArea) {
        this.grandeArea = grandeArea;
    }

@Column(name="AREA", length=100)

    public String getArea() {
        return this.area;
    }
    
    public void setArea(String area) {
        this.area = area;
    }

/**
 * One-character flag held as a Character object, so an unset value stays null instead of
 * defaulting to a zero char.
 */
@Column(name="ENTREGOU_DOC", length=1)

    public Character getEntregouDoc() {
        return this.entregouDoc;
    }
    
    public void setEntregouDoc(Character entregouDoc) {
        this.entregouDoc = entregouDoc;
    }

@Column(name="TITULO_PROJETO", length=500)

    public String getTituloProjeto() {
        return this.tituloProjeto;
    }
    
    public void setTituloProjeto(String tituloProjeto) {
        this.tituloProjeto = tituloProjeto;
    }


}
