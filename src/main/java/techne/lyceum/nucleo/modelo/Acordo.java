/*
 * Maps one row of LY_ACORDO: a key, a required link to LancamentoDebito, an optional link to
 * Instituicao, description text, two one-character flags, BigDecimal amounts and several blocks of
 * names, document numbers and addresses. Because @Id is on getAcordo, the provider uses property
 * access, so each annotated getter with its setter is a persisted attribute, and its
 * getter-derived name, such as lancDebito, is the one queries use. The item, cheque and
 * online-record associations are inverse sides owned by the acordo property of those classes; they
 * are read here, and links must be changed on the owning objects.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name="LY_ACORDO")
public class Acordo  implements Serializable {


    private static final long serialVersionUID = 1L;
    /**
     * Wrapper type, so a new instance carries a null key rather than 0; no generator is declared,
     * so the caller must assign it before persisting.
     */
    private Long acordo;
    private Instituicao instituicao;
    /**
     * Persisted under the property name lancDebito, taken from getLancDebito and setLancDebito,
     * not under this field's name.
     */
    private LancamentoDebito lancamentoDebito;
    private String descricao;
    /**
     * cancelado and acordoJudicial are primitive chars mapped to non-null one-letter columns; the
     * default constructor leaves both at the zero character, which would be written as is, so set
     * them explicitly. This class gives the letters no meaning of its own.
     */
    private char cancelado;
    private BigDecimal encargo;
    private BigDecimal desconto;
    private String testemunha1;
    private String rgTest1;
    private String testemunha2;
    private String rgTest2;
    private char acordoJudicial;
    private String avalistafiador;
    private String cpfAvalfiad;
    private String numProcesso;
    private String vara;
    private String avalEndereco;
    private String avalEndNum;
    private String avalEndCompl;
    private String avalBairro;
    private String avalEndMunicipio;
    private String avalCep;
    /**
     * These two amounts, like every BigDecimal field here, may be null, since none of their
     * columns is declared non-null.
     */
    private BigDecimal vlEncAdvoc;
    private BigDecimal vlHorAdvoc;
    private String emitente;
    private String emitCpf;
    private String emitEndereco;
    private String emitEndNum;
    private String emitEndCompl;
    private String emitBairro;
    private String emitEndMunicipio;
    private String emitCep;
    private String emitCgc;
    private String usuario;
    /**
     * empresa, num_regra, vr_encargo_extra and vr_dif_enc_extra are parameters of neither
     * constructor; they are filled only through their setters and otherwise stay null.
     */
    private String empresa;
    private String num_regra;
    private BigDecimal vr_encargo_extra;
    private BigDecimal vr_dif_enc_extra;
    private String origem_acordo;

    /**
     * Initialized to an empty set so a new Acordo can be iterated or added to without a null
     * check. The full constructor overwrites it with the caller's set as given, so passing null
     * there puts null back.
     */
    private Set<ItemLancamento> itemLancamentos = new HashSet<ItemLancamento>(0);
    /**
     * Stays null until it is set or until the provider loads the matching AcordoOnline row.
     */
    private AcordoOnline acordoOnline;
    private Set<Cheque> chequeses = new HashSet<Cheque>(0);


    // Constructors

    /** default constructor */
    public Acordo() {
    }

    /** minimal constructor */
    public Acordo(Long acordo, LancamentoDebito lancamentoDebito, String descricao, char cancelado, char acordoJudicial) {
        // Fills exactly the columns marked nullable=false: the key, the debit entry, the
        // description and both flags. Every other field stays null, and the two sets keep their
        // empty initial values.
        this.acordo = acordo;
        this.lancamentoDebito = lancamentoDebito;
        this.descricao = descricao;
        this.cancelado = cancelado;
        this.acordoJudicial = acordoJudicial;
    }


    /** full constructor */
    public Acordo(Long acordo, Instituicao instituicao, LancamentoDebito lancamentoDebito,
            String descricao, char cancelado, BigDecimal encargo, BigDecimal desconto,
            String testemunha1, String rgTest1, String testemunha2, String rgTest2,
            char acordoJudicial, String avalistafiador, String cpfAvalfiad,
            String numProcesso, String vara, String avalEndereco, String avalEndNum,
            String avalEndCompl, String avalBairro, String avalEndMunicipio, String avalCep,
            BigDecimal vlEncAdvoc, BigDecimal vlHorAdvoc, String emitente, String emitCpf,
            String emitEndereco, String emitEndNum, String emitEndCompl,
            String emitBairro, String emitEndMunicipio, String emitCep, String emitCgc,
            String usuario, Set<ItemLancamento> itemLancamentos,AcordoOnline acordoOnline,
            Set<Cheque> chequeses, String origem_acordo)
    {
       // Stores every argument by direct assignment, including the collection references, so later
       // changes to those sets through either reference are seen by both holders.
       this.acordo = acordo;
       this.instituicao = instituicao;
       this.lancamentoDebito = lancamentoDebito;
       this.descricao = descricao;
       this.cancelado = cancelado;
       this.encargo = encargo;
       this.desconto = desconto;
       this.testemunha1 = testemunha1;
       this.rgTest1 = rgTest1;
       this.testemunha2 = testemunha2;
       this.rgTest2 = rgTest2;
       this.acordoJudicial = acordoJudicial;
       this.avalistafiador = avalistafiador;
       this.cpfAvalfiad = cpfAvalfiad;
       this.numProcesso = numProcesso;
       this.vara = vara;
       this.avalEndereco = avalEndereco;
       this.avalEndNum = avalEndNum;
       this.avalEndCompl = avalEndCompl;
       this.avalBairro = avalBairro;
       this.avalEndMunicipio = avalEndMunicipio;
       this.avalCep = avalCep;
       this.vlEncAdvoc = vlEncAdvoc;
       this.vlHorAdvoc = vlHorAdvoc;
       this.emitente = emitente;
       this.emitCpf = emitCpf;
       this.emitEndereco = emitEndereco;
       this.emitEndNum = emitEndNum;
       this.emitEndCompl = emitEndCompl;
       this.emitBairro = emitBairro;
       this.emitEndMunicipio = emitEndMunicipio;
       this.emitCep = emitCep;
       this.emitCgc = emitCgc;
       this.usuario = usuario;
       this.itemLancamentos = itemLancamentos;
       this.acordoOnline = acordoOnline;
       this.chequeses = chequeses;
       this.origem_acordo = origem_acordo;
    }

     /**
      * @return the Acordo
      */
     @Id
     @Column(name="ACORDO", unique=true, nullable=false, precision=10, scale=0)
     public Long getAcordo() {
        return this.acordo;
     }

     /**
      * @param acordo the acordo to set
      */
    public void setAcordo(Long acordo) {
        this.acordo = acordo;
    }

    /**
      * @return the instituicao
     */

    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="OUTRA_FACULDADE")
    public Instituicao getInstituicao() {
        // OUTRA_FACULDADE is nullable, so this returns null for rows without an institution; the
        // related object is fetched lazily, on first access rather than with this row.
        return this.instituicao;
    }

    /**
      * @param instituicao the instituicao to set
     */
    public void setInstituicao(Instituicao instituicao) {
        this.instituicao = instituicao;
    }

    /**
     * @return the Lançamento
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="LANC_DEB", nullable=false)
    public LancamentoDebito getLancDebito() {
        // LANC_DEB is non-null, so an Acordo must reference a LancamentoDebito before it is
        // flushed; this association is also loaded lazily.
        return lancamentoDebito;
    }

    /**
     * @param lancamentoDebito the Lançamento to set
     */
    public void setLancDebito(LancamentoDebito lancamentoDebito) {
        this.lancamentoDebito = lancamentoDebito;
    }

