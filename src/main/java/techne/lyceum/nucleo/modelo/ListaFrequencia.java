/*
 * Maps a row of LY_LISTA_FREQ, an attendance list identified by a database-generated LISTA number
 * and tied to a class by the DISCIPLINA, TURMA, ANO and SEMESTRE columns. Those four columns are
 * written only through their plain fields; the turma and imagem joins read them and never write
 * them. IMAGEM is written through getCodigoImagem from the Imagem set on the list. The HorOper
 * link writes its own four columns, and four lazy sets expose rows of other entities that point
 * back at this list.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="LY_LISTA_FREQ")
public class ListaFrequencia implements Serializable {

    private static final long serialVersionUID = 1L;

    // db name: DISCIPLINA
    private String disciplina;

    // db name: TURMA
    private String turmaCod;

    // db name: ANO
    private Short ano;

    // db name: SEMESTRE
    private Byte semestre;

    // db name: LISTA
    private Long lista;

    
    /**
     * The only association here with writable join columns, so setting it fills TURNO, FACULDADE,
     * DIA_SEMANA and AULA.
     */
    private HorOper horOper;
    
    /**
     * Read-only view of the class. Setting it does not fill DISCIPLINA, TURMA, ANO or SEMESTRE,
     * which come from the plain fields above.
     */
    private Turma turma;
    
    private Imagem imagem;
    
    // db name: DT_AULA
    private Date dtAula;

    // db name: QTD_ALUNOS
    private Long qtdAlunos;

    // db name: REPOSICAO
    private Character reposicao;

    // db name: DT_BAIXA
    private Date dtBaixa;

    // db name: STAMP_ATUALIZACAO
    private Date stampAtualizacao;
    
    /**
     * Inverse sides, owned by properties on ListaImpressa, CompLista and Agenda, so adding to
     * these sets alone writes nothing. They start empty, so an object built with the no-argument
     * constructor never returns a null set.
     */
    private Set<ListaImpressa> listaImpressasForFkLyListaSecListaLyLista = new HashSet<ListaImpressa>(0);
    private Set<CompLista> compListas = new HashSet<CompLista>(0);
    private Set<Agenda> agendas = new HashSet<Agenda>(0);
    /**
     * A second set of ListaImpressa for the other foreign key. It holds the rows whose
     * listaFreqByFkLyListaPrincLisLyLista property points here, while the first set follows
     * listaFreqByFkLyListaSecListaLyLista.
     */
    private Set<ListaImpressa> listaImpressasForFkLyListaPrincLisLyLista = new HashSet<ListaImpressa>(0);

    public ListaFrequencia() {
    }

	/**
	 * Leaves disciplina, turmaCod, ano and semestre null. Because turma is read-only and those
	 * columns are non-null, they must be set separately before an insert.
	 */
	public ListaFrequencia(Long lista, Turma turma, Imagem imagem) {
        this.lista = lista;
        this.turma = turma;
        this.imagem = imagem;
    }
    /**
     * Likewise leaves the four class-column fields unset. The sets passed in replace the empty
     * defaults, so passing null leaves a null set.
     */
    public ListaFrequencia(Long lista, HorOper horOper, Turma turma, Imagem imagem, Date dtAula, Long qtdAlunos, Character reposicao, Date dtBaixa, Date stampAtualizacao, Set<ListaImpressa> listaImpressasForFkLyListaSecListaLyLista, Set<CompLista> compListas, Set<Agenda> agendas, Set<ListaImpressa> listaImpressasForFkLyListaPrincLisLyLista) {
       this.lista = lista;
       this.horOper = horOper;
       this.turma = turma;
       this.imagem = imagem;
       this.dtAula = dtAula;
       this.qtdAlunos = qtdAlunos;
       this.reposicao = reposicao;
       this.dtBaixa = dtBaixa;
       this.stampAtualizacao = stampAtualizacao;
       this.listaImpressasForFkLyListaSecListaLyLista = listaImpressasForFkLyListaSecListaLyLista;
       this.compListas = compListas;
       this.agendas = agendas;
       this.listaImpressasForFkLyListaPrincLisLyLista = listaImpressasForFkLyListaPrincLisLyLista;
    }
   
    /**
     * Writable side of DISCIPLINA, which the read-only turma and imagem joins share; keep it
     * consistent with the Turma set there.
     */
    @Column(name="DISCIPLINA", nullable=false, length=20)
    public String getDisciplina() {
        return this.disciplina;
    }
    
    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name="TURMA", nullable=false, length=20)
    public String getTurmaCod() {
        return this.turmaCod;
    }
    
    /**
     * Despite the parameter name, this sets the TURMA code, not the turma association.
     */
    public void setTurmaCod(String turma) {
        this.turmaCod = turma;
    }

    @Column(name="ANO", nullable=false, precision=4, scale=0)
    public Short getAno() {
        return this.ano;
    }
    
    public void setAno(Short ano) {
        this.ano = ano;
    }

    @Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
    public Byte getSemestre() {
        return this.semestre;
    }
    
    public void setSemestre(Byte semestre) {
        this.semestre = semestre;
    }

    /**
     * IDENTITY lets the database assign LISTA on insert, so on a new object the field stays null
     * until the row is written.
     */
    @Id 
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    
    @Column(name="LISTA", unique=true, nullable=false, precision=10, scale=0)
    public Long getLista() {
        return this.lista;
    }
    
    public void setLista(Long lista) {
        this.lista = lista;
    }
