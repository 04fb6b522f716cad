/*
 * Maps one row of LY_DADOS_TRAB_CONCL per student, holding project text, bibliographic figures,
 * disclosure flags, employment answers, delivery and acceptance dates and a protocol number. The
 * primary key is the plain ALUNO code in codigoAluno. The same column also backs a read-only lazy
 * one-to-one link to Aluno, so the key must be set through setCodigoAluno. Boolean flags pass
 * through the Hibernate type named sim_nao into one-character columns. The link to
 * ImagemTrabalhoConclusao is owned and written by that other entity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_DADOS_TRAB_CONCL")
public class TrabalhoConclusao implements Serializable {
	private static final long serialVersionUID = 1L;
	private String codigoAluno;
    private Aluno aluno;
    private String projeto;
    private String respProjeto;
    private Short refBiblioVol;
    private Long refBiblioPags;
    private String palavrasChave;
    private Boolean divulgAutorizada;
    private Boolean exigeNaoDivulga;
    private Boolean exigeContrato;
    private Boolean outro;
    private String justificativa;
    private String resumo;
    private String vincEmpregaticio;
    private String expecAtuacao;
    private String tipoEmpresa;
    private Boolean areaIgual;
    private Date dataEntrega;
    private Date dataAceite;
    private Long numeroProtocolo;
    private ImagemTrabalhoConclusao imagemTrabalhoConclusao;

    /**
     * No-argument constructor for JPA; every field, including the key, stays null.
     */
    public TrabalhoConclusao() {
    }

    /**
     * Sets only the student reference and the one flag the table requires. codigoAluno stays null,
     * and because the Aluno link is read-only, the caller must call setCodigoAluno before
     * persisting.
     */
    public TrabalhoConclusao(Aluno aluno, Boolean divulgAutorizada) {
        this.aluno = aluno;
        this.divulgAutorizada = divulgAutorizada;
    }

    /**
     * Copies every column except codigoAluno, which still has to be set separately. The
     * imagemTrabConcl argument only fills this side's inverse reference, which this entity does
     * not write.
     */
    public TrabalhoConclusao(Aluno aluno, String projeto, String respProjeto, Short refBiblioVol, Long refBiblioPags, String palavrasChave, Boolean divulgAutorizada, Boolean exigeNaoDivulga, Boolean exigeContrato, Boolean outro, String justificativa, String resumo, String vincEmpregaticio, String expecAtuacao, String tipoEmpresa, Boolean areaIgual, Date dataEntrega, Date dataAceite, Long numeroProtocolo, ImagemTrabalhoConclusao imagemTrabConcl) {
       this.aluno = aluno;
       this.projeto = projeto;
       this.respProjeto = respProjeto;
       this.refBiblioVol = refBiblioVol;
       this.refBiblioPags = refBiblioPags;
       this.palavrasChave = palavrasChave;
       this.divulgAutorizada = divulgAutorizada;
       this.exigeNaoDivulga = exigeNaoDivulga;
       this.exigeContrato = exigeContrato;
       this.outro = outro;
       this.justificativa = justificativa;
       this.resumo = resumo;
       this.vincEmpregaticio = vincEmpregaticio;
       this.expecAtuacao = expecAtuacao;
       this.tipoEmpresa = tipoEmpresa;
       this.areaIgual = areaIgual;
       this.dataEntrega = dataEntrega;
       this.dataAceite = dataAceite;
       this.numeroProtocolo = numeroProtocolo;
       this.imagemTrabalhoConclusao = imagemTrabConcl;
    }
   
     /**
      * Key column ALUNO is unique and at most 20 characters, so each student has at most one row
      * here.
      */
     @Id
         @Column(name="ALUNO", unique=true, nullable=false, length=20)

     public String getCodigoAluno() {
        return this.codigoAluno;
    }
    
    public void setCodigoAluno(String codigo) {
        this.codigoAluno = codigo;
    }
    
    /**
     * Shares the ALUNO column with the key, so it is insertable=false and updatable=false.
     * Assigning another Aluno here does not change the stored key. Because the fetch is lazy, the
     * Aluno is loaded only when accessed within an open session.
     */
    @OneToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="ALUNO", insertable=false, updatable=false)
    public Aluno getAluno() {
        return this.aluno;
    }
    
    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }
  
    /**
     * The free-text columns PROJETO, PALAVRAS_CHAVE and JUSTIFICATIVA allow up to 2000 characters,
     * and RESUMO allows up to 5000. Longer values fail at the database rather than in this class.
     */
    @Column(name="PROJETO", length=2000)
     public String getProjeto() {
        return this.projeto;
    }
    
    public void setProjeto(String projeto) {
        this.projeto = projeto;
    }
  
    @Column(name="RESP_PROJETO", length=100)
     public String getRespProjeto() {
        return this.respProjeto;
    }
    
    public void setRespProjeto(String respProjeto) {
        this.respProjeto = respProjeto;
    }
  
    /**
     * Precision 3 allows a volume count from 0 to 999. REF_BIBLIO_PAGS below allows up to 10
     * digits, which exceeds the int range and is why it is held in a Long.
     */
    @Column(name="REF_BIBLIO_VOL", precision=3, scale=0)
     public Short getRefBiblioVol() {
        return this.refBiblioVol;
    }
    
    public void setRefBiblioVol(Short refBiblioVol) {
        this.refBiblioVol = refBiblioVol;
    }
  
    @Column(name="REF_BIBLIO_PAGS", precision=10, scale=0)
     public Long getRefBiblioPags() {
        return this.refBiblioPags;
    }
    
    public void setRefBiblioPags(Long refBiblioPags) {
        this.refBiblioPags = refBiblioPags;
    }
  
    @Column(name="PALAVRAS_CHAVE", length=2000)
     public String getPalavrasChave() {
        return this.palavrasChave;
    }
    
    public void setPalavrasChave(String palavrasChave) {
        this.palavrasChave = palavrasChave;
    }
  
         /**
          * sim_nao converts the Boolean to a one-character column. This flag is the only one
          * declared non-null, so it must be set before insert, while the other four flags may stay
          * null.
          */
         @Type(type="sim_nao")
     @Column(name="DIVULG_AUTORIZADA", nullable=false, length=1)
     public Boolean getDivulgAutorizada() {
        return this.divulgAutorizada;
    }
    
    public void setDivulgAutorizada(Boolean divulgAutorizada) {
        this.divulgAutorizada = divulgAutorizada;
    }
  
    @Type(type="sim_nao")
        @Column(name="EXIGE_NAO_DIVULGA", length=1)
     public Boolean getExigeNaoDivulga() {
        return this.exigeNaoDivulga;
    }
    
    public void setExigeNaoDivulga(Boolean exigeNaoDivulga) {
        this.exigeNaoDivulga = exigeNaoDivulga;
    }
  
    @Type(type="sim_nao")
        @Column(name="EXIGE_CONTRATO", length=1)
     public Boolean getExigeContrato() {
        return this.exigeContrato;
    }
    
    public void setExigeContrato(Boolean exigeContrato) {
        this.exigeContrato = exigeContrato;
    }
  
    @Type(type="sim_nao")
        @Column(name="OUTRO", length=1)
     public Boolean getOutro() {
        return this.outro;
    }
    
    public void setOutro(Boolean outro) {
        this.outro = outro;
    }
  
    @Column(name="JUSTIFICATIVA", length=2000)
     public String getJustificativa() {
        return this.justificativa;
    }
    
    public void setJustificativa(String justificativa) {
        this.justificativa = justificativa;
    }
  
    @Column(name="RESUMO", length=5000)
     public String getResumo() {
        return this.resumo;
    }
    
    public void setResumo(String resumo) {
        this.resumo = resumo;
    }
  
    /**
     * VINC_EMPREGATICIO, EXPEC_ATUACAO and TIPO_EMPRESA are plain strings of at most 40
     * characters. Nothing in this class restricts which values are stored in them.
     */
    @Column(name="VINC_EMPREGATICIO", length=40)
     public String getVincEmpregaticio() {
        return this.vincEmpregaticio;
    }
    
    public void setVincEmpregaticio(String vincEmpregaticio) {
        this.vincEmpregaticio = vincEmpregaticio;
    }
  
    @Column(name="EXPEC_ATUACAO", length=40)
     public String getExpecAtuacao() {
        return this.expecAtuacao;
    }
    
    public void setExpecAtuacao(String expecAtuacao) {
        this.expecAtuacao = expecAtuacao;
    }
  
    @Column(name="TIPO_EMPRESA", length=40)
     public String getTipoEmpresa() {
        return this.tipoEmpresa;
    }
    
    public void setTipoEmpresa(String tipoEmpresa) {
        this.tipoEmpresa = tipoEmpresa;
    }
  
    @Type(type="sim_nao")
        @Column(name="AREA_IGUAL", length=1)
     public Boolean getAreaIgual() {
        return this.areaIgual;
    }
    
    public void setAreaIgual(Boolean areaIgual) {
        this.areaIgual = areaIgual;
    }
  
    /**
     * DATA_ENTREGA and DATA_ACEITE are both nullable TIMESTAMP columns, so a row can carry
     * neither, one or both of them with their time of day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DATA_ENTREGA", length=23)
     public Date getDataEntrega() {
        return this.dataEntrega;
    }
    
    public void setDataEntrega(Date dataEntrega) {
        this.dataEntrega = dataEntrega;
    }
  
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DATA_ACEITE", length=23)
     public Date getDataAceite() {
        return this.dataAceite;
    }
    
    public void setDataAceite(Date dataAceite) {
        this.dataAceite = dataAceite;
    }
  
    /**
     * Up to 10 digits, held in a Long. No value generation is mapped, so the stored number is
     * whatever the caller sets.
     */
    @Column(name="NUMERO_PROTOCOLO", precision=10, scale=0)
     public Long getNumeroProtocolo() {
        return this.numeroProtocolo;
    }
    
    public void setNumeroProtocolo(Long numeroProtocolo) {
        this.numeroProtocolo = numeroProtocolo;
    }
  
    /**
     * mappedBy makes the trabalhoConclusao property of ImagemTrabalhoConclusao the owner of this
     * link. Changes made only through this setter are not persisted, so also set the reference on
     * the other side.
     */
    @OneToOne(fetch=FetchType.LAZY, mappedBy="trabalhoConclusao")
     public ImagemTrabalhoConclusao getImagemTrabalhoConclusao() {
        return this.imagemTrabalhoConclusao;
    }
    
    public void setImagemTrabalhoConclusao(ImagemTrabalhoConclusao imagemTrabConcl) {
        this.imagemTrabalhoConclusao = imagemTrabConcl;
    }
}
