/*
 * Holds one record of many independent values as a mutable JavaBean. Text values are String,
 * numeric ones are BigDecimal and dates are java.util.Date. Only the implicit no-argument
 * constructor exists, so every field starts as null and stays null until its setter runs. Each
 * getter returns exactly what its setter last stored, with no conversion, trimming or validation.
 * No field depends on another, so setters may be called in any order and any subset may be left
 * unset.
 */
package techne.lyceum.nucleo.ep.td;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Fields are plain, unsynchronized instance fields. If one thread fills an instance and another
 * thread reads it, the hand-over needs its own synchronization, such as a volatile reference or a
 * concurrent queue, for the reader to see the stored values.
 */
public class DocenteTD {
    /**
     * An ordinary String slot. No other member of the class reads or writes it, so setting it
     * changes nothing else in the object.
     */
    private String erro;
    /**
     * BigDecimal.equals also compares scale, so 7 and 7.00 are unequal under equals but equal
     * under compareTo. Code that matches this number against another one should use compareTo.
     */
    private BigDecimal num_func;
    private String faculdade;
    private String depto;
    private String ativo;
    private String nome_compl;
    private String nome_abrev;
    private String endereco;
    private String end_num;
    private String end_compl;
    private String bairro;
    private String municipio;
    private String cep;
    private String fone;
    private String cpf;
    private String rg_tipo;
    private String rg_num;
    /**
     * Dates are held as mutable java.util.Date references, and the same holds for every Date field
     * below.
     */
    private Date rg_dtexp;
    private String rg_uf;
    private String rg_emissor;
    private String endcom;
    private String endcom_num;
    private String endcom_compl;
    private String endcom_bairro;
    private String endcom_municipio;
    private String endcom_cep;
    private String fone_com;
    /**
     * BigDecimal keeps the scale it was built with, so a value set as 50.00 is returned as 50.00,
     * not as 50. There is no range check, so negative values or values above 100 are stored
     * unchanged.
     */
    private BigDecimal perc_dedic_mens;
    private String e_mail;
    private String mailbox;
    private String titulacao;
    private String atuacao_profis;
    private String obs;
    private String cprof_num;
    private String cprof_serie;
    private Date cprof_dataexp;
    private String cprof_uf;
    private String hab_tac;
    private String senha_dol;
    private String celular;
    private String fax_res;
    private String fax_com;
    private String nome_empresa;
    private String e_mail_com;
    /**
     * banco is numeric while agencia and conta_banco are text. A code with leading zeros keeps
     * them only in the String fields: new BigDecimal("0012") holds 12, so "0012" cannot be
     * recovered from banco.
     */
    private BigDecimal banco;
    private String agencia;
    private String conta_banco;
    private String tipo_pessoa;
    private String razao_social;
    private String endemp;
    private String endemp_num;
    private String endemp_compl;
    private String endemp_bairro;
    private String endemp_municipio;
    private String endemp_cep;
    private String fone_emp;
    private String fax_emp;
    private String e_mail_emp;
    private String cgc_emp;
    private Date dt_habilit_dol;
    private String categoria;
    private String re;
    private Date dt_admissao;
    private Date dt_nasc;
    private String sexo;
    private String est_civil;
    private Date dt_ult_titulo;
    private String fechar_turma_internet;
    private String pais_res;
    private String obs_tel_res;
    private String obs_tel_com;
    private String url_particular;
    private String url_profissional;
    private String pispasep;
    private String endcom_pais;
    /**
     * Numeric like num_func, with the same equals-versus-compareTo rule for comparisons.
     */
    private BigDecimal pessoa;
    private String contrato_trabalho;
    private String regime_trabalho;
    private String outra_faculdade;
    private String primeiro_nome;
    private String nome_meio;
    private String sobrenome;
    private String cod_lattes;
    private String winusuario;
    /**
     * Null means the value was never set. The class does not relate this date to dt_admissao, so a
     * date earlier than the admission date is stored as given.
     */
    private Date dt_demissao;

    /**
     * Stores the argument as given, including null or an empty string.
     */
    public void setErro(String erro) {
        this.erro = erro;
    }

    public String getErro() {
        return erro;
    }

    /**
     * Stored as text, so leading zeros and separators in the value are kept, unlike the numeric
     * banco field.
     */
    public void setConta_banco(String conta_banco) {
        this.conta_banco = conta_banco;
    }

    public String getConta_banco() {
        return conta_banco;
    }

    /**
     * BigDecimal is immutable, so the caller cannot change the stored number after handing it
     * over.
     */
    public void setNum_func(BigDecimal num_func) {
        this.num_func = num_func;
    }