/**
 * The join columns are neither read-only nor non-null, so this association writes all four
 * schedule columns, and a null here stores nulls in all four.
 */
@ManyToOne(fetch=FetchType.LAZY)
        @JoinColumns(
        { 
            @JoinColumn(name="TURNO", referencedColumnName="TURNO"),
            
            @JoinColumn(name="FACULDADE", referencedColumnName="FACULDADE"),
            
            @JoinColumn(name="DIA_SEMANA", referencedColumnName="DIA_SEMANA"),
            
            @JoinColumn(name="AULA", referencedColumnName="AULA") 
        }
    )
    public HorOper getHorOper() {
        return this.horOper;
    }
    
    public void setHorOper(HorOper horOper) {
        this.horOper = horOper;
    }
/**
 * All four columns are read-only here. The list's class is set through the plain fields, and this
 * join only loads the matching Turma.
 */
@ManyToOne(fetch=FetchType.LAZY)
        @JoinColumns(
        { 
            @JoinColumn(name="DISCIPLINA", referencedColumnName="DISCIPLINA", nullable=false, insertable=false, updatable=false),
            
            @JoinColumn(name="TURMA", referencedColumnName="TURMA", nullable=false, insertable=false, updatable=false),
            
            @JoinColumn(name="ANO", referencedColumnName="ANO", nullable=false, insertable=false, updatable=false),
            
            @JoinColumn(name="SEMESTRE", referencedColumnName="SEMESTRE", nullable=false, insertable=false, updatable=false) 
        }
    )
    public Turma getTurma() {
        return this.turma;
    }
    
    public void setTurma(Turma turma) {
        this.turma = turma;
    }
/**
 * Shares the four class columns with turma and adds IMAGEM, which getCodigoImagem below writes.
 */
