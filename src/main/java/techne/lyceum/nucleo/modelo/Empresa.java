/*
 * Maps each row of LY_EMPRESA to a JPA entity keyed by the EMPRESA string, holding the company's
 * registration, address and size columns plus an optional lazy link to Pessoa. Ten sets expose
 * rows in other tables that point back at this company. Each set is the inverse side of its
 * relationship, so the provider fills it on access and writes nothing from it. Because @Id sits on
 * a getter, the provider reads and writes every mapped value through the getter and setter pairs,
 * so a new field is persisted only through an annotated getter.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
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

@Entity
@Table(name = "LY_EMPRESA")

public class Empresa implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Primary key value, up to 20 characters; no generator is declared, so the caller assigns it
     * before the entity is persisted.
     */
    private String empresa;
    /**
     * Owning side of the only many-to-one here: the PESSOA column is written from this reference,
     * and it can be null because the join column is not declared non-null.
     */
    private Pessoa pessoa;
    private String razaoSocial;
    private String nome;
    private String endereco;
    private String endNum;
    private String endCompl;
    private String bairro;
    private String municipio;
    private String cep;
    private String cnpj;
    private String inscrMunicipal;
    private String inscrEstadual;
    private String porte;
    private String ramo;
    private String atividade;
    /**
     * A boxed Long rather than a long, so an unset NUM_EMPREGADOS column is held as null instead
     * of being read as 0.
     */
    private Long numEmpregados;
    private String tipoCapital;
    /**
     * Each collection starts as an empty set, so an entity built with a short constructor can be
     * iterated and added to without a null check; the full constructor and the setters replace the
     * reference outright.
     */
    private Set<TelefonesEmpresa> telefonesEmpresas = new HashSet<TelefonesEmpresa>(
            0);
    /**
     * Three sets share the element type UnidadeFisicaConcessiona; they differ only in which of its
     * properties, empresaByAgEmpresa, empresaByGaEmpresa or empresaByEeEmpresa, points at this
     * company, so one unit can appear in more than one of them.
     */
    private Set<UnidadeFisicaConcessiona> unidadeFisicaConcessionasForAgEmpresa =
            new HashSet<UnidadeFisicaConcessiona>(0);
    private Set<UnidadeFisicaConcessiona> unidadeFisicaConcessionasForGaEmpresa =
            new HashSet<UnidadeFisicaConcessiona>(0);
    private Set<HistestagioEmpresa> histestagioEmpresas = new HashSet<HistestagioEmpresa>(
            0);
    private Set<ContasEmpresa> contasEmpresas = new HashSet<ContasEmpresa>(0);
    private Set<EstagioEmpresa> estagioEmpresas = new HashSet<EstagioEmpresa>(0);
    private Set<AgregaItemCobranca> agregaItemCobrancas =
            new HashSet<AgregaItemCobranca>(0);
    private Set<UnidadeFisicaConcessiona> unidadeFisicaConcessionasForEeEmpresa =
            new HashSet<UnidadeFisicaConcessiona>(0);
    private Set<ResponsavelFinanceiro> responsavelFinanceiros = new HashSet<ResponsavelFinanceiro>(
            0);
    private Set<Boleto> boletos = new HashSet<Boleto>(0);

    public Empresa() {
    }

    /**
     * Fills only the two values declared non-null, the key and RAZAO_SOCIAL.
     */
    public Empresa(String empresa, String razaoSocial) {
        this.empresa = empresa;
        this.razaoSocial = razaoSocial;
    }

    /**
     * Stores every given set reference as it is, so a null argument leaves that collection null in
     * place of the empty default, and later changes to a passed set are seen through this entity.
     */
    public Empresa(String empresa, Pessoa pessoa, String razaoSocial,
            String nome, String endereco, String endNum, String endCompl,
            String bairro, String municipio, String cep, String cnpj,
            String inscrMunicipal, String inscrEstadual, String porte,
            String ramo, String atividade, Long numEmpregados,
            String tipoCapital, Set<TelefonesEmpresa> telefonesEmpresas,
            Set<UnidadeFisicaConcessiona> unidadeFisicaConcessionasForAgEmpresa,
            Set<UnidadeFisicaConcessiona> unidadeFisicaConcessionasForGaEmpresa,
            Set<HistestagioEmpresa> histestagioEmpresas,
            Set<ContasEmpresa> contasEmpresas,
            Set<EstagioEmpresa> estagioEmpresas,
            Set<AgregaItemCobranca> agregaItemCobrancas,
            Set<UnidadeFisicaConcessiona> unidadeFisicaConcessionasForEeEmpresa,
            Set<ResponsavelFinanceiro> responsavelFinanceiros,
            Set<Boleto> boletos) {
        this.empresa = empresa;
        this.pessoa = pessoa;
        this.razaoSocial = razaoSocial;
        this.nome = nome;
        this.endereco = endereco;
        this.endNum = endNum;
        this.endCompl = endCompl;
        this.bairro = bairro;
        this.municipio = municipio;
        this.cep = cep;
        this.cnpj = cnpj;
        this.inscrMunicipal = inscrMunicipal;
        this.inscrEstadual = inscrEstadual;
        this.porte = porte;
        this.ramo = ramo;
        this.atividade = atividade;
        this.numEmpregados = numEmpregados;
        this.tipoCapital = tipoCapital;
        this.telefonesEmpresas = telefonesEmpresas;
        this.unidadeFisicaConcessionasForAgEmpresa =
                unidadeFisicaConcessionasForAgEmpresa;
        this.unidadeFisicaConcessionasForGaEmpresa =
                unidadeFisicaConcessionasForGaEmpresa;
        this.histestagioEmpresas = histestagioEmpresas;
        this.contasEmpresas = contasEmpresas;
        this.estagioEmpresas = estagioEmpresas;
        this.agregaItemCobrancas = agregaItemCobrancas;
        this.unidadeFisicaConcessionasForEeEmpresa =
                unidadeFisicaConcessionasForEeEmpresa;
        this.responsavelFinanceiros = responsavelFinanceiros;
        this.boletos = boletos;
    }

    @Id
    @Column(name = "EMPRESA", unique = true, nullable = false, length = 20)
    public String getEmpresa() {
        return this.empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    /**
     * The join column has no insertable or updatable restriction, so calling setPessoa and
     * flushing changes the stored PESSOA value.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PESSOA")
    public Pessoa getPessoa() {
        return this.pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    /**
     * Declared non-null, with a 100-character limit, twice the 50 allowed for NOME.
     */
    @Column(name = "RAZAO_SOCIAL", nullable = false, length = 100)
    public String getRazaoSocial() {
        return this.razaoSocial;
    }

    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    @Column(name = "NOME", length = 50)
    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    @Column(name = "ENDERECO", length = 50)
    public String getEndereco() {
        return this.endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    @Column(name = "END_NUM", length = 15)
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

    @Column(name = "BAIRRO", length = 50)
    public String getBairro() {
        return this.bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    @Column(name = "MUNICIPIO", length = 20)
    public String getMunicipio() {
        return this.municipio;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    /**
     * The CEP and CNPJ lengths, 9 and 19, bound the whole stored text, so any formatting
     * characters count against the limit.
     */
    @Column(name = "CEP", length = 9)
    public String getCep() {
        return this.cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    @Column(name = "CNPJ", length = 19)
    public String getCnpj() {
        return this.cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    @Column(name = "INSCR_MUNICIPAL", length = 50)
    public String getInscrMunicipal() {
        return this.inscrMunicipal;
    }

    public void setInscrMunicipal(String inscrMunicipal) {
        this.inscrMunicipal = inscrMunicipal;
    }

    @Column(name = "INSCR_ESTADUAL", length = 50)
    public String getInscrEstadual() {
        return this.inscrEstadual;
    }

    public void setInscrEstadual(String inscrEstadual) {
        this.inscrEstadual = inscrEstadual;
    }

    @Column(name = "PORTE", length = 40)
    public String getPorte() {
        return this.porte;
    }

    public void setPorte(String porte) {
        this.porte = porte;
    }

    @Column(name = "RAMO", length = 40)
    public String getRamo() {
        return this.ramo;
    }

    public void setRamo(String ramo) {
        this.ramo = ramo;
    }

    @Column(name = "ATIVIDADE", length = 40)
    public String getAtividade() {
        return this.atividade;
    }

    public void setAtividade(String atividade) {
        this.atividade = atividade;
    }

    /**
     * Precision 10 with scale 0 declares a whole number of at most ten digits, well inside the
     * range of Long.
     */
    @Column(name = "NUM_EMPREGADOS", precision = 10, scale = 0)
    public Long getNumEmpregados() {
        return this.numEmpregados;
    }

    public void setNumEmpregados(Long numEmpregados) {
        this.numEmpregados = numEmpregados;
    }

    @Column(name = "TIPO_CAPITAL", length = 40)
    public String getTipoCapital() {
        return this.tipoCapital;
    }

    public void setTipoCapital(String tipoCapital) {
        this.tipoCapital = tipoCapital;
    }

    /**
     * Inverse side mapped by the empresa property of TelefonesEmpresa: adding a phone to this set
     * writes nothing, so the phone's own empresa must be set for the link to be stored; the set is
     * loaded lazily on first access.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "empresa")
    public Set<TelefonesEmpresa> getTelefonesEmpresas() {
        return this.telefonesEmpresas;
    }

    public void setTelefonesEmpresas(Set<TelefonesEmpresa> telefonesEmpresas) {
        this.telefonesEmpresas = telefonesEmpresas;
    }

    /**
     * Holds units whose empresaByAgEmpresa property refers to this company; setting
     * empresaByGaEmpresa or empresaByEeEmpresa instead places the unit in the matching sibling
     * set, not here.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "empresaByAgEmpresa")
    public Set<UnidadeFisicaConcessiona> getUnidadeFisicaConcessionasForAgEmpresa() {
        return this.unidadeFisicaConcessionasForAgEmpresa;
    }

    public void setUnidadeFisicaConcessionasForAgEmpresa(
            Set<UnidadeFisicaConcessiona> unidadeFisicaConcessionasForAgEmpresa) {
        this.unidadeFisicaConcessionasForAgEmpresa =
                unidadeFisicaConcessionasForAgEmpresa;
    }

    /**
     * Counterpart of the Ag set, filled from empresaByGaEmpresa.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "empresaByGaEmpresa")
    public Set<UnidadeFisicaConcessiona> getUnidadeFisicaConcessionasForGaEmpresa() {
        return this.unidadeFisicaConcessionasForGaEmpresa;
    }

    public void setUnidadeFisicaConcessionasForGaEmpresa(
            Set<UnidadeFisicaConcessiona> unidadeFisicaConcessionasForGaEmpresa) {
        this.unidadeFisicaConcessionasForGaEmpresa =
                unidadeFisicaConcessionasForGaEmpresa;
    }

    /**
     * Inverse of HistestagioEmpresa.empresa; edits to this set are not persisted, only changes to
     * each history entry's empresa.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "empresa")
    public Set<HistestagioEmpresa> getHistestagioEmpresas() {
        return this.histestagioEmpresas;
    }

    public void setHistestagioEmpresas(
            Set<HistestagioEmpresa> histestagioEmpresas) {
        this.histestagioEmpresas = histestagioEmpresas;
    }

    /**
     * Inverse of ContasEmpresa.empresa, loaded only when first read.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "empresa")
    public Set<ContasEmpresa> getContasEmpresas() {
        return this.contasEmpresas;
    }

    public void setContasEmpresas(Set<ContasEmpresa> contasEmpresas) {
        this.contasEmpresas = contasEmpresas;
    }

    /**
     * Inverse of EstagioEmpresa.empresa; kept apart from the history set above, which comes from a
     * different entity.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "empresa")
    public Set<EstagioEmpresa> getEstagioEmpresas() {
        return this.estagioEmpresas;
    }

    public void setEstagioEmpresas(Set<EstagioEmpresa> estagioEmpresas) {
        this.estagioEmpresas = estagioEmpresas;
    }

    /**
     * Inverse of AgregaItemCobranca.empresa, with the same lazy, non-owning rules.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "empresa")
    public Set<AgregaItemCobranca> getAgregaItemCobrancas() {
        return this.agregaItemCobrancas;
    }

    public void setAgregaItemCobrancas(
            Set<AgregaItemCobranca> agregaItemCobrancas) {
        this.agregaItemCobrancas = agregaItemCobrancas;
    }

    /**
     * Third unit set, filled from empresaByEeEmpresa.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "empresaByEeEmpresa")
    public Set<UnidadeFisicaConcessiona> getUnidadeFisicaConcessionasForEeEmpresa() {
        return this.unidadeFisicaConcessionasForEeEmpresa;
    }

    public void setUnidadeFisicaConcessionasForEeEmpresa(
            Set<UnidadeFisicaConcessiona> unidadeFisicaConcessionasForEeEmpresa) {
        this.unidadeFisicaConcessionasForEeEmpresa =
                unidadeFisicaConcessionasForEeEmpresa;
    }

    /**
     * Inverse of ResponsavelFinanceiro.empresa.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "empresa")
    public Set<ResponsavelFinanceiro> getResponsavelFinanceiros() {
        return this.responsavelFinanceiros;
    }

    public void setResponsavelFinanceiros(
            Set<ResponsavelFinanceiro> responsavelFinanceiros) {
        this.responsavelFinanceiros = responsavelFinanceiros;
    }

    /**
     * Inverse of Boleto.empresa, loaded lazily on first access.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "empresa")
    public Set<Boleto> getBoletos() {
        return this.boletos;
    }

    /**
     * Replacing the set swaps the reference only; no Boleto row changes, since the Boleto side
     * owns the link.
     */
    public void setBoletos(Set<Boleto> boletos) {
        this.boletos = boletos;
    }
}
