/*
 * Maps rows of LY_CANDIDATO_RESP to a JPA entity keyed by the three-part CandidatoRespId, with
 * bank, address, personal and contact columns held as plain properties. The mapping annotations
 * sit on the getters, so the persistence provider reads and writes state through the getter and
 * setter pairs rather than the fields. An instance is filled either by one of the two constructors
 * or by the provider, which uses the public no-argument constructor and then the setters. Nothing
 * here validates, derives or converts a value, so every rule about the data lives in the column
 * annotations and in the database.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_CANDIDATO_RESP")
public class CandidatoResp implements Serializable {

    /**
     * Kept at 1 so serialized instances stay compatible when the class is recompiled; fields added
     * without changing it deserialize from older forms with their default values.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Composite key; JPA treats two instances with equal ids as the same row, which relies on
     * CandidatoRespId.equals and hashCode.
     */
    private CandidatoRespId id;

    /**
     * Wrapper types such as Short, and the String and Date properties, let null stand for SQL NULL
     * in the optional columns; precision 3 allows at most 999, which fits in a short.
     */
    private Short banco;

    private String agencia;

    private String contaBanco;

    private String nome;

    private String cpfTitular;

    private String cgcTitular;

    private Date dtiniDebAuto;

    private Date dtfimDebAuto;

    private String endereco;

    private String endNum;

    private String endCompl;

    private String bairro2;

    private String endMunicipio;

    private String cep;

    private String obs;

    private Short operacao;

    private String dvAgencia;

    private String dvConta;

    private String dvAgenciaConta;

    private String sexo;

    private String estadoCivil;

    private Date dataNasc;

    private String nomePai;

    private String nomeMae;

    private Date rgDtexp;

    private String rgEmissor;

    private String rgNum;

    private String rgTipo;

    private String rgUf;

    private String fone;

    private String celular;

    /**
     * Needed by JPA so the provider can instantiate the entity before calling the setters; it
     * leaves every property null.
     */
    public CandidatoResp() {}

    /**
     * Fills exactly the key and the non-key columns mapped with nullable = false (NOME, ENDERECO,
     * END_NUM, END_MUNICIPIO, CEP), which is the minimum the mapping declares as required; all
     * other properties stay null.
     */
    public CandidatoResp(CandidatoRespId id,
                         String nome,
                         String endereco,
                         String endNum,
                         String endMunicipio,
                         String cep) {
        this.id = id;
        this.nome = nome;
        this.endereco = endereco;
        this.endNum = endNum;
        this.endMunicipio = endMunicipio;
        this.cep = cep;
    }

    /**
     * Sets every property in declaration order with no checks, so a null for a required column or
     * a string longer than its column length is not caught here. Date arguments are kept by
     * reference, so a caller that later mutates one changes this entity too.
     */
    public CandidatoResp(CandidatoRespId id,
                         Short banco,
                         String agencia,
                         String contaBanco,
                         String nome,
                         String cpfTitular,
                         String cgcTitular,
                         Date dtiniDebAuto,
                         Date dtfimDebAuto,
                         String endereco,
                         String endNum,
                         String endCompl,
                         String bairro2,
                         String endMunicipio,
                         String cep,
                         String obs,
                         Short operacao,
                         String dvAgencia,
                         String dvConta,
                         String dvAgenciaConta,
                         String sexo,
                         String estadoCivil,
                         Date dataNasc,
                         String nomePai,
                         String nomeMae,
                         Date rgDtexp,
                         String rgEmissor,
                         String rgNum,
                         String rgTipo,
                         String rgUf,
                         String fone,
                         String celular) {
        this.id = id;
        this.banco = banco;
        this.agencia = agencia;
        this.contaBanco = contaBanco;
        this.nome = nome;
        this.cpfTitular = cpfTitular;
        this.cgcTitular = cgcTitular;
        this.dtiniDebAuto = dtiniDebAuto;
        this.dtfimDebAuto = dtfimDebAuto;
        this.endereco = endereco;
        this.endNum = endNum;
        this.endCompl = endCompl;
        this.bairro2 = bairro2;
        this.endMunicipio = endMunicipio;
        this.cep = cep;
        this.obs = obs;
        this.operacao = operacao;
        this.dvAgencia = dvAgencia;
        this.dvConta = dvConta;
        this.dvAgenciaConta = dvAgenciaConta;
        this.sexo = sexo;
        this.estadoCivil = estadoCivil;
        this.dataNasc = dataNasc;
        this.nomePai = nomePai;
        this.nomeMae = nomeMae;
        this.rgDtexp = rgDtexp;
        this.rgEmissor = rgEmissor;
        this.rgNum = rgNum;
        this.rgTipo = rgTipo;
        this.rgUf = rgUf;
        this.fone = fone;
        this.celular = celular;
    }

    /**
     * These overrides repeat the column names, NOT NULL flags and lengths already declared on
     * CandidatoRespId's getters, and for this entity they take precedence. A change to a key
     * column has to be made in both places to keep the two mappings in step.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "concurso",
                           column = @Column(name = "CONCURSO",
                                            nullable = false,
                                            length = 20)),
        @AttributeOverride(name = "candidato",
                           column = @Column(name = "CANDIDATO",
                                            nullable = false,
                                            length = 20)),
        @AttributeOverride(name = "resp",
                           column = @Column(name = "RESP",
                                            nullable = false,
                                            length = 20))
    })
    public CandidatoRespId getId() {
        return this.id;
    }

    public void setId(CandidatoRespId id) {
        this.id = id;
    }

    @Column(name = "BANCO", precision = 3, scale = 0)
    public Short getBanco() {
        return this.banco;
    }

    public void setBanco(Short banco) {
        this.banco = banco;
    }

    @Column(name = "AGENCIA", length = 15)
    public String getAgencia() {
        return this.agencia;
    }

    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }

    @Column(name = "CONTA_BANCO", length = 15)
    public String getContaBanco() {
        return this.contaBanco;
    }

    public void setContaBanco(String contaBanco) {
        this.contaBanco = contaBanco;
    }

    /**
     * NOME and the address columns ENDERECO, END_NUM, END_MUNICIPIO and CEP are declared nullable
     * = false, but their setters accept null, so nothing in this class enforces the constraint.
     */
    @Column(name = "NOME", nullable = false, length = 50)
    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    @Column(name = "CPF_TITULAR", length = 14)
    public String getCpfTitular() {
        return this.cpfTitular;
    }

    public void setCpfTitular(String cpfTitular) {
        this.cpfTitular = cpfTitular;
    }

    @Column(name = "CGC_TITULAR", length = 19)
    public String getCgcTitular() {
        return this.cgcTitular;
    }

    public void setCgcTitular(String cgcTitular) {
        this.cgcTitular = cgcTitular;
    }

    /**
     * Mapped as TIMESTAMP, so the time of day is stored along with the date; the same applies to
     * DTFIM_DEB_AUTO, DATA_NASC and RG_DTEXP.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTINI_DEB_AUTO", length = 23)
    public Date getDtiniDebAuto() {
        return this.dtiniDebAuto;
    }

    /**
     * Stores the caller's Date object itself, and the getter hands back that same object, so
     * mutating it changes the entity's state without a setter call.
     */
    public void setDtiniDebAuto(Date dtiniDebAuto) {
        this.dtiniDebAuto = dtiniDebAuto;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTFIM_DEB_AUTO", length = 23)
    public Date getDtfimDebAuto() {
        return this.dtfimDebAuto;
    }

    public void setDtfimDebAuto(Date dtfimDebAuto) {
        this.dtfimDebAuto = dtfimDebAuto;
    }

    @Column(name = "ENDERECO", nullable = false, length = 50)
    public String getEndereco() {
        return this.endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    @Column(name = "END_NUM", nullable = false, length = 15)
    public String getEndNum() {
        return this.endNum;
    }

    public void setEndNum(String endNum) {
        this.endNum = endNum;
    }

    @Column(name = "END_COMPL", length = 50)
    public String getEndCompl() {
        return this.endCompl;
    }

    public void setEndCompl(String endCompl) {
        this.endCompl = endCompl;
    }

    @Column(name = "BAIRRO2", length = 50)
    public String getBairro2() {
        return this.bairro2;
    }

    public void setBairro2(String bairro2) {
        this.bairro2 = bairro2;
    }

    @Column(name = "END_MUNICIPIO", nullable = false, length = 20)
    public String getEndMunicipio() {
        return this.endMunicipio;
    }

    public void setEndMunicipio(String endMunicipio) {
        this.endMunicipio = endMunicipio;
    }

    @Column(name = "CEP", nullable = false, length = 9)
    public String getCep() {
        return this.cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    /**
     * OBS allows up to 4000 characters, the widest text column in this entity.
     */
    @Column(name = "OBS", length = 4000)
    public String getObs() {
        return this.obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    /**
     * Same shape as BANCO: a nullable three-digit column held in a Short wrapper.
     */
    @Column(name = "OPERACAO", precision = 3, scale = 0)
    public Short getOperacao() {
        return this.operacao;
    }

    public void setOperacao(Short operacao) {
        this.operacao = operacao;
    }

    @Column(name = "DV_AGENCIA", length = 15)
    public String getDvAgencia() {
        return this.dvAgencia;
    }

    public void setDvAgencia(String dvAgencia) {
        this.dvAgencia = dvAgencia;
    }

    @Column(name = "DV_CONTA", length = 15)
    public String getDvConta() {
        return this.dvConta;
    }

    public void setDvConta(String dvConta) {
        this.dvConta = dvConta;
    }

    /**
     * Held as its own column; no code here computes it from DV_AGENCIA or DV_CONTA, or checks it
     * against them.
     */
    @Column(name = "DV_AGENCIA_CONTA", length = 15)
    public String getDvAgenciaConta() {
        return this.dvAgenciaConta;
    }

    public void setDvAgenciaConta(String dvAgenciaConta) {
        this.dvAgenciaConta = dvAgenciaConta;
    }

    /**
     * Length 1, so the column holds a single character.
     */
    @Column(name = "SEXO", length = 1)
    public String getSexo() {
        return this.sexo;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    @Column(name = "ESTADO_CIVIL", length = 30)
    public String getEstadoCivil() {
        return this.estadoCivil;
    }

    public void setEstadoCivil(String estadoCivil) {
        this.estadoCivil = estadoCivil;
    }

    /**
     * Birth date, issue date and the two DEB_AUTO dates all use the same TIMESTAMP mapping with a
     * declared length of 23.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA_NASC", length = 23)
    public Date getDataNasc() {
        return this.dataNasc;
    }

    public void setDataNasc(Date dataNasc) {
        this.dataNasc = dataNasc;
    }

    @Column(name = "NOME_PAI", length = 50)
    public String getNomePai() {
        return this.nomePai;
    }

    public void setNomePai(String nomePai) {
        this.nomePai = nomePai;
    }

    @Column(name = "NOME_MAE", length = 50)
    public String getNomeMae() {
        return this.nomeMae;
    }

    public void setNomeMae(String nomeMae) {
        this.nomeMae = nomeMae;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "RG_DTEXP", length = 23)
    public Date getRgDtexp() {
        return this.rgDtexp;
    }

    public void setRgDtexp(Date rgDtexp) {
        this.rgDtexp = rgDtexp;
    }

    @Column(name = "RG_EMISSOR", length = 15)
    public String getRgEmissor() {
        return this.rgEmissor;
    }

    public void setRgEmissor(String rgEmissor) {
        this.rgEmissor = rgEmissor;
    }

    @Column(name = "RG_NUM", length = 20)
    public String getRgNum() {
        return this.rgNum;
    }

    public void setRgNum(String rgNum) {
        this.rgNum = rgNum;
    }

    @Column(name = "RG_TIPO", length = 15)
    public String getRgTipo() {
        return this.rgTipo;
    }

    public void setRgTipo(String rgTipo) {
        this.rgTipo = rgTipo;
    }

    /**
     * Two-character column.
     */
    @Column(name = "RG_UF", length = 2)
    public String getRgUf() {
        return this.rgUf;
    }

    public void setRgUf(String rgUf) {
        this.rgUf = rgUf;
    }

    @Column(name = "FONE", length = 30)
    public String getFone() {
        return this.fone;
    }

    public void setFone(String fone) {
        this.fone = fone;
    }

    /**
     * Like FONE, a 30-character nullable column.
     */
    @Column(name = "CELULAR", length = 30)
    public String getCelular() {
        return this.celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

}