@ManyToOne(fetch=FetchType.LAZY)
        @JoinColumns(
        { 
            @JoinColumn(name="DISCIPLINA", referencedColumnName="DISCIPLINA", nullable=false, insertable=false, updatable=false),
            
            @JoinColumn(name="TURMA", referencedColumnName="TURMA", nullable=false, insertable=false, updatable=false),
            
            @JoinColumn(name="ANO", referencedColumnName="ANO", nullable=false, insertable=false, updatable=false),
            
            @JoinColumn(name="SEMESTRE", referencedColumnName="SEMESTRE", nullable=false, insertable=false, updatable=false),
            
            @JoinColumn(name="IMAGEM", referencedColumnName="IMAGEM", nullable=false, insertable=false, updatable=false) 
        }
    )
    public Imagem getImagem() {
        return this.imagem;
    }
    
    public void setImagem(Imagem imagem) {
        this.imagem = imagem;
    }

    // IMAGEM is written here, from the Imagem set above, because a join may not mix writable and
    // read-only columns.
    @Column(name="IMAGEM", nullable=false, precision=10, scale=0)
    public Long getCodigoImagem() {
        // Returns null when no Imagem is set, which the non-null column cannot take. Otherwise
        // returns the IMAGEM number from the Imagem's id.
        return this.imagem == null ? null : this.imagem.getId().getImagem();
    }

    /**
     * Ignores the loaded IMAGEM value; that column is read back only through the imagem
     * association.
     */
    public void setCodigoImagem(Long codigoImagem) {
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_AULA", length=23)
    public Date getDtAula() {
        return this.dtAula;
    }
    
    public void setDtAula(Date dtAula) {
        this.dtAula = dtAula;
    }

    @Column(name="QTD_ALUNOS", precision=10, scale=0)
    public Long getQtdAlunos() {
        return this.qtdAlunos;
    }
    
    public void setQtdAlunos(Long qtdAlunos) {
        this.qtdAlunos = qtdAlunos;
    }

    @Column(name="REPOSICAO", length=1)
    public Character getReposicao() {
        return this.reposicao;
    }
    
    public void setReposicao(Character reposicao) {
        this.reposicao = reposicao;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_BAIXA", length=23)
    public Date getDtBaixa() {
        return this.dtBaixa;
    }
    
    public void setDtBaixa(Date dtBaixa) {
        this.dtBaixa = dtBaixa;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="STAMP_ATUALIZACAO", length=23)
    public Date getStampAtualizacao() {
        return this.stampAtualizacao;
    }
    
    public void setStampAtualizacao(Date stampAtualizacao) {
        this.stampAtualizacao = stampAtualizacao;
    }

/**
 * Inverse side: ListaImpressa owns this link through listaFreqByFkLyListaSecListaLyLista, so
 * changes are stored only when made on that side.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="listaFreqByFkLyListaSecListaLyLista")
    public Set<ListaImpressa> getListaImpressasForFkLyListaSecListaLyLista() {
        return this.listaImpressasForFkLyListaSecListaLyLista;
    }
    
    public void setListaImpressasForFkLyListaSecListaLyLista(Set<ListaImpressa> listaImpressasForFkLyListaSecListaLyLista) {
        this.listaImpressasForFkLyListaSecListaLyLista = listaImpressasForFkLyListaSecListaLyLista;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="listaFrequencia")
    public Set<CompLista> getCompListas() {
        return this.compListas;
    }
    
    public void setCompListas(Set<CompLista> compListas) {
        this.compListas = compListas;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="listaFrequencia")
    public Set<Agenda> getAgendas() {
        return this.agendas;
    }
    
    public void setAgendas(Set<Agenda> agendas) {
        this.agendas = agendas;
    }
/**
 * Same as the other ListaImpressa set, but owned by listaFreqByFkLyListaPrincLisLyLista.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="listaFreqByFkLyListaPrincLisLyLista")
    public Set<ListaImpressa> getListaImpressasForFkLyListaPrincLisLyLista() {
        return this.listaImpressasForFkLyListaPrincLisLyLista;
    }

    public void setListaImpressasForFkLyListaPrincLisLyLista(Set<ListaImpressa> listaImpressasForFkLyListaPrincLisLyLista) {
        this.listaImpressasForFkLyListaPrincLisLyLista = listaImpressasForFkLyListaPrincLisLyLista;
    }
    
}
