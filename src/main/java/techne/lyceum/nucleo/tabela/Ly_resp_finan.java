/*
 * Maps one row of LY_RESP_FINAN, keyed by a caller-supplied code in RESP. The row holds bank
 * account details, an account holder with two tax identifier fields, a postal address,
 * automatic-debit dates, several one-character flag columns and ten free 2000-character fields.
 * Each accessor pair reads or writes one lowercase key in the storage inherited from Entidade, and
 * since the JPA annotations sit on the getters, the provider moves data through these pairs. The
 * validation annotations mirror the column sizes, and getPK returns the RESP code as the generic
 * key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Tabela de Definição dos responsáveis financeiros.
 */
@Entity
@Table(name = "LY_RESP_FINAN")
public class Ly_resp_finan extends Entidade implements Serializable {

    /**
     * Fixed serialization version for the Serializable contract; changing it makes deserialization
     * of instances written with the old value fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * CODIGO
     */
    @Id
    @Column(name = "RESP", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getResp() {
        // There is no @GeneratedValue, so the code must be set through setResp before insert;
        // @NotNull and @Size(max = 20) reject null or a code longer than 20 characters.
        return getString("resp");
    }

    public void setResp(String resp) {
        put("resp", resp);
    }

    /**
     * BANCO
     */
    @Column(name = "BANCO", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getBanco() {
        // The bank number is limited to three digits by @Digits, so 123 passes and 1000 fails;
        // null is allowed because the column is nullable.
        return getShort("banco");
    }

    public void setBanco(Short banco) {
        put("banco", banco);
    }

    /**
     * AGENCIA_BANCO
     */
    @Column(name = "AGENCIA", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getAgencia() {
        // Agency, account and the three check-digit columns further down are all free strings of
        // at most 15 characters, so leading zeros and non-numeric characters are kept exactly as
        // entered.
        return getString("agencia");
    }

    public void setAgencia(String agencia) {
        put("agencia", agencia);
    }

    /**
     * CONTA_BANCO
     */
    @Column(name = "CONTA_BANCO", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getConta_banco() {
        return getString("conta_banco");
    }

    public void setConta_banco(String conta_banco) {
        put("conta_banco", conta_banco);
    }

    /**
     * TITULAR
     */
    @Column(name = "TITULAR", nullable = false, length = 100)
    @NotNull
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getTitular() {
        // The holder name is required: @NotNull rejects null and @Size caps it at 100 characters,
        // while an empty string still passes both checks.
        return getString("titular");
    }

    public void setTitular(String titular) {
        put("titular", titular);
    }

    /**
     * CPF do TITULAR
     */
    @Column(name = "CPF_TITULAR", length = 14)
    @Size(max = 14, message = "deve ter no máximo {max} caracteres")
    public String getCpf_titular() {
        // Stored as text of up to 14 characters; this class checks neither its format nor its
        // digits, so any string that fits is accepted.
        return getString("cpf_titular");
    }

    public void setCpf_titular(String cpf_titular) {
        put("cpf_titular", cpf_titular);
    }

    /**
     * CGC do TITULAR
     */
    @Column(name = "CGC_TITULAR", length = 19)
    @Size(max = 19, message = "deve ter no máximo {max} caracteres")
    public String getCgc_titular() {
        // Handled like the CPF field but with up to 19 characters; both tax fields are optional
        // and can be null together.
        return getString("cgc_titular");
    }

    public void setCgc_titular(String cgc_titular) {
        put("cgc_titular", cgc_titular);
    }

    /**
     * DTINI DEBITO AUTO
     */
    @Column(name = "DTINI_DEB_AUTO", length = 23)
    public Date getDtini_deb_auto() {
        // JPA applies the column length only to string-valued columns, so the 23 on this date
        // column does not shape it; the value is read back as a Date.
        return getDate("dtini_deb_auto");
    }

    public void setDtini_deb_auto(Date dtini_deb_auto) {
        put("dtini_deb_auto", dtini_deb_auto);
    }

    /**
     * DTFIM DEBITO AUTOMATICO
     */
    @Column(name = "DTFIM_DEB_AUTO", length = 23)
    public Date getDtfim_deb_auto() {
        // This is an independent nullable date with its own key, and this class does not link it
        // to the start date or to the DEBITO_AUTOMATICO flag.
        return getDate("dtfim_deb_auto");
    }

    public void setDtfim_deb_auto(Date dtfim_deb_auto) {
        put("dtfim_deb_auto", dtfim_deb_auto);
    }

    /**
     * END_RUA
     */
    @Column(name = "ENDERECO", nullable = false, length = 50)
    @NotNull
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getEndereco() {
        // Street, number, municipality and postal code are the required address parts (@NotNull);
        // the complement and neighbourhood may be null.
        return getString("endereco");
    }

    public void setEndereco(String endereco) {
        put("endereco", endereco);
    }

    /**
     * END_NUM
     */
    @Column(name = "END_NUM", nullable = false, length = 15)
    @NotNull
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getEnd_num() {
        // The number is text of up to 15 characters, so a value such as "12A" fits.
        return getString("end_num");
    }

    public void setEnd_num(String end_num) {
        put("end_num", end_num);
    }

    /**
     * END_COMPL
     */
    @Column(name = "END_COMPL", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getEnd_compl() {
        return getString("end_compl");
    }

    public void setEnd_compl(String end_compl) {
        put("end_compl", end_compl);
    }

    /**
     * BAIRRO
     */
    @Column(name = "BAIRRO", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getBairro() {
        return getString("bairro");
    }

    public void setBairro(String bairro) {
        put("bairro", bairro);
    }

    /**
     * END_CIDADE
     */
    @Column(name = "END_MUNICIPIO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getEnd_municipio() {
        return getString("end_municipio");
    }

    public void setEnd_municipio(String end_municipio) {
        put("end_municipio", end_municipio);
    }

    /**
     * CEP
     */
    @Column(name = "CEP", nullable = false, length = 9)
    @NotNull
    @Size(max = 9, message = "deve ter no máximo {max} caracteres")
    public String getCep() {
        // Required postal code capped at 9 characters of free text; its format is not checked
        // here.
        return getString("cep");
    }

    public void setCep(String cep) {
        put("cep", cep);
    }

    /**
     * OBSERVAÇÃO
     */
    @Column(name = "OBS", length = 4000)
    @Size(max = 4000, message = "deve ter no máximo {max} caracteres")
    public String getObs() {
        // This is the longest text column in the class, up to 4000 characters, and null is
        // allowed.
        return getString("obs");
    }

    public void setObs(String obs) {
        put("obs", obs);
    }

    /**
     * OPERAÇÃO
     */
    @Column(name = "OPERACAO", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getOperacao() {
        // Optional numeric code limited to three digits, checked the same way as the bank number.
        return getShort("operacao");
    }

    public void setOperacao(Short operacao) {
        put("operacao", operacao);
    }

    /**
     * DV_AGENCIA
     */
    @Column(name = "DV_AGENCIA", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getDv_agencia() {
        return getString("dv_agencia");
    }

    public void setDv_agencia(String dv_agencia) {
        put("dv_agencia", dv_agencia);
    }

    /**
     * DV_CONTA
     */
    @Column(name = "DV_CONTA", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getDv_conta() {
        return getString("dv_conta");
    }

    public void setDv_conta(String dv_conta) {
        put("dv_conta", dv_conta);
    }

    /**
     * DV_AGENCIA_CONTA
     */
    @Column(name = "DV_AGENCIA_CONTA", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getDv_agencia_conta() {
        return getString("dv_agencia_conta");
    }

    public void setDv_agencia_conta(String dv_agencia_conta) {
        put("dv_agencia_conta", dv_agencia_conta);
    }

    /**
     * BOLETO_UNICO
     */
    @Column(name = "BOLETO_UNICO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getBoleto_unico() {
        // One-character flag: @Size(max = 1) accepts a single character or an empty string, null
        // is allowed, and this class does not interpret the value. The other one-character columns
        // below follow the same rules.
        return getString("boleto_unico");
    }

    public void setBoleto_unico(String boleto_unico) {
        put("boleto_unico", boleto_unico);
    }

    /**
     * PESSOA
     */
    @Column(name = "PESSOA", precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getPessoa() {
        // Optional numeric reference of up to ten digits; a value such as 9999999999 fits in a
        // Long but not in an int.
        return getLong("pessoa");
    }

    public void setPessoa(Long pessoa) {
        put("pessoa", pessoa);
    }

    /**
     * APENAS_FATURAMENTO
     */
    @Column(name = "APENAS_FATURAMENTO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getApenas_faturamento() {
        return getString("apenas_faturamento");
    }

    public void setApenas_faturamento(String apenas_faturamento) {
        put("apenas_faturamento", apenas_faturamento);
    }

    /**
     * CONCEDE_CREDITO
     */
    @Column(name = "CONCEDE_CREDITO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getConcede_credito() {
        return getString("concede_credito");
    }

    public void setConcede_credito(String concede_credito) {
        put("concede_credito", concede_credito);
    }

    /**
     * CCM
     */
    @Column(name = "CCM", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCcm() {
        return getString("ccm");
    }

    public void setCcm(String ccm) {
        put("ccm", ccm);
    }

    /**
     * CREDITO_EDUCATIVO
     */
    @Column(name = "CREDITO_EDUCATIVO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getCredito_educativo() {
        return getString("credito_educativo");
    }

    public void setCredito_educativo(String credito_educativo) {
        put("credito_educativo", credito_educativo);
    }

    /**
     * BOLETO_UNICO_POR_PESSOA
     */
    @Column(name = "BOL_UNICO_PESSOA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getBol_unico_pessoa() {
        return getString("bol_unico_pessoa");
    }

    public void setBol_unico_pessoa(String bol_unico_pessoa) {
        put("bol_unico_pessoa", bol_unico_pessoa);
    }

    /**
     * EMPRESA
     */
    @Column(name = "EMPRESA", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getEmpresa() {
        // Free text of up to 20 characters, stored as a string rather than a numeric reference.
        return getString("empresa");
    }

    public void setEmpresa(String empresa) {
        put("empresa", empresa);
    }

    /**
     * ATIVO
     */
    @Column(name = "ATIVO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAtivo() {
        return getString("ativo");
    }

    public void setAtivo(String ativo) {
        put("ativo", ativo);
    }

    /**
     * VER_INADIMPLENCIA
     */
    @Column(name = "VER_INADIMPLENCIA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getVer_inadimplencia() {
        return getString("ver_inadimplencia");
    }

    public void setVer_inadimplencia(String ver_inadimplencia) {
        put("ver_inadimplencia", ver_inadimplencia);
    }

    /**
     * DDA
     */
    @Column(name = "DDA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getDda() {
        return getString("dda");
    }

    public void setDda(String dda) {
        put("dda", dda);
    }

    /**
     * VER_ALUNO_RESTIT
     */
    @Column(name = "VER_ALUNO_RESTIT", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getVer_aluno_restit() {
        return getString("ver_aluno_restit");
    }

    public void setVer_aluno_restit(String ver_aluno_restit) {
        put("ver_aluno_restit", ver_aluno_restit);
    }

    /**
     * E_MAIL
     */
    @Column(name = "E_MAIL", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getE_mail() {
        // Plain text of up to 100 characters; no address format is validated.
        return getString("e_mail");
    }

    public void setE_mail(String e_mail) {
        put("e_mail", e_mail);
    }

    /**
     * FL_FIELD_01
     */
    @Column(name = "FL_FIELD_01", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_01() {
        // FL_FIELD_01 through FL_FIELD_10 are ten identical optional text columns of up to 2000
        // characters each. Each pair uses its own key, so when a pair is copied, the key string
        // must be changed in both the getter and the setter.
        return getString("fl_field_01");
    }

    public void setFl_field_01(String fl_field_01) {
        put("fl_field_01", fl_field_01);
    }

    /**
     * FL_FIELD_02
     */
    @Column(name = "FL_FIELD_02", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_02() {
        return getString("fl_field_02");
    }

    public void setFl_field_02(String fl_field_02) {
        put("fl_field_02", fl_field_02);
    }

    /**
     * FL_FIELD_03
     */
    @Column(name = "FL_FIELD_03", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_03() {
        return getString("fl_field_03");
    }

    public void setFl_field_03(String fl_field_03) {
        put("fl_field_03", fl_field_03);
    }

    /**
     * FL_FIELD_04
     */
    @Column(name = "FL_FIELD_04", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_04() {
        return getString("fl_field_04");
    }

    public void setFl_field_04(String fl_field_04) {
        put("fl_field_04", fl_field_04);
    }

    /**
     * FL_FIELD_05
     */
    @Column(name = "FL_FIELD_05", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_05() {
        return getString("fl_field_05");
    }

    public void setFl_field_05(String fl_field_05) {
        put("fl_field_05", fl_field_05);
    }

    /**
     * FL_FIELD_06
     */
    @Column(name = "FL_FIELD_06", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_06() {
        return getString("fl_field_06");
    }

    public void setFl_field_06(String fl_field_06) {
        put("fl_field_06", fl_field_06);
    }

    /**
     * FL_FIELD_07
     */
    @Column(name = "FL_FIELD_07", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_07() {
        return getString("fl_field_07");
    }

    public void setFl_field_07(String fl_field_07) {
        put("fl_field_07", fl_field_07);
    }

    /**
     * FL_FIELD_08
     */
    @Column(name = "FL_FIELD_08", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_08() {
        return getString("fl_field_08");
    }

    public void setFl_field_08(String fl_field_08) {
        put("fl_field_08", fl_field_08);
    }

    /**
     * FL_FIELD_09
     */
    @Column(name = "FL_FIELD_09", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_09() {
        return getString("fl_field_09");
    }

    public void setFl_field_09(String fl_field_09) {
        put("fl_field_09", fl_field_09);
    }

    /**
     * FL_FIELD_10
     */
    @Column(name = "FL_FIELD_10", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_10() {
        return getString("fl_field_10");
    }

    public void setFl_field_10(String fl_field_10) {
        put("fl_field_10", fl_field_10);
    }

    /**
     * DEBITO_AUTOMATICO (AUTORIZA OU NÃO)
     */
    @Column(name = "DEBITO_AUTOMATICO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getDebito_automatico() {
        // One-character authorisation flag, stored separately from the start and end debit dates
        // above.
        return getString("debito_automatico");
    }

    public void setDebito_automatico(String debito_automatico) {
        put("debito_automatico", debito_automatico);
    }


    /**
     * Returns the RESP code, so the generic key of this entity is a String rather than a number;
     * callers handling Serializable keys must not assume a numeric type.
     */
    @Transient
    public Serializable getPK() {
        return getResp();
    }
}