// #region Get's and Set's

    @Column(name="DESCRICAO", nullable=false, length=2000)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * One-letter flag; nothing in this class checks which characters are allowed, so any char
     * reaches the column and the database decides whether it fits.
     */
    @Column(name="CANCELADO", nullable=false, length=1)
    public char getCancelado() {
        return this.cancelado;
    }

    public void setCancelado(char cancelado) {
        this.cancelado = cancelado;
    }

    @Column(name="ENCARGO", precision=10)
    public BigDecimal getEncargo() {
        return this.encargo;
    }

    public void setEncargo(BigDecimal encargo) {
        this.encargo = encargo;
    }

    @Column(name="DESCONTO", precision=10)
    public BigDecimal getDesconto() {
        return this.desconto;
    }

    public void setDesconto(BigDecimal desconto) {
        this.desconto = desconto;
    }

    /**
     * The TESTEMUNHA and RG_TEST columns come in two numbered pairs, with lengths of 50 and 15
     * enforced only by the database.
     */
    @Column(name="TESTEMUNHA1", length=50)
    public String getTestemunha1() {
        return this.testemunha1;
    }

    public void setTestemunha1(String testemunha1) {
        this.testemunha1 = testemunha1;
    }

    @Column(name="RG_TEST1", length=15)
    public String getRgTest1() {
        return this.rgTest1;
    }

    public void setRgTest1(String rgTest1) {
        this.rgTest1 = rgTest1;
    }

    @Column(name="TESTEMUNHA2", length=50)
    public String getTestemunha2() {
        return this.testemunha2;
    }

    public void setTestemunha2(String testemunha2) {
        this.testemunha2 = testemunha2;
    }

    @Column(name="RG_TEST2", length=15)
    public String getRgTest2() {
        return this.rgTest2;
    }

    public void setRgTest2(String rgTest2) {
        this.rgTest2 = rgTest2;
    }

    /**
     * Non-null like CANCELADO and handled the same way, so an unset value is the zero character.
     */
    @Column(name="ACORDO_JUDICIAL", nullable=false, length=1)
    public char getAcordoJudicial() {
        return this.acordoJudicial;
    }

    public void setAcordoJudicial(char acordoJudicial) {
        this.acordoJudicial = acordoJudicial;
    }

    /**
     * AVALISTAFIADOR, CPF_AVALFIAD and the six AVAL_ columns form one block, and the EMIT_ columns
     * form a parallel block with an extra EMIT_CGC; all are optional text stored unchanged.
     */
    @Column(name="AVALISTAFIADOR", length=50)
    public String getAvalistafiador() {
        return this.avalistafiador;
    }

    public void setAvalistafiador(String avalistafiador) {
        this.avalistafiador = avalistafiador;
    }

    @Column(name="CPF_AVALFIAD", length=14)
    public String getCpfAvalfiad() {
        return this.cpfAvalfiad;
    }

    public void setCpfAvalfiad(String cpfAvalfiad) {
        this.cpfAvalfiad = cpfAvalfiad;
    }

    @Column(name="NUM_PROCESSO", length=50)
    public String getNumProcesso() {
        return this.numProcesso;
    }

    public void setNumProcesso(String numProcesso) {
        this.numProcesso = numProcesso;
    }

    @Column(name="VARA", length=50)
    public String getVara() {
        return this.vara;
    }

    public void setVara(String vara) {
        this.vara = vara;
    }

    @Column(name="AVAL_ENDERECO", length=50)
    public String getAvalEndereco() {
        return this.avalEndereco;
    }

    public void setAvalEndereco(String avalEndereco) {
        this.avalEndereco = avalEndereco;
    }

    @Column(name="AVAL_END_NUM", length=15)
    public String getAvalEndNum() {
        return this.avalEndNum;
    }

    public void setAvalEndNum(String avalEndNum) {
        this.avalEndNum = avalEndNum;
    }

    @Column(name="AVAL_END_COMPL", length=50)
    public String getAvalEndCompl() {
        return this.avalEndCompl;
    }

    public void setAvalEndCompl(String avalEndCompl) {
        this.avalEndCompl = avalEndCompl;
    }

    @Column(name="AVAL_BAIRRO", length=50)
    public String getAvalBairro() {
        return this.avalBairro;
    }

    public void setAvalBairro(String avalBairro) {
        this.avalBairro = avalBairro;
    }

    @Column(name="AVAL_END_MUNICIPIO", length=20)
    public String getAvalEndMunicipio() {
        return this.avalEndMunicipio;
    }

    public void setAvalEndMunicipio(String avalEndMunicipio) {
        this.avalEndMunicipio = avalEndMunicipio;
    }

    @Column(name="AVAL_CEP", length=9)
    public String getAvalCep() {
        return this.avalCep;
    }

    public void setAvalCep(String avalCep) {
        this.avalCep = avalCep;
    }

    @Column(name="VL_ENC_ADVOC", precision=10)
    public BigDecimal getVlEncAdvoc() {
        return this.vlEncAdvoc;
    }

    public void setVlEncAdvoc(BigDecimal vlEncAdvoc) {
        this.vlEncAdvoc = vlEncAdvoc;
    }

    @Column(name="VL_HOR_ADVOC", precision=10)
    public BigDecimal getVlHorAdvoc() {
        return this.vlHorAdvoc;
    }

    public void setVlHorAdvoc(BigDecimal vlHorAdvoc) {
        this.vlHorAdvoc = vlHorAdvoc;
    }

    @Column(name="EMITENTE", length=50)
    public String getEmitente() {
        return this.emitente;
    }

    public void setEmitente(String emitente) {
        this.emitente = emitente;
    }

    @Column(name="EMIT_CPF", length=14)
    public String getEmitCpf() {
        return this.emitCpf;
    }

    public void setEmitCpf(String emitCpf) {
        this.emitCpf = emitCpf;
    }

    @Column(name="EMIT_ENDERECO", length=50)
    public String getEmitEndereco() {
        return this.emitEndereco;
    }

    public void setEmitEndereco(String emitEndereco) {
        this.emitEndereco = emitEndereco;
    }

    @Column(name="EMIT_END_NUM", length=15)
    public String getEmitEndNum() {
        return this.emitEndNum;
    }

    public void setEmitEndNum(String emitEndNum) {
        this.emitEndNum = emitEndNum;
    }

    @Column(name="EMIT_END_COMPL", length=50)
    public String getEmitEndCompl() {
        return this.emitEndCompl;
    }

    public void setEmitEndCompl(String emitEndCompl) {
        this.emitEndCompl = emitEndCompl;
    }

    @Column(name="EMIT_BAIRRO", length=50)
    public String getEmitBairro() {
        return this.emitBairro;
    }

    public void setEmitBairro(String emitBairro) {
        this.emitBairro = emitBairro;
    }

    @Column(name="EMIT_END_MUNICIPIO", length=20)
    public String getEmitEndMunicipio() {
        return this.emitEndMunicipio;
    }

    public void setEmitEndMunicipio(String emitEndMunicipio) {
        this.emitEndMunicipio = emitEndMunicipio;
    }

    @Column(name="EMIT_CEP", length=9)
    public String getEmitCep() {
        return this.emitCep;
    }

    public void setEmitCep(String emitCep) {
        this.emitCep = emitCep;
    }

    @Column(name="EMIT_CGC", length=19)
    public String getEmitCgc() {
        return this.emitCgc;
    }

    public void setEmitCgc(String emitCgc) {
        this.emitCgc = emitCgc;
    }

    /**
     * USUARIO is a plain 20-character text column, not an association, so no related entity is
     * loaded through it.
     */
    @Column(name="USUARIO", length=20)
    public String getUsuario() {
        return this.usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    @Column(name="EMPRESA", length=50)
    public String getEmpresa() {
        return this.empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    @Column(name="NUM_REGRA", length=50)
    public String getnum_regra() {
        return this.num_regra;
    }

    public void setnum_regra(String num_regra) {
        this.num_regra = num_regra;
    }

    @Column(name="vr_dif_enc_extra", length=50)
    public BigDecimal getVr_dif_enc_extra() {
        return this.vr_dif_enc_extra;
    }

    public void setVr_dif_enc_extra(BigDecimal vr_dif_enc_extra) {
        this.vr_dif_enc_extra = vr_dif_enc_extra;
    }

    public BigDecimal vr_dif_enc_extra() {
        return this.vr_dif_enc_extra;
    }

    public void vr_dif_enc_extra(BigDecimal vr_dif_enc_extra) {
        this.vr_dif_enc_extra = vr_dif_enc_extra;
    }

    @Column(name="vr_encargo_extra", length=50)
    public BigDecimal getVr_encargo_extra() {
        return this.vr_encargo_extra;
    }

    public void setVr_encargo_extra(BigDecimal vr_encargo_extra) {
        this.vr_encargo_extra = vr_encargo_extra;
    }

    @Column(name="ORIGEM_ACORDO", length=50)
    public String getOrigem_acordo() {
        return this.origem_acordo;
    }

    public void setOrigem_acordo(String origem_acordo) {
        this.origem_acordo = origem_acordo;
    }
// #end region Get's and Set's

    @OneToMany(fetch=FetchType.LAZY, mappedBy="acordo")
    public Set<ItemLancamento> getItemLancamentos() {
        // Inverse side of ItemLancamento.acordo, loaded lazily. Adding or removing items in this
        // set does not write the foreign key; set acordo on each ItemLancamento for the link to be
        // stored.
        return this.itemLancamentos;
    }

    public void setItemLancamentos(Set<ItemLancamento> itemLancamentos) {
        this.itemLancamentos = itemLancamentos;
    }

    @OneToOne(fetch=FetchType.LAZY, mappedBy="acordo")
    public AcordoOnline getAcordoOnline() {
        // Inverse one-to-one mapped by AcordoOnline.acordo; returns null when no such row exists,
        // and changes are persisted only through the AcordoOnline side.
        return this.acordoOnline;
    }

    public void setAcordoOnline(AcordoOnline acordoOnline) {
        this.acordoOnline = acordoOnline;
    }

    @OneToMany(fetch=FetchType.LAZY, mappedBy="acordo")
    public Set<Cheque> getChequeses() {
        // Inverse side of Cheque.acordo under the same rule as the item set: the link is written
        // from each Cheque.
        return this.chequeses;
    }

    public void setChequeses(Set<Cheque> chequeses) {
        this.chequeses = chequeses;
    }
}