    /**
     * Under JavaBeans naming this getter defines the property num_func, which matches the field
     * name even though the setter parameter elsewhere uses camelCase.
     */
    public BigDecimal getNum_func() {
        return num_func;
    }

    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

    public String getFaculdade() {
        return faculdade;
    }

    public void setDepto(String depto) {
        this.depto = depto;
    }

    public String getDepto() {
        return depto;
    }

    public void setAtivo(String ativo) {
        this.ativo = ativo;
    }

    public String getAtivo() {
        return ativo;
    }

    public void setNome_compl(String nome_compl) {
        this.nome_compl = nome_compl;
    }

    public String getNome_compl() {
        return nome_compl;
    }

    public void setNome_abrev(String nome_abrev) {
        this.nome_abrev = nome_abrev;
    }

    public String getNome_abrev() {
        return nome_abrev;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getEnd_num() {
        return end_num;
    }

    /**
     * The parameter name does not affect the property name. Introspection derives end_num from the
     * method name, so the accessor name must stay as it is for any name-based mapping to keep
     * working.
     */
    public void setEnd_num(String endNum) {
        this.end_num = endNum;
    }

    public String getEnd_compl() {
        return end_compl;
    }

    public void setEnd_compl(String endCompl) {
        this.end_compl = endCompl;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getMunicipio() {
        return municipio;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getFone() {
        return fone;
    }

    public void setFone(String fone) {
        this.fone = fone;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getRg_tipo() {
        return rg_tipo;
    }

    public void setRg_tipo(String rgTipo) {
        this.rg_tipo = rgTipo;
    }

    public String getRg_num() {
        return rg_num;
    }

    public void setRg_num(String rgNum) {
        this.rg_num = rgNum;
    }

    /**
     * Returns the stored Date instance itself. A caller that calls setTime on the result changes
     * the value held by this object.
     */
    public Date getRg_dtexp() {
        return rg_dtexp;
    }

    /**
     * Keeps the caller's Date instance rather than a copy, so later changes the caller makes to
     * that instance also show up here.
     */
    public void setRg_dtexp(Date rgDtexp) {
        this.rg_dtexp = rgDtexp;
    }

    public String getRg_uf() {
        return rg_uf;
    }

    public void setRg_uf(String rgUf) {
        this.rg_uf = rgUf;
    }

    public String getRg_emissor() {
        return rg_emissor;
    }

    public void setRg_emissor(String rgEmissor) {
        this.rg_emissor = rgEmissor;
    }

    public String getEndcom() {
        return endcom;
    }

    public void setEndcom(String endcom) {
        this.endcom = endcom;
    }

    public String getEndcom_num() {
        return endcom_num;
    }

    public void setEndcom_num(String endcomNum) {
        this.endcom_num = endcomNum;
    }

    public String getEndcom_compl() {
        return endcom_compl;
    }

    public void setEndcom_compl(String endcomCompl) {
        this.endcom_compl = endcomCompl;
    }

    public String getEndcom_bairro() {
        return endcom_bairro;
    }

    public void setEndcom_bairro(String endcomBairro) {
        this.endcom_bairro = endcomBairro;
    }

    public String getEndcom_municipio() {
        return endcom_municipio;
    }

    public void setEndcom_municipio(String endcomMunicipio) {
        this.endcom_municipio = endcomMunicipio;
    }

    public String getEndcom_cep() {
        return endcom_cep;
    }

    public void setEndcom_cep(String endcomCep) {
        this.endcom_cep = endcomCep;
    }

    public String getFone_com() {
        return fone_com;
    }

    public void setFone_com(String foneCom) {
        this.fone_com = foneCom;
    }

    /**
     * Returns whatever BigDecimal was stored, with its original scale, or null if unset.
     */
    public BigDecimal getPerc_dedic_mens() {
        return perc_dedic_mens;
    }

    public void setPerc_dedic_mens(BigDecimal percDedicMens) {
        this.perc_dedic_mens = percDedicMens;
    }

    public String getE_mail() {
        return e_mail;
    }

    /**
     * JavaBeans decapitalizes only the first letter when the second is not upper case, so
     * getE_mail and setE_mail form the property e_mail.
     */
    public void setE_mail(String eMail) {
        this.e_mail = eMail;
    }

    public String getMailbox() {
        return mailbox;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    public String getTitulacao() {
        return titulacao;
    }

    public void setTitulacao(String titulacao) {
        this.titulacao = titulacao;
    }

    public String getAtuacao_profis() {
        return atuacao_profis;
    }

    public void setAtuacao_profis(String atuacaoProfis) {
        this.atuacao_profis = atuacaoProfis;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public String getCprof_num() {
        return cprof_num;
    }

    public void setCprof_num(String cprofNum) {
        this.cprof_num = cprofNum;
    }

    public String getCprof_serie() {
        return cprof_serie;
    }

    public void setCprof_serie(String cprofSerie) {
        this.cprof_serie = cprofSerie;
    }

    /**
     * Returns the same Date instance that was stored, so this date shares the aliasing rule of
     * rg_dtexp.
     */
    public Date getCprof_dataexp() {
        return cprof_dataexp;
    }

    public void setCprof_dataexp(Date cprofDataexp) {
        this.cprof_dataexp = cprofDataexp;
    }

    public String getCprof_uf() {
        return cprof_uf;
    }

    public void setCprof_uf(String cprofUf) {
        this.cprof_uf = cprofUf;
    }

    public String getHab_tac() {
        return hab_tac;
    }

    public void setHab_tac(String habTac) {
        this.hab_tac = habTac;
    }

    public String getSenha_dol() {
        return senha_dol;
    }

    /**
     * Stored and returned as a plain String with no transformation, like every other text field
     * here.
     */
    public void setSenha_dol(String senhaDol) {
        this.senha_dol = senhaDol;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public String getFax_res() {
        return fax_res;
    }

    public void setFax_res(String faxRes) {
        this.fax_res = faxRes;
    }

    public String getFax_com() {
        return fax_com;
    }

    public void setFax_com(String faxCom) {
        this.fax_com = faxCom;
    }

    public String getNome_empresa() {
        return nome_empresa;
    }

    public void setNome_empresa(String nomeEmpresa) {
        this.nome_empresa = nomeEmpresa;
    }

    public String getE_mail_com() {
        return e_mail_com;
    }

    public void setE_mail_com(String eMailCom) {
        this.e_mail_com = eMailCom;
    }

    /**
     * Returns a number, so formatting it back to a fixed-width code needs explicit padding. For
     * example, 12 must be padded to get "0012".
     */
    public BigDecimal getBanco() {
        return banco;
    }

    public void setBanco(BigDecimal banco) {
        this.banco = banco;
    }

    public String getAgencia() {
        return agencia;
    }

    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }

    public String getTipo_pessoa() {
        return tipo_pessoa;
    }

    public void setTipo_pessoa(String tipoPessoa) {
        this.tipo_pessoa = tipoPessoa;
    }

    public String getRazao_social() {
        return razao_social;
    }

    public void setRazao_social(String razaoSocial) {
        this.razao_social = razaoSocial;
    }

    public String getEndemp() {
        return endemp;
    }

    public void setEndemp(String endemp) {
        this.endemp = endemp;
    }

    public String getEndemp_num() {
        return endemp_num;
    }

    public void setEndemp_num(String endempNum) {
        this.endemp_num = endempNum;
    }

    public String getEndemp_compl() {
        return endemp_compl;
    }

    public void setEndemp_compl(String endempCompl) {
        this.endemp_compl = endempCompl;
    }

    public String getEndemp_bairro() {
        return endemp_bairro;
    }

    public void setEndemp_bairro(String endempBairro) {
        this.endemp_bairro = endempBairro;
    }

    public String getEndemp_municipio() {
        return endemp_municipio;
    }

    public void setEndemp_municipio(String endempMunicipio) {
        this.endemp_municipio = endempMunicipio;
    }

    public String getEndemp_cep() {
        return endemp_cep;
    }

    public void setEndemp_cep(String endempCep) {
        this.endemp_cep = endempCep;
    }

    public String getFone_emp() {
        return fone_emp;
    }

    public void setFone_emp(String foneEmp) {
        this.fone_emp = foneEmp;
    }

    public String getFax_emp() {
        return fax_emp;
    }

    public void setFax_emp(String faxEmp) {
        this.fax_emp = faxEmp;
    }

    public String getE_mail_emp() {
        return e_mail_emp;
    }

    public void setE_mail_emp(String eMailEmp) {
        this.e_mail_emp = eMailEmp;
    }

    public String getCgc_emp() {
        return cgc_emp;
    }

    public void setCgc_emp(String cgcEmp) {
        this.cgc_emp = cgcEmp;
    }

    /**
     * Null until set. A returned Date is the stored instance, not a copy.
     */
    public Date getDt_habilit_dol() {
        return dt_habilit_dol;
    }

    public void setDt_habilit_dol(Date dtHabilitDol) {
        this.dt_habilit_dol = dtHabilitDol;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getRe() {
        return re;
    }

    /**
     * The property name derived by introspection is re, matching the field.
     */
    public void setRe(String re) {
        this.re = re;
    }

    public Date getDt_admissao() {
        return dt_admissao;
    }

    /**
     * The admission date is stored independently of dt_demissao and dt_nasc. No ordering between
     * these dates is checked.
     */
    public void setDt_admissao(Date dtAdmissao) {
        this.dt_admissao = dtAdmissao;
    }

    public Date getDt_nasc() {
        return dt_nasc;
    }

    /**
     * Stores the caller's Date instance, so changes the caller makes to it afterwards also change
     * this value.
     */
    public void setDt_nasc(Date dtNasc) {
        this.dt_nasc = dtNasc;
    }

    public String getSexo() {
        return sexo;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    public String getEst_civil() {
        return est_civil;
    }

    public void setEst_civil(String estCivil) {
        this.est_civil = estCivil;
    }

    public Date getDt_ult_titulo() {
        return dt_ult_titulo;
    }

    /**
     * Like the other dates, it keeps whatever instance is passed, including null.
     */
    public void setDt_ult_titulo(Date dtUltTitulo) {
        this.dt_ult_titulo = dtUltTitulo;
    }

    public String getFechar_turma_internet() {
        return fechar_turma_internet;
    }

    public void setFechar_turma_internet(String fecharTurmaInternet) {
        this.fechar_turma_internet = fecharTurmaInternet;
    }

    public String getPais_res() {
        return pais_res;
    }

    public void setPais_res(String paisRes) {
        this.pais_res = paisRes;
    }

    public String getObs_tel_res() {
        return obs_tel_res;
    }

    public void setObs_tel_res(String obsTelRes) {
        this.obs_tel_res = obsTelRes;
    }

    public String getObs_tel_com() {
        return obs_tel_com;
    }

    public void setObs_tel_com(String obsTelCom) {
        this.obs_tel_com = obsTelCom;
    }

    public String getUrl_particular() {
        return url_particular;
    }

    public void setUrl_particular(String urlParticular) {
        this.url_particular = urlParticular;
    }

    public String getUrl_profissional() {
        return url_profissional;
    }

    public void setUrl_profissional(String urlProfissional) {
        this.url_profissional = urlProfissional;
    }

    public String getPispasep() {
        return pispasep;
    }

    public void setPispasep(String pispasep) {
        this.pispasep = pispasep;
    }

    public String getEndcom_pais() {
        return endcom_pais;
    }

    public void setEndcom_pais(String endcomPais) {
        this.endcom_pais = endcomPais;
    }

    /**
     * Numeric value. Compare it with compareTo rather than equals when its scale may differ
     * between sources, for example 5 and 5.0.
     */
    public BigDecimal getPessoa() {
        return pessoa;
    }

    public void setPessoa(BigDecimal pessoa) {
        this.pessoa = pessoa;
    }

    public String getContrato_trabalho() {
        return contrato_trabalho;
    }

    public void setContrato_trabalho(String contratoTrabalho) {
        this.contrato_trabalho = contratoTrabalho;
    }

    public String getRegime_trabalho() {
        return regime_trabalho;
    }

    public void setRegime_trabalho(String regimeTrabalho) {
        this.regime_trabalho = regimeTrabalho;
    }

    public String getOutra_faculdade() {
        return outra_faculdade;
    }

    public void setOutra_faculdade(String outraFaculdade) {
        this.outra_faculdade = outraFaculdade;
    }

    public String getPrimeiro_nome() {
        return primeiro_nome;
    }

    public void setPrimeiro_nome(String primeiroNome) {
        this.primeiro_nome = primeiroNome;
    }

    public String getNome_meio() {
        return nome_meio;
    }

    public void setNome_meio(String nomeMeio) {
        this.nome_meio = nomeMeio;
    }

    public String getSobrenome() {
        return sobrenome;
    }

    public void setSobrenome(String sobrenome) {
        this.sobrenome = sobrenome;
    }

    public String getCod_lattes() {
        return cod_lattes;
    }

    public void setCod_lattes(String codLattes) {
        this.cod_lattes = codLattes;
    }

    public String getWinusuario() {
        return winusuario;
    }

    public void setWinusuario(String winusuario) {
        this.winusuario = winusuario;
    }

    /**
     * Returns null for a record where this date was never set. Callers must handle null before
     * using the date.
     */
    public Date getDt_demissao() {
        return dt_demissao;
    }

    /**
     * Keeps the caller's Date instance. Passing null clears a previously stored date.
     */
    public void setDt_demissao(Date dtDemissao) {
        this.dt_demissao = dtDemissao;
    }
}
